/*
 * Immutable pair of a pass/fail flag and a message; the validators here give passing results an
 * empty message.
 */
package dk.alririo.bmp.bicore.validators;

public class ValidationResult {

    private boolean _ok = false;
    private String _message = "";

    public ValidationResult(boolean ok, String message) {
        _ok = ok;
        _message = message;
    }

    public boolean isValid() {
        return _ok;
    }

    public String getMessage() {
        return _message;
    }
}
