/*
 * Pairs a numeric error code with a message. The constants give the known codes: HTTP-style 4xx
 * and 5xx values plus codes in the 600 range.
 */
package dk.alririo.common.widgets;

public class ErrorMessage {

    // *** Error codes ****************************************************
    public static final int MISSING_PARAMETER = 422;
    public static final int NO_MEDIA_OBEJCT_FOUND = 424;
    public static final int NO_CLIENT_VERSION_INFO_FOUND =  423;
    public static final int METHOD_NOT_SUPPORTED = 420;
    public static final int BAD_USERMANAME_OR_PASSWORD = 600;
    public static final int USER_NOT_ACTIVE = 602;
    public static final int NO_USER_ROLE = 601;
    public static final int DEVICE_NOT_REGISTERED = 603;
    public static final int AUTHORIZATION_TOKEN_INVALID = 604;

    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int NOT_FOUND = 404;
    public static final int METHOD_NOT_ALLOWED = 405;

    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final int UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int BAD_PARAMETERS = 421;

    public static final int NO_MEDIA_CONTENT_FOUND = 520;
    public static final int DATA_INTEGRITY_VIOLATION = 521;

    private final int errorCode;
    private final String errorMessage;
    private String error;

    /**
     * Package-private, so only classes in this package create instances.
     */
    ErrorMessage(int code, String message) {
        errorCode = code;
        errorMessage = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        // Falls back to the error field when no message was given.
        return errorMessage == null ? error : errorMessage;
    }

    @Override
    public String toString() {
        // Uses errorMessage directly, without the fallback: code 404 with message "Not found"
        // prints "404 Not found", and a null message prints "404 null".
        return errorCode + " " + errorMessage;
    }
}
