/*
 * On creation it shows a wait screen and starts the fetch, passing the remembered Azure user hint
 * as the e-mail. The subscriber is stored so onDestroy can dispose of it. Both callbacks check
 * isDisposed first, so no screen change or dialog follows a destroyed activity. Success replaces
 * the whole task with the login handler's login screen. Failure shows a dialog whose retry starts
 * the fetch again with a fresh subscriber.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.R;
import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.data.tasks.FetchAzureInfoTask;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;

/**
 * First step of the Azure login: fetches the Azure login settings (for the remembered user, if
 * any) into the database, then opens the login handler's login screen.
 */
public class GetAzureInfoActivity extends BaseActivity {

    /**
     * Created once and reused by every retry.
     */
    private FetchAzureInfoTask fetchAzureInfoTask;
    private DefaultSingleSubscriber<Boolean> fetchAzureInfoSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen_layout);
        ((TextView) findViewById(R.id.infoScreenText)).setText(R.string.please_wait);
        onFiveTaps(findViewById(R.id.mainContainer));
        fetchAzureInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fetchAzureInfoSubscriber != null) {
            fetchAzureInfoSubscriber.dispose();
        }
    }

    protected void fetchAzureInfo() {
        if (fetchAzureInfoTask == null) {
            fetchAzureInfoTask = new FetchAzureInfoTask(getApplicationContext());
        }
        // The hint is read again on each attempt, so a retry uses any hint saved in the meantime.
        fetchAzureInfoTask.setEmail(BILoginUserPreferences.getInstance().getAzureUserHint());
        // The field is overwritten on each attempt, so onDestroy disposes only the latest
        // subscriber.
        fetchAzureInfoTask.execute(fetchAzureInfoSubscriber = new DefaultSingleSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean fetched) {
                // The Boolean result is not examined; any success moves on.
                if (!isDisposed()) {
                    advanceToNextActivity();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (!isDisposed()) {
                    // A null message falls back to the generic service error text in
                    // showAlertDialog.
                    showAlertDialog(e.getMessage());
                }
            }
        });
    }

    @Override
    protected void advanceToNextActivity() {
        // null is passed as notification data, so nothing from a notification reaches the login
        // screen from this path.
        Intent intent = StandardApplicationController.getInstance().getLoginApplicationHandler().getLoginActivityIntent(this, null);
        // NEW_TASK with CLEAR_TASK removes every activity of the task, so back cannot return here.
        // NO_ANIMATION together with overridePendingTransition(0, 0) suppresses the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    private void showAlertDialog(String message) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(
                getString(R.string.general_error),
                message == null ? getString(R.string.get_azure_info_view_service_error) : message,
                getString(R.string.btn_title_try_again),
                getString(R.string.btn_title_close));
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                fetchAzureInfo();
            }

            @Override
            public void onNegative() {
                // Close ends every activity of the task.
                finishAffinity();
            }
        });
        showDialog(dialog, "getAzureInfoAlert");
    }
}
