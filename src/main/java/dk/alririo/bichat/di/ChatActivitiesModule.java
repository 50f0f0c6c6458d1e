/*
 * Asks Dagger for an injector for ConversationDetailsActivity whose subcomponent also installs
 * ChatFragmentsModule, so the activity's fragments can be injected.
 */
package dk.alririo.bichat.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.bichat.ui.details.ConversationDetailsActivity;

@dagger.Module
public abstract class ChatActivitiesModule {
	@ContributesAndroidInjector(
			modules = ChatFragmentsModule.class
	)
	public abstract ConversationDetailsActivity contributeConversationDetailsActivity();
}
