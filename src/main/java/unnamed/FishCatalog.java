/*
 * Holds game-wide fish data as statics: one unlock flag per fish, saved in the "UnlockedFishes"
 * record store, a name table, shared sprite arrays and a factory for configured fish sprites. The
 * static initializer loads the flags when the class loads, and creates the record with every flag
 * false if it is absent. createFishSprites loads a species image and chooses behavior values for
 * the index in a switch. It then builds plain, schooling or shark fish and gives all of them the
 * same animation and movement settings. subtractRect wraps the part of one rectangle that runs
 * past another back onto that other rectangle's opposite side.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

import com.mg.fishphoto.main.Task;

/**
 * Stores catalogs of all fish sprites and unlocking code.
 * 
 */

public final class FishCatalog implements SpriteTable
{
public static boolean bonusUnlocked = false;
public static boolean specialUnlocked = false;
public static boolean rareUnlocked = false;
public static boolean eventUnlocked = false;
public static boolean hiddenUnlocked = false;

// unlock flag for each fish
public static boolean[] unlockedFishes = new boolean[30];

public static int screenWidth;
public static int screenHeight;
public static CatalogEntry[] catalogEntries;

static {
    // With no stored record, all flags are cleared and saved at once, so later reads find one
    // stored boolean per array slot.
    if (!RecordStoreHelper.recordStoreExists("UnlockedFishes")) {
        for (int i = 0; i < FishCatalog.unlockedFishes.length; ++i)
            FishCatalog.unlockedFishes[i] = false;

        FishCatalog.saveUnlockedFishes();
    }
    else
        FishCatalog.readUnlockedFishes();

    // The screen size is copied once on class load, so a later change to MainCanvas is not seen.
    FishCatalog.screenWidth = MainCanvas.screenWidth;
    FishCatalog.screenHeight = MainCanvas.screenHeight;
}

/**
 * Runs the same steps as the static initializer, so callers can sync the in-memory flags with the
 * record store again at any time.
 */
public static void loadUnlockedFishes()
{
    if (!RecordStoreHelper.recordStoreExists("UnlockedFishes")) {
        for (int i = 0; i < FishCatalog.unlockedFishes.length; ++i)
            FishCatalog.unlockedFishes[i] = false;

        FishCatalog.saveUnlockedFishes();
    }
    else
        FishCatalog.readUnlockedFishes();
}

/**
 * Reads the unlock flag of each fish from the record store.
 */
private static void readUnlockedFishes()
{
    // Flags are read back in array order; a record shorter than the array throws EOFException,
    // which is an IOException, so only the trace is printed and the remaining flags keep their
    // previous values.
    ByteArrayInputStream bis = new ByteArrayInputStream(RecordStoreHelper.readRecord("UnlockedFishes"));
    DataInputStream dis = new DataInputStream(bis);

    try {
        for (int i = 0; i < FishCatalog.unlockedFishes.length; ++i)
            FishCatalog.unlockedFishes[i] = dis.readBoolean();

        bis.close();
        dis.close();
    }
    catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Writes the unlock flag of each fish to the record store.
 */
public static void saveUnlockedFishes()
{
    // Each flag becomes one byte in array order, the layout readUnlockedFishes expects; if an
    // IOException occurs, the record store is left as it was.
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(bos);

    try {
        for (int i = 0; i < FishCatalog.unlockedFishes.length; ++i)
            dos.writeBoolean(FishCatalog.unlockedFishes[i]);

        bos.flush();
        dos.flush();

        // The bytes are taken after both flushes, so the array holds every flag written.
        byte[] data = bos.toByteArray();

        dos.close();
        bos.close();
        RecordStoreHelper.writeRecord("UnlockedFishes", data, 0, data.length);
    }
    catch (IOException e) {
        e.printStackTrace();
    }
}


public static int fishSpriteCount;
public static SceneryObject[] fishSprites;
public static int extraSpriteCount;
public static Fish[] extraSprites;
/** All fish of the dive. */
public static Fish[] fishVariants;
/** The fish on screen, rebuilt by SpriteLayer.update: the first fishRewardCount entries. */
public static Fish[] fishRewards;
public static int fishRewardCount;
/** Size of the dive's fish area: the map width and 20 short of the map height. */
public static int startIndex;
public static int endIndex;

/**
 * Indexed directly by fish index and matching the 30 unlock flags; slots 0, 19, 23 and 24 hold a
 * single space instead of a name.
 */
private static String[] fishNames =
{
    " ",
    "Lưỡi Liềm Ma-rốc",
    "Khoang Cổ Sọc Trắng",
    "Thiên Thần",
    "Thiên Thần Vân",
    "Thiên Thần Tam Sắc",
    "Hề Lửa",
    "Hề",
    "Hoàng Đế",
    "Bướm Hắc Bạch",
    "Bướm Mỏ Dài",
    "Kẽm Bông",
    "Bướm Vàng",
    "Mặt Cáo Nhị Sắc",
    "Cá Mập",
    "Nắp Lửa",
    "Bắp Nẻ Xanh",
    "Nữ Hoàng",
    "Da Báo",
    " ",
    "Đuôi Kiếm Phấn Xanh",
    "Cá Chim",
    "Ngựa Vằn Biển Đỏ",
    " ",
    " ",
    "Thiên Thần Nhị Sắc",
    "Đuôi Kiếm Khảm Ngọc",
    "Bướm Tam Sắc",
    "Dứa Vàng",
    "Đuôi Kiếm Hắc Đế"
};

/**
 * Every member is static, so no instance state exists and this constructor does nothing.
 */
protected FishCatalog()
{
}

/**
 * Creates fish sprites for using in specified task.
 * 
 * @param index		fish index
 * @param count		fish total count
 * @param task		task for fish to interact with
 * @return fish sprites array
 */
public static Fish[] createFishSprites(int index, int count, Task task)
{
	// count must be at least 1 for schooling species, because the group leader is always put in
	// slot 0.
	Fish[] sprites = new Fish[count];

	// fish animation record
	int[][] frames = { { 0 }, { 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 }, { 2, 2, 2, 2, 2, 0, 0 }, { 0, 1 }, { 2, 0, 0 }, { 0, 0, 0, 0, 1, 1, 1, 1 } };

	// load fish sprite resource
	Image fish = null;

	try {
		// A failed load only prints a message, so fish stays null, the frame size stays 0 by 0,
		// and the Fish objects are built with a null image.
		fish = ImageCache.loadImage("/graphics/fish/" + index + ".png");
	}
	catch (Exception e) {
		System.out.println("null roi");
	}

	int fishWidth = 0;
	int fishHeight = 0;

	if (fish != null) {
		// The image width is divided by three for one frame's width, so a 96-pixel-wide sheet
		// gives 32.
		fishWidth = fish.getWidth() / 3;
		fishHeight = fish.getHeight();
	}

	FishGroup attachment = new FishGroup();

	// The group box grows with count: 7 fish with 32 by 20 frames give (7/2+1)*32 = 128 wide and
	// (7/4+1)*20 = 40 high.
	attachment.setWidth((count / 2 + 1) * fishWidth);
	attachment.setHeight((count / 4 + 1) * fishHeight);

	// basic fish pause/speed time
	int fishPause = 0;
	// These defaults stay for any index the switch does not match, such as 0 or anything above 29:
	// pause 0, speed 10, alert range 0, not startled, not schooling.
	int fishSpeed = 10;
	// fatality rate
	int fishFatalityRate = 0;
	// whether the fish gets startled
	boolean fishStartled = false;
	// fishes swim as an attached group
	boolean schooling = false;
	// fishes report to the task
	boolean interactive = false;

	switch(index) {
	case 1:
		fishStartled = true;
		fishPause = 200;
		fishSpeed = 20;
		fishFatalityRate = 15;
		break;
	case 2:
		fishPause = 30;
		fishSpeed = 10;
		schooling = true;
		break;
	case 3:
		fishPause = 60;
		fishSpeed = 20;
		fishFatalityRate = 6;
		schooling = true;
		break;
	case 4:
		fishPause = 30;
		fishSpeed = 10;
		schooling = true;
		break;
	case 5:
		fishPause = 80;
		fishSpeed = 20;
		fishFatalityRate = 10;
		break;
	case 6:
		fishPause = 70;
		fishSpeed = 15;
		fishFatalityRate = 8;
		schooling = true;
		break;
	case 7:
		fishStartled = true;
		fishPause = 30;
		fishSpeed = 10;
		fishFatalityRate = 3;
		schooling = true;
		break;
	case 8:
		fishFatalityRate = 20;
		fishPause = 120;
		fishSpeed = 25;
		break;
	case 9:
		fishPause = 240;
		fishSpeed = 20;
		fishFatalityRate = 25;
		break;
	case 10:
		fishPause = 40;
		fishSpeed = 20;
		fishFatalityRate = 5;
		schooling = true;
		break;
	case 11:
		fishPause = 100;
		fishSpeed = 20;
		fishFatalityRate = 10;
		break;
	case 12:
		fishPause = 20;
		fishSpeed = 10;
		schooling = true;
		break;
	case 13:
		fishPause = 200;
		fishSpeed = 14;
		fishFatalityRate = 15;
		break;
	case 14:
		fishPause = 1000;
		fishSpeed = 40;
		fishFatalityRate = 40;
		
		// this fish has an extra animation
		frames = new int[][] { { 0 }, { 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1 }, { 2, 2, 2, 2, 2, 0, 0 }, { 0, 1 }, { 2, 0, 0 }, { 0, 0, 0, 0, 1, 1, 1, 1 }, { 2, 2, 3, 3, 4, 4, 4 } };
		
		// Only index 14 sets this flag, so only that species becomes SharkFish, each reporting to
		// task, and only it gets the seventh animation row, which uses frames 3 and 4.
		interactive = true;
		break;
	case 15:
		fishFatalityRate = 26;
		fishPause = 700;
		fishSpeed = 20;
		break;
	case 16:
		fishPause = 50;
		fishSpeed = 10;
		schooling = true;
		fishFatalityRate = 6;
		break;
	case 17:
		fishPause = 160;
		fishSpeed = 20;
		fishFatalityRate = 17;
		break;
	case 18:
		fishFatalityRate = 20;
		fishStartled = true;
		fishPause = 260;
		fishSpeed = 15;
		break;
	case 19:
		fishPause = 200;
		fishSpeed = 15;
		break;
	case 20:
		fishPause = 300;
		fishSpeed = 20;
		fishFatalityRate = 23;
		break;
	case 21:
		fishPause = 50;
		fishSpeed = 14;
		fishFatalityRate = 6;
		break;
	case 22:
		fishPause = 40;
		fishSpeed = 10;
		fishFatalityRate = 6;
		schooling = true;
		break;
	case 23:
		fishPause = 20;
		fishSpeed = 10;
		fishFatalityRate = 3;
		break;
	case 24:
		fishPause = 20;
		fishSpeed = 10;
		fishFatalityRate = 2;
		break;
	case 25:
		fishPause = 40;
		fishSpeed = 20;
		schooling = true;
		fishFatalityRate = 3;
		break;
	case 26:
		fishFatalityRate = 20;
		fishSpeed = 25;
		fishPause = 600;
		break;
	case 27:
		fishPause = 180;
		fishSpeed = 20;
		fishFatalityRate = 15;
		break;
	case 28:
		fishFatalityRate = 24;
		fishPause = 500;
		fishSpeed = 20;
		break;
	case 29:
		fishFatalityRate = 20;
		fishPause = 250;
		fishSpeed = 30;
		break;
	}

	if (!interactive) {
		if (!schooling)
		{
			for (int i = 0; i < sprites.length; ++i) {
				sprites[i] = new Fish(fish, 0, 0, 3);
			}
		}
		else {
			// Slot 0 is the attached leader; every other slot is a FollowerFish that shares the
			// same FishGroup, and the group is handed the whole array.
			sprites[0] = new Fish(fish, 0, 0, 3);
			sprites[0].setAttached(true);
			sprites[0].setAttachment(attachment);

			for (int i = 1; i < sprites.length; ++i) {
				sprites[i] = new FollowerFish(fish, 0, 0, 3);
				
				sprites[i].setAttachment(attachment);
			}

			attachment.setSprites(sprites);
		}
	}
	else {
		for (int i = 0; i < sprites.length; ++i) {
			sprites[i] = new SharkFish(fish, 0, 0, 5);
			((SharkFish) sprites[i]).setListener(task);
		}
	}

	// SET UP ANIMATION & AI FOR ALL FISHES
	for (int i = 0; i < sprites.length; ++i) {
		// The fish index is passed as the species.
		sprites[i].setSpecies(index);
		sprites[i].setPoints(fishPause);
		sprites[i].setAlertRange(fishFatalityRate);
		sprites[i].setAlert(fishStartled);

		sprites[i].setLayer(0);
		sprites[i].setFrames(frames);
		sprites[i].setPingPong(true);

		sprites[i].resetTargetX(0);
		sprites[i].resetTargetY(0);

		// The second step value is half the speed, rounded down: speed 25 gives 25 and 12.
		sprites[i].setBaseStep(fishSpeed, fishSpeed/2);

		// Faster species get a smaller multiplier, so pause steps stay close together: speed 40
		// gives 60 and 25, speed 20 gives 60 and 30, and speed 10 gives 50 and 25.
		if (fishSpeed >= 30)
			sprites[i].setPauseStep(fishSpeed+20, (fishSpeed+10)/2);
		else if (fishSpeed >= 20)
			sprites[i].setPauseStep(fishSpeed*3, fishSpeed*3/2);
		else
			sprites[i].setPauseStep(fishSpeed*5, fishSpeed*5/2);
	}

	return sprites;
}

/**
 * Returns fish name.
 * 
 * @param index fish index
 * @return fish name
 */
public static String getFishName(int index)
{
	// Any index outside 0 to 29 throws ArrayIndexOutOfBoundsException, and the blank slots return
	// a single space.
	return fishNames[index];
}


/**
 * Splits a rectangle into parts against another rectangle.
 */
public static Rect[] subtractRect(Rect src, Rect subt)
{
	// Example with subt from 0, width 240: src at -10, width 100, splits into (0, width 90) and
	// (230, width 10); src at 200, width 100, has mw = 60 and splits into (200, width 40) and (0,
	// width 60).
	Rect[] r;

	if (src.left < subt.left) {
		r = new Rect[2];
		r[0] = new Rect(subt.left, src.top, src.width-Math.abs(src.left), src.height);
		r[1] = new Rect(subt.left + subt.width - Math.abs(src.left), src.top, Math.abs(src.left), src.height);
	}
	else {
		int mw = (src.left+src.width) - (subt.left + subt.width);

		if (mw > 0) {
			r = new Rect[2];
			r[0] = new Rect(src.left, src.top, src.width-mw, src.height);
			r[1] = new Rect(subt.left, src.top, mw, src.height);
		}
		else {
			r = new Rect[1];
			r[0] = src;
		}
	}

	// When nothing runs past the right edge, the array's only entry is src itself, not a new Rect.
	return r;
}

}
