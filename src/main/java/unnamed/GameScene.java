/*
 * Runs one play round as a state machine whose current state is held in state and set only through
 * setState. The constructor spends stocked shop items, loads the map, camera, oxygen bar and fish,
 * and pushes the mission briefing. Touch and key input set the shared MainCanvas.keyHeld and
 * prevKeyHeld flags, which updateContent turns into camera and map movement; a fire press on a
 * full camera enters STATE_FIRE, where setState scores the framed fish. A shot then goes through
 * one white paint frame and STATE_TRANSITION back to STATE_RUNNING, while a full oxygen bar leads
 * to STATE_WIN and then STATE_RESULT, where records, progress and caught species are saved. The
 * shop item flags live in static FishCatalog fields that the constructor resets, so every new
 * scene starts from its own stock.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The pointer and key handlers call the ScreenWidget versions first and add game input only in
 * STATE_RUNNING.
 */
public class GameScene extends ScreenWidget {
    /**
     * The constructor enters STATE_REPLAY to show the briefing, and a shot runs STATE_FIRE, then
     * STATE_TRANSITION, then STATE_RUNNING again.
     */
    private static final int STATE_RUNNING = 0;
    private static final int STATE_TRANSITION = 1;
    private static final int STATE_FIRE = 2;
    private static final int STATE_WIN = 3;
    private static final int STATE_REPLAY = 4;
    private static final int STATE_RESULT = 5;
    private static final int STATE_MISS = 6;
    private static final int STATE_HIT = 7;
    /**
     * Two-step values chosen by the shop flags: index 0 is the normal value and index 1 the
     * boosted one. speedSteps feeds the oxygen bar target (60 or 150), and speedStepsAlt feeds the
     * map and camera maximum (300 or 500).
     */
    private static final int[] speedSteps = {60, 150};
    private static final int[] speedStepsAlt = {300, 500};

    /**
     * getX and getY are compared with pointer positions and used to cut the screen buffer, while
     * getScreenX and getScreenY build the shot rectangle that is tested against fish positions.
     */
    private Camera player;
    private int state;
    /**
     * Frames left in STATE_TRANSITION; STATE_FIRE sets it to 20.
     */
    private int timer;
    /**
     * Points of the last shot before the multiplier: full value for each fully framed fish and
     * half value for each fish framed from 60 percent up.
     */
    private int roundScore;
    /**
     * Full hits in the last shot, raised to at least 1 so that it can serve as the multiplier.
     */
    private int hitCount;
    private int bonusPoints;
    /**
     * Total of the last shot, hitCount * roundScore + bonusPoints.
     */
    private int lastScore;
    /**
     * Highest single shot of this round; each time it is beaten, resultImage is rebuilt from the
     * new capture.
     */
    private int bestScore;
    private MapLayers map;
    private OxygenBar oxygenBar;
    private Image capturedImage;
    private Image resultImage;
    private String themeName;
    private int frameCounter;
    private ScoreCounter scoreBoard;
    private int missionId;
    /**
     * True when the stage status was already 1 when the scene was built; this holds back the item
     * prompt on the result screen.
     */
    private boolean firstClear;
    private boolean hasBonusItem;
    private Image finishImage;
    private Image xuacaImage;
    private Image mayhinhImage;
    private Image chanvitImage;
    /**
     * Set by STATE_FIRE and cleared by the next paintOverlay, which paints exactly one white frame
     * while it is set.
     */
    private boolean clearScreen;
    /**
     * Species caught this round, indexed by species id; merged into FishCatalog.unlockedFishes
     * only on a successful finish outside mission 21.
     */
    private boolean[] collected;
    private int timeLimit;
    private String bonusText;
    private int textTick;
    private boolean textBlink;
    private boolean itemBlink;
    /**
     * Score total at which the next oxygen grant is given; it starts at 1000 and rises by 1000
     * with each grant.
     */
    private int nextBonusAt;
    private FloatingText effects;
    /**
     * True when the constructor got a negative id; the scene then plays mission 21 on a random map
     * and offers a retry dialog on failure.
     */
    private boolean previewMode;
    private long startTime;
    /**
     * Frames that the shop item effects last, counted down in STATE_RUNNING.
     */
    private int countdown;
    /**
     * Read once at construction, so the increment written on success is not shown during this
     * scene.
     */
    private int licenseCount;
    private Image lifeIcon;

