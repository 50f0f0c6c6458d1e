/*
 * Wizard screen exposing a password field and its confirmation field.
 */
package dk.alririo.bilogin.views.themes;

import android.widget.EditText;

public interface IChangePasswordNewPasswordFragmentUI
        extends
        IBaseLoginWizzardFragmentUI {

    EditText getPasswordEditText();

    EditText getPasswordConfirmEditText();
}
