/*
 * Checks the form validators one by one and through AbstractValidator.validateAll. The tests show
 * that validateAll reports the message of the first failing validator in list order, and an empty
 * message when all pass.
 */
package dk.alririo.bmp.bicore.validators;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The field, check-box and reg-exp validators of the forms, with their messages. */
@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void anEmptyFieldOrAnUncheckedBoxFailsWithItsMessageInFormOrder() {
        EditText name = new EditText(app);
        CheckBox terms = new CheckBox(app);
        FieldValidator field = new FieldValidator(name, "Write your name");
        CheckBoxRequiredValidator box = new CheckBoxRequiredValidator(terms, "Accept the terms");

        // Both validators fail here, but only the field's message comes back, because the field is
        // first in the list.
        ValidationResult result = AbstractValidator.validateAll(Arrays.asList(field, box));
        assertFalse(result.isValid());
        assertEquals("Write your name", result.getMessage());
        // A single space is enough for the FieldValidator, so it does not trim the text. The
        // unchecked box then becomes the first failure.
        name.setText(" ");
        assertEquals("Accept the terms", AbstractValidator.validateAll(Arrays.asList(field, box)).getMessage());
        terms.setChecked(true);
        result = AbstractValidator.validateAll(Arrays.asList(field, box));
        assertTrue(result.isValid());
        // A valid result carries an empty string, not null.
        assertEquals("", result.getMessage());
    }

    @Test
    public void aRegExpressionTellsAMissingValueFromAnInvalidOne() {
        // Needs a digit, an upper-case letter and at least 8 characters. secret has neither of the
        // first two. Secret12 has S, then 1 and 2, and eight characters.
        String strong = "(?=.*\\d)(?=.*[A-Z]).{8,}";
        // An empty value gets the missing-value message, not the invalid one.
        assertEquals("Write a password", new RegExpressionValidator("", strong, "Write a password", "Too weak").validate().getMessage());
        ValidationResult weak = new RegExpressionValidator("secret", strong, "Write a password", "Too weak").validate();
        assertFalse(weak.isValid());
        assertEquals("Too weak", weak.getMessage());
        assertTrue(new RegExpressionValidator("Secret12", strong, "Write a password", "Too weak").validate().isValid());
        // the whole value must match, not a part of it
        assertFalse(new RegExpressionValidator("Secret12 x", "\\w+", "", "").validateString());
    }
}
