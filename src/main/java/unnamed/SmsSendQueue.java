package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * The SMS send queue: one worker thread sends the queued items in turn, runs an item's action once
 * it is sent, and on failure offers a retry dialog. The "sending SMS" notice stays on the stack
 * until the action or the dialog closes it.
 */
public final class SmsSendQueue implements Runnable {

    private static SmsSendQueue instance;

    private final Vector queue = new Vector();

    private SmsSendQueue() {
        new Thread(this).start();
    }

    public static SmsSendQueue getInstance() {
        if (instance == null) {
            instance = new SmsSendQueue();
        }
        return instance;
    }

    public final void addTask(RecordStoreHelper item) {
        synchronized (queue) {
            queue.addElement(item);
            queue.notify();
        }
    }

    /**
     * The retry of the error dialog: the item goes back on the queue, so the dialog is popped before
     * the worker sends it again.
     */
    public final void handleCommand(RecordStoreHelper item) {
        addTask(item);
    }

    public final void run() {
        while (true) {
            RecordStoreHelper item;
            synchronized (queue) {
                while (queue.isEmpty()) {
                    try {
                        queue.wait();
                    } catch (InterruptedException e) {
                    }
                }
                item = (RecordStoreHelper) queue.elementAt(0);
                queue.removeElementAt(0);
            }
            String error = null;
            try {
                MessageConnection connection = (MessageConnection) Connector.open("sms://" + item.tag);
                TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
                message.setPayloadText(item.text);
                connection.send(message);
                connection.close();
            } catch (IOException e) {
                // the network refused the message
                e.printStackTrace();
                error = LocaleStrings.cannotSendLabels[0];
            } catch (Exception e) {
                e.printStackTrace();
                error = LocaleStrings.smsNetworkErrorLabels[0];
            }
            if (error == null) {
                item.action.execute();
            } else {
                MainCanvas.showChoiceDialog(LocaleStrings.errorLabels[0], error, LocaleStrings.okLabels[0],
                        new CommandAction(this, item), LocaleStrings.noLabels[0], new ClearDisplayAction(), 1);
            }
        }
    }
}
