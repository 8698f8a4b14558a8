/*
 * Runnable that, once MainCanvas.smsReady is set, blocks on the connection for one message. It
 * turns the text or binary payload into a string and hands it to the listener. A null message or
 * an IOException ends the run without notifying anyone.
 */
package unnamed;

import java.io.IOException;

import javax.wireless.messaging.BinaryMessage;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class MessageReceiver implements Runnable {

	private Message message;

	private MessageConnection connection;

	private String address;

	private String payload = "";

	private MessageHandler listener;

	public MessageReceiver(final MessageHandler listener,
			final MessageConnection connection) {
		this.connection = connection;
		this.listener = listener;
	}

	/**
	 * Polls every 100 ms until smsReady is set, then receives one message and ends.
	 */
	public final void run() {
		// wait here until smsReady is set
		while (!MainCanvas.smsReady) {
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		byte[] buffer;
		try {
			message = connection.receive();
			if (message == null) {
				return;
			}

			address = message.getAddress();

			if (message instanceof TextMessage) {
				payload = ((TextMessage) message).getPayloadText();

				System.out.println("recieve form " + address + ":");
				System.out.println(payload);
				if (listener != null) {
					listener.onMessage(payload);
				}
			} else {
				// Any message that is not text is cast to binary; its bytes become a string in the
				// platform default encoding.
				buffer = ((BinaryMessage) message).getPayloadData();

				payload = new String(buffer);
				if (listener == null) {
					return;
				}

				listener.onMessage(payload);
			}
		} catch (IOException e) {
		}
	}
}
