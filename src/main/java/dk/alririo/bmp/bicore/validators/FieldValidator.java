/*
 * Checks that a text field has been filled in, but only when the validator is marked required; a
 * field that is not required always passes with an empty message.
 */
package dk.alririo.bmp.bicore.validators;

import android.widget.EditText;

public class FieldValidator extends AbstractValidator {

    private EditText _source;

    public FieldValidator(EditText source) {
        super(true);
        _source = source;
    }

    public FieldValidator(EditText source, String message) {
        super(true);
        _source = source;
        // The message goes in through setRequiredMessage, and validate reads it back from
        // _requiredMessage when the check fails.
        setRequiredMessage(message);
    }

    @Override
    public ValidationResult validate() {
        ValidationResult validationResult = null;
        if (isRequired()) {
            String inputText = _source.getText().toString();
            // Only the exact empty string fails, so a field that holds only spaces counts as
            // filled in and passes.
            if (inputText.equals(""))
                validationResult = new ValidationResult(false, _requiredMessage);
            else
                validationResult = new ValidationResult(true, "");
        } else
            validationResult = new ValidationResult(true, "");

        return validationResult;
    }

    @Override
    public Object getSource() {
        return null;
    }

    @Override
    public boolean validateString() {
        return false;
    }
}
