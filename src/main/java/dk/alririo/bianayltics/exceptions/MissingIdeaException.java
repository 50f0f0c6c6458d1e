/*
 * Unchecked exception with a fixed message for a null Idea object.
 */
package dk.alririo.bianayltics.exceptions;

public class MissingIdeaException extends RuntimeException {

    public MissingIdeaException() {
        super("Idea object is null. BIAnalytics won't report properly.");
    }
}
