// Stand-in for JSR 120 (Wireless Messaging API) javax.wireless.messaging.Message, which no registry serves: called members only.
package javax.wireless.messaging;

public interface Message {

    String getAddress();
}
