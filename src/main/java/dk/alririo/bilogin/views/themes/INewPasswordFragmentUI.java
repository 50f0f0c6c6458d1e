/*
 * Views of the set-new-password screen that BILoginThemeManager colours; NewPasswordFragment
 * returns the views it binds in onCreateView.
 */
package dk.alririo.bilogin.views.themes;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public interface INewPasswordFragmentUI {

    View getMainLayout();

    TextView getTitleField();

    ImageView getCancelButton();

    TextView getNextButton();

    ImageView getLogoImageView();

    EditText getOldPasswordEditText();

    EditText getNewPasswordEditText();

    EditText getNewPasswordConfirmEditText();
}
