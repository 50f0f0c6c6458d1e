/*
 * Declares Dagger Android injectors for the SharePoint news details and who-reacted activities,
 * each in its own activity-scoped subcomponent that installs SharepointFragmentsModule.
 */
package dk.alririo.bisharepointstandard.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.bisharepointstandard.ui.SharepointNewsDetailsActivity;
import dk.alririo.bisharepointstandard.ui.whoreacted.SharepointWhoReactedActivity;
import dk.alririo.common.di.scopes.ActivityScope;

@dagger.Module
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class SharepointActivityModule {

	// Each method yields a subcomponent whose injector is registered under the returned activity
	// class.
	@ContributesAndroidInjector(modules = SharepointFragmentsModule.class)
	@ActivityScope
	public abstract SharepointNewsDetailsActivity contributeSharepointNewsDetailsActivity();

	@ContributesAndroidInjector(modules = SharepointFragmentsModule.class)
	@ActivityScope
	public abstract SharepointWhoReactedActivity contributeSharepointWhoReactedActivity();

}
