/*
 * Lists the kinds of dialog, from waiting and progress to confirmations.
 */
package dk.alririo.common.widgets;

public enum DialogType {
    MEDIA_VIEWER_NOT_FOUND,
    WAIT,
    INFO,
    INFO_ERROR,
    CONFIRMATION,
    NO_INTERNET,
    INDETERMINATE,
    PROGRESS,
    FORGOT_PASSWORD
}
