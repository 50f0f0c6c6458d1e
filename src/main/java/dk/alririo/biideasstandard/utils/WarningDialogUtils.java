/*
 * Builds the stay-or-leave confirmation shown when unsaved changes would be lost. Its texts come
 * from the application resources, so no Context is needed.
 */
package dk.alririo.biideasstandard.utils;

import android.content.res.Resources;

import dk.alririo.biideasstandard.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.ConfirmationDialog;

public class WarningDialogUtils {

    private WarningDialogUtils() {
        //hidden constructor
    }

    /**
     * Only creates the dialog and attaches the listener; the caller must show it.
     */
    public static ConfirmationDialog getChangesNotSavedDialog(ConfirmationDialog.DialogListener dialogListener) {
        Resources resources = BaseApplicationController.getInstance().getResources();

        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
                resources.getString(R.string.add_news_cancel_popup_discard_changes_title),
                resources.getString(R.string.add_news_cancel_popup_discard_changes_message),
                resources.getString(R.string.btn_title_stay),
                resources.getString(R.string.btn_title_leave)
        );

        confirmationDialog.setDialogListener(dialogListener);

        return confirmationDialog;
    }

}
