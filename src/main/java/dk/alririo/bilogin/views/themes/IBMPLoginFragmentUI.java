/*
 * Views of the main login screen; the theme manager's overload for it reads only the main layout
 * and the login button.
 */
package dk.alririo.bilogin.views.themes;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public interface IBMPLoginFragmentUI {
    View getSplash_layout();

    View getLoginLayout();

    TextView getInfoScreenText();

    EditText getUsernameField();

    EditText getPasswordField();

    View getProgressBar();

    CheckBox getKeepMeLoggedInCheck();

    Button getLoginButton();

    View getMainLayout();

    TextView getAppInfoField();
}
