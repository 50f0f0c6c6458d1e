/*
 * Fragment base marked Injectable. Subclasses can read its injected view model factory through the
 * field, and other code can read it through getViewModelFactory.
 */
package dk.alririo.common.ui;

import androidx.lifecycle.ViewModelProvider;

import dk.alririo.common.di.Injectable;
import dk.alririo.common.views.fragments.BaseFragment;

import javax.inject.Inject;

public class ViewModelFragment extends BaseFragment implements Injectable {

    @Inject protected ViewModelProvider.Factory viewModelFactory;

    public ViewModelProvider.Factory getViewModelFactory() {
        return viewModelFactory;
    }

}
