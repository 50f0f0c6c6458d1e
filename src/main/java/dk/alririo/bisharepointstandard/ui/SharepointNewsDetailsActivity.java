/*
 * Adapts the news details screen so comments, likes and reaction sync go through SharePoint API
 * tasks. Each remote action first resolves the API base URL from the article through Utils and
 * returns early when it is null, undoing any progress or disabled fields it set. Otherwise it
 * creates its task on first use, or reconfigures the existing one through setters, and executes it
 * with a fresh subscriber. After a comment is saved or deleted, loadComments runs again to resync
 * reactions. Earlier subscribers are disposed before they are replaced and in onDestroy, and
 * disposed ones ignore late results.
 */
package dk.alririo.bisharepointstandard.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseItemLikeReactionHandler;
import dk.alririo.bisharepointstandard.R;
import dk.alririo.bisharepointstandard.Utils;
import dk.alririo.bisharepointstandard.data.tasks.RemoveSharepointCommentTask;
import dk.alririo.bisharepointstandard.data.tasks.SaveSharepointCommentTask;
import dk.alririo.bisharepointstandard.data.tasks.SyncSharepointReactionTask;
import dk.alririo.bisharepointstandard.data.tasks.UpdateSharepointLikeTask;
import dk.alririo.bisharepointstandard.interfaces.ISharepointStandardApplication;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;

public class SharepointNewsDetailsActivity extends NewsDetailsWithContentActivity {

	/**
	 * These task fields live as long as the activity, so later calls reuse the same task objects
	 * with updated values.
	 */
	protected UpdateSharepointLikeTask updateSharepointLikeTask;
	protected SyncSharepointReactionTask syncSharepointReactionTask;
	protected SaveSharepointCommentTask saveSharepointCommentTask;
	protected RemoveSharepointCommentTask removeSharepointCommentTask;
	/**
	 * Replaced on every loadComments that passes its checks and disposed in onDestroy; it stays
	 * null until then.
	 */
	protected LoadSharepointReactionsSubscriber refreshSharepointReactionsObserver;

	@Override
	protected void onDestroy() {

		super.onDestroy();
		if (refreshSharepointReactionsObserver != null) {
			refreshSharepointReactionsObserver.dispose();
		}
	}

	@Override
	protected void initViewModel() {

		// The injected factory supplies the SharePoint view model, whose reaction-property refresh
		// does no work.
		viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(
				SharepointNewsDetailsViewModel.class);
	}

	@Override
	protected void initCommentsAdapter() {

		super.initCommentsAdapter();
		// Runs after base setup so the SharePoint reaction type and parent key replace whatever
		// the base adapter set.
		listAdapter.setReactionType("SharepointStandardComment");
		listAdapter.setParentIdentificationKey("SHAREPOINT_STANDARD_ARTICLE");
	}

	@Override
	protected void openEditCommentMenu(final Reaction reaction, final View view) {

		// Set before the menu shows so the delete action can read it; the dismiss listener clears
		// it unless edit mode was entered.
		reactionInEdit = getOrCopyFromRealm(reaction);
		int primaryColor = BaseApplicationController.getInstance().getColorPrimary();

		PopupMenu popupMenu = new PopupMenu(this, view);
		popupMenu.inflate(R.menu.delete_comment_menu);
		updatePopupMenuColor(popupMenu.getMenu().findItem(R.id.deleteCommentButton), primaryColor);

		popupMenu.setOnMenuItemClickListener(editCommentPopupListener);

		popupMenu.setOnDismissListener(dismissedMenu -> {

			if (!isReactionInEditMode) {
				reactionInEdit = null;
			}
		});

		popupMenu.show();
	}

	@Override
	protected void saveCommentTask(final Reaction reaction) {

		// Disposing the previous subscriber stops an earlier save from reporting its result to
		// this screen.
		if (saveCommentObserver != null) {
			saveCommentObserver.dispose();
		}

		String sharepointApiBaseUrl = Utils.getSharepointApiBaseUrl(currentArticle);
		// Without a URL nothing is sent, so progress is hidden and the fields are enabled again.
		if (sharepointApiBaseUrl == null) {
			acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
			PlatformUtils.changeFieldState(detailsRootLayout, true);
			return;
		}

		saveCommentObserver = new AbstractNewsDetailsActivity.SaveCommentSubscriber();
		// A new task is built for every save, with the SharePoint article id as thread id and the
		// reaction as a DTO.
		saveSharepointCommentTask = new SaveSharepointCommentTask(
				sharepointApiBaseUrl,
				getExternalArticleIdAsString(),
				Reaction.toDTO(reaction));
		saveSharepointCommentTask.execute(saveCommentObserver);
	}

