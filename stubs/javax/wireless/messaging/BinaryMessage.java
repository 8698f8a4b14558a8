// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.BinaryMessage, which no registry serves: called members only.
package javax.wireless.messaging;

public interface BinaryMessage extends Message {

    byte[] getPayloadData();
}
