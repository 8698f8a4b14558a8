/*
 * Static tables of user-interface text for the game: menu and dialog labels, SMS status messages,
 * help lines, upgrade descriptions and credits. Most tables are two-element arrays holding two
 * language variants of one label, and in most of them element 1 is the English text, so a caller
 * picks the language by index. Some tables break that layout: a few hold a single element, a few
 * leave the second element blank, and some are lists of lines or rows rather than language pairs.
 */
package unnamed;

public class LocaleStrings {

	public static int counter = 0;

	/**
	 * Unlike the tables below it is not final, and its second element is a single space, so an
	 * index-1 lookup gives blank text.
	 */
	public static String[] backShortLabels = {"Tr\u1edf v\u1ec1", " "};
	public static final String[] selectLabels = {"Ch\u1ecdn", "Select"};
	public static final String[] exitLabels = {"Tho\u00e1t", "Exit"};
	public static final String[] okLabels = {"C\u00f3", "OK"};
	public static final String[] noLabels = {"Kh\u00f4ng", "No"};
	public static final String[] noticeLabels = {"Ch\u00fa \u00fd", "Notice"};
	public static final String[] quitConfirmLabels = {"B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u1ecfi tr\u00f2 ch\u01a1i?", "Do you want to quit?"};
	public static final String[] smsNetworkErrorLabels = {"M\u1ea1ng di \u0111\u1ed9ng \u0111ang c\u00f3 v\u1ea5n \u0111\u1ec1 ho\u1eb7c qu\u00e1 t\u1ea3i, vui l\u00f2ng th\u1eed l\u1ea1i sau",
			"There'r some problem when transfering SMS, please try again later!"};
	public static final String[] errorLabels = {"C\u00f3 l\u1ed7i", "Error"};
	public static final String[] invalidSmsLabels = {"Tin sai c\u00fa ph\u00e1p", "SMS data is invalid"};
	public static final String[] sendingSmsLabels =  {"\u0110ang g\u1eedi tin nh\u1eafn SMS", "Sending SMS"};
	/**
	 * The sending, sent and confirmed SMS status messages keep the pair layout even though their
	 * initializers span two lines.
	 */
	public static final String[] smsSentLabels =  {"\u0110\u00e3 g\u1eedi tin th\u00e0nh c\u00f4ng, \u0111ang ch\u1edd ph\u1ea3n h\u1ed3i t\u1eeb h\u1ec7 th\u1ed1ng",
			"Sent SMS success, now waiting for reply form server"};
	public static final String[] confirmResultLabels =  {"\u0110\u00e3 g\u1eedi tin c\u1eadp nh\u1eadt k\u1ebft qu\u1ea3 th\u00e0nh c\u00f4ng, s\u1ebd c\u00f3 tin nh\u1eafn t\u1eeb h\u1ec7 th\u1ed1ng g\u1eedi v\u1ec1 cho b\u1ea1n",
			"Confirm the result success, you will receive some SMS form server"};
	public static final String[] cannotSendLabels = {"Kh\u00f4ng th\u1ec3 g\u1eedi tin SMS.", "Can not send SMS"};
	public static final String[] gameRewardLabels = {"N\u1ebfu chi\u1ebfn th\u1eafng trong l\u01b0\u1ee3t ch\u01a1i n\u00e0y, ph\u1ea7n th\u01b0\u1edfng c\u1ee7a b\u1ea1n s\u1ebd l\u00e0:", "A game has started by server with reward:"};
	public static final String[] startLabels = {"B\u1eaft \u0111\u1ea7u", "Start"};
	public static final String[] continueLabels = {"Ti\u1ebfp t\u1ee5c","Continue"};

	public static final String[] challengeLabels = {"Th\u1eed th\u00e1ch", "Challenge"};
	public static final String[] aboutLabels = {"Th\u00f4ng tin", "About"};

	public static final String[] sendGameLabels = {"T\u1eb7ng game","Send game"};
	/**
	 * Element 0 here and in olaMessengerLabels is identical, so the two tables differ only when
	 * index 1 is used.
	 */
	public static final String[] chatOlaLabels = {"Chat Ola","Ola Chat"};

	public static final String[] moreGamesLabels = {"Game kh\u00e1c", "More Games"};
	public static final String[] olaMessengerLabels = {"Chat Ola", "Ola Messenger"};
	public static final String[] chatDescriptionLabels = {"Chat tr\u00ean \u0111i\u1ec7n tho\u1ea1i di \u0111\u1ed9ng v\u1edbi chi ph\u00ed c\u1ef1c th\u1ea5p, k\u1ebft n\u1ed1i Yahoo, chia s\u1ebd h\u00ecnh \u1ea3nh tr\u1ef1c ti\u1ebfp, t\u1eeb \u0111i\u1ec3n tr\u1ef1c tuy\u1ebfn...", "Chat on mobile and PC with instant messages, instant pictures, instant dictionary..."};