	@Override
	protected void initArticleDetails() {

		super.initArticleDetails();
		// Comments on SharePoint articles cannot carry media attachments.
		feedbackComponent.setAllowMedia(false);
	}

	@Override
	protected void loadComments() {

		// An article with no server id (0) has nothing to sync.
		if (currentArticle == null || currentArticle.getServerId() == 0) {
			return;
		}

		String sharepointApiBaseUrl = Utils.getSharepointApiBaseUrl(currentArticle);
		if (sharepointApiBaseUrl == null) {
			return;
		}

		// The cast requires the application object to implement ISharepointStandardApplication;
		// otherwise a ClassCastException is thrown.
		ISharepointStandardApplication application = (ISharepointStandardApplication) BaseApplicationController.getInstance();
		// Access is checked against the article link; the base handler returns true for every URL.
		if (!application.getSharepointApplicationHandler().hasAccessToSharepointUrl(currentArticle.getLink())) {
			return;
		}

		// Progress is shown only after all checks pass, so the early returns leave the UI
		// untouched.
		acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
		if (refreshSharepointReactionsObserver != null) {
			refreshSharepointReactionsObserver.dispose();
		}

		refreshSharepointReactionsObserver = new LoadSharepointReactionsSubscriber();

		// A reused task gets all three values again, so it never targets an article from an
		// earlier load.
		if (syncSharepointReactionTask == null) {
			syncSharepointReactionTask = new SyncSharepointReactionTask(
					sharepointApiBaseUrl,
					currentArticle.getServerId(),
					Utils.getSharepointArticleId(currentArticle));
		} else {
			syncSharepointReactionTask.setSharepointApiBaseUrl(sharepointApiBaseUrl);
			syncSharepointReactionTask.setArticleServerId(currentArticle.getServerId());
			syncSharepointReactionTask.setSharepointArticleId(Utils.getSharepointArticleId(currentArticle));
		}

		syncSharepointReactionTask.execute(refreshSharepointReactionsObserver);
	}

	@Override
	protected void onSaveCommentSuccessful(final Boolean newCommentDTO) {

		super.onSaveCommentSuccessful(newCommentDTO);
		// Resync so the list shows the comment as the server stored it.
		loadComments();
	}

	@Override
	protected void onDeleteCommentSuccessful(final Boolean success) {

		super.onDeleteCommentSuccessful(success);

		loadComments();
	}

	@Override
	protected void deleteComment() {

		// There is nothing to delete unless a comment was picked through openEditCommentMenu.
		if (reactionInEdit == null) {
			return;
		}

		// The loading state and disabled fields are set before the url check, so returning early
		// at a null url undoes them.
		acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
		PlatformUtils.changeFieldState(detailsRootLayout, false);

		if (deleteCommentSubscriber != null) {
			deleteCommentSubscriber.dispose();
		}

		String sharepointApiBaseUrl = Utils.getSharepointApiBaseUrl(currentArticle);
		if (sharepointApiBaseUrl == null) {
			acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
			PlatformUtils.changeFieldState(detailsRootLayout, true);
			return;
		}

		deleteCommentSubscriber = new AbstractNewsDetailsActivity.DeleteCommentSubscriber();

		if (removeSharepointCommentTask == null) {
			// The comment's numeric server id is passed as a string, e.g. 42 becomes "42".
			removeSharepointCommentTask = new RemoveSharepointCommentTask(
					sharepointApiBaseUrl,
					Utils.getSharepointArticleId(currentArticle),
					reactionInEdit.getServerId()+"");
		} else {
			removeSharepointCommentTask.setThreadId(Utils.getSharepointArticleId(currentArticle));
			removeSharepointCommentTask.setCommentId(reactionInEdit.getServerId()+"");
			removeSharepointCommentTask.setSharepointApiBaseUrl(sharepointApiBaseUrl);
		}

		removeSharepointCommentTask.execute(deleteCommentSubscriber);
	}

