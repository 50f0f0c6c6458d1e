package dk.alririo.bichat.utils;

import android.content.res.Resources;

import dk.alririo.bichat.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.widgets.ConfirmationDialog;

/**
 * Provides static access to warning dialogs used by the chat module
 */
public class WarningDialogUtils {

    /**
     * Not meant to be instantiated
     */
    private WarningDialogUtils() {
    };

    /**
     * This method returns a ConfirmationDialog warning that an unsent message will be discarded
     *
     * @return ConfirmationDialog
     */
    public static ConfirmationDialog getChangesNotSavedDialog(ConfirmationDialog.DialogListener changesNotSavedListener) {

        // Strings come from the application-wide resources, so this can be called without an
        // Activity context.
        Resources resources = BaseApplicationController.getInstance().getResources();

        // The argument order is message, title, then the stay and leave button labels. Swapping
        // them would swap the dialog's text.
        ConfirmationDialog changesNotSavedDialog = ConfirmationDialog.newInstance(resources.getString(R.string.chatWarningDiscardUnsentMessageAlertMessage),
                resources.getString(R.string.chatWarningDiscardUnsentMessageAlertTitle),
                resources.getString(R.string.btn_title_stay), resources.getString(R.string.btn_title_leave));

        // The listener is attached before returning, so the caller only needs to show the dialog.
        changesNotSavedDialog.setDialogListener(changesNotSavedListener);

        return changesNotSavedDialog;
    }

}
