/*
 * Builds command SMS texts and passes each to SmsReceiver.sendSms with a short code and a
 * follow-up Task; as a MessageHandler it also parses incoming replies. Report bodies share one
 * layout: the keyword, " v2", an action field ("a2", "a4" or "a5"), a "d" or "c" field, " p" with
 * partnerCode, an optional " r" reference, then a quoted device name and the current millisecond
 * time. Each send first shows a sending notice through MainCanvas.showMessage. Incoming texts are
 * split into fields, must start with the keyword, and their letter-prefixed fields are passed to
 * MainCanvas.onChallenge.
 */
package unnamed;

import com.mg.fishphoto.main.Task;

import java.util.Vector;

public final class SmsGateway implements MessageHandler {

    /**
     * Null unless set elsewhere; StringBuffer.append writes a null String as the text "null", so
     * bodies then carry " pnull".
     */
    public static String partnerCode;
    private static final String logReportShortCode = "900";

    private static final String initReportShortCode = "900";

    private static final String statusReportShortCode = "900";

    private static final String eventReportShortCode = "900";

    private static final String cseShortCode = "900";

    /**
     * First word of every outgoing body, and the word an incoming message must start with,
     * compared ignoring case.
     */
    private static final String commandKeyword = "Dk";

    /**
     * Created on first call to getInstance and reused afterwards.
     */
    private static SmsGateway instance;

    static {
        partnerCode = null;
    }

    protected SmsGateway() {
        super();
    }

    /**
     * Sends to the init short code with ShowPanelActionAlt as the follow-up. With reference "3"
     * and partner "X" the body is Dk v2 a2 dPORTAL pX r3, then the quoted device name and e with
     * the current time; a null reference leaves out the r field.
     */
    public static void sendInitReport(final String reference) {
        String platform;
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        String part = System.getProperty("microedition.platform");
        if(part == null) {
            platform = "Unknown";
        }
        else {
            // Device names of 80 characters or more are cut to their first 80.
            platform = part.length() >= 80 ? part.substring(0, 80) : part;
        }
        part =
                new StringBuffer(" \"m").append(platform).append("\"").append(
                        " e")
                        .append(String.valueOf(System.currentTimeMillis())).toString();
        String body =
                new StringBuffer(String.valueOf(commandKeyword)).append(" v")
                        .append(String.valueOf(2)).append(" a2")
                        .append(" d").append("PORTAL").append(" p").append(
                                partnerCode).toString();
        if(reference != null) {
            body =
                    new StringBuffer(String.valueOf(body)).append(" r")
                            .append(reference).toString();
        }
        SmsReceiver.sendSms(new StringBuffer(String.valueOf(body)).append(part)
                .toString(), initReportShortCode, new ShowPanelActionAlt());
    }

    /**
     * Builds the same text as sendInitReport, including "a2", but uses the status short code and
     * ShowPanelAction as the follow-up.
     */
    public static void sendStatusReport(final String reference) {
        String platform;
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        String part = System.getProperty("microedition.platform");
        if(part == null) {
            platform = "Unknown";
        }
        else {
            platform = part.length() >= 80 ? part.substring(0, 80) : part;
        }
        part =
                new StringBuffer(" \"m").append(platform).append("\"").append(
                        " e")
                        .append(String.valueOf(System.currentTimeMillis())).toString();
        String body =
                new StringBuffer(String.valueOf(commandKeyword)).append(" v")
                        .append(String.valueOf(2)).append(" a2")
                        .append(" d").append("PORTAL").append(" p").append(
                                partnerCode).toString();
        if(reference != null) {
            body =
                    new StringBuffer(String.valueOf(body)).append(" r")
                            .append(reference).toString();
        }
        SmsReceiver.sendSms(new StringBuffer(String.valueOf(body)).append(part)
                .toString(), statusReportShortCode, new ShowPanelAction());
    }

