package dk.alririo.bmp.biintroflow.interfaces;

/**
 * This interface make life easier when using this library.
 */

public interface IIntroFlowStandardApplication {
    /**
     * The application object is cast to this type by the intro fragments and activity.
     */
    public IntroFlowStandardsApplicationHandler getIntroFlowStandardsApplicationHandler();
}