    /**
     * The item flags must be settled before the map, oxygen bar and camera read them, which is why
     * stock is spent first; FishCatalog.startIndex and endIndex are set from the loaded map just
     * before spawnFish runs.
     */
    public GameScene(int missionId) {
        // Cleared so that the first updateContent does not open the pause message.
        MainCanvas.pendingResume = false;
        startTime = System.currentTimeMillis();
        if (missionId < 0) {
            previewMode = true;
            missionId = 21;
        } else {
            previewMode = false;
        }

        this.missionId = missionId;
        FishCatalog.eventUnlocked = false;
        FishCatalog.rareUnlocked = false;
        FishCatalog.hiddenUnlocked = false;
        FishCatalog.specialUnlocked = false;
        boolean hasShark = false;
        // Mission 21, including preview mode, spends no shop stock, so all four item flags stay
        // false.
        if (this.missionId != 21) {
            hasShark = MissionData.getInstance().hasShark(this.missionId);
            FishCatalog.rareUnlocked = false;
            FishCatalog.eventUnlocked = false;
            FishCatalog.hiddenUnlocked = false;
            FishCatalog.specialUnlocked = false;
            boolean[] bought;
            // Nothing is read or written when GameData reports no bought items.
            if ((bought = GameData.getBoughtItems()) != null) {
                // The record holds one four-byte count per item at offset i * 4; a missing record
                // becomes 20 zero bytes, so no item activates and the zeroed record is written
                // back.
                byte[] buf = RecordStoreHelper.readRecord("buyitems");
                if (buf == null) {
                    buf = new byte[20];
                } else {
                    // Each bought item in stock is activated and one unit is used up
                    int n = bought.length - 1;
                    // Only the first bought.length - 1 items are checked, and each must be both
                    // unlocked in ShopScreen and bought. Example: item 2 with a stored count of 3
                    // in bytes 8 to 11 turns on rareUnlocked and writes back 2.
                    for (int i = 0; i < n; i++) {
                        if (ShopScreen.unlocked[i] && bought[i]) {
                            int count;
                            if ((count = ByteUtil.readInt(buf, i << 2)) > 0) {
                                switch (i) {
                                    case 0: FishCatalog.eventUnlocked = true; break;
                                    case 1: FishCatalog.specialUnlocked = true; break;
                                    // Item 2 only works on a mission with a shark; otherwise
                                    // continue skips the decrement below, so its stock is kept.
                                    case 2:
                                        if (hasShark) {
                                            FishCatalog.rareUnlocked = true;
                                        } else
                                            continue;
                                    break;
                                    case 3: FishCatalog.hiddenUnlocked = true; break;
                                }
                                count--;
                                System.arraycopy(ByteUtil.toBytes(count), 0, buf, i << 2, 4);
                            }
                        }
                    }
                }
                // The record is written back even when no count changed.
                RecordStoreHelper.writeRecord("buyitems", buf, 0, buf.length);
            }
        }

        MainCanvas.challengeActive = true;
        this.map = new MapLayers();
        // Preview mode loads "map" followed by a random number from ByteUtil.nextInt(3) + 1; a
        // real mission loads the number from getStageReward.
        if (previewMode)
            this.map.load(new StringBuffer("map").append(ByteUtil.nextInt(3) + 1).toString());
        else
            this.map.load(new StringBuffer("map").append(MissionData.getInstance().getStageReward(this.missionId)).toString());
        // hiddenUnlocked raises both the map maximum and the camera maximum from 300 to 500 until
        // the countdown in updateContent runs out.
        if (FishCatalog.hiddenUnlocked) {
            this.map.setMaxValue(speedStepsAlt[1]);
        } else {
            this.map.setMaxValue(speedStepsAlt[0]);
        }
        this.oxygenBar = new OxygenBar();
        if (FishCatalog.specialUnlocked) {
            this.oxygenBar.setTarget(speedSteps[1]);
        } else {
            this.oxygenBar.setTarget(speedSteps[0]);
        }

        this.player = new Camera(MainCanvas.screenWidth >> 1, MainCanvas.screenHeight >> 1);
        if (FishCatalog.hiddenUnlocked) {
            this.player.setMaxProgress(speedStepsAlt[1]);
        } else {
            this.player.setMaxProgress(speedStepsAlt[0]);
        }
        this.player.setMap(this.map);
        // eventUnlocked multiplies the camera speed by 4 through a shift by 2, and updateContent
        // divides it by 4 when the items expire. Example: a speed of 3 becomes 12 and later 3
        // again.
        if (FishCatalog.eventUnlocked) {
            this.player.setSpeed(this.player.getSpeed() << 2);
        }

        // Sized like unlockedFishes so that species ids index both arrays.
        this.collected = new boolean[FishCatalog.unlockedFishes.length];
        this.themeName = new StringBuffer("theme").append(ByteUtil.nextInt(5) + 1).toString();

        // The fish spawn range comes from the map: it starts at getWidth2 and ends 20 below
        // getHeight2.
        FishCatalog.startIndex = this.map.getWidth2();
        FishCatalog.endIndex = this.map.getHeight2() - 20;
        FishCatalog.fishVariants = MissionData.getInstance().spawnFish(missionId, new SharkBiteAction(this));
        // Starts the theme chosen above as the round music.
        onLeave();
        MissionData.getInstance().applySceneInfo(this.missionId);
        this.scoreBoard = new ScoreCounter();
        this.scoreBoard.resetTarget(0);
        this.bestScore = 0;
        // Pushes the briefing screen; its action is ResetLevelAction, unlike showMission, which
        // uses RefreshAction.
        setState(STATE_REPLAY);

        this.finishImage = ImageCache.createImage("/graphics/finish.png");
        this.xuacaImage = ImageCache.createImage("/graphics/shop/use_xuaca.png");
        this.mayhinhImage = ImageCache.createImage("/graphics/shop/use_mayhinh.png");
        this.chanvitImage = ImageCache.createImage("/graphics/shop/use_chanvit.png");

        this.itemBlink = false;
        this.lifeIcon = ImageCache.createImage("/graphics/life.png");
        this.licenseCount = GameData.getLicenseCount();

        // Read only for real missions; for mission 21 firstClear stays false.
        if (this.missionId != 21) {
            this.firstClear = MissionData.getInstance().missionStatus[MissionData.getInstance().getStageId(this.missionId)] == 1;
        }

        this.clearScreen = false;
        // With the 5-second step in STATE_FIRE, mission 21 grants 15, 10 and 5 seconds.
        if (this.missionId == 21) {
            this.timeLimit = 15;
        } else {
            this.timeLimit = 30;
        }

        this.textBlink = false;
        this.textTick = 0;
        this.bonusText = null;
        this.nextBonusAt = 1000;
        this.effects = new FloatingText();
        // 2250 frames of item effects; the icons start blinking when 125 frames remain.
        this.countdown = 2250;
    }

    /**
     * Closes whatever track is playing and restarts the theme picked in the constructor.
     */
    public final void onLeave() {
        MusicPlayer.getInstance().close();
        MusicPlayer.getInstance().play(themeName, -1);
        MusicPlayer.getInstance().register();
    }

    /**
     * A press does nothing unless the camera reports full. setState(STATE_FIRE) scores the shot
     * and resets the camera progress before the sound is queued and before the fish react.
     */
    private void onFishTap() {
        if (!player.isFull()) {
            return;
        }
        setState(STATE_FIRE);
        // The sound task is created every time but only queued when sound is both enabled and
        // supported.
        MusicManager sound = MusicManager.createTask();
        if (Settings.soundEnabled && Settings.soundSupported)
            TaskQueue.getInstance().enqueue(sound);

        // The count check also keeps fishRewards[0] from being read when there are no fish; the
        // parts left after subtracting that first fish's bounds go to every fish.
        if (FishCatalog.fishRewardCount > 0) {
            Rect shotArea = new Rect(player.getScreenX() - player.getWidth() / 2,
                    player.getScreenY() - player.getHeight() / 2,
                    player.getWidth(), player.getHeight());
            Rect[] parts = FishCatalog.subtractRect(shotArea, FishCatalog.fishRewards[0].getBounds());
            for (int i = 0; i < FishCatalog.fishRewardCount; i++) {
                FishCatalog.fishRewards[i].handleAreaCollision(parts);
            }
        }
    }

