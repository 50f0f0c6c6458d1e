/*
 * A small yes/no dialog fragment whose title, text and button labels travel in its arguments
 * Bundle. newInstance fills the Bundle, and onCreateView reads it back into the inflated layout
 * and styles it from the theme. onClick reports the choice to an optional DialogListener and then
 * dismisses the dialog. Touches outside and the back key are both turned off, so the buttons are
 * the only way to close it.
 */
package dk.alririo.common.widgets;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

public class ConfirmationDialog extends AbstractDialogFragment implements View.OnClickListener {
    /**
     * Bundle keys shared by newInstance and onCreateView; a subclass adding its own arguments must
     * avoid these values.
     */
    protected static final String TITLE_KEY = "TITLE_KEY";
    protected static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    protected static final String POSITIVE_LABEL = "POSITIVE_LABEL_KEY";
    protected static final String NEGATIVE_LABEL = "NEGATIVE_LABEL_KEY";


    /**
     * Held only as a field, not in the Bundle, so a dialog recreated by the system has no listener
     * until setDialogListener is called again.
     */
    private DialogListener dialogListener;

    /**
     * Use this instead of the constructor: onCreateView reads every value from getArguments() and
     * fails if no Bundle was set.
     */
    public static ConfirmationDialog newInstance(String title, String description, String positiveLabel, String negativeLabel) {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();

        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        args.putString(POSITIVE_LABEL, positiveLabel);
        args.putString(NEGATIVE_LABEL, negativeLabel);
        confirmationDialog.setArguments(args);

        return confirmationDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Disable closing of the dialog on random touch.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.dialog_confirmation, viewGroup);
        TextView titleField = (TextView) view.findViewById(R.id.titleField);
        TextView descriptionField = (TextView) view.findViewById(R.id.descriptionField);
        Button positiveButton = (Button) view.findViewById(R.id.positiveButton);
        Button negativeButton = (Button) view.findViewById(R.id.negativeButton);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);

        // A missing key yields null, which setText shows as empty text.
        String title = getArguments().getString(TITLE_KEY);
        String description = getArguments().getString(DESCRIPTION_KEY);
        String positiveLabel = getArguments().getString(POSITIVE_LABEL);
        String negativeLabel = getArguments().getString(NEGATIVE_LABEL);

        titleField.setText(title);
        descriptionField.setText(description);
        positiveButton.setText(positiveLabel);
        negativeButton.setText(negativeLabel);

        titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleField, BIFont.H2);

        descriptionField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(descriptionField, BIFont.body);

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A transparent window background means only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Any click that is not on the positive button counts as negative, and the dialog is
        // dismissed either way, even with no listener.
        if (view.getId() == R.id.positiveButton) {
            if (dialogListener != null)
                dialogListener.onPositive();
        } else {
            if (dialogListener != null)
                dialogListener.onNegative();
        }
        dismiss();
    }

    /**
     * The empty body means dismissal itself triggers nothing here; callers learn the result only
     * through onClick.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Reports false to the base class's full-screen check.
     */
    @Override
    protected boolean isFullScreen() {
        return false;
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onPositive();

        void onNegative();
    }

}
