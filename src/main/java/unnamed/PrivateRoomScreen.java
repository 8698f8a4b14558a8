/*
 * Menu screen drawn over the animated MapScene, with four icons in a two-column grid inside a 176
 * by 220 area centred on the screen. Keys or taps move the selected index, and the description
 * text and a blinking focus image follow it. The activate key switches to LoadingScreen and starts
 * one of four loader threads; the first entry is gated by a license check. On its first update the
 * screen may write a record and report the game as completed.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class PrivateRoomScreen extends ScreenWidget {

    /**
     * Indexed by selected, so it must hold one entry per icon name in loadImages.
     */
    private static String[] descriptions;
    private Image[] iconImages;
    private Image characterImage;
    private Image bannerImage;
    private Image[] focusImages;
    private int blinkTimer;
    /**
     * Guards the one-time completion check in updateContent.
     */
    private boolean introShown = false;

    public final void onLeave() {
    }
	
    static {
        descriptions = new String[] { "Bản đồ các điểm chụp hình", "album ghi nhận các loài cá", "shop trang bị cá nhân", "Các huy chương được phong tặng" };
    }
	
    /**
     * Index into focusImages, alternated by updateContent.
     */
    private int focusFrame;
    private int originX;
    private int originY;
    private int selected;
    /**
     * Grid width: icon i sits in column i % 2 and row i / 2.
     */
    private static int columns = 2;
	
    public PrivateRoomScreen() {
        // Centres the 176 by 220 layout using the width and height held by ScreenWidget, e.g. a
        // 240-pixel screen gives originX 32; a smaller screen gives a negative origin.
        this.originX = (this.width - 176) / 2;
        this.originY = (this.height - 220) / 2;
        this.loadImages();
        this.rightButton = MainCanvas.emptyCommand;
        // Activated here because paintContent and updateContent draw and advance the shared
        // MapScene.
        MapScene.getInstance().setActive(true);
    }
	
    /**
     * Icon paths are "privatedroom/" plus each name and focus paths are "focusitem/1" and
     * "focusitem/2"; an exception stops loading, leaving any later images null.
     */
    private void loadImages() {
        final String[] names = { "map", "album", "shop", "record" };
        this.iconImages = new Image[names.length];
        this.focusImages = new Image[2];
        try {
            this.bannerImage = MainCanvas.loadImage("bkshop");
            int index;
            for(index = 0; index < this.iconImages.length; ++index) {
                this.iconImages[index] = MainCanvas.loadImage(new StringBuffer(
                        "privatedroom/").append(names[index]).toString());
            }
            for(index = 0; index < this.focusImages.length; ++index) {
                this.focusImages[index] = MainCanvas.loadImage(new StringBuffer(
                        "focusitem/").append(index + 1).toString());
            }
            this.characterImage = MainCanvas.loadImage("charac/women");
            return;
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
	
    /**
     * Empty, so this screen paints no buttons of its own.
     */
    protected final void paintButtons(final Graphics graphics) {
    }
	
    /**
     * Keys 14 and 15 move the selection one place back or forward within 0..3. Keys 12 and 13 move
     * it by one row and clamp, e.g. 2 plus 2 gives 4, clamped to 3, and 1 minus 2 gives -1,
     * clamped to 0. Key 16 opens the selected entry.
     */
    public final void onKey(final int key) {
        super.onKey(key);
        if(key == 14) {
            if(this.selected > 0) {
                --this.selected;
				
                return;
            }
        }
        else {
            if(key == 15) {
                if(this.selected < this.iconImages.length - 1) {
                    ++this.selected;
                }
            }
            else if(key == 12) {
                this.selected -= PrivateRoomScreen.columns;
                if(this.selected < 0) {
                    this.selected = 0;
                }
            }
            else if(key == 13) {
                this.selected += PrivateRoomScreen.columns;
                if(this.selected > this.iconImages.length - 1) {
                    this.selected = this.iconImages.length - 1;
                }
            }
            else if(key == 16) {
                switch(this.selected) {
                    case 0: {
						// The first entry needs GameData.checkLicense; otherwise a dialog offers
						// SendFiveScoreAction on OK and CleanupCommand on No.
						if(!GameData.checkLicense()) {
							MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0], 
									LocaleStrings.failedTaskLabels[0], LocaleStrings.okLabels[0], 
									new SendFiveScoreAction(this), LocaleStrings.noLabels[0], 
									new CleanupCommand(this), 1);
							return;
						}
	                    // Each branch resets LoadingScreen before showing it, then starts the
	                    // thread that loads the target screen.
	                    LoadingScreen.getInstance().reset();
	                    MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
	                    new MapLoadThread(this).start();
						return;
                    }
                    case 1: {
                        LoadingScreen.getInstance().reset();
                        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
                        new AlbumLoadThread(this).start();
						return;
                    }
                    case 2: {
                        LoadingScreen.getInstance().reset();
                        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
                        new OpenShopThread(this).start();
						return;
                    }
                    // Also handles index 3, the last icon.
                    default: {
                        LoadingScreen.getInstance().reset();
                        MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
                        new OpenRecordThread(this).start();
						return;
                    }
                }
            }
        }
    }
	
    /**
     * Hit boxes are 40 by 40 squares centred on each icon's drawn centre, with the edges excluded.
     * A first tap selects an icon; a second tap on the selected icon sets MainCanvas.keyDown[16],
     * the code onKey uses to open it.
     */
    public final void onPointerPressed(final int pointerX, final int pointerY) {
        super.onPointerPressed(pointerX, pointerY);
        final int baseX = this.originX + 47;
        final int baseY = this.originY + 40;
        int index;
        for(index = 0; index < this.iconImages.length; ++index) {
            // With originX 0, icon 1 is centred at x 117, so its box spans 97 to 137.
            final int left = baseX + index % PrivateRoomScreen.columns * 70 - 20;
            final int top = baseY + index / PrivateRoomScreen.columns * 50 - 20;
            if(pointerX > left && pointerX < left + 40 && pointerY > top && pointerY < top + 40) {
                if(this.selected == index) {
                    MainCanvas.keyDown[16] = true;
                    return;
                }
                this.selected = index;
                return;
            }
        }
    }
	
    protected final void paintContent(final Graphics graphics) {
        MapScene.getInstance().draw(graphics);
    }
	
    /**
     * Draw order matters: the banner, then the icons centred by anchor 3, the description, the
     * focus frame over the selected icon, the character anchored top-left by 20, and last the
     * cursor so it stays on top.
     */
    protected final void paintOverlay(final Graphics graphics) {
        graphics.drawImage(this.bannerImage, this.width / 2, this.originY, Graphics.HCENTER | Graphics.TOP);
        final int baseX = this.originX + 47;
        final int baseY = this.originY + 40;
        int index;
        for(index = 0; index < this.iconImages.length; ++index) {
            graphics.drawImage(this.iconImages[index], baseX + index
                    % PrivateRoomScreen.columns * 70, baseY + index
                            / PrivateRoomScreen.columns * 50, 3);
        }
        TextUtil.setMetrics(TextUtil.bodyFont);
        // The description is wrapped into a 110 by 60 box below the grid.
        TextUtil.drawWrappedText(graphics,
                PrivateRoomScreen.descriptions[this.selected],
                this.originX + 8, this.originY + 137, 110, 60, 0);
        graphics.drawImage(this.focusImages[this.focusFrame], baseX
                + this.selected % PrivateRoomScreen.columns * 70, baseY
                        + this.selected / PrivateRoomScreen.columns * 50, 3);
        graphics.drawImage(this.characterImage, this.originX + 120,
                this.originY + 122, 20);
        MainCanvas.drawCursor(graphics);
    }
	
    /**
     * Advances MapScene each frame and swaps the focus image every fourth call: the timer resets
     * to 3 and then counts 2, 1, 0 before the next swap.
     */
    protected final void updateContent() {
        MapScene.getInstance().update();
        if(this.blinkTimer > 0) {
            --this.blinkTimer;
        }
        else {
            this.blinkTimer = 3;
            this.focusFrame = (this.focusFrame + 1) % this.focusImages.length;
        }
        
        // Runs once per screen instance. If the game is not yet unlocked and every mission is
        // complete, it writes a one-byte record under "11" and calls
        // MainCanvas.onGameCompleted(false).
        if (!this.introShown) {
            this.introShown = true;
            System.out.println(new StringBuffer("RMS = ").append(GameData.isUnlocked()).toString());
            if (!GameData.isUnlocked()) {
                System.out.println(new StringBuffer("finish = ").append(MissionData.getInstance().isAllCompleted()).toString());
                if (MissionData.getInstance().isAllCompleted()) {
                    RecordStoreHelper.writeRecord("11", new byte[1], 0, 1);
                    MainCanvas.onGameCompleted(false);
                }
            }
        }
    }

}
