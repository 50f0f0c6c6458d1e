/*
 * Builds a one-button information dialog from fragment arguments: title, description, button label
 * and an optional drawable resource id for an icon. onCreateView fills the layout, hides the title
 * only when it is empty and an icon is given, and applies the theme's text color and fonts to both
 * text fields. Tapping the button calls the optional DialogListener, set through
 * setDialogListener, and then dismisses the dialog.
 */
package dk.alririo.common.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

import org.apache.commons.lang.StringUtils;

public class InfoDialog extends AbstractDialogFragment implements View.OnClickListener {
    private static final String TITLE_KEY = "TITLE_KEY";
    private static final String DESCRIPTION_KEY = "DESCRIPTION_KEY";
    private static final String BUTTON_LABEL_KEY = "BUTTON_LABEL_KEY";
    private static final String ICON_KEY = "ICON_KEY";

    public static InfoDialog newInstance(String title, String description, String buttonLabel) {
        InfoDialog dialog = new InfoDialog();
        Bundle args = new Bundle();

        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        args.putString(BUTTON_LABEL_KEY, buttonLabel);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Same as the three-string factory but also stores the icon resource id, which onCreateView
     * shows when it is non-zero.
     */
    public static InfoDialog newInstance(int iconId, String title, String description, String buttonLabel) {
        InfoDialog dialog = new InfoDialog();
        Bundle args = new Bundle();

        args.putInt(ICON_KEY, iconId);
        args.putString(TITLE_KEY, title);
        args.putString(DESCRIPTION_KEY, description);
        args.putString(BUTTON_LABEL_KEY, buttonLabel);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // No dismiss callback of its own beyond the base handling
        super.onDismiss(dialog);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        // 0 means no icon; it stays 0 when the key is absent, as with the three-string factory.
        int iconId = 0;
        if (getArguments() != null && getArguments().containsKey(ICON_KEY)) {
            iconId = getArguments().getInt(ICON_KEY);
        }

        String title = getArguments().getString(TITLE_KEY);
        String description = getArguments().getString(DESCRIPTION_KEY);
        String buttonLabel = getArguments().getString(BUTTON_LABEL_KEY);

        ImageView icon = view.findViewById(R.id.icon);
        TextView titleField = view.findViewById(R.id.titleField);
        TextView descriptionField = view.findViewById(R.id.descriptionField);
        Button button = view.findViewById(R.id.button);

        // The title is hidden only when an icon stands in for it: an empty or null title with an
        // icon id gives no title row, while an empty title without an icon still shows an empty
        // title field.
        if (StringUtils.isEmpty(title) && iconId != 0) {
            titleField.setVisibility(View.GONE);
        } else {
            titleField.setText(title);
        }

        descriptionField.setText(description);
        button.setText(buttonLabel);

        // Only turns the icon on; with no icon its visibility is whatever the layout sets.
        if (iconId != 0) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(iconId);
        }

        button.setOnClickListener(this);

        // Color and font are set in code from the theme classes, so they apply on top of the
        // layout, even to a hidden title field.
        titleField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(titleField, BIFont.H2);
        descriptionField.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(descriptionField, BIFont.body);
        return view;
    }

    @Override
    public void onClick(View view) {
        // The listener is optional; the dialog dismisses either way, after the callback has run.
        if (view.getId() == R.id.button) {
            if (dialogListener != null) {
                dialogListener.onClick();
            }
            dismiss();
        }
    }

    /**
     * Set from outside through setDialogListener; while null, a button tap only dismisses.
     */
    private DialogListener dialogListener;

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public interface DialogListener {
        void onClick();
    }
}
