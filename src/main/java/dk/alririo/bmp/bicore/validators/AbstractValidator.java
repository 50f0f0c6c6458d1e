/*
 * Shared base for validators that stores a required flag and its message; validateAll runs a list
 * of validators and stops at the first failing result.
 */
package dk.alririo.bmp.bicore.validators;

import java.util.List;

/**
 * Base of the validators: holds whether input is required and the message shown when it is missing.
 */
public abstract class AbstractValidator implements Validator {

    private boolean _required;
    /**
     * Protected so that subclasses can set it directly in their constructors; it stays empty until
     * set.
     */
    protected String _requiredMessage = "";

    public AbstractValidator(boolean required) {
        _required = required;
    }

    public boolean isRequired() {
        return _required;
    }

    public void setRequiredMessage(String message) {
        _requiredMessage = message;
    }

    /**
     * Decides nothing by itself: subclasses validate their own source when this returns null.
     */
    @Override
    public ValidationResult validate() {
        return null;
    }

    /**
     * Runs every validator and returns the first failure, or a valid result when all pass.
     */
    public static ValidationResult validateAll(List<Validator> validators) {
        for (Validator validator : validators) {
            ValidationResult result = validator.validate();
            // A null result counts as a pass, so a validator that keeps the inherited validate
            // never blocks. If the second of three fails, the third is not run. An empty list
            // gives a valid result.
            if (result != null && !result.isValid()) {
                return result;
            }
        }
        return new ValidationResult(true, "");
    }
}
