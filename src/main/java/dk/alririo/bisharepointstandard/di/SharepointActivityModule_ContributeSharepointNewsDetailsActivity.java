package dk.alririo.bisharepointstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.common.di.scopes.ActivityScope;

/**
 * This module is declared, so that Dagger2 can generate a SubComponent for the SharepointNewsDetailsActivity.
 * This was done so the AndroidInjector for this activity is available.
 * Module is generated because of the @ContributesAndroidInjector annotation.
 */
@dagger.Module(subcomponents = SharepointActivityModule_ContributeSharepointNewsDetailsActivity.SharepointNewsDetailsActivitySubcomponent.class)
public abstract class SharepointActivityModule_ContributeSharepointNewsDetailsActivity {
	/**
	 * Private constructor; Dagger only reads the annotations and never instantiates this module.
	 */
	private SharepointActivityModule_ContributeSharepointNewsDetailsActivity() {
	}

	/**
	 * Registers the subcomponent factory in the class-keyed injector map, so injecting a
	 * SharepointNewsDetailsActivity finds it by its class.
	 */
	@Binds
	@IntoMap
	@ClassKey(SharepointNewsDetailsActivity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharepointNewsDetailsActivitySubcomponent.Factory builder);

	/**
	 * Fragment bindings live here, under ActivityScope, so scoped objects live as long as one
	 * activity instance.
	 */
	@Subcomponent(modules = {
			SharepointFragmentsModule.class
	})
	@ActivityScope
	public interface SharepointNewsDetailsActivitySubcomponent extends AndroidInjector<SharepointNewsDetailsActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SharepointNewsDetailsActivity> {
		}
	}
}
