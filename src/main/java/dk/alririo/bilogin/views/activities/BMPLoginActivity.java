/*
 * Reads notification data, username and password from the starting intent and shows the login
 * form. The form logs in automatically unless the intent says otherwise. Fragments report back
 * through acceptOperation. On 191 this activity stores the given username and password and shows
 * the token validation; on 193 it clears the back stack and opens a fresh auto-login form with the
 * stored credentials.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.fragments.BMPLoginFragment;
import dk.alririo.bilogin.views.fragments.BaseLoginFragment;
import dk.alririo.bilogin.views.fragments.ValidateTokenFragment;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

/**
 * Hosts the BMP login form; a login refused for an unregistered device continues with the token
 * validation and then logs in again.
 */
public class BMPLoginActivity extends BaseActivity {

    public static final String NOTIFICATION_DATA_KEY = "NOTIFICATION_DATA_KEY";
    public static final String AUTOMATICALLY_LOGIN_KEY = "AUTOMATICALLY_LOGIN_KEY";
    public static final String USERNAME_KEY = "USERNAME_KEY";
    public static final String PASSWORD_KEY = "PASSWORD_KEY";

    /**
     * Kept as fields so they carry over from operation 191 to 193 within the same instance. They
     * are not saved in the instance state, so after recreation they are read from the intent
     * again.
     */
    private Serializable notificationData = null;
    private String username;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);

        Intent intent = getIntent();
        notificationData = intent.getSerializableExtra(NOTIFICATION_DATA_KEY);
        username = intent.getStringExtra(USERNAME_KEY);
        password = intent.getStringExtra(PASSWORD_KEY);

        // Runs only on first creation. After recreation the fragment manager restores the shown
        // fragment, and adding the form again would stack a second one.
        if (savedInstanceState == null) {
            // AUTOMATICALLY_LOGIN_KEY defaults to true, so an intent without it logs in at once
            // with whatever credentials it carries.
            switchToFragment(BMPLoginFragment.newInstance(notificationData,
                    intent.getBooleanExtra(AUTOMATICALLY_LOGIN_KEY, true), username, password),
                    "BMPLoginFragment", false, AnimationType.NONE);
        }
    }

    @Override
    public void acceptOperation(int operationId, String... values) {
        switch (operationId) {
            case 191: // device not registered: validate the token sent to the user
                // values must hold the username and then the password; fewer than two values
                // throws ArrayIndexOutOfBoundsException.
                username = values[0];
                password = values[1];
                ValidateTokenFragment fragment = new ValidateTokenFragment();
                Bundle args = new Bundle();
                // Only the username goes to the validation step; the password stays in this
                // activity for the second login.
                args.putString("key_extra_username", username);
                fragment.setArguments(args);
                switchToFragment(fragment, "ValidateTokenFragment", true, AnimationType.SLIDE_LEFT_TO_RIGHT);
                break;
            case 193: // token validated: log in again
                // The back stack is cleared so that pressing back on the new form does not return
                // to the validation step.
                clearBackstack();
                switchToFragment(BMPLoginFragment.newInstance(notificationData, true, username, password),
                        "BMPLoginFragment", false, AnimationType.NONE);
                break;
            default:
                // Other ids fall back to the base activity's handling.
                super.acceptOperation(operationId, values);
        }
    }

    /**
     * The terms screen is started by the login handler from this activity, so its result is
     * handed on to the login form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        // Only the terms request is forwarded, and only to the fragment on top. With no fragment
        // shown, the result is dropped.
        if (requestCode == BaseLoginFragment.TERMS_AND_CONDITIONS && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
