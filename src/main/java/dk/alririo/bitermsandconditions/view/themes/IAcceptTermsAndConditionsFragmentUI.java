/*
 * Accessors the theme manager uses to reach the accept screen's views for recoloring.
 */
package dk.alririo.bitermsandconditions.view.themes;

import android.view.View;
import android.widget.TextView;

public interface IAcceptTermsAndConditionsFragmentUI {
    View getMainLayout();
    TextView getTitleField();
    View getCancelButton();
    View getAcceptLegalTermsCheck();

}
