/*
 * Asks Dagger for an injector for ConversationsDialogFragment, with no extra modules in its
 * subcomponent.
 */
package dk.alririo.bichat.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.bichat.ui.list.ConversationsDialogFragment;

@dagger.Module
public abstract class ChatFragmentsModule {
	@ContributesAndroidInjector
	abstract ConversationsDialogFragment contributeConversationsDialogFragment();
}
