/*
 * Immutable record of a failed user service call that pairs an ErrorType with a numeric code and
 * the server's text. All three values are fixed in the constructor and are only read afterwards.
 */
package dk.alririo.bmp.biauthentication.services;

/**
 * Outcome of a failed user service request: its kind, the HTTP or server error code and the server's message.
 */
public class UserServiceResponse {

    public enum ErrorType {
        LOGIN_FAILURE, SERVER_ERROR, UNKNOWN_SERVER_ERROR
    }

    private final ErrorType errorType;
    private final int code;
    private final String message;

    public UserServiceResponse(ErrorType errorType, int code, String message) {
        this.errorType = errorType;
        this.code = code;
        this.message = message;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