    /**
     * Asks whether to stop; OK runs SurfaceAction and No runs RefreshAction.
     */
    private void confirmExit() {
        MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0], "B\u1ea1n c\u00f3 mu\u1ed1n ng\u01b0ng l\u1eb7n v\u00e0 l\u00ean b\u1edd ngay kh\u00f4ng?",
                LocaleStrings.okLabels[0], new SurfaceAction(this),
                LocaleStrings.noLabels[0], new RefreshAction(this), 1);
    }

    public final void onPointerPressed(int pX, int pY) {
        super.onPointerPressed(pX, pY);
        // The current flags are copied into prevKeyHeld first, so the direction held before this
        // touch is kept for the glide in updateContent.
        for (int i = 0; i < MainCanvas.keyHeld.length; i++) {
            MainCanvas.prevKeyHeld[i] = MainCanvas.keyHeld[i];
        }

        if (state == STATE_RUNNING) {
            // The bottom-right 25 by 15 corner is the exit button, matching the "(0)" label drawn
            // at width - 25, height - 15; the bottom-left corner matches the "(*)" label and opens
            // the mission. Both are checked before the camera.
            if (pY > this.height - 15 && pX > this.width - 25) {
                confirmExit();
                return;
            }
            if (pY > this.height - 15 && pX < 25) {
                showMission();
                return;
            }
            // The camera hit test is a square reaching half the camera width each way, with the
            // width used for the vertical extent too. Example: width 40 at 120,160 fires for x
            // from 101 to 139 and y from 141 to 179.
            int size = player.getWidth() >> 1;
            int x = player.getX();
            int y = player.getY();
            if (pX > x - size && pX < x + size && pY > y - size && pY < y + size) {
                onFishTap();
                return;
            } else {
                // Outside the square, one horizontal and one vertical flag can both be set, which
                // moves the camera diagonally; a tap level with the camera sets only a horizontal
                // flag.
                if (pX < x - size) {
                    MainCanvas.keyHeld[0] = true;
                } else if (pX > x + size) {
                    MainCanvas.keyHeld[1] = true;
                }
                if (pY < y - size) {
                    MainCanvas.keyHeld[2] = true;
                    return;
                } else if (pY > y + size) {
                    MainCanvas.keyHeld[3] = true;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Keeps the flags as prevKeyHeld and clears keyHeld, so updateContent keeps drifting the
     * camera in the direction last pushed until the map value runs down.
     */
    public final void onPointerReleased(int pX, int pY) {
        super.onPointerReleased(pX, pY);
        for (int i = 0; i < MainCanvas.keyHeld.length; i++) {
            MainCanvas.prevKeyHeld[i] = MainCanvas.keyHeld[i];
            MainCanvas.keyHeld[i] = false;
        }
    }

    /**
     * A drag neither copies nor clears flags, so directions set earlier in the gesture stay set
     * until release; dragging inside the camera square changes nothing and never fires.
     */
    public final void onPointerDragged(int pX, int pY) {
        super.onPointerDragged(pX, pY);
        if (state == STATE_RUNNING) {
            int size = player.getWidth() >> 1;
            int x = player.getX();
            int y = player.getY();
            if (pX > x - size && pX < x + size && pY > y - size && pY < y + size)
                return;

            if (pX < x - size) {
                MainCanvas.keyHeld[0] = true;
            } else if (pX > x + size) {
                MainCanvas.keyHeld[1] = true;
            }
            if (pY < y - size) {
                MainCanvas.keyHeld[2] = true;
                return;
            } else if (pY > y + size) {
                MainCanvas.keyHeld[3] = true;
                return;
            }
        }
    }

    /**
     * Only in STATE_RUNNING: code 16 fires, code 0 asks to exit and code 10 shows the mission; any
     * other code is handled only by the base class.
     */
    public final void onKey(int keyCode) {
        super.onKey(keyCode);
        if (state == STATE_RUNNING) {
            if (keyCode == 16) {
                onFishTap();
                return;
            }
            if (keyCode == 0) {
                confirmExit();
                return;
            }
            if (keyCode == 10) {
                showMission();
            }
        }
    }

    /**
     * For a move key, the camera rectangle is stretched on that side by each fish's alert range.
     * keyIndex is 12 up, 13 down, 14 left, 15 right. A fish with alert range below 5 reacts only when
     * the camera is ready. A fish with alert range 5 or more always reacts.
     */
    private void tryPressButton(int keyIndex) {
        // At most one of the four multipliers becomes 1; an unknown index leaves the rectangle
        // equal to the camera frame.
        int left = 0, right = 0, top = 0, bottom = 0;
        switch (keyIndex) {
            case 12: top = 1; break;
            case 13: bottom = 1; break;
            case 14: left = 1; break;
            case 15: right = 1; break;
            default: break;
        }

        if (FishCatalog.fishRewardCount > 0) {
            for (int i = 0; i < FishCatalog.fishRewardCount; i++) {
                if (FishCatalog.fishRewards[i].getAlertRange() < 5 && player.isReady() || FishCatalog.fishRewards[i].getAlertRange() >= 5) {
                    // Example with a 40 by 40 frame at screen position 100,100 and an alert range
                    // of 8: index 15 gives x 80, y 80, width 48, height 40; index 14 gives x 72
                    // with the width still 40, so left and up move the origin while right and down
                    // grow the size.
                    Rect area = new Rect(player.getScreenX() - player.getWidth() / 2 - left * FishCatalog.fishRewards[i].getAlertRange(),
                            player.getScreenY() - player.getHeight() / 2 - top * FishCatalog.fishRewards[i].getAlertRange(),
                            player.getWidth() + right * FishCatalog.fishRewards[i].getAlertRange(),
                            player.getHeight() + bottom * FishCatalog.fishRewards[i].getAlertRange());
                    Rect[] parts = FishCatalog.subtractRect(area, FishCatalog.fishRewards[0].getBounds());
                    FishCatalog.fishRewards[i].handleCenterCollision(parts);
                }
            }
        }
    }

    /**
     * Pushes the same briefing as STATE_REPLAY, but with RefreshAction and without changing state.
     */
    private void showMission() {
        ItemListScreen screen = MessageFactory.createScreen("Nhi\u1ec7m v\u1ee5",
                MissionData.missionTexts[this.missionId][0],
                MissionData.getInstance().getStageImage(this.missionId),
                MissionData.sceneInfo[this.missionId][1],
                FishCatalog.getFishName(MissionData.spawnTable[this.missionId][0][0]),
                new RefreshAction(this), null);
        MainCanvas.getInstance().pushScreen(screen);
    }

    /**
     * The new state is stored first and its entry work runs afterwards; frameCounter is reset to 0
     * for every state, which the STATE_WIN and STATE_HIT counters and the flash in paintOverlay
     * rely on.
     */
    private void setState(int newState) {
        this.state = newState;
        switch (newState) {
            case STATE_REPLAY:
                String text = MissionData.missionTexts[missionId][0];
                int level = MissionData.sceneInfo[missionId][1];
                String title = FishCatalog.getFishName(MissionData.spawnTable[missionId][0][0]);
                ItemListScreen screen = MessageFactory.createScreen("Nhi\u1ec7m v\u1ee5",
                        text, MissionData.getInstance().getStageImage(this.missionId), level, title,
                        new ResetLevelAction(this), null);
                MainCanvas.getInstance().pushScreen(screen);
                break;
            // Entering play starts the oxygen bar. Its getTarget also serves as the coin total saved
            // at the end.
            case STATE_RUNNING:
                oxygenBar.resume();
                break;
            case STATE_TRANSITION:
                // Cuts the camera's area out of the screen buffer. This is reached from
                // paintOverlay right after the scene is drawn on the frame that follows the white
                // flash.
                int x = player.getX() - player.getWidth() / 2;
                int y = player.getY() - player.getHeight() / 2;
                int width = player.getWidth();
                int height = player.getHeight();
                capturedImage = Image.createImage(MainCanvas.getInstance().getBuffer(), x, y, width, height, 0);
                // A new best shot gets a frame: 2 white pixels on each side and 17 extra below for
                // the score. Example: a 40 by 30 capture gives a 44 by 47 image with the picture
                // at 2,2 and the score centred at y 33.
                if (lastScore > bestScore) {
                    bestScore = lastScore;
                    x = 2;
                    y = 2;
                    width = capturedImage.getWidth() + 4;
                    height = capturedImage.getHeight() + 17;
                    Image image = Image.createImage(width, height);
                    Graphics g;
                    (g = image.getGraphics()).setColor(0xffffff);
                    g.fillRect(0, 0, image.getWidth(), image.getHeight());
                    g.drawImage(capturedImage, x, y, 0);
                    TextUtil.bodyFont.drawText(g, new StringBuffer().append(bestScore).toString(), image.getWidth() >> 1, image.getHeight() - 14, 1);
                    resultImage = Image.createImage(image);
                }
                // Bonus points appear as floating text at the camera centre.
                if (bonusPoints > 0) {
                    effects.show(bonusPoints, player.getX(), player.getY());
                }
                break;
            case STATE_FIRE:
                // One white frame follows through clearScreen; a timer of 20 gives 19
                // STATE_TRANSITION updates, because updateContent switches back to running when
                // the timer reaches 1.
                clearScreen = true;
                player.resetProgress(0);
                timer = 20;
                Vector hitList = new Vector();
                boolean hit = false;
                Rect shotArea = new Rect(player.getScreenX() - (player.getWidth() >> 1), player.getScreenY() - (player.getHeight() >> 1), player.getWidth(), player.getHeight());
                hitCount = 0;
                roundScore = 0;
                bonusPoints = 0;
                for (int i = 0; i < FishCatalog.fishRewardCount; i++) {
                    Fish fish = FishCatalog.fishRewards[i];
                    // Fish flagged as overlapping are left out of scoring.
                    if (!fish.isOverlapping()) {
                        Rect fishRect = new Rect(fish.getX(), fish.getY(), fish.getWidth(), fish.getHeight());
                        int overlap = shotArea.intersection(fishRect).area();
                        // When there is no overlap at the fish's own x, the test is repeated with
                        // x moved by map.getWidth2(), so a fish is also found one map width to the
                        // right.
                        if (overlap == 0) {
                            fishRect = new Rect(fish.getX() + map.getWidth2(), fish.getY(), fish.getWidth(), fish.getHeight());
                            overlap = shotArea.intersection(fishRect).area();
                        }
                        if (overlap == 0) {
                            continue;
                        }

                        // Scoring by how much of the fish is in frame. At 90% or more it is a full
                        // hit: it adds getPoints and counts toward the multiplier. From 60% up
                        // to 90% it adds half the value, and below 60% it adds nothing. Example: a
                        // 100-pixel fish with 95 in frame scores in full, and with 70 in frame
                        // scores half.
                        int fullThreshold = fishRect.area() * 90 / 100;
                        int halfThreshold = fishRect.area() * 60 / 100;
                        if (overlap >= fullThreshold) {
                            roundScore += fish.getPoints();
                            hitCount++;
                            hitList.addElement(new Integer(fish.getSpecies()));
                            hit = true;
                            continue;
                        }
                        if (overlap >= halfThreshold) {
                            roundScore += fish.getPoints() >> 1;
                        }
                    }
                }

                // With no full hits the multiplier becomes 1, so half-scored fish still count
                // once. Example: two half-scored fish worth 100 each give a last score of 100.
                if (hitCount == 0) {
                    hitCount = 1;
                }

                // fishIds stays null when nothing was fully hit, and that null is what
                // ScoreTracker.applyShot receives.
                int[] fishIds = null;
                if (hitList.size() > 0) {
                    fishIds = new int[hitList.size()];
                    for (int i = 0; i < hitList.size(); i++) {
                        fishIds[i] = ((Integer) hitList.elementAt(i)).intValue();
                    }
                }

                // The scenery and species bonuses need at least one full hit.
                if (roundScore > 0 && hit) {
                    for (int i = 0; i < FishCatalog.fishSpriteCount; i++) {
                        SceneryObject sprite = FishCatalog.fishSprites[i];
                        Rect intersection;
                        // The shot rectangle is clipped to each scenery sprite by hand, and every
                        // 50 pixels of overlap add 1 point; for example, a 20 by 15 overlap adds
                        // 6.
                        if (!shotArea.intersects(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight())) {
                            intersection = new Rect(0, 0, 0, 0);
                        } else {
                            x = shotArea.left;
                            y = shotArea.top;
                            int x2 = shotArea.left + shotArea.width;
                            int y2 = shotArea.top + shotArea.height;
                            if (x < sprite.getX()) {
                                x = sprite.getX();
                            }
                            if (y < sprite.getY()) {
                                y = sprite.getY();
                            }
                            if (x2 > sprite.getX() + sprite.getWidth()) {
                                x2 = sprite.getX() + sprite.getWidth();
                            }
                            if (y2 > sprite.getY() + sprite.getHeight()) {
                                y2 = sprite.getY() + sprite.getHeight();
                            }
                            intersection = new Rect(x, y, x2 - x, y2 - y);
                        }

                        bonusPoints += intersection.area() / 50;
                    }

                    int uniqueCount = 0;
                    if (fishIds != null) {
                        // seen is sized like collected, so each species id must be below
                        // collected.length. Repeated species count once: species 3, 3 and 5 give
                        // 2, which is worth 200 below.
                        boolean[] seen = new boolean[collected.length];
                        for (int i = 0; i < fishIds.length; i++) {
                            if (!seen[fishIds[i]]) {
                                seen[fishIds[i]] = true;
                                uniqueCount++;
                            }
                        }
                    }

                    // A bonus for several different species in one frame. 2 give 200, and each
                    // extra species doubles it, up to 3200 for 6 or more.
                    int[] bonusTable = new int[]{0, 0, 200, 400, 800, 1600, 3200};
                    bonusPoints += bonusTable[Math.min(uniqueCount, bonusTable.length - 1)];
                }

                // Example: full hits worth 100, 100 and 50, a scenery bonus of 6 and 2 species
                // give 3 * 250 + 206 = 956.
                lastScore = hitCount * roundScore + bonusPoints;
                scoreBoard.addTarget(lastScore);
                ScoreTracker.applyShot(lastScore, fishIds);
                // A non-empty hitList means fishIds was filled, so the loop never reads a null
                // array.
                if (hitList.size() > 0) {
                    for (int i = 0; i < fishIds.length; i++) {
                        collected[fishIds[i]] = true;
                    }
                }
                // Once ScoreTracker reports the goal met, the finish icon is shown in
                // STATE_RUNNING.
                hasBonusItem = ScoreTracker.isGameOver();
                // Each 1000 points of total score adds timeLimit seconds to the oxygen bar. Each
                // grant is 5 seconds smaller than the last: 30, 25, 20 and so on. There are no
                // more grants once it reaches 0.
                if (scoreBoard.getTarget() >= nextBonusAt && timeLimit > 0) {
                    bonusText = new StringBuffer("Th\u01b0\u1edfng th\u00eam ").append(timeLimit).append("s").toString();
                    oxygenBar.setTarget(oxygenBar.getTarget() + timeLimit);
                    nextBonusAt += 1000;
                    timeLimit -= 5;
                }
                break;
            case STATE_RESULT:
                int score;
                // STATE_RESULT is the result screen after STATE_WIN. If
                // ScoreTracker does not report the goal met, the mission fails. Otherwise it is
                // completed and the progress is saved.
                if (!ScoreTracker.isGameOver()) {
                    MusicPlayer.getInstance().play("fail", -1);
                    MusicPlayer.getInstance().register();
                    // Preview mode offers a retry through StageStartAction, or StartGameAction; a
                    // real mission shows the result screen with PlayCommand.
                    if (previewMode) {
                        MainCanvas.showChoiceDialog("K\u1ebft qu\u1ea3", "Nhi\u1ec7m v\u1ee5 \u0111\u00e3 th\u1ea5t b\u1ea1i. B\u1ea1n c\u00f3 mu\u1ed1n th\u1eed l\u1ea1i kh\u00f4ng?",
                                "C\u00f3", new StageStartAction(), "Kh\u00f4ng", new StartGameAction(this), 1);
                        break;
                    } else {
                        title = "/mc#";
                        PlayCommand playCmd = new PlayCommand(this);
                        score = scoreBoard.getTarget();
                        screen = MessageFactory.createScreen("K\u1ebft qu\u1ea3", title, resultImage, score, null, playCmd, null);
                        MainCanvas.getInstance().pushScreen(screen);
                        break;
                    }
                } else {
                    // Records, the best shot and caught species are saved only outside mission 21.
                    if (missionId != 21) {
                        // The framed best shot is saved only if one was built and bestScore beats
                        // the first entry in BestScores; otherwise resultImage is dropped, so the
                        // result screen shows no picture.
                        if (resultImage != null && bestScore > BestScores.getInstance().scores[0]) {
                            GameData.saveBestShot(resultImage);
                        } else {
                            resultImage = null;
                        }
                        // Three record kinds, each stamped with the round's start time: kind 1 is
                        // the total score, kind 2 the oxygen bar target and kind 0 the best single
                        // shot.
                        BestScores.getInstance().insertRecord(scoreBoard.getTarget(), startTime, 1);
                        BestScores.getInstance().insertRecord(oxygenBar.getTarget(), startTime, 2);
                        BestScores.getInstance().insertRecord(bestScore, startTime, 0);
                        BestScores.getInstance().save();
                        // The OR merge keeps every species unlocked in earlier rounds.
                        for (int i = 0; i < collected.length; i++) {
                            FishCatalog.unlockedFishes[i] |= collected[i];
                        }
                        FishCatalog.saveUnlockedFishes();
                    } else {
                        resultImage = null;
                    }
                    byte[] data;
                    int value;
                    if (missionId != 21) {
                        // A missing license record counts as 4, so the first success writes 5;
                        // each later success adds one.
                        if ((data = RecordStoreHelper.readRecord("license")) == null) {
                            value = 4;
                        } else {
                            value = ByteUtil.readInt(data);
                        }
                        value++;
                        RecordStoreHelper.writeRecord("license", ByteUtil.toBytes(value), 0, 4);
                        // Status 2 becomes 1 on completion, and each positive mission id from
                        // getSpeciesGroup sets its stage to 2 with that id as progress; a stage
                        // already at 1 skips this, and nothing is saved here.
                        if (MissionData.getInstance().missionStatus[MissionData.getInstance().getStageId(missionId)] == 2) {
                            MissionData.getInstance().missionStatus[MissionData.getInstance().getStageId(missionId)] = 1;
                            int[] bonusMissions = MissionData.getInstance().getSpeciesGroup(missionId);
                            for (int i = 0; i < bonusMissions.length; i++) {
                                if (bonusMissions[i] > 0) {
                                    int stageId = MissionData.getInstance().getStageId(bonusMissions[i]);
                                    MissionData.getInstance().missionStatus[stageId] = 2;
                                    MissionData.getInstance().missionProgress[stageId] = bonusMissions[i];
                                }
                            }
                            MissionData.getInstance().save();
                        }
                    }

                    // A different track plays when every mission is complete, though never for
                    // mission 21.
                    if (MissionData.getInstance().isAllCompleted() && missionId != 21) {
                        MusicPlayer.getInstance().play("finalcomplete", -1);
                        MusicPlayer.getInstance().register();
                    } else {
                        MusicPlayer.getInstance().play("complete", -1);
                        MusicPlayer.getInstance().register();
                    }

                    title = MissionData.missionTexts[missionId][1];
                    StartNewGameAction bonusCmd = null;
                    StartGameAction playAgain = new StartGameAction(this);
                    // The item prompt and its second action appear only when the mission flag is
                    // set and the stage was not at status 1 when the scene started; otherwise
                    // bonusCmd stays null.
                    if (MissionData.getInstance().isFlagSet(missionId) && !firstClear) {
                        title = new StringBuffer(String.valueOf(title))
                                .append("@*Ch\u00fac m\u1eebng b\u1ea1n \u0111\u00e3 nh\u1eadn \u0111\u01b0\u1ee3c 1 v\u1eadt ph\u1ea9m. B\u1ea1n c\u00f3 mu\u1ed1n m\u1edf v\u1eadt ph\u1ea9m ngay kh\u00f4ng? (Tham kh\u1ea3o gi\u00e1 t\u1ea1i http://shop.example)")
                                .toString();
                        bonusCmd = new StartNewGameAction(this);
                    }

                    score = scoreBoard.getTarget();
                    screen = MessageFactory.createScreen("K\u1ebft qu\u1ea3", title, resultImage, score, null, playAgain, bonusCmd);
                    MainCanvas.getInstance().pushScreen(screen);
                }
                break;
            case STATE_MISS:
                MusicPlayer.getInstance().play("fail", -1);
                MusicPlayer.getInstance().register();
                title = "K\u1ebft qu\u1ea3";
                String resultText = "Hic, b\u1ea1n b\u1ecb c\u00e1 m\u1eadp \u0111\u1edbp r\u1ed3i. V\u1ec1 nh\u00e0 d\u01b0\u1ee1ng th\u01b0\u01a1ng th\u00f4i.@L\u1ea7n sau nh\u1edb c\u1ea9n th\u1eadn \u0111\u1eebng ch\u1ecdc t\u1ee9c n\u00f3 nh\u00e9.@*G\u1ee3i \u00fd: H\u00e3y mua \u0111\u1ed3 xua c\u00e1 m\u1eadp \u0111\u1ec3 kh\u00f4ng b\u1ecb t\u1ea5n c\u00f4ng.";
                // The result screen shows the score total but no picture; ReturnAction is its only
                // action.
                ReturnAction returnCmd = new ReturnAction(this);
                screen = MessageFactory.createScreen(title, resultText, null, scoreBoard.getTarget(), null, returnCmd, null);
                MainCanvas.getInstance().pushScreen(screen);
                break;
            case STATE_HIT:
                // updateContent moves on to STATE_MISS after 25 frames, while paintOverlay flashes
                // the screen.
                MainCanvas.vibrate(1000);
                break;
            default:
                break;
        }
        frameCounter = 0;
    }

    protected final void updateContent() {
        // While pendingResume is set, the pause message is shown and nothing else updates, not
        // even the effects or the map.
        if (MainCanvas.pendingResume) {
            MainCanvas.showTimedMessage("Th\u00f4ng b\u00e1o", "\u0110ang t\u1ea1m d\u1eebng...", "Ch\u01a1i ti\u1ebfp", new ExitAction(this),
                    1);
            return;
        }

        effects.update();
        map.update();
        switch (state) {
            case STATE_RUNNING:
                // The bonus text toggles every 4 ticks and is removed at tick 40, about 10
                // toggles; textBlink is reset so the text does not stay lit.
                if (bonusText != null) {
                    textTick++;
                    if (textTick % 4 == 0) {
                        textBlink = !textBlink;
                        if (textTick >= 40) {
                            textTick = 0;
                            textBlink = false;
                            bonusText = null;
                        }
                    }
                }

                // countdown runs from 2250 down to -1 and then stays there, so the block below
                // runs only on the frame it reaches 0.
                if (countdown >= 0) {
                    countdown--;
                    if (countdown <= 125 && countdown % 4 == 0) {
                        itemBlink = !itemBlink;
                    }
                }

                // Item effects wear off
                if (countdown == 0) {
                    // The normal 300 maximums are restored whichever item was active.
                    map.setMaxValue(speedStepsAlt[0]);
                    player.setMaxProgress(speedStepsAlt[0]);
                    if (FishCatalog.eventUnlocked) {
                        player.setSpeed(player.getSpeed() / 4);
                    }
                    // specialUnlocked is not cleared here. The oxygen bar target it raised stays in
                    // place.
                    FishCatalog.eventUnlocked = false;
                    FishCatalog.rareUnlocked = false;
                    FishCatalog.hiddenUnlocked = false;
                }

                // Held keys are 0 left, 1 right, 2 up and 3 down, as in the pointer handlers; each
                // held key speeds up the camera, raises the map value and calls tryPressButton
                // with the matching index.
                boolean moving = false;
                if (MainCanvas.keyHeld[0]) {
                    map.raise();
                    map.unfreeze();
                    player.speedUp();
                    // Horizontal movement keeps the camera in the middle half of the screen.
                    // Example: with a width of 240, the frame's left edge must be past 60 to move
                    // left and its right edge short of 180 to move right.
                    if (player.getX() - (player.getWidth() >> 1) > MainCanvas.screenWidth / 4) {
                        player.moveLeft();
                    }
                    tryPressButton(14);
                    moving = true;
                }

                if (MainCanvas.keyHeld[1]) {
                    player.speedUp();
                    map.raise();
                    map.freeze();
                    if (player.getX() + (player.getWidth() >> 1) < MainCanvas.screenWidth / 4 * 3) {
                        player.moveRight();
                    }
                    tryPressButton(15);
                    moving = true;
                }

                if (MainCanvas.keyHeld[2]) {
                    player.speedUp();
                    map.raise();
                    // Up can move the camera twice in one frame: once inside the middle band and
                    // once more while the map is not past its top edge and the frame is more than
                    // 5 pixels below the screen top.
                    if (player.getY() - (player.getHeight() >> 1) >= MainCanvas.screenHeight / 4) {
                        player.moveUp();
                    }
                    if (!map.isPastTopEdge() && player.getY() - player.getHeight() / 2 > 5) {
                        player.moveUp();
                    }
                    tryPressButton(12);
                    moving = true;
                }

                if (MainCanvas.keyHeld[3]) {
                    player.speedUp();
                    map.raise();
                    if (player.getY() + (player.getHeight() >> 1) <= MainCanvas.screenHeight / 4 * 3) {
                        player.moveDown();
                    }
                    // Down works the same way, with the second move allowed while the frame bottom
                    // is above screenHeight - 20.
                    if (!map.isPastBottomEdge() && player.getY() + player.getHeight() / 2 < MainCanvas.screenHeight - 20) {
                        player.moveDown();
                    }
                    tryPressButton(13);
                    moving = true;
                }

                // With no key held, the camera slows and the map value falls. The prevKeyHeld
                // directions keep moving the camera without calling tryPressButton until the map
                // value reaches 0 and clears them, after which the camera stops.
                if (!moving) {
                    player.slowDown();
                    map.lower();
                    if (map.getValue() <= 0) {
                        MainCanvas.prevKeyHeld[0] = MainCanvas.prevKeyHeld[1] = MainCanvas.prevKeyHeld[2] = MainCanvas.prevKeyHeld[3] = false;
                    }

                    moving = false;
                    if (MainCanvas.prevKeyHeld[0]) {
                        map.unfreeze();
                        if (player.getX() - (player.getWidth() >> 1) > MainCanvas.screenWidth / 4) {
                            player.moveLeft();
                        }
                        moving = true;
                    }
                    if (MainCanvas.prevKeyHeld[1]) {
                        map.freeze();
                        if (player.getX() + (player.getWidth() >> 1) < MainCanvas.screenWidth / 4 * 3) {
                            player.moveRight();
                        }
                        moving = true;
                    }
                    if (MainCanvas.prevKeyHeld[2]) {
                        if (player.getY() - (player.getHeight() >> 1) >= MainCanvas.screenHeight / 4) {
                            player.moveUp();
                        }
                        if (!map.isPastTopEdge() && player.getY() - player.getHeight() / 2 > 5) {
                            player.moveUp();
                        }
                        moving = true;
                    }
                    if (MainCanvas.prevKeyHeld[3]) {
                        if (player.getY() + (player.getHeight() >> 1) <= MainCanvas.screenHeight / 4 * 3) {
                            player.moveDown();
                        }
                        if (!map.isPastBottomEdge() && player.getY() + player.getHeight() / 2 < MainCanvas.screenHeight - 20) {
                            player.moveDown();
                        }
                        moving = true;
                    }
                    if (!moving) {
                        player.stop();
                    }
                }

                // A full oxygen bar switches to STATE_WIN, but the rest of this frame's update
                // still runs.
                if (oxygenBar.isComplete()) {
                    setState(STATE_WIN);
                }
                scoreBoard.update();
                oxygenBar.update();

                for (int i = 0; i < FishCatalog.fishVariants.length; i++) {
                    FishCatalog.fishVariants[i].update();
                }
                player.update();
                // The camera flashes when the centre of any fish, or that centre one map width to
                // the right, lies inside the shot area; moving is reused here as the found flag.
                Rect shotArea = new Rect(player.getScreenX() - player.getWidth() / 2, player.getScreenY() - player.getHeight() / 2, player.getWidth(), player.getHeight());
                moving = false;
                for (int i = 0; i < FishCatalog.fishRewardCount; i++) {
                    int fishX = FishCatalog.fishRewards[i].getX() + FishCatalog.fishRewards[i].getWidth() / 2;
                    int fishY = FishCatalog.fishRewards[i].getY() + FishCatalog.fishRewards[i].getHeight() / 2;
                    int fishX2 = fishX + map.getWidth2();
                    if (shotArea.contains(fishX, fishY) || shotArea.contains(fishX2, fishY)) {
                        moving = true;
                        break;
                    }
                }
                player.setFlashing(moving);
                break;
            case STATE_TRANSITION:
                // Counts the timer down from the 20 set by STATE_FIRE; at 1 it is zeroed and play
                // resumes.
                if (timer > 0) {
                    timer--;
                    if (timer == 1) {
                        timer = 0;
                        setState(STATE_RUNNING);
                    }
                }
                break;
            case STATE_FIRE:
                // STATE_FIRE waits here; paintOverlay moves it on to STATE_TRANSITION.
                break;
            case STATE_WIN:
                frameCounter++;
                // After the oxygen bar fills, the fish keep moving for 50 frames before the result
                // screen.
                if (frameCounter >= 50)
                    setState(STATE_RESULT);
                for (int i = 0; i < FishCatalog.fishVariants.length; i++) {
                    FishCatalog.fishVariants[i].update();
                }
                break;
            case STATE_HIT:
                // After 25 frames of flashing, the miss screen follows.
                frameCounter++;
                if (frameCounter >= 25)
                    setState(STATE_MISS);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the whole screen with one colour; in STATE_RUNNING or STATE_WIN it fills the strip
     * from the map's bottom, getHeight2 plus getY, down to the screen bottom with another colour.
     */
    protected final void paintContent(Graphics g) {
        g.setColor(0x1f31dd);
        g.fillRect(0, 0, this.width, this.height);
        if (state == STATE_RUNNING || state == STATE_WIN) {
            int y = map.getHeight2() + map.getY();
            if (y < MainCanvas.screenHeight) {
                g.setColor(0xd9d4b2);
                g.fillRect(0, y, MainCanvas.screenWidth, MainCanvas.screenHeight - y);
            }
        }
    }

    protected final void paintOverlay(Graphics g) {
        int x;
        int y;
        switch (state) {
            // Only the map is drawn, without the camera, bars or score.
            case STATE_WIN:
            case STATE_RESULT:
                map.draw(g);
                break;
            case STATE_TRANSITION:
                g.setColor(0x1f31dd);
                g.fillRect(0, 0, this.width, this.height);
                // The capture is framed with 2 white pixels around it and 20 below; the label
                // shows hitCount, "X" and roundScore when there was more than one full hit, or
                // roundScore alone in the highlight font. Bonus points are left out here and shown
                // by effects.
                if (capturedImage != null) {
                    x = player.getX() - player.getWidth() / 2;
                    y = player.getY() - player.getHeight() / 2;
                    int width = player.getWidth();
                    int height = player.getHeight();
                    g.setColor(0xffffff);
                    g.fillRect(x - 2, y - 2, width + 4, height + 20);
                    g.drawImage(capturedImage, x, y, 0);
                    String label;
                    int bottomY = y + height + 3;
                    if (hitCount > 1) {
                        label = new StringBuffer(String.valueOf(hitCount)).append("X").append(roundScore).toString();
                        TextUtil.bodyFont.drawText(g, label, player.getX(), bottomY, 1);
                    } else {
                        label = new StringBuffer(String.valueOf(roundScore)).toString();
                        TextUtil.highlightFont.drawText(g, label, player.getX(), bottomY, 1);
                    }
                }
                break;
            case STATE_HIT:
                // Alternates red and white by the parity of frameCounter, which rises with each
                // update in STATE_HIT.
                if (frameCounter % 2 == 0) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(0xffffff);
                }
                g.fillRect(0, 0, this.width, this.height);
                break;
            default:
                // The first paint in STATE_FIRE is all white and clears clearScreen; the next
                // paint draws the scene and then enters STATE_TRANSITION, which captures from it.
                if (state == STATE_FIRE && clearScreen) {
                    g.setColor(0xffffff);
                    g.fillRect(0, 0, this.width, this.height);
                    clearScreen = false;
                } else {
                    map.draw(g);
                    // The camera is drawn only in STATE_RUNNING, so the scene drawn just before
                    // the capture has no camera on it.
                    if (state == STATE_RUNNING)
                        player.draw(g);
                    oxygenBar.draw(g);
                    g.drawImage(lifeIcon, 3, 1, 0);
                    TextUtil.bodyFont.drawText(g, new StringBuffer("x").append(licenseCount).toString(), 15, 1, 0);
                    scoreBoard.draw(g);

                    // The finish and item icons sit at the top centre, at offsets of -40, -20, 0
                    // and +20 from the middle.
                    if (state == STATE_RUNNING) {
                        if (hasBonusItem)
                            g.drawImage(finishImage, (MainCanvas.screenWidth >> 1) - 40, 0, 0);
                        if (FishCatalog.rareUnlocked)
                            g.drawImage(xuacaImage, (MainCanvas.screenWidth >> 1) - 20, 0, 0);
                        if (FishCatalog.eventUnlocked)
                            g.drawImage(mayhinhImage, MainCanvas.screenWidth >> 1, 0, 0);
                        if (FishCatalog.hiddenUnlocked)
                            g.drawImage(chanvitImage, (MainCanvas.screenWidth >> 1) + 20, 0, 0);
                    }

                    if (itemBlink) {
                        // Here y holds the screen y just above the camera,
                        // and x holds the horizontal centre minus 10.
                        y = player.getY() - (player.getHeight() >> 1) - 17;
                        x = player.getX() - 10;
                        if (FishCatalog.rareUnlocked)
                            g.drawImage(xuacaImage, x - 20, y, 0);
                        if (FishCatalog.eventUnlocked)
                            g.drawImage(mayhinhImage, x, y, 0);
                        if (FishCatalog.hiddenUnlocked)
                            g.drawImage(chanvitImage, x + 20, y, 0);
                    }

                    if (state == STATE_FIRE && !clearScreen)
                        setState(STATE_TRANSITION);
                }

                // The bonus text is drawn at the screen centre only on its lit blink phases.
                if (bonusText != null && textBlink) {
                    TextUtil.highlightFont.drawText(g, bonusText, this.width >> 1, this.height >> 1, 1);
                }
                // On pointer devices the labels mark the corner areas tested in onPointerPressed.
                if (MainCanvas.hasPointer) {
                    TextUtil.bodyFont.drawText(g, "(0)", this.width - 25, this.height - 15, 0);
                    TextUtil.bodyFont.drawText(g, "(*)", 2, this.height - 15, 0);
                }
                break;
        }

        // Floating effects are drawn last, in every state.
        effects.paint(g);
    }

    protected final void paintButtons(Graphics g) {
    }

    /**
     * Ends the round: clears challengeActive, holds the map, releases each fish variant image from
     * ImageCache and then dumps the cache.
     */
    public final void release() {
        MainCanvas.challengeActive = false;
        map.hold();
        for (int i = 0; i < FishCatalog.fishVariants.length; i++) {
            ImageCache.releaseImage(FishCatalog.fishVariants[i].getImage());
        }
        ImageCache.dumpCache();
    }

    // Accessors used by the dialog callbacks
    static void changeState(GameScene scene, int newState) {
        scene.setState(newState);
    }

    static OxygenBar getOxygenBar(GameScene scene) {
        // Its getTarget is also what STATE_RESULT saves as record kind 2.
        return scene.oxygenBar;
    }

    static int getMissionId(GameScene scene) {
        return scene.missionId;
    }

    static boolean isFirstClear(GameScene scene) {
        // Fixed at construction, so completing the stage in this round does not change it.
        return scene.firstClear;
    }
}
