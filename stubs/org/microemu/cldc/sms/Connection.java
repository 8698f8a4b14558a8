// Stand-in for the phone's SMS network and its premium-SMS billing: the "sms://" connection MicroEmulator's Connector.open finds.
package org.microemu.cldc.sms;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

/**
 * One instance per Connector.open. "sms://<number>" is a client connection: send() refuses every
 * message with an IOException (unpaid) unless a test called setPaid(true). "sms://:<port>" (no
 * number) is a server connection: deliver(text) hands it an incoming text.
 */
public class Connection implements ClosedConnection, MessageConnection {

    /** Test hook: every TextMessage handed to send(), refused or not, oldest first. */
    public static final Vector sent = new Vector();

    private static volatile boolean paid;

    private static Connection server;

    private String url;

    private final Vector inbox = new Vector();

    private MessageListener listener;

    /** Test hook: true lets sends through (billing paid); false, the default, refuses them. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    /** Test hook: hands an incoming text to the last opened server connection and notifies its listener. */
    public static void deliver(String text) {
        Connection conn = server;
        synchronized (conn) {
            conn.inbox.addElement(new Text(null, text));
            conn.notifyAll();
        }
        if (conn.listener != null) {
            conn.listener.notifyIncomingMessage(conn);
        }
    }

    public javax.microedition.io.Connection open(String name) {
        url = name;
        if (name.startsWith("sms://:")) {
            server = this;
        }
        return this;
    }

    public Message newMessage(String type) {
        return new Text(url, null);
    }

    public void send(Message msg) throws IOException {
        sent.addElement(msg);
        if (!paid) {
            throw new IOException("unpaid");
        }
    }

    /** Blocks until a message is delivered. */
    public synchronized Message receive() throws IOException {
        try {
            while (inbox.isEmpty()) {
                wait();
            }
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        Message msg = (Message) inbox.elementAt(0);
        inbox.removeElementAt(0);
        return msg;
    }

    public void setMessageListener(MessageListener l) {
        listener = l;
    }

    public void close() {
    }

    private static final class Text implements TextMessage {

        private final String address;

        private String text;

        Text(String address, String text) {
            this.address = address;
            this.text = text;
        }

        public String getAddress() {
            return address;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String data) {
            text = data;
        }
    }
}
