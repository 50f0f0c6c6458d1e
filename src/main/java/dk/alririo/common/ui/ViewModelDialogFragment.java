/*
 * Dialog fragment base that marks itself Injectable and holds an injected
 * ViewModelProvider.Factory that subclasses use to obtain view models.
 */
package dk.alririo.common.ui;

import androidx.lifecycle.ViewModelProvider;

import dk.alririo.common.di.Injectable;
import dk.alririo.common.views.fragments.AbstractDialogFragment;

import javax.inject.Inject;

public class ViewModelDialogFragment extends AbstractDialogFragment implements Injectable {

    @Inject protected ViewModelProvider.Factory viewModelFactory;

}
