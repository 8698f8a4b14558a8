/*
 * Shows a scrollable map with twelve island nodes and three boat nodes, and lets the player move a
 * selection cursor over the unlocked ones with keys 12 to 15 or by tapping. On key 16 it either
 * shows a dialog or switches to the loading screen and starts a MissionLoadThread. Entry i of
 * MissionData.missionStatus is island i for 0 to 11 and boat i - 12 for 12 to 14. Cursor moves
 * call moveCameraToTarget, which sets the camera target. updateContent then eases the drawn offset
 * towards that target every frame, and paintContent and paintOverlay draw from the offset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Map screen for handling level selection on island and boat nodes

public final class MapScreen extends ScreenWidget {

    /**
     * Node index 0-14 that the constructor restores into the cursor when hasSavedSelection is set;
     * on confirm it also decides whether a boat node spends a buyitems unit.
     */
    public static int lastSelected = 0;
    public static boolean hasSavedSelection;
    /**
     * Flag visibility toggled by updateContent: on for five updates and off for three, because
     * blinkTimer reloads 4 or 2 and counts down to 0 before the next flip.
     */
    private boolean iconBlink = false;
    private int blinkTimer;
    /**
     * Cycles 0 to 4 in updateContent and pushes the cursor arrows outwards by that many pixels.
     */
    private int pulseFrame;
    private Image shopIcon;
    private Image mapImage;
    private Image nodeEnabledImage;
    private Image flagImage;
    /**
     * Map-image coordinates of the nodes; indices match missionStatus 0-11 for islands and 12-14
     * for boats.
     */
    private Point[] islandNodes;
    private Point[] boatNodes;
    /**
     * Cursor state: onIsland picks which of currentIsland and currentBoat is the selected node.
     */
    private int currentIsland = 0;
    private int currentBoat = 0;
    private boolean onIsland = true;
    /**
     * Camera target: the top-left of the view in map pixels, kept inside the map by clampCamera.
     */
    private int cameraX;
    private int cameraY;
    /**
     * Scroll position that is actually drawn and used for hit testing; updateContent moves it
     * towards cameraX and cameraY.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Node index 0-14 chosen on the last confirm; other classes read it through getSelectedIndex.
     */
    private int selectedIndex;

    public MapScreen() {
        // A failed load is ignored and leaves that image field null.
        try {
            mapImage = MainCanvas.loadImage("mapscreen/map");
            shopIcon = MainCanvas.loadImage("iconshop");
            nodeEnabledImage = MainCanvas.loadImage("mapscreen/enable");
            flagImage = MainCanvas.loadImage("mapscreen/flag");
        } catch (Exception e) {
        }
        // Boat node coordinates
        int[] boatXs = {182, 183, 11};
        int[] boatYs = {119, 278, 277};
        // Each node pairs the x and y at the same index of the two arrays, so both arrays need the
        // same length.
        boatNodes = new Point[boatXs.length];
        for (int i = 0; i < boatNodes.length; i++) {
            boatNodes[i] = new Point(boatXs[i], boatYs[i]);
        }
        // Island node coordinates
        int[] islandXs = {104, 92, 97, 113, 139, 161, 166, 171, 159, 132, 84, 64};
        int[] islandYs = {62, 80, 99, 118, 137, 153, 182, 207, 238, 252, 279, 287};
        islandNodes = new Point[islandXs.length];
        for (int i = 0; i < islandNodes.length; i++) {
            islandNodes[i] = new Point(islandXs[i], islandYs[i]);
        }
        // The drawn offset starts at the screen size while the camera starts at 0 or wherever
        // moveCameraToTarget puts it, so updateContent scrolls the view into place over the first
        // frames.
        offsetX = width;
        offsetY = height;
        // Start at the first node with status 2
        if (!hasSavedSelection) {
            // Picks the first node whose status is 2; if no node has that status, the cursor stays
            // on island 0. Example: if status 2 first appears at index 13, boat 1 is selected.
            for (int i = 0; i < MissionData.getInstance().missionStatus.length; i++) {
                if (MissionData.getInstance().missionStatus[i] == 2) {
                    if (i > 11) {
                        onIsland = false;
                        currentBoat = i - 12;
                    } else {
                        currentIsland = i;
                        onIsland = true;
                    }
                    break;
                }
            }
        } else {
            // Restores the saved node with the same index mapping: 5 is island 5 and 14 is boat 2.
            int savedIndex = MapScreen.lastSelected;
            onIsland = true;
            if (savedIndex > 11) {
                onIsland = false;
                currentBoat = savedIndex - 12;
            } else {
                currentIsland = savedIndex;
            }
        }
        // Sets the camera target so that the starting node lies within the 50-pixel margin.
        moveCameraToTarget();
        // The left button runs BackToRoomCommand; the button label is blank.
        this.leftButton = new MenuItemData("   ", new BackToRoomCommand(this));
        this.rightButton = MainCanvas.emptyCommand;
    }

    public final void onLeave() {
    }

    protected final void paintButtons(Graphics graphics) {
    }

    /**
     * Clamps after the superclass handler has run, so a drag cannot move the camera past the map
     * edges.
     */
    public final void onPointerDragged(int pointX, int pointY) {
        super.onPointerDragged(pointX, pointY);
        this.clampCamera();
    }

    protected final void onDragX(int dx) {
        // Subtracting makes the map follow the finger: dragging right by 10 moves the camera
        // target 10 pixels left.
        cameraX -= dx;
    }

    protected final void onDragY(int dy) {
        cameraY -= dy;
    }

    public final void onPointerPressed(int pointX, int pointY) {
        super.onPointerPressed(pointX, pointY);
        // Only acts when the superclass has not consumed the press.
        if (!this.pointerHandled) {
            // Converts the screen point to map pixels with the drawn offset, the same one
            // paintOverlay uses, so a tap matches what is on screen.
            int worldX = pointX + offsetX;
            int worldY = pointY + offsetY;
            // Checks if clicking on island node
            for (int i = 0; i < 12; i++) {
                // The hit box is 16 by 8 pixels around the node, with its edges excluded. The
                // first matching node ends the search, and a tap on a locked node is swallowed
                // without any change.
                if (worldX > islandNodes[i].x - 8 && worldX < islandNodes[i].x + 8 && worldY > islandNodes[i].y - 4 && worldY < islandNodes[i].y + 4) {
                    if (MissionData.getInstance().missionStatus[i] == 1 || MissionData.getInstance().missionStatus[i] == 2) {
                        // A tap on the node already selected flags key 16, which onKey handles as
                        // confirm. A tap on another unlocked node only moves the cursor and does
                        // not move the camera target.
                        if (onIsland && currentIsland == i) {
                            MainCanvas.keyDown[16] = true;
                        } else {
                            onIsland = true;
                            currentIsland = i;
                        }
                    }
                    return;
                }
            }
            // Checks if clicking on boat node
            for (int i = 0; i < 3; i++) {
                // Boat hit boxes are the same size; the boats' statuses sit at missionStatus
                // 12-14.
                if (worldX > boatNodes[i].x - 8 && worldX < boatNodes[i].x + 8 && worldY > boatNodes[i].y - 4 && worldY < boatNodes[i].y + 4) {
                    if (MissionData.getInstance().missionStatus[i + 12] == 1 || MissionData.getInstance().missionStatus[i + 12] == 2) {
                        if (!onIsland && currentBoat == i) {
                            MainCanvas.keyDown[16] = true;
                        } else {
                            currentBoat = i;
                            onIsland = false;
                        }
                    }
                    return;
                }
            }
        }
    }

    public final void onKey(int key) {
        // Codes 12 and 13 step between unlocked islands, 14 and 15 cross between islands and
        // boats, and 16 confirms; any other code only reaches the superclass.
        super.onKey(key);
        switch (key) {
            case 12: // Previous unlocked island
                if (onIsland) {
                    // Searches backwards for status 1 or 2, skipping locked islands, and leaves
                    // the cursor in place if none is found. Example: on island 5 with 4 locked and
                    // 3 unlocked, the cursor moves to 3. The key does nothing while on a boat.
                    for (int i = currentIsland - 1; i >= 0; i--) {
                        if (MissionData.getInstance().missionStatus[i] == 1 || MissionData.getInstance().missionStatus[i] == 2) {
                            currentIsland = i;
                            break;
                        }
                    }
                }
                // Called even when the cursor did not move, in which case it only re-applies the
                // margin.
                moveCameraToTarget();
                break;

            case 13: // Next unlocked island
                if (onIsland) {
                    for (int i = currentIsland + 1; i < 12; i++) {
                        if (MissionData.getInstance().missionStatus[i] == 1 || MissionData.getInstance().missionStatus[i] == 2) {
                            currentIsland = i;
                            break;
                        }
                    }
                }
                moveCameraToTarget();
                break;

            case 14:
                // Island 11 leads to boat 2 when boat 2's status is non-zero; every other island
                // ignores this key, and so does boat 2.
                if (onIsland) {
                    if (currentIsland == 11) { // From the last island to boat node 2
                        if (MissionData.getInstance().missionStatus[14] != 0) {
                            currentBoat = 2;
                            onIsland = false;
                            moveCameraToTarget();
                        }
                    }
                } else if (currentBoat != 2) {
                    // Returning from boat 0 keeps the island if it is 2, 3 or 4 and otherwise
                    // lands on 2; boat 1 likewise keeps 9 or 10 and otherwise lands on 9. Island
                    // statuses are not checked here.
                    if (currentBoat == 0) { // Back to the islands beside this boat node
                        if (currentIsland != 2 && currentIsland != 3 && currentIsland != 4) {
                            currentIsland = 2;
                        }
                    } else if (currentBoat == 1 && currentIsland != 9 && currentIsland != 10) {
                        currentIsland = 9;
                    }
                    onIsland = true;
                    moveCameraToTarget();
                }
                break;

            case 15:
                if (onIsland) {
                    // From islands 2-4 to boat node 0, or from islands 9-10 to boat node 1
                    if (currentIsland == 2 || currentIsland == 3 || currentIsland == 4) {
                        // Each crossing needs the destination status to be non-zero; islands other
                        // than 2-4 and 9-10 ignore this key.
                        if (MissionData.getInstance().missionStatus[12] != 0) {
                            currentBoat = 0;
                            onIsland = false;
                            moveCameraToTarget();
                        }
                    } else if ((currentIsland == 9 || currentIsland == 10)
                            && MissionData.getInstance().missionStatus[13] != 0) {
                        currentBoat = 1;
                        onIsland = false;
                        moveCameraToTarget();
                    }
                } else if (currentBoat == 2) {
                    // Boat 2 returns to island 11 when island 11's status is non-zero; boats 0 and
                    // 1 ignore this key.
                    if (MissionData.getInstance().missionStatus[11] != 0) {
                        currentIsland = 11;
                        onIsland = true;
                        moveCameraToTarget();
                    }
                }
                break;

            case 16: // Confirm selection
                // When checkLicense fails, the else branch only shows a dialog whose buttons run
                // SendFiveScoreAction and RestartCommand.
                if (GameData.checkLicense()) {
                    selectedIndex = 0;
                    // Turns the cursor into the 0-14 index used by missionStatus and lastSelected.
                    if (onIsland && currentIsland < 12) {
                        selectedIndex = currentIsland;
                    } else {
                        selectedIndex = 12 + currentBoat;
                    }
                    if (selectedIndex > 11) { // Boat nodes use up one item stored in the "buyitems" record
                        // A unit is spent only when the node differs from lastSelected. Choosing
                        // the same boat node again keeps the earlier bonusUnlocked value and
                        // leaves the record untouched.
                        if (selectedIndex != lastSelected) {
                            FishCatalog.bonusUnlocked = false;
                            byte[] localData;
                            if ((localData = RecordStoreHelper.readRecord("buyitems")) != null) {
                                int targetValue;
                                // The count is the int at byte offset 16. Example: a stored 3 is
                                // rewritten as 2 and unlocks the node, while 0 leaves the node
                                // locked.
                                if ((targetValue = ByteUtil.readInt(localData, 16)) > 0) {
                                    FishCatalog.bonusUnlocked = true;
                                    targetValue--;
                                    System.arraycopy(ByteUtil.intToBytes(targetValue), 0, localData, 16, 4);
                                }
                            } else {
                                // With no record, a 20-byte zero record is created and written, so
                                // the count reads 0 and the node stays locked.
                                localData = new byte[20];
                            }
                            RecordStoreHelper.writeRecord("buyitems", localData, 0, localData.length);
                        }
                        // Without an unlocked bonus, the dialog offers SetFourAction or
                        // PopDialogAction and no mission is loaded.
                        if (!FishCatalog.bonusUnlocked) {
                            MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0],
                                    LocaleStrings.ticketPromptLabels[0],
                                    LocaleStrings.okLabels[0],
                                    new SetFourAction(this),
                                    LocaleStrings.cancelLabels[0],
                                    new PopDialogAction(this), 1);
                            return;
                        }
                    }
                    // Island nodes and unlocked boat nodes reach this point; the loading screen is
                    // reset before it is shown, and the load thread is given this screen.
                    MainCanvas.challengeActive = false;
                    LoadingScreen.getInstance().reset();
                    MainCanvas.changeScreen(LoadingScreen.getInstance(), false);
                    new MissionLoadThread(this).start();
                } else {
                    MainCanvas.showChoiceDialog(LocaleStrings.noticeLabels[0],
                            LocaleStrings.failedTaskLabels[0],
                            LocaleStrings.okLabels[0],
                            new SendFiveScoreAction(this),
                            LocaleStrings.noLabels[0],
                            new RestartCommand(this), 1);
                }
                break;
        }
    }

    private void moveCameraToTarget() { // Scrolls the camera towards the selected node
        Point targetPoint;
        if (onIsland) {
            targetPoint = islandNodes[currentIsland];
        } else {
            targetPoint = boatNodes[currentBoat];
        }
        int smoothX = 0;
        int smoothY = 0;
        // y-axis
        if (targetPoint.y - cameraY > height - 50) { // Node near the bottom edge
            smoothY = targetPoint.y - cameraY - (height - 50);
            if (smoothY < 50) {
                smoothY = 50;
            }
        } else if (targetPoint.y - cameraY < 50) { // Node near the top edge
            // Mirror case near the top: the shift is negative and at most -50.
            smoothY = targetPoint.y - cameraY - 50;
            if (smoothY > -50) {
                smoothY = -50;
            }
        }
        // x-axis
        if (targetPoint.x - cameraX > width - 50) { // Node near the right edge
            smoothX = targetPoint.x - cameraX - (width - 50);
            if (smoothX < 50) {
                smoothX = 50;
            }
        } else if (targetPoint.x - cameraX < 50) { // Node near the left edge
            smoothX = targetPoint.x - cameraX - 50;
            if (smoothX > -50) {
                smoothX = -50;
            }
        }
        // Adjust camera
        cameraX += smoothX;
        cameraY += smoothY;
        // Clamping last can undo part of the shift near the map borders, so the node may end up
        // closer than 50 pixels to an edge.
        this.clampCamera();
    }

    private void clampCamera() {
        // Limits the camera to the range 0 to map size minus view size. When the map is smaller
        // than the view, the lower bound wins and the camera is 0. Example: map height 320 and
        // view 200 turn cameraY 150 into 120.
        if (mapImage.getHeight() - cameraY < height) {
            cameraY = mapImage.getHeight() - height;
        }
        if (cameraY < 0) {
            cameraY = 0;
        }
        if (mapImage.getWidth() - cameraX < width) {
            cameraX = mapImage.getWidth() - width;
        }
        if (cameraX < 0) {
            cameraX = 0;
        }
    }

    protected final void paintContent(Graphics graphics) {
        // Draws the map from the drawn offset to its bottom-right corner at the screen's top-left;
        // anchor 20 is TOP|LEFT.
        graphics.drawRegion(mapImage, offsetX, offsetY, mapImage.getWidth() - offsetX, mapImage.getHeight() - offsetY, 0, 0, 0, 20);
    }

    protected final void paintOverlay(Graphics graphics) {
        // Draws a marker centred on each node with status 1 or 2 (anchor 3 is HCENTER|VCENTER) and
        // a blinking flag on status-2 nodes, then the cursor arrows, the canvas cursor and the
        // shop icon.
        Point targetPoint;
        if (onIsland) {
            targetPoint = islandNodes[currentIsland];
        } else {
            targetPoint = boatNodes[currentBoat];
        }
        // Draw node markers
        for (int i = 0; i < islandNodes.length; i++) {
            if (MissionData.getInstance().missionStatus[i] == 1 || MissionData.getInstance().missionStatus[i] == 2) {
                graphics.drawImage(nodeEnabledImage, islandNodes[i].x - offsetX, islandNodes[i].y - offsetY, 3);
                if (MissionData.getInstance().missionStatus[i] == 2 && iconBlink) { // Flag symbol
                    // Anchor 33 is HCENTER|BOTTOM, so shifting by half the flag width puts the
                    // flag's left edge on the node x and its bottom on the node y.
                    graphics.drawImage(flagImage, islandNodes[i].x - offsetX + flagImage.getWidth() / 2, islandNodes[i].y - offsetY, 33);
                }
            }
        }
        for (int i = 0; i < boatNodes.length; i++) {
            if (MissionData.getInstance().missionStatus[i + 12] == 1 || MissionData.getInstance().missionStatus[i + 12] == 2) {
                graphics.drawImage(nodeEnabledImage, boatNodes[i].x - offsetX, boatNodes[i].y - offsetY, 3);
                if (MissionData.getInstance().missionStatus[i + 12] == 2 && iconBlink) { // Flag symbol
                    graphics.drawImage(flagImage, boatNodes[i].x - offsetX + flagImage.getWidth() / 2, boatNodes[i].y - offsetY, 33);
                }
            }
        }
        // Draw cursor
        int cursorX = targetPoint.x - offsetX;
        int cursorY = targetPoint.y - offsetY;
        graphics.setColor(0xff0000);
        // Four arrows pointing at the selected node, pushed outwards by the pulse frame
        graphics.fillTriangle(cursorX, cursorY - 4 - pulseFrame, cursorX - 4, cursorY - 8 - pulseFrame, cursorX + 4, cursorY - 8 - pulseFrame);
        graphics.fillTriangle(cursorX, cursorY + 4 + pulseFrame, cursorX - 5, cursorY + 9 + pulseFrame, cursorX + 4, cursorY + 9 + pulseFrame);
        graphics.fillTriangle(cursorX - 4 - pulseFrame, cursorY, cursorX - 8 - pulseFrame, cursorY - 4, cursorX - 8 - pulseFrame, cursorY + 4);
        graphics.fillTriangle(cursorX + 4 + pulseFrame, cursorY, cursorX + 9 + pulseFrame, cursorY - 5, cursorX + 9 + pulseFrame, cursorY + 4);
        MainCanvas.drawCursor(graphics);
        // Anchor 36 is BOTTOM|LEFT, which puts the icon in the screen's bottom-left corner.
        graphics.drawImage(shopIcon, 0, height, 36);
    }

    protected final void updateContent() {
        // Runs once per frame: advances the pulse, eases the drawn offset and drives the flag
        // blink.
        if (pulseFrame < 4) {
            pulseFrame++;
        } else {
            pulseFrame = 0;
        }
        if (offsetX != cameraX) {
            int smoothX;
            // Halves the gap each frame and snaps once the gap is under 3 pixels. Example: offset
            // 60 and camera 100 give 80, 90, 95, 97, 98, then 100.
            if (Math.abs(smoothX = cameraX - offsetX) < 3) {
                offsetX = cameraX;
            } else {
                offsetX += smoothX / 2;
            }
        }
        if (offsetY != cameraY) {
            int smoothY;
            // Same easing for the vertical offset.
            if (Math.abs(smoothY = cameraY - offsetY) < 3) {
                offsetY = cameraY;
            } else {
                offsetY += smoothY / 2;
            }
        }
        if (this.blinkTimer > 0) {
            this.blinkTimer--;
        } else {
            this.iconBlink = !this.iconBlink;
            if (this.iconBlink) {
                this.blinkTimer = 4;
            } else {
                this.blinkTimer = 2;
            }
        }
    }

    /**
     * These static helpers let other classes in the package read the confirmed node and move or
     * re-centre the cursor.
     */
    static int getSelectedIndex(MapScreen screen) {
        return screen.selectedIndex;
    }

    static void resetCurrentIsland(MapScreen screen, int index) {
        // Always moves the cursor to island 0.
        screen.currentIsland = 0;
    }

    static void resetToIsland(MapScreen screen, boolean value) {
        // Always puts the cursor on the island side.
        screen.onIsland = true;
    }

    static void updateCamera(MapScreen screen) {
        // Re-applies the camera margin after the helpers above change the cursor.
        screen.moveCameraToTarget();
    }
}
