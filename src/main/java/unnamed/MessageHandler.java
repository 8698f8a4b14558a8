/*
 * Callback interface: an implementer receives each text message through onMessage.
 */
package unnamed;

public interface MessageHandler {

    void onMessage(String message);
	
}
