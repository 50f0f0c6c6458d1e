/*
 * The four view accessors the review screen exposes so the theme manager can recolor them.
 */
package dk.alririo.bitermsandconditions.view.themes;

import android.view.View;
import android.widget.TextView;

public interface IReviewTermsAndConditionsFragment {
    View getMainLayout();
    TextView getTitleField();
    View getCancelButton();
    View getAcceptLegalTermsCheck();
}
