package dk.alririo.bicontent.interfaces;

/**
 * Implemented by the application so the content module can obtain its handler.
 */
public interface IContentStandardApplication {
    /**
     * Get Handler for Content
     * @return {@link ContentStandardApplicationHandler}
     */
    ContentStandardApplicationHandler getContentStandardApplicationHandler();
}
