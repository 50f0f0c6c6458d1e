/*
 * Checked exception for a failed request that carries an HTTP status code; the one-argument
 * constructor sets the code to 0, meaning no response came back.
 */
package dk.alririo.bmp.bicore.httpclient;

/**
 * Failure of a request to the BI server; carries the HTTP status code (0 when no response was received).
 */
public class HTTPException extends Exception {

    private final int errorCode;

    public HTTPException(String message) {
        this(message, 0);
    }

    public HTTPException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
