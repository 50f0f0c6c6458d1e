/*
 * Shows a non-cancellable dialog saying a refused permission is required. On confirmation it
 * either runs the caller's callback to ask again, or opens the app's system settings page when the
 * system will no longer show the request. Declining does nothing.
 */
package dk.alririo.common.views.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import dk.alririo.bicommon.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.ConfirmationDialog;

public class PermissionUtils {
    public static void displayMandatoryPermissionDialog(BaseFragment baseFragment, String permission, int messageRes, int settingsReqCode, Runnable callback) {
        Context context = BaseApplicationController.getInstance().getApplicationContext();
        // Worked out when the dialog is built, not when the user taps. A false rationale answer
        // after a refusal is taken to mean the system won't prompt again, so only the settings
        // page can grant the permission.
        boolean isNotAskAgain = !ActivityCompat.shouldShowRequestPermissionRationale(baseFragment.getActivity(), permission);
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
                context.getString(R.string.general_error),
                context.getString(messageRes),
                context.getString(R.string.btn_title_yes),
                context.getString(R.string.btn_title_no));
        // Not cancellable, so the user must answer yes or no.
        confirmationDialog.setCancelable(false);
        confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                if (isNotAskAgain) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", BaseApplicationController.getInstance().getPackageName(), null));
                    // Started for result with the caller's request code, so the caller's
                    // onActivityResult can recheck once the user returns.
                    baseFragment.startActivityForResult(intent, settingsReqCode);
                } else {
                    // Otherwise the caller's callback runs; DefaultImageSelectionHandler passes
                    // its permission check, which asks again.
                    callback.run();
                }
            }

            @Override
            public void onNegative() {}
        });
        baseFragment.showDialog(confirmationDialog, "confirmationDialog");
    }
}
