/*
 * Static help screen that inflates the login-problems layout and sets its title, holding no state
 * and starting no work of its own.
 */
package dk.alririo.bilogin.views.activities;

import android.os.Bundle;

import dk.alririo.bilogin.R;
import dk.alririo.common.views.BaseActivity;

/**
 * Tells the user what to do when the login does not succeed; the back button closes it.
 */
public class LoginProblemsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bilogin_login_problems);
        setTitle(R.string.login_problems_title);
    }
}
