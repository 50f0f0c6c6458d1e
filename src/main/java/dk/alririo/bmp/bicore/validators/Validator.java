/*
 * Contract for one input check: a result object, a plain pass flag and the value that was checked.
 */
package dk.alririo.bmp.bicore.validators;

/**
 * One check of a form input.
 */
public interface Validator {

    ValidationResult validate();

    boolean validateString();

    Object getSource();
}
