package dk.alririo.bichat.interfaces;

/**
 * Interface for application handle the call back interface for application components
 */
public interface IChatStandardApplication {

	/**
	 * Lets chat components get the application's chat handler.
	 */
	ChatStandardApplicationHandler getChatStandardApplicationHandler();

}
