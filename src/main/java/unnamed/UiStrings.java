package unnamed;

/**
 * The static block runs once, when the class is initialized, and assigns each static final field
 * exactly once, as Java requires.
 */
public final class UiStrings extends LocaleStrings {
    public static final String[] ON;
    public static final String[] OFF;

    static {
        // Local arrays like this one exist only while the static block runs, unlike the ON and OFF
        // fields.
        String[] continueText = {
                "Ti\u1ebfp", "Resume"
        };
        String[] pauseText = {
                "D\u1eebng", "Pause"
        };
        String[] copyright = {
                "gameportal.example", "gameportal.example"
        };
        // This array and moneyLabel hold a single element, so index 0 is the only valid index.
        String[] radarActivated = {
                "Rada \u0111\u00e3 k\u00edch ho\u1ea1t th\u00e0nh c\u00f4ng. Th\u1eddi gian s\u1eed d\u1ee5ng rada m\u00e0 h\u1ec7 th\u1ed1ng c\u1ea5p th\u00eam cho b\u1ea1n l\u00e0: "
        };
        String[] buyRadarPrompt = {
                "B\u1ea1n mu\u1ed1n mua rada?", "Do you active radar"
        };
        String[] seconds = {
                "gi\u00e2y", "second"
        };
        String[] moveHint = {
                "T\u00ednh to\u00e1n th\u1eadt k\u1ef9 \u0111\u1ec3 di chuy\u1ec3n th\u1eadt ch\u00ednh x\u00e1c, nh\u1eb1m gi\u00fap \u0111\u01b0a nh\u1eefng ch\u00fa s\u00f3c v\u1ec1 chu\u1ed3ng", ""
        };
        String[] goalHint = {
                "H\u00e3y \u0111\u01b0a 3 ch\u00fa s\u00f3c v\u1ec1 chu\u1ed3ng, b\u1ea1n s\u1ebd l\u00e0 ng\u01b0\u1eddi chi\u1ebfn th\u1eafng", ""
        };
        String[] moneyLabel = {
                "s\u1ed1 ti\u1ec1n b\u1ea1n c\u00f3: "
        };
        String[] fatalError = {
                "Ch\u01b0\u01a1ng tr\u00ecnh c\u00f3 l\u1ed7i nghi\u00eam tr\u1ecdng. R\u1ea5t ti\u1ebfc v\u00ec s\u1ef1 kh\u00f4ng ti\u1ec7n \u00edch n\u00e0y.", "chua co"
        };
        String[] mobileOnly = {
                "Ch\u1ebf \u0111\u1ed9 n\u00e0y ch\u1ec9 ch\u01a1i \u0111\u01b0\u1ee3c tr\u00ean mobile...", "On mobile only..."
        };
        String[] waiting = {
                "gameportal.example", "Waiting..."
        };
        String[] chooseLevel = {
                "Ch\u1ecdn c\u1ea5p", "Level"
        };
        String[] decrease = {
                "Gi\u1ea3m", "Des"
        };
        String[] increase = {
                "T\u0103ng", "Asc"
        };
        String[] currentLevel = {
                "B\u1ea1n \u0111ang \u1edf c\u1ea5p \u0111\u1ed9 ", " "
        };
        String[] volume = {
                "\u00c2m l\u01b0\u1ee3ng", "Volume"
        };
        // Public, so other classes can read ON[0] or ON[1]; Java's class initialization runs this
        // block before such a read.
        ON = new String[]{
                "M\u1edf", "On"
        };
        // Paired with ON; OFF[1] is the English Off.
        OFF = new String[]{
                "T\u1eaft", "Off"
        };
        String[] sendForGift = {
                "G\u1eedi tin l\u1ea5y qu\u00e0", " "
        };
        String[] playAgain = {
                "Ch\u01a1i l\u1ea1i", " "
        };
        String[] congratulations = {
                "Ch\u00fac m\u1eebng! B\u1ea1n \u0111\u00e3 chi\u1ebfn th\u1eafng.", " "
        };
        String[] goldHits = {
                "S\u1ed1 th\u1ecfi v\u00e0ng ch\u1ecdi tr\u00fang: ", " "
        };
        String[] tryAgain = {
                "R\u1ea5t ti\u1ebfc... H\u00e3y th\u1eed l\u1ea1i v\u1eadn may.", " "
        };
        String[] pressAnyKey = {
                "B\u1ea5m ph\u00edm b\u1ea5t k\u1ef3", " "
        };
    }
}
