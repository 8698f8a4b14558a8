/*
 * One shared instance, built on the first getInstance call, loads the store. insertRecord changes
 * only the tables in memory, and save writes all three tables back in the same order the
 * constructor reads them.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * The five best values of three tables, highest first, each with its date: best photo (category
 * 0), dive score (category 1) and oxygen time (category 2). Kept in the RMS store "bestscores".
 */
public final class BestScores {

    private static BestScores instance;

    public int[] scores = new int[5];
    public int[] stages = new int[5];
    public int[] durations = new int[5];
    public long[][] dates = new long[3][5];

    public static BestScores getInstance() {
        if (instance == null) {
            instance = new BestScores();
        }
        return instance;
    }

    private BestScores() {
        // With no record, every value stays 0 and every date 0.
        byte[] data = RecordStoreHelper.readRecord("bestscores");
        if (data == null) {
            return;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            // Each category holds five rows of an int value and a long date, 12 bytes per row and
            // 180 bytes in all. A short record stops with an IOException, leaving the rows after
            // that point at 0.
            for (int c = 0; c < 3; c++) {
                for (int r = 0; r < 5; r++) {
                    getTable(c)[r] = in.readInt();
                    dates[c][r] = in.readLong();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any category other than 0 or 1 maps to the oxygen-time table.
     */
    private int[] getTable(int category) {
        if (category == 0) {
            return scores;
        }
        if (category == 1) {
            return stages;
        }
        return durations;
    }

    /**
     * Puts the value in its rank, moving lower ones down; a value not above the fifth is dropped.
     */
    public final void insertRecord(int value, long timeMillis, int category) {
        int[] values = getTable(category);
        long[] times = dates[category];
        for (int r = 0; r < values.length; r++) {
            // Only a strictly greater value takes a rank, so a tie goes below the existing entry.
            // Example: inserting 6 into {9,7,5,3,1} stops at rank 2, moves 5 and 3 down and drops
            // 1, giving {9,7,6,5,3}.
            if (value > values[r]) {
                for (int k = values.length - 1; k > r; k--) {
                    values[k] = values[k - 1];
                    times[k] = times[k - 1];
                }
                values[r] = value;
                times[r] = timeMillis;
                return;
            }
        }
    }

    public final void save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            for (int c = 0; c < 3; c++) {
                for (int r = 0; r < 5; r++) {
                    out.writeInt(getTable(c)[r]);
                    out.writeLong(dates[c][r]);
                }
            }
            byte[] data = bytes.toByteArray();
            RecordStoreHelper.writeRecord("bestscores", data, 0, data.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