    /**
     * Sends "CSE 29 " followed by the raw number to the CSE short code; unlike the reports, it
     * adds no keyword, partner or device fields.
     */
    public static void sendCseMessage(final String phoneNumber) {
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        SmsReceiver.sendSms(new StringBuffer("CSE 29 ").append(phoneNumber).toString(),
                cseShortCode, new ShowMessageAction());
    }

    /**
     * Same layout as the init report but with action field "a4"; OpenMainMenuAction runs as the
     * follow-up.
     */
    public static void sendLogReport(final String reference) {
        String platform;
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        String part = System.getProperty("microedition.platform");
        if(part == null) {
            platform = "Unknown";
        }
        else {
            platform = part.length() >= 80 ? part.substring(0, 80) : part;
        }
        part =
                new StringBuffer(" \"m").append(platform).append("\"").append(
                        " e")
                        .append(String.valueOf(System.currentTimeMillis())).toString();
        String body =
                new StringBuffer(String.valueOf(commandKeyword)).append(" v")
                        .append(String.valueOf(2)).append(" a4")
                        .append(" d").append("PORTAL").append(" p").append(
                                partnerCode).toString();
        if(reference != null) {
            body =
                    new StringBuffer(String.valueOf(body)).append(" r")
                            .append(reference).toString();
        }
        SmsReceiver.sendSms(new StringBuffer(String.valueOf(body)).append(part)
                .toString(), logReportShortCode, new OpenMainMenuAction());
    }

    /**
     * Identical text to sendLogReport with "a4"; it differs only in its short-code constant and in
     * using ShowDialogAction as the follow-up.
     */
    public static void sendEventReport(final String reference) {
        String platform;
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        String part = System.getProperty("microedition.platform");
        if(part == null) {
            platform = "Unknown";
        }
        else {
            platform = part.length() >= 80 ? part.substring(0, 80) : part;
        }
        part =
                new StringBuffer(" \"m").append(platform).append("\"").append(
                        " e")
                        .append(String.valueOf(System.currentTimeMillis())).toString();
        String body =
                new StringBuffer(String.valueOf(commandKeyword)).append(" v")
                        .append(String.valueOf(2)).append(" a4")
                        .append(" d").append("PORTAL").append(" p").append(
                                partnerCode).toString();
        if(reference != null) {
            body =
                    new StringBuffer(String.valueOf(body)).append(" r")
                            .append(reference).toString();
        }
        SmsReceiver.sendSms(new StringBuffer(String.valueOf(body)).append(part)
                .toString(), eventReportShortCode, new ShowDialogAction());
    }

    /**
     * Request form with action field "a5" and " c" plus the given code in place of the " dPORTAL"
     * field, with no reference field. onConfirm is wrapped in a ConfirmAction that is handed to
     * sendSms.
     */
    public static void sendRequest(final String code, final Task onConfirm) {
        String platform;
        MainCanvas
                .showMessage(LocaleStrings.noticeLabels[0], LocaleStrings.sendingSmsLabels[0]);
        String property = System.getProperty("microedition.platform");
        if(property == null) {
            platform = "Unknown";
        }
        else {
            platform = property.length() >= 80 ? property.substring(0, 80) : property;
        }
        SmsReceiver.sendSms(new StringBuffer(String.valueOf(
                commandKeyword)).append(" v").append(String.valueOf(2))
                .append(" a5").append(" c").append(code).append(" p").append(
                        partnerCode).append(
                        new StringBuffer(" \"m").append(platform).append("\"")
                                .append(" e")
                                .append(String.valueOf(System.currentTimeMillis())).toString())
                .toString(), "900", new ConfirmAction(onConfirm));
    }

    public static SmsGateway getInstance() {
        if(SmsGateway.instance == null) {
            SmsGateway.instance = new SmsGateway();
        }
        return SmsGateway.instance;
    }