	@Override
	protected void initNewsItemReactionHandler() {

		// Replaces the base handler so likes and unlikes go through UpdateSharepointLikeTask.
		newsItemReactionHandler = new SharepointNewsItemReactionHandler(SharepointNewsDetailsActivity.this, realmProvider);
	}

	/**
	 * Used as the thread id when saving comments.
	 */
	protected String getExternalArticleIdAsString() {

		return Utils.getSharepointArticleId(currentArticle);
	}

	/**
	 * This is an inner class so it can reach the activity's progress operations, root layout and
	 * shared like task.
	 */
	public class SharepointNewsItemReactionHandler extends AbstractNewsDetailsActivity.NewsItemReactionHandler {

		public SharepointNewsItemReactionHandler(final Context context, final RealmProvider realmProvider) {

			super(context, realmProvider);
		}

		@Override
		public void saveLike(final BINewsArticle newsItem, final Reaction parentReaction) {

			// Progress and disabled fields are set here as well as in updateSharepointLike, and
			// the URL check there undoes them when the URL is null.
			acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
			PlatformUtils.changeFieldState(detailsRootLayout, false);
			updateSharepointLike(newsItem, parentReaction, true);
		}

		@Override
		public void deleteLike(final BINewsArticle newsItem, final Reaction parentReaction) {

			acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
			PlatformUtils.changeFieldState(detailsRootLayout, false);
			updateSharepointLike(newsItem, parentReaction, false);
		}

		/**
		 * didLike true adds the like and false removes it; the subscriber gets the article server
		 * id, parent reaction and flag.
		 */
		protected void updateSharepointLike(final BINewsArticle newsItem, final Reaction parentReaction, boolean didLike) {

			String sharepointApiBaseUrl = Utils.getSharepointApiBaseUrl(newsItem);
			if (sharepointApiBaseUrl == null) {
				acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
				PlatformUtils.changeFieldState(detailsRootLayout, true);
				return;
			}

			acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
			PlatformUtils.changeFieldState(detailsRootLayout, false);

			BaseItemLikeReactionHandler.UpdateLikeSubscriber innerUpdateLikeSubscriber = new BaseItemLikeReactionHandler.UpdateLikeSubscriber(newsItem.getServerId(), parentReaction, didLike);

			if (updateSharepointLikeTask == null) {
				updateSharepointLikeTask = new UpdateSharepointLikeTask(
						sharepointApiBaseUrl,
						didLike,
						newsItem.getFeatureId(),
						newsItem.getServerId(),
						Utils.getSharepointArticleId(newsItem),
						newsItem.getSource().getServerId(),
						Reaction.toDTO(parentReaction));
			} else {
				// The reused task gets fresh values for the current article and reaction before it
				// runs again.
				updateSharepointLikeTask.setParentReactionDTO(Reaction.toDTO(parentReaction));
				updateSharepointLikeTask.setArticleSourceId(newsItem.getSource().getServerId());
				updateSharepointLikeTask.setSharepointApiBaseUrl(sharepointApiBaseUrl);
				updateSharepointLikeTask.setArticleServerId(newsItem.getServerId());
				updateSharepointLikeTask.setDidLike(didLike);
				updateSharepointLikeTask.setFeatureId(newsItem.getFeatureId());
				updateSharepointLikeTask.setArticleGuid(newsItem.getGuid());
				updateSharepointLikeTask.setArticleSourceId(newsItem.getSource().getServerId());
			}

			updateSharepointLikeTask.execute(innerUpdateLikeSubscriber);
		}
	}

	/**
	 * Success and error both hide progress and stop the swipe refresh, unless a newer load or
	 * onDestroy has disposed this subscriber.
	 */
	protected final class LoadSharepointReactionsSubscriber extends DefaultSingleSubscriber<Boolean> {

		@Override
		public void onError(Throwable e) {

			// The base error handling runs even when this subscriber is disposed; only the UI
			// updates are skipped.
			super.onError(e);
			if (isDisposed()) {
				return;
			}

			acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
			newsDetailsSwipeToRefresh.setRefreshing(false);
		}

		@Override
		public void onSuccess(final Boolean aBoolean) {

			if (isDisposed()) {
				return;
			}

			acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
			newsDetailsSwipeToRefresh.setRefreshing(false);
		}
	}
}
