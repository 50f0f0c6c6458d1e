/*
 * Puts a title and message into the fragment arguments in newInstance and reads them back in
 * onCreateView into the wait layout. Because they are arguments, they are kept when the fragment
 * is recreated. Text colour and fonts come from BIColor and BIFont.
 */
package dk.alririo.common.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

/**
 * A progress spinner with a title and message that the user cannot dismiss; the screen closes it
 * when its work is done.
 */
public class WaitDialog extends AbstractDialogFragment {
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String MESSAGE_KEY = "MESSAGE_KEY";

    public static WaitDialog newInstance(String title, String message) {
        WaitDialog dialog = new WaitDialog();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, title);
        args.putString(MESSAGE_KEY, message);
        dialog.setArguments(args);
        // Back presses and taps outside do not close it; dismiss must be called.
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_wait, container, false);
        TextView titleField = view.findViewById(R.id.titleField);
        TextView descriptionField = view.findViewById(R.id.descriptionField);
        // getArguments is non-null only when the dialog was made through newInstance, which is the
        // precondition here. A null title or message shows empty text.
        titleField.setText(getArguments().getString(TITLE_KEY));
        descriptionField.setText(getArguments().getString(MESSAGE_KEY));
        titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleField, BIFont.H2);
        descriptionField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(descriptionField, BIFont.body);
        return view;
    }
}
