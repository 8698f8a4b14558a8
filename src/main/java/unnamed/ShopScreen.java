/*
 * A five-item shop screen drawn over the shared MapScene backdrop. The static unlocked flags
 * record which items are switched on, and the constructor clears any flag whose item is missing
 * from GameData's bought list. Items are laid out three per row, and both key presses and pointer
 * taps move the selection. Selecting an item that is neither unlocked nor bought opens a buy
 * dialog; selecting any other item flips its flag. tryPressButton marks an item bought and on, and
 * the static accessors expose the descriptions and the selection to helper classes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ShopScreen extends ScreenWidget {
	/**
	 * Static, so the on/off state is shared by every ShopScreen instance and outlives each one;
	 * indices match the item order.
	 */
	public static boolean[] unlocked = new boolean[5];// xac dinh xem item nao duoc bat hay k
	/**
	 * Shared level value; SetLevelFiveAction sets it to 5.
	 */
	public static int level = 0;
	/**
	 * Comes from GameData.getBoughtItems and is indexed like the items, so it must hold at least
	 * five entries.
	 */
	private boolean[] purchased;// xac dinh item nao duoc mua hay chua
	/**
	 * One description per item, in the same order as the item image files; read only through
	 * getDescriptions.
	 */
	private String[] descriptions = {
			"M\u00e1y \u1ea3nh k\u1ef9 thu\u1eadt s\u1ed1 s\u1ebd t\u0103ng t\u1ed1c \u0111\u1ed9 ch\u1ee5p \u1ea3nh l\u00ean 4 l\u1ea7n so v\u1edbi m\u00e1y \u1ea3nh th\u00f4ng th\u01b0\u1eddng, gi\u00fap b\u1ea1n ti\u1ebft ki\u1ec7m th\u1eddi gian ch\u1edd gi\u1eefa 2 l\u1ea7n ch\u1ee5p \u1ea3nh. Thi\u1ebft b\u1ecb ch\u1ec9 \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng 1 l\u1ea7n cho 1 m\u00e0n ch\u01a1i.",
			"B\u00ecnh d\u01b0\u1ee1ng kh\u00ed c\u1ee1 l\u1edbn c\u00f3 th\u1eddi gian l\u1eb7n 150 gi\u00e2y, nhi\u1ec1u h\u01a1n so v\u1edbi b\u00ecnh d\u01b0\u1ee1ng kh\u00ed th\u00f4ng th\u01b0\u1eddng l\u00e0 60 gi\u00e2y. Th\u00edch h\u1ee3p v\u1edbi c\u00e1c m\u00e0n ch\u01a1i c\u1ea7n nhi\u1ec1u th\u1eddi gian. Thi\u1ebft b\u1ecb ch\u1ec9 \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng 1 l\u1ea7n cho 1 m\u00e0n ch\u01a1i.",
			"Thi\u1ebft b\u1ecb ph\u00e1t s\u00f3ng si\u00eau \u00e2m gi\u00fap xua \u0111u\u1ed5i c\u00e1 m\u1eadp. V\u1edbi thi\u1ebft b\u1ecb n\u00e0y, b\u1ea1n c\u00f3 th\u1ec3 tho\u1ea3i m\u00e1i di chuy\u1ec3n m\u00e0 kh\u00f4ng s\u1ee3 b\u1ecb c\u00e1 m\u1eadp t\u1ea5n c\u00f4ng. Thi\u1ebft b\u1ecb ch\u1ec9 \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng 2 l\u1ea7n trong 2 m\u00e0n ch\u01a1i, m\u1ed7i l\u1ea7n 90 gi\u00e2y.",
			"Ch\u00e2n v\u1ecbt si\u00eau t\u1ed1c s\u1ebd gi\u00fap b\u1ea1n di chuy\u1ec3n camera nhanh h\u01a1n trong l\u00fac ch\u1ee5p \u1ea3nh. Thi\u1ebft b\u1ecb ch\u1ec9 \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng 2 l\u1ea7n trong 2 m\u00e0n ch\u01a1i, m\u1ed7i l\u1ea7n 90 gi\u00e2y.",
			"V\u00e9 t\u00e0u \u0111\u1ec3 b\u1ea1n ra \u0111\u1ea3o \u0111\u1ec3 s\u0103n c\u00e1 hi\u1ebfm v\u00e0 ho\u00e0n th\u00e0nh nh\u1eefng nhi\u1ec7m v\u1ee5. V\u00e9 ch\u1ec9 c\u00f3 t\u00e1c d\u1ee5ng 1 l\u1ea7n" };// mo ta tung item

	private Image[] itemImages;
	private Image characterImage;
	private Image shopBackground;
	private Image iconImage;
	private Image[] focusImages;

	/* position and animation */
	private int animTimer;
	/**
	 * Index into focusImages; it cycles through 0 and 1.
	 */
	private int focusFrame;
	/**
	 * Top edge of the centred 176x220 layout; every drawn position and hit box is offset from it.
	 */
	private int originY;
	private int originX;
	/**
	 * Index of the highlighted item, kept between 0 and 4 by the key and pointer handlers.
	 */
	private int selected;

	static {
		// Builds an ObjectList once, when the class is first initialised; the instance is not
		// kept.
		new ObjectList();
	}

	public ShopScreen() {
		purchased = GameData.getBoughtItems();
		if (unlocked != null) {
			// An item can stay on only if it was bought; for example, unlocked[2] true with
			// purchased[2] false is reset to false.
			for (int i = 0; i < unlocked.length; i++) {
				if (unlocked[i] && !purchased[i])
					unlocked[i] = false;
			}
		}

		// Centres a 176x220 layout; on a 240x320 screen, originX is 32 and originY is 50.
		this.originX = (width - 176) / 2;
		this.originY = (height - 220) / 2;
		loadImages();
		this.leftButton = new MenuItemData("   ", new BackToRoomCommand(this));
		this.rightButton = new MenuItemData("Chi tiết",
				new ShowDetailsCommandHandler(this));
		// Turns on fish movement and drawing in the shared backdrop that paintContent draws.
		MapScene.getInstance().setActive(true);
	}

	public final void onLeave() {
	}

	private void loadImages() {
		String[] itemFiles = new String[] { "mayhinh", "binhduongkhi", "xuaca",
				"chanvit", "vetau" };

		// The image order sets the item index used by purchased, unlocked, descriptions and the
		// labels.
		this.itemImages = new Image[itemFiles.length];
		this.focusImages = new Image[2];

		try {
			this.shopBackground = MainCanvas.loadImage("bkshop");
			for (int i = 0; i < this.itemImages.length; i++) {
				this.itemImages[i] = MainCanvas.loadImage("shop/"
						+ itemFiles[i]);
			}
			for (int i = 0; i < this.focusImages.length; i++) {
				this.focusImages[i] = MainCanvas.loadImage("focusitem/"
						+ (i + 1));
			}
			this.characterImage = MainCanvas.loadImage("charac/women");
			this.iconImage = MainCanvas.loadImage("iconshop");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	protected final void updateContent() {
		MapScene.getInstance().update();

		// The focus frame advances once every four calls: animTimer counts down from 3 to 0 over
		// three skipped calls, and the next call advances the frame.
		if (animTimer > 0) {
			animTimer--;
			return;
		}
		animTimer = 3;

		// With two focus images, the highlight alternates between them.
		focusFrame = (focusFrame + 1) % focusImages.length;

	}

	/**
	 * Column count shared by the layout, the focus position, pointer hit-testing and up/down
	 * navigation.
	 */
	private static int columns = 3;

	protected final void paintContent(Graphics g) {
		MapScene.getInstance().draw(g);
	}

	protected final void paintOverlay(Graphics g) {
		g.drawImage(this.shopBackground, this.width / 2, this.originY,
				Graphics.HCENTER | Graphics.TOP);

		int startX = this.originX + 27;
		int startY = this.originY + 40;

		for (int i = 0; i < this.itemImages.length; i++) {
			// Item i sits at column i % 3 and row i / 3, with 60 pixels between columns and 50
			// between rows; item 4 lands at startX + 60, startY + 50.
			int drawX = startX + (i % columns) * 60;
			int drawY = startY + (i / columns) * 50;

			g.drawImage(this.itemImages[i], drawX, drawY, Graphics.HCENTER
					| Graphics.VCENTER);

			// Label text: "Mua" when the item is not bought, "Bật" in the highlight font when it
			// is on, and "Tắt" when it is bought but off.
			if (!this.purchased[i]) {
				TextUtil.bodyFont.drawLabel(g, "Mua", drawX, drawY,
						Graphics.HCENTER);
			} else {
				if (unlocked[i]) {
					TextUtil.highlightFont.drawLabel(g, "Bật", drawX, drawY,
							Graphics.HCENTER);
				} else {
					TextUtil.bodyFont.drawLabel(g, "Tắt", drawX, drawY,
							Graphics.HCENTER);
				}
			}
		}
		// The wrapped text below the grid comes from upgradeLabels for the selected item, not from
		// descriptions.
		TextUtil.setMetrics(TextUtil.bodyFont);
		TextUtil.drawWrappedText(g, LocaleStrings.upgradeLabels[selected],
				this.originX + 8, this.originY + 137, 110, 60, 0);

		// The focus frame uses the same grid formula, so it is centred over the selected cell.
		int focusX = startX + (this.selected % columns) * 60;
		int focusY = startY + (this.selected / columns) * 50;

		g.drawImage(this.focusImages[this.focusFrame], focusX, focusY,
				Graphics.HCENTER | Graphics.VCENTER);

		g.drawImage(this.characterImage, this.originX + 120, this.originY + 122,
				Graphics.TOP | Graphics.LEFT);

		// The icon is anchored at the bottom-left corner of the screen.
		g.drawImage(this.iconImage, 0, this.height, Graphics.LEFT
				| Graphics.BOTTOM);
	}

	final public void onKey(int keyCode) {
		super.onKey(keyCode);

		// Left and right step by one item and stop at 0 and 4 without wrapping; they cross rows
		// because the index is linear.
		if (keyCode == 14) {// left
			if (this.selected > 0) {
				this.selected--;
			}
		} else if (keyCode == 15) {// right
			if (this.selected < this.itemImages.length - 1) {
				this.selected++;
			}
		} else if (keyCode == 12) {// up
			// Up and down move by a whole row of three and clamp; from item 1, up gives -2, which
			// is clamped to 0, and from item 2, down gives 5, which is clamped to 4.
			this.selected -= columns;
			if (this.selected < 0) {
				this.selected = 0;
			}
		} else if (keyCode == 13) {// down
			this.selected += columns;
			if (this.selected > this.itemImages.length - 1) {
				this.selected = this.itemImages.length - 1;
			}
		} else if (keyCode == 16) {// select
			System.out.println(this.selected);
			// Only an item that is neither unlocked nor bought gets the dialog, where OK runs
			// SendScoreAction and No runs PopDialogAction; any other item simply flips between on
			// and off.
			if (!unlocked[selected] && !purchased[selected]) {
				MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0],
						LocaleStrings.cameraFeatureTexts[this.selected]
								+ "Bạn có muốn mua không?",
						LocaleStrings.okLabels[0], new SendScoreAction(this),
						LocaleStrings.noLabels[0], new PopDialogAction(this),
						1);
			} else {
				unlocked[selected] = !unlocked[selected];
			}
		}
	}

	final public void onPointerPressed(int x, int y) {
		super.onPointerPressed(x, y);
		int startX = this.originX + 27;
		int startY = this.originY + 40;
		// Each item's hit box is 40x40 and centred on its image, with edges excluded; item 0
		// accepts x from startX - 19 to startX + 19.
		for (int i = 0; i < this.itemImages.length; i++) {
			int drawX = startX + (i % columns) * 60;
			int drawY = startY + (i / columns) * 50;

			int left = drawX - 20;
			int top = drawY - 20;
			int right = left + 40;
			int bottom = top + 40;
			if (x > left && x < right && y > top && y < bottom) {
				// A tap on the item that is already selected raises keyDown[16], the same code
				// onKey treats as select; a tap on any other item only moves the selection.
				if (this.selected == i)
					MainCanvas.keyDown[16] = true;
				else
					this.selected = i;
				// Boxes are 40 pixels wide on a 60x50 grid, so they never overlap and the first
				// hit is the only hit.
				return;
			}
		}
	}

	/**
	 * Marks the item both bought and on in this screen's arrays; index must be between 0 and 4.
	 */
	public final void tryPressButton(int index) {
		purchased[index] = true;
		unlocked[index] = true;
	}

	static String[] getDescriptions(ShopScreen shop) {
		return shop.descriptions;
	}

	static int getSelected(ShopScreen shop) {
		return shop.selected;
	}
}
