/*
 * Main layout with cancel and next buttons shared by wizard-style screens.
 */
package dk.alririo.bilogin.views.themes;

import android.view.View;
import android.widget.TextView;

public interface IBaseLoginWizzardFragmentUI {

    View getMainLayout();

    TextView getCancelButton();

    TextView getNextButton();
}