    // Splits on spaces; text between double quotes is kept as one field.
    private static String[] splitFields(final String message) {
        // Quote characters both start and end a field and are dropped, so `Dk a3 "m ab c"` yields
        // "Dk", "a3", an empty field before the quote, and "m ab c". Consecutive spaces also give
        // empty fields. An empty message returns null.
        String closeQuote = "\"";
        String openQuote = closeQuote;
        String separator = " ";
        String text = message;
        Vector fields = new Vector();
        int start = 0;
        int inQuote = 0;
        int pos = 0;
        while(pos < text.length() - separator.length() + 1) {
            if(separator.equals(text.substring(pos, pos + separator.length()))
                    && inQuote == 0) {
                fields.addElement(text.substring(start, pos));
                start = pos + separator.length();
                // Setting pos to start - 1 lets the increment at the end of the loop resume
                // scanning exactly at start.
                pos = start - 1;
            }
            else if(openQuote == null || closeQuote == null) {
            }
            else if(openQuote.equals(text.substring(pos, pos + openQuote.length()))
                    && inQuote == 0) {
                fields.addElement(text.substring(start, pos));
                start = pos + openQuote.length();
                pos = start - 1;
                inQuote = 1;
            }
            else if(closeQuote.equals(text.substring(pos, pos + closeQuote.length()))
                    && inQuote != 0) {
                fields.addElement(text.substring(start, pos));
                start = pos + closeQuote.length();
                pos = start - 1;
                inQuote = 0;
            }
            pos = pos + 1;
        }
        // Keeps any text after the last separator as the final field.
        if(start < text.length()) {
            fields.addElement(text.substring(start));
        }
        if(fields.size() > 0) {
            int index;
            String[] result = new String[fields.size()];
            for(index = 0; index < fields.size(); ++index) {
                result[index] = (String)fields.elementAt(index);
            }
            return result;
        }
        else {
            return null;
        }
    }

    /**
     * Fields after the first are read as a one-letter key plus a value: "a" is parsed as the
     * action number, "c" is the content, "l" the label and "r" the reply. Unknown keys and empty
     * fields are skipped, and a later repeat of a key overwrites the earlier one.
     */
    public final void onMessage(final String message) {
        System.out.println(new StringBuffer("Nhan duoc tin nhan voi noi dung: ").append(message).toString());
        String[] fields = splitFields(message);
        // Anything not starting with the keyword is ignored, e.g. "dk a1" passes and "Hi a1"
        // returns here.
        if(!fields[0].toUpperCase().equals(commandKeyword.toUpperCase())) {
            return;
        }
        try {
            int action = 0;
            String label = null;
            String content = null;
            String reply = null;
            for(int index = 1; index < fields.length; ++index) {
                if(fields[index].length() != 0) {
                    final char key = fields[index].charAt(0);
                    String value = null;
                    // A one-letter field leaves value null, so a bare "a" makes parseInt throw and
                    // lands in the catch block.
                    if(fields[index].length() > 1) {
                        value = fields[index].substring(1);
                    }
                    switch(key) {
                        case 'a': {
                            action = Integer.parseInt(value);
                            break;
                        }
                        case 'c': {
                            content = value;
                            break;
                        }
                        case 'i': {
                            // the id is only checked to be a number
                            try {
                                Integer.parseInt(value);
                            }
                            catch(Exception e) {
                            }
                            break;
                        }
                        case 'l': {
                            label = value;
                            break;
                        }
                        case 'r': {
                            reply = value;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            }
            // Action 2 is dropped silently without reaching MainCanvas.
            if(action == 2) {
                return;
            }
            MainCanvas.onChallenge(action, label, content, reply);
            // Resets the popup timer and flags the challenge as active after onChallenge has
            // received the values.
            MainCanvas.popupTimer = 0;
            MainCanvas.challengeActive = true;
            return;
        }
        catch(Exception e) {
            // Any parse or handling failure pops the current screen, then shows an error dialog
            // whose OK runs ExitToMenuAction.
            e.printStackTrace();
            MainCanvas.popScreen();
            MainCanvas.showDialog(LocaleStrings.errorLabels[0], LocaleStrings.invalidSmsLabels[0], LocaleStrings.okLabels[0], new ExitToMenuAction(this), 1);
            return;
        }
    }


}
