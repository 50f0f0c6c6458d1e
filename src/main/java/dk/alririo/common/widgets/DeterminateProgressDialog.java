/*
 * A dialog fragment showing a horizontal progress bar whose title comes from a string resource
 * passed to newInstance. The ProgressDialog built in onCreateDialog is kept in a field so
 * setDialogProgress can update its title and value. The field is cleared when the view is
 * destroyed or the dialog dismissed, and updates after that are ignored.
 */
package dk.alririo.common.widgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import dk.alririo.bicommon.R;

public class DeterminateProgressDialog extends DialogFragment {

    private static final String TITLE_KEY = "title";
    private ProgressDialog progressDialog;

    /**
     * title is a string resource id; it is stored in the arguments and resolved with getString
     * when the dialog is built.
     */
    public static DeterminateProgressDialog newInstance(final int title) {
        DeterminateProgressDialog dialog = new DeterminateProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TITLE_KEY, title);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.Theme_Bmp_Dialog_Light);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Starts at 10 on the bar's default scale of 0 to 100.
        progressDialog.setProgress(10);
        progressDialog.setTitle(getString(getArguments().getInt(TITLE_KEY)));
        progressDialog.setIcon(android.R.drawable.ic_dialog_info);
        return progressDialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside the dialog do not close it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        progressDialog = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        progressDialog = null;
    }

    /**
     * Does nothing before onCreateDialog or after teardown, since progressDialog is null then.
     */
    public void setDialogProgress(int progress, String title) {
        if (progressDialog != null) {
            progressDialog.setTitle(title);
            progressDialog.setProgress(progress);
        }
    }
}
