package dk.alririo.bisharepointstandard.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.common.di.scopes.ActivityScope;

/**
 * This module is declared, so that Dagger2 can generate a SubComponent for the SharepointWhoReactedActivity.
 * This was done so the AndroidInjector for this activity is available.
 * Module is generated because of the @ContributesAndroidInjector annotation.
 */
@dagger.Module(subcomponents = SharepointActivityModule_ContributeSharepointWhoReactedActivity.SharepointWhoReactedActivitySubcomponent.class)
public abstract class SharepointActivityModule_ContributeSharepointWhoReactedActivity {
	/**
	 * Private constructor; Dagger only reads the annotations and never instantiates this module.
	 */
	private SharepointActivityModule_ContributeSharepointWhoReactedActivity() {
	}

	/**
	 * Registers the subcomponent factory in the class-keyed injector map, so injecting a
	 * SharepointWhoReactedActivity finds it by its class.
	 */
	@Binds
	@IntoMap
	@ClassKey(SharepointWhoReactedActivity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharepointWhoReactedActivitySubcomponent.Factory builder);

	/**
	 * Fragment bindings under ActivityScope live as long as one activity instance.
	 */
	@Subcomponent(modules = SharepointFragmentsModule.class)
	@ActivityScope
	public interface SharepointWhoReactedActivitySubcomponent extends AndroidInjector<SharepointWhoReactedActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<SharepointWhoReactedActivity> {
		}
	}
}
