/*
 * Adds the two chat view models to Dagger's ViewModel map, keyed by their class, so whatever
 * receives the map can build either one by class. Each method binds the injected concrete instance
 * as a ViewModel and is never called directly.
 */
package dk.alririo.bichat.di;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

import dk.alririo.bichat.ui.details.AddConversationCommentViewModel;
import dk.alririo.bichat.ui.list.ConversationsViewModel;
import dk.alririo.common.di.ViewModelKey;

@SuppressWarnings("unused")
@dagger.Module
public abstract class ChatViewModelModule {

	@Binds
	@IntoMap
	@ViewModelKey(AddConversationCommentViewModel.class)
	public abstract ViewModel bindAddConversationCommentViewModel(AddConversationCommentViewModel addConversationCommentViewModel);

	@Binds
	@IntoMap
	@ViewModelKey(ConversationsViewModel.class)
	public abstract ViewModel bindConversationsViewModel(ConversationsViewModel conversationsViewModel);

}
