/*
 * Adds both SharePoint view models to the multibound ViewModel map, keyed by their class, so a
 * map-based factory can create either one from its class alone.
 */
package dk.alririo.bisharepointstandard.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsViewModel;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedViewModel;
import dk.alririo.common.di.ViewModelKey;

@dagger.Module
public abstract class SharepointViewModelModule {

	@Binds
	@IntoMap
	@ViewModelKey(SharepointNewsDetailsViewModel.class)
	public abstract ViewModel bindSharepointNewsDetailsViewModel(SharepointNewsDetailsViewModel viewModel);

	@Binds
	@IntoMap
	@ViewModelKey(SharepointWhoReactedViewModel.class)
	public abstract ViewModel bindSharepointWhoReactedViewModel(SharepointWhoReactedViewModel viewModel);

}
