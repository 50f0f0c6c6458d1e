/*
 * Fills the shared info dialog layout with the no-connection title, message and an OK button that
 * dismisses the fragment, styled with the theme's text colour and fonts.
 */
package dk.alririo.common.widgets;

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

/**
 * Tells the user that there is no internet connection; the button closes it.
 */
public class NoInternetConnectionDialog extends AbstractDialogFragment {

    public static NoInternetConnectionDialog newInstance() {
        NoInternetConnectionDialog dialog = new NoInternetConnectionDialog();
        // An empty arguments bundle is still set, so getArguments is non-null for instances made
        // here.
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, nothing is attached to the container; the fragment adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        TextView titleField = view.findViewById(R.id.titleField);
        TextView descriptionField = view.findViewById(R.id.descriptionField);
        Button button = view.findViewById(R.id.button);
        titleField.setText(R.string.no_internet_connection_title);
        descriptionField.setText(R.string.no_internet_connection_message);
        button.setText(R.string.btn_title_ok);
        button.setOnClickListener(v -> dismiss());
        // Colours and fonts are applied in code after the text, from BIColor and BIFont.
        titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleField, BIFont.H2);
        descriptionField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(descriptionField, BIFont.body);
        return view;
    }
}
