/*
 * Checks that an Android checkbox is ticked. validate first asks the base validator for a result,
 * and only when that is null does it decide itself: a checked box passes and an unchecked box
 * fails with the required message.
 */
package dk.alririo.bmp.bicore.validators;

import android.widget.CheckBox;

public class CheckBoxRequiredValidator extends AbstractValidator {

    private CheckBox _source;

    /**
     * This form does not set _requiredMessage, so a failing result carries whatever message the
     * base class holds.
     */
    public CheckBoxRequiredValidator(CheckBox checkbox) {
        super(true);
        _source = checkbox;
    }

    public CheckBoxRequiredValidator(CheckBox checkbox, String requiredMessage) {
        super(true);
        _source = checkbox;
        _requiredMessage = requiredMessage;
    }

    @Override
    public ValidationResult validate() {

        ValidationResult validationResult = super.validate();

        // A non-null base result is returned unchanged, so the checkbox is read only when the base
        // gave no verdict.
        if (validationResult == null) {
            if (_source.isChecked()) {
                validationResult = new ValidationResult(true, "");
            } else {
                validationResult = new ValidationResult(false, _requiredMessage);
            }
        }
        return validationResult;
    }

    @Override
    public boolean validateString() {
        return false;
    }

    @Override
    public Object getSource() {
        return _source;
    }

}