	public static final String[] downloadLabels = {"T\u1ea3i v\u1ec1", "Download"};
	/**
	 * Element 0 is the same text as element 0 of backShortLabels, so the two labels look alike at
	 * index 0 and differ only in English.
	 */
	public static final String[] cancelLabels = {"Tr\u1edf v\u1ec1", "Cancel"};
	public static final String[] helpLabels = {"H\u01b0\u1edbng d\u1eabn","Help"};
	public static final String[] highScoreLabels = {"Th\u00e0nh t\u00edch","High Score"};
	/**
	 * Rows hold two to four strings: element 0 is a heading and the rest are entries under it, so
	 * code walking this table must use each row's own length.
	 */
	public static final String[][] creditsTable = {
		{"S\u0103n \u1ea2nh v1.0", "gamesite.example"},
		{"Chi ti\u1ebft t\u1ea1i","gamesite.example"},
		{"Thi\u1ebft K\u1ebf K\u1ecbch B\u1ea3n", "Pham Minh Khoa"},
		{"L\u1eadp Tr\u00ecnh", "Do Van Binh", "Ly Quoc Huy"},
		{"\u0110\u1ed3 H\u1ecda", "Tran Huu Phuc", "Mai Ngoc Lan", "Bui Gia Linh"},
		{"\u00c2m Thanh", "Pham Minh Khoa"}
	};
	/**
	 * Not a language pair: the two elements are the first and second numbered menu items.
	 */
	public static final String[] menuItemLabels = {"1. \u1ea2nh \u0111\u1eb9p ", "2. Album c\u00e1"};
	/**
	 * Holds one element, so only index 0 exists; the same holds for loadingScreenLabels.
	 */
	public static final String[] loadingLabels = {"\u0110\u1ecdc d\u1eef li\u1ec7u..."};
	/**
	 * The second element is a single space, so English lookups give blank text.
	 */
	public static final String[] noneLabels = {"Ch\u01b0a c\u00f3", " "};
	/**
	 * Three help lines, one per element, rather than a language pair.
	 */
	public static final String[] helpTextLabels = {
		"H\u00e3y l\u1eb7n v\u00e0 s\u0103n l\u00f9ng nh\u1eefng b\u1ee9c h\u00ecnh tuy\u1ec7t \u0111\u1eb9p d\u01b0\u1edbi \u0111\u00e1y bi\u1ec3n s\u00e2u th\u0103m.",
		"C\u00e1ch ch\u01a1i:",
		"S\u1eed d\u1ee5ng ph\u00edm 4,6,2 v\u00e0 8 \u0111\u1ec3 l\u1eb7n. \u1ea4n ph\u00edm s\u1ed1 5 \u0111\u1ec3 ch\u1ee5p h\u00ecnh. N\u1ebfu b\u1ea1n mu\u1ed1n kh\u00f4ng l\u1eb7n n\u1eefa, l\u00ean b\u1edd s\u1edbm \u1ea5n ph\u00edm 0."
	};
	/**
	 * Five entries, one per element; upgradeLabels also has five, so any index from 0 to 4 is
	 * valid in both.
	 */
	public static final String[] cameraFeatureTexts = {"M\u00e1y \u1ea3nh t\u1ed1c \u0111\u1ed9 cao. B\u1ea1n c\u00f3 th\u1ec3 ch\u1ee5p \u1ea3nh li\u00ean ti\u1ebfp nhanh h\u01a1n. ", "B\u00ecnh d\u01b0\u1ee1ng kh\u00ed c\u1ee1 l\u1edbn. B\u1ea1n c\u00f3 th\u00eam nhi\u1ec1u th\u1eddi gian l\u1eb7n. ", "Thi\u1ebft b\u1ecb xua \u0111u\u1ed5i c\u00e1 m\u1eadp. B\u1ea1n c\u00f3 th\u1ec3 ch\u1ee5p h\u00ecnh c\u00e1 m\u1eadp m\u00e0 kh\u00f4ng s\u1ee3 b\u1ecb t\u1ea5n c\u00f4ng. ", "Ch\u00e2n v\u1ecbt si\u00eau t\u1ed1c. Gi\u00fap b\u1ea1n di chuy\u1ec3n m\u00e1y \u1ea3nh th\u1eadt nhanh. ", "V\u00e9 t\u00e0u \u0111\u1ec3 ra \u0111\u1ea3o s\u0103n c\u00e1 hi\u1ebfm. "};
	public static final String[] upgradeLabels = {"T\u0103ng t\u1ed1c \u0111\u1ed9 ch\u1ee5p h\u00ecnh", "T\u0103ng th\u1eddi gian l\u1eb7n","Thi\u1ebft b\u1ecb xua \u0111u\u1ed5i c\u00e1 m\u1eadp", "T\u0103ng t\u1ed1c \u0111\u1ed9 di chuy\u1ec3n", "Mua v\u00e9 t\u00e0u ra \u0111\u1ea3o ch\u1ee5p c\u00e1 hi\u1ebfm"};
	/**
	 * The English slot is a single space.
	 */
	public static final String[] ticketPromptLabels = {"B\u1ea1n c\u1ea7n v\u00e9 t\u00e0u \u0111\u1ec3 ra \u0111\u1ea3o. B\u1ea1n c\u00f3 mu\u1ed1n mua kh\u00f4ng?", " "};
	public static final String[] newGameLabels = {"Ch\u01a1i m\u1edbi", "Newgame"};
	public static final String[] failedTaskLabels = {"B\u1ea1n \u0111\u00e3 th\u1ea5t b\u1ea1i nhi\u1ec7m v\u1ee5 4 l\u1ea7n cho ph\u00e9p. B\u1ea5m 'C\u00f3' \u0111\u1ec3 \u0111\u01b0\u1ee3c ch\u01a1i ti\u1ebfp. B\u1ea5m 'Kh\u00f4ng' \u0111\u1ec3 ch\u01a1i ch\u01a1i l\u1ea1i t\u1eeb \u0111\u1ea7u", "Newgame"};
	public static final String[] loadingScreenLabels = {"T\u00e1c gi\u1ea3"};

}
