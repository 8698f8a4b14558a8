package unnamed;

import javax.microedition.lcdui.Image;

/**
 * Saved game data, one record per RMS store: lives ("license", missing counts 4), shop items
 * ("buyitems", five 4-byte counts of uses left), the game-completed mark ("11"), the server's
 * reward ("codereward", "record") and the best photo ("bestshot").
 */
public final class GameData {

    /** Uses one purchase gives: camera 1, oxygen tank 1, shark repellent 2, fins 2, boat ticket 1. */
    private static final int[] itemUses = {1, 1, 2, 2, 1};

    private GameData() {
    }

    /**
     * True while lives are left.
     */
    public static boolean checkLicense() {
        return getLicenseCount() > 0;
    }

    public static int getLicenseCount() {
        byte[] data = RecordStoreHelper.readRecord("license");
        if (data == null) {
            return 4;
        }
        return ByteUtil.readInt(data);
    }

    /**
     * True once the game has been completed (PrivateRoomScreen writes store "11").
     */
    public static boolean isUnlocked() {
        return RecordStoreHelper.readRecord("11") != null;
    }

    /**
     * A paid purchase: levels 0-4 add the shop item's uses, level 5 restores the lives.
     */
    public static void buyItem(int level) {
        if (level == 5) {
            RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(4), 0, 4);
            return;
        }
        byte[] buf = RecordStoreHelper.readRecord("buyitems");
        if (buf == null) {
            buf = new byte[20];
        }
        System.arraycopy(ByteUtil.toBytes(ByteUtil.readInt(buf, level << 2) + itemUses[level]), 0, buf, level << 2, 4);
        RecordStoreHelper.writeRecord("buyitems", buf, 0, buf.length);
    }

    /**
     * True for each shop item with uses left.
     */
    public static boolean[] getBoughtItems() {
        boolean[] bought = new boolean[5];
        byte[] buf = RecordStoreHelper.readRecord("buyitems");
        if (buf != null) {
            for (int i = 0; i < bought.length; i++) {
                bought[i] = ByteUtil.readInt(buf, i << 2) > 0;
            }
        }
        return bought;
    }

    /**
     * Starts over: the missions, the lives and the map selection.
     */
    public static void resetAllData() {
        RecordStoreHelper.deleteRecordStore("LandMission");
        MissionData.resetInstance(null);
        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(4), 0, 4);
        MapScreen.lastSelected = 0;
        MapScreen.hasSavedSelection = false;
    }

    public static String getCodeReward() {
        byte[] data = RecordStoreHelper.readRecord("codereward");
        if (data == null) {
            return null;
        }
        return new String(data);
    }

    /**
     * The four counts of store "record", zeros when it is missing.
     */
    public static int[] getRecord() {
        int[] record = new int[4];
        byte[] data = RecordStoreHelper.readRecord("record");
        if (data != null) {
            for (int i = 0; i < record.length; i++) {
                record[i] = ByteUtil.readInt(data, i << 2);
            }
        }
        return record;
    }

    /**
     * The saved best photo, or null when there is none. The record holds width, height and the
     * ARGB pixels, 4 bytes each.
     */
    public static Image loadBestShot() {
        byte[] data = RecordStoreHelper.readRecord("bestshot");
        if (data == null) {
            return null;
        }
        int width = ByteUtil.readInt(data, 0);
        int height = ByteUtil.readInt(data, 4);
        int[] rgb = new int[width * height];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = ByteUtil.readInt(data, 8 + (i << 2));
        }
        return Image.createRGBImage(rgb, width, height, false);
    }

    public static void saveBestShot(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, 0, 0, width, height);
        byte[] data = new byte[8 + (rgb.length << 2)];
        System.arraycopy(ByteUtil.toBytes(width), 0, data, 0, 4);
        System.arraycopy(ByteUtil.toBytes(height), 0, data, 4, 4);
        for (int i = 0; i < rgb.length; i++) {
            System.arraycopy(ByteUtil.toBytes(rgb[i]), 0, data, 8 + (i << 2), 4);
        }
        RecordStoreHelper.writeRecord("bestshot", data, 0, data.length);
    }
}
