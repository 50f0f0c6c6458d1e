/*
 * Shows a session-expired confirmation over the splash layout; Try again relaunches the login
 * activity that the login handler names, and Exit finishes every activity in the task.
 */
package dk.alririo.bilogin.views.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import dk.alririo.biappstandard.StandardApplicationController;
import dk.alririo.bilogin.R;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.DialogType;

public class SessionExpiredActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_screen_layout);
		// A confirmation dialog left under the same tag, for example after the activity is
		// recreated, is removed in the same transaction that shows the new one, so only one is
		// visible.
		Fragment dialog = getSupportFragmentManager().findFragmentByTag(DialogType.CONFIRMATION.toString());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (dialog != null)
            ft.remove(dialog);

		ConfirmationDialog alert = ConfirmationDialog.newInstance(
				getString(R.string.session_expired_dialog_title),
				getString(R.string.session_expired_dialog_message),
				getString(R.string.btn_title_try_again),
				getString(R.string.btn_title_exit));
		alert.show(ft, DialogType.CONFIRMATION.toString());

		alert.setDialogListener(new ConfirmationDialog.DialogListener() {

			@Override
			public void onPositive() {
				advanceToNextActivity();
			}

			@Override
			public void onNegative() {
				finishAffinity();
			}
		});
	}

    @Override
    protected void advanceToNextActivity() {
        Intent intent = new Intent(getBaseContext(),
                StandardApplicationController.getInstance().getLoginApplicationHandler().getLoginActivityClass());
        // NEW_TASK with CLEAR_TOP drops activities above an existing login activity; together with
        // NO_ANIMATION and the zero transition below, the switch happens without animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
    }


}
