// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.TextMessage, which no registry serves: called members only.
package javax.wireless.messaging;

public interface TextMessage extends Message {

    String getPayloadText();

    void setPayloadText(String data);
}
