/*
 * Launch screen that gates startup on a client version check. onResume goes straight to login when
 * the check has already run or checkVersion returns false. Otherwise it shows a progress message
 * and waits for nextAfterClientVersionCheck to be called. Advancing only hands control to the
 * login handler's onDoLogin with this activity.
 */
package dk.alririo.biappstandard.ui.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bmp.biclientupdate.models.ClientInfoToReceiveModel;
import dk.alririo.common.views.BaseActivity;

import io.tpa.tpalib.lifecycle.TpaNoCheck;

public class ClientUpdateActivity extends BaseActivity implements TpaNoCheck {

    private static final String CLIENT_INFO_KEY = "client_info";

    TextView infoScreenText;
    private ClientInfoToReceiveModel clientInfoModel = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher intent arriving while this activity is not the task root means the app's task
        // already exists and the launcher would stack a second copy on top. Finishing immediately
        // returns the user to the existing task instead.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        setContentView(R.layout.splash_screen_layout);
        infoScreenText = findViewById(R.id.infoScreenText);

        onFiveTaps(findViewById(R.id.mainContainer));
        onFiveTaps(findViewById(R.id.progressBar));

        // The model is restored only if an earlier instance saved it, so after a fresh start it
        // stays null.
        if (savedInstanceState != null && savedInstanceState.containsKey(CLIENT_INFO_KEY)) {
            clientInfoModel = savedInstanceState.getParcelable(CLIENT_INFO_KEY);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With the check already done, or none needed (checkVersion false), the screen advances at
        // once. Only a true result leaves it waiting with the loading message.
        if (StandardApplicationController.getInstance().didPerformVersionCheck()) {
            advanceToNextActivity();
        } else if (StandardApplicationController.getInstance().checkVersion()) {
            showLoadingMessage();
        } else {
            advanceToNextActivity();
        }
    }

    @Override
    public void nextAfterClientVersionCheck() {
        advanceToNextActivity();
    }

    @Override
    protected void advanceToNextActivity() {
        StandardApplicationController.getInstance().getLoginApplicationHandler().onDoLogin(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing only non-null values matches the containsKey test in onCreate, so a restore
        // never sees the key without a model.
        if (clientInfoModel != null) {
            outState.putParcelable(CLIENT_INFO_KEY, clientInfoModel);
        }
    }

    private void showLoadingMessage() {
        progressBar.setVisibility(View.VISIBLE);
        infoScreenText.setText("Checking App version");
    }
}
