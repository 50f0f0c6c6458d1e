/*
 * Forms the base for step-style screens that share a main layout with Cancel and Next buttons. The
 * subclass names the layout through getLayout, and that layout must contain mainLayout,
 * cancelButton and nextButton. Both buttons report to the subclass's onClick.
 */
package dk.alririo.bilogin.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dk.alririo.bilogin.R;
import dk.alririo.bilogin.views.themes.IBaseLoginWizzardFragmentUI;

public abstract class BaseLoginWizzardFragment extends BaseLoginFragment implements View.OnClickListener,
        IBaseLoginWizzardFragmentUI {

    protected View mainLayout;
    protected TextView cancelButton;
    protected TextView nextButton;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The subclass-supplied layout is inflated here; a missing cancelButton or nextButton id
        // makes the listener calls below throw.
        final View view = inflater.inflate(getLayout(), container, false);
        mainLayout = view.findViewById(R.id.mainLayout);
        cancelButton = view.findViewById(R.id.cancelButton);
        nextButton = view.findViewById(R.id.nextButton);

        cancelButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyColorTheme();
    }

    @Override
    protected void applyColorTheme() {
        super.applyColorTheme();
        // The cast selects the theme manager's wizard-specific overload, which runs after the base
        // theming from super.
        themeManager.applyTheme((IBaseLoginWizzardFragmentUI) this);
    }

    /**
     * These getters expose the views for the theme manager to style.
     */
    @Override
    public View getMainLayout() {
        return mainLayout;
    }

    @Override
    public TextView getCancelButton() {
        return cancelButton;
    }

    @Override
    public TextView getNextButton() {
        return nextButton;
    }

    protected abstract int getLayout();
}
