/*
 * Colors the terms-and-conditions screens with the app's primary color, which is read from the
 * application controller on each call. The review overload tints the title and the cancel control.
 * When the accept control is a CheckBox, it also replaces that CheckBox's button with a tinted
 * pair of checked and unchecked drawables. The accept overload only paints the main layout's
 * background.
 */
package dk.alririo.bitermsandconditions.view.themes;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.StateSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dk.alririo.bitermsandconditions.R;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppUtils;

public class BITermsAndConditionsThemeManager {

    public void applyTheme(final IReviewTermsAndConditionsFragment fragment ) {
        Context context = BaseApplicationController.getInstance();
        int primaryColor = BaseApplicationController.getInstance().getColorPrimary();
        fragment.getTitleField().setTextColor(primaryColor);

        // The ImageView check runs before the TextView check, and a cancel view of any other type
        // keeps its colors.
        if (fragment.getCancelButton() instanceof ImageView)
            ((ImageView)fragment.getCancelButton()).setColorFilter(primaryColor);
        else if (fragment.getCancelButton() instanceof TextView)
            ((TextView)fragment.getCancelButton()).setTextColor(primaryColor);

        if (fragment.getAcceptLegalTermsCheck() instanceof CheckBox) {
            StateListDrawable stateList = new StateListDrawable();

            // Order matters here: StateListDrawable uses the first entry that matches, so the
            // checked state must come before WILD_CARD, which matches every state.
            stateList.addState(new int[] {android.R.attr.state_checked},
                    AppUtils.getColoredDrawable(context.getResources().getDrawable(R.drawable.checkmark_selected), primaryColor));

            stateList.addState(StateSet.WILD_CARD,
                    AppUtils.getColoredDrawable(context.getResources().getDrawable(R.drawable.checkmark_unselected), primaryColor));
            ((CheckBox)fragment.getAcceptLegalTermsCheck()).setButtonDrawable(stateList);
            ((CheckBox)fragment.getAcceptLegalTermsCheck()).setTextColor(primaryColor);
        }

    }

    public void applyTheme(final IAcceptTermsAndConditionsFragmentUI fragment ) {
        Context context = BaseApplicationController.getInstance();
        int primaryColor = BaseApplicationController.getInstance().getColorPrimary();

        fragment.getMainLayout().setBackgroundColor(primaryColor);
    }
}
