/*
 * Hosts the settings screens and acts on the operation codes that its fragments send. On first
 * creation it shows the main settings fragment that the application's standard handler provides.
 * After that, fragments call acceptOperation with an integer code, which can go back, show a fresh
 * main fragment, finish with RESULT_OK, or ask for logout confirmation. Any code it does not
 * handle goes to the base class.
 */
package dk.alririo.biappstandard.ui.settings;

import android.app.Activity;
import android.os.Bundle;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biappstandard.R;
import dk.alririo.biappstandard.interfaces.IBIStandardApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.Controller;
import dk.alririo.common.widgets.ConfirmationDialog;

public class SettingsActivity extends BaseActivity implements Controller {

    /**
     * Sent by the logout row in SettingsMainFragment and handled in acceptOperation by showing a
     * confirmation dialog.
     */
    public static final int GO_TO_LOGOUT = 1015;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // A null bundle means a fresh start, so the main fragment is added only then; on
        // recreation the fragment manager restores the fragments that were already showing.
        if (savedInstanceState == null) {
            // The application singleton must implement IBIStandardApplication, otherwise this cast
            // throws ClassCastException.
            switchToFragment(((IBIStandardApplication) BaseApplicationController.getInstance()).getStandardApplicationHandler().getSettingsMainFragment(), null, false, AnimationType.NONE);
        }
    }

    private void finishActivity() {
        // The caller that started this activity receives RESULT_OK before the activity closes.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void acceptOperation(int whatToDo) {
        // GO_BACK, 101 and FINISH are the codes that the fragments send; they must stay in step
        // with the senders.
        switch (whatToDo) {
            case BIController.GO_BACK:
                // The back press is posted to uiHandler rather than called directly, so it runs
                // after the fragment's current callback has returned.
                uiHandler.post(this::onBackPressed);
                break;
            case 101:
                // Shows a new main fragment with no animation; it does not use the handler's
                // getSettingsMainFragment as onPostCreate does.
                switchToFragment(SettingsMainFragment.newInstance(), null, false, AnimationType.NONE);
                break;
            case BIController.FINISH:
                finishActivity();
                break;
            case GO_TO_LOGOUT:
                ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
                        getString(R.string.settings_list_logout_confirm_alert_title),
                        getString(R.string.settings_list_logout_confirm_alert_message),
                        getString(R.string.btn_title_yes),
                        getString(R.string.btn_title_no));
                // Back presses and outside taps do not close the dialog, so the user must choose
                // yes or no.
                confirmationDialog.setCancelable(false);
                confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
                    @Override
                    public void onPositive() {
                        // Only the positive button logs out; the negative callback is empty.
                        BaseApplicationController.getInstance().logout();
                    }

                    @Override
                    public void onNegative() {

                    }
                });
                showDialog(confirmationDialog);
                break;
            default:
                // Codes not matched above, including unknown ones, go to the base activity.
                super.acceptOperation(whatToDo);
        }
    }
}
