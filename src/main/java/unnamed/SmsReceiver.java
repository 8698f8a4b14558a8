/*
 * Lazily created singleton that listens for incoming SMS on the connection passed to listen, and
 * also queues outgoing SMS. Each incoming notification starts a new thread running a
 * MessageReceiver with the gateway handler, so the platform callback returns quickly. sendSms
 * wraps its arguments in a RecordStoreHelper and adds it to SmsSendQueue.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;

public final class SmsReceiver
    implements MessageListener
{

    protected SmsReceiver()
    {
        gateway = SmsGateway.getInstance();
    }

    private static SmsReceiver getInstance()
    {
        if(instance == null)
            instance = new SmsReceiver();
        return instance;
    }

    public static void listen(MessageConnection messageConnection)
    {
        SmsReceiver receiver = getInstance();
        connection = messageConnection;
        try
        {
            connection.setMessageListener(receiver);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    public final void notifyIncomingMessage(MessageConnection messageconnection)
    {
        System.out.println("There r a message comming.....................................!");
        worker = new MessageReceiver(gateway, messageconnection);
        new Thread(worker).start();
    }

    public static void sendSms(String s, String s1, com.mg.fishphoto.main.Task task)
    {
        // Called only to create the singleton, and with it the gateway lookup, if listen has not
        // run yet; the returned instance is not needed.
        getInstance();
        RecordStoreHelper recordstorehelper = new RecordStoreHelper(s, s1, task);
        SmsSendQueue.getInstance().addTask(recordstorehelper);
    }

    private MessageHandler gateway;
    private static MessageReceiver worker;
    private static MessageConnection connection;
    private static SmsReceiver instance = null;

}
