/*
 * A single no-argument callback; the implementer decides everything a shake then does.
 */
package io.tpa.tpalib.feedback;

/**
 * Takes over what a shake does, in place of the built-in feedback screen.
 */
public interface ShakeFeedbackHandler {
    void handleShakeFeedback();
}
