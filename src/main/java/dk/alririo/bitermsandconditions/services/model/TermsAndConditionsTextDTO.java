/*
 * Read-only holder of one terms text with its version and language. The version is kept as text,
 * and defaultTerms is primitive, so it reads false when absent.
 */
package dk.alririo.bitermsandconditions.services.model;

/**
 * Terms text in one language as the terms endpoints return it; stored as JSON in the preferences.
 */
public class TermsAndConditionsTextDTO {
    private String version;
    private String language;
    private String text;
    private boolean defaultTerms;

    public String getVersion() {
        return version;
    }

    public String getLanguage() {
        return language;
    }

    public String getText() {
        return text;
    }

    public boolean isDefaultTerms() {
        return defaultTerms;
    }
}
