/*
 * Validator that is always required and checks a fixed string against a regular expression given
 * at construction.
 */
package dk.alririo.bmp.bicore.validators;

import java.util.regex.Pattern;

/**
 * Checks that a string matches a regular expression as a whole.
 */
public class RegExpressionValidator extends AbstractValidator {

    private final String _source;
    private final String _expression;
    private final String _invalidMessage;

    public RegExpressionValidator(String source, String expression, String requiredMessage, String invalidMessage) {
        super(true);
        _source = source;
        _expression = expression;
        _requiredMessage = requiredMessage;
        _invalidMessage = invalidMessage;
    }

    @Override
    public ValidationResult validate() {
        if (_source == null || _source.isEmpty()) {
            // Because the flag is fixed to true, a null or empty source always gives an invalid
            // result carrying the required message.
            return new ValidationResult(!isRequired(), isRequired() ? _requiredMessage : "");
        }
        return validateString() ? new ValidationResult(true, "") : new ValidationResult(false, _invalidMessage);
    }

    @Override
    public boolean validateString() {
        // Pattern.matches compiles the expression on every call and needs the whole string to
        // match: "\\d+" accepts "12" but not "12a".
        return _source != null && Pattern.matches(_expression, _source);
    }

    @Override
    public Object getSource() {
        return _source;
    }
}
