/*
 * A pass-through step at startup. onCreate takes the serializable payload from the launching
 * intent and starts the login handler's terms screen for a result. onActivityResult then either
 * hands the payload to the handler or logs out. The splash layout stays on screen while this
 * happens.
 */
package dk.alririo.biappstandard.ui.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

/**
 * Holds the login after the user details are loaded until the terms are accepted: opens the login
 * handler's terms screen and continues with the data under "DATA_KEY" once it returns accepted.
 */
public class CheckTermsActivity extends BaseActivity {

    private static final int TERMS_REQUEST_CODE = 1;

    /**
     * Stays null when the intent has no DATA_KEY extra, and the handler then receives null.
     */
    private Serializable data = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);

        // Read again on every creation, recreation included, because the field is not saved in the
        // state bundle.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(DATA_KEY)) {
            data = extras.getSerializable(DATA_KEY);
        }

        // Runs only on first creation. After a recreation the terms screen is already open, and
        // its result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            Intent intent = new Intent(this, StandardApplicationController.getInstance().getLoginApplicationHandler().getTermsActivityClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivityForResult(intent, TERMS_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != TERMS_REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            StandardApplicationController.getInstance().getLoginApplicationHandler().onTermsAccepted(this, data);
        } else {
            // Terms not accepted: the session may not go on.
            StandardApplicationController.getInstance().logout();
        }
    }
}
