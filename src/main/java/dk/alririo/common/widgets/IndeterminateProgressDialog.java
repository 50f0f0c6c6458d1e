package dk.alririo.common.widgets;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import dk.alririo.bicommon.R;

/**
 * Simple wrapper on an indeterminate progress dialog that keeps a reference to the most recently created instance.
 */
public class IndeterminateProgressDialog extends DialogFragment {

    /**
     * Static and never cleared, so it keeps pointing at the last created dialog even after that
     * dialog is dismissed.
     */
    private static IndeterminateProgressDialog instance;

    private static final String TITLE_KEY = "title";

    /**
     * Create a new instance of DialogFragment.
     *
     * @param title Title resource that will be put on the dialog
     * @return A new instance of IndeterminateProgressDialog
     */
    public static IndeterminateProgressDialog newInstance(int title) {
        IndeterminateProgressDialog dialog = new IndeterminateProgressDialog();
        Bundle args = new Bundle();
        args.putInt(TITLE_KEY, title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_Bmp_Dialog_Light);
        // Set in onCreate, so a fragment recreated by the system replaces the reference too.
        instance = this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(getArguments().getInt(TITLE_KEY)));
        progressDialog.setIndeterminate(true);
        progressDialog.setIcon(android.R.drawable.ic_dialog_info);
        return progressDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Touches outside do not close the dialog; getDialog is only available once the dialog
        // exists, hence here rather than onCreate.
        getDialog().setCanceledOnTouchOutside(false);
    }

    /**
     * Gets the most recently created instance of IndeterminateProgressDialog
     *
     * @return The most recently created instance of IndeterminateProgressDialog
     */
    public static IndeterminateProgressDialog getInstance() {
        return instance;
    }
}
