/*
 * Wizard screen exposing a description text and an email input field.
 */
package dk.alririo.bilogin.views.themes;

import android.widget.EditText;
import android.widget.TextView;

public interface IChangePasswordEmailFragmentUI
        extends
        IBaseLoginWizzardFragmentUI {

    TextView getFragmentDescriptionTextView();

    EditText getEmailEditText();
}
