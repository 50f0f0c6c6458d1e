/*
 * Adapts the news details screen to Yammer. The article's key-values JSON is parsed into
 * NewsArticleKeyValues to get the author mugshot, group name and group id. Saving or deleting a
 * comment goes through Yammer tasks, and each success reloads reactions through
 * SyncYammerReactionTask. Likes go through the nested NewsItemReactionHandler and
 * UpdateYammerLikeTask. Except for the save task, each task is created on first use and reused
 * through setters. Each subscriber field is disposed before it is replaced, so only the newest
 * request drives the progress UI. isPrivateGroup is passed to the sync and like tasks, and
 * PrivateGroupsNewsDetailsActivity returns true from it.
 */
package dk.alririo.biyammerstandard.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.ui.details.AbstractNewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.BaseItemLikeReactionHandler;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;
import dk.alririo.biyammerstandard.data.tasks.RemoveYammerCommentTask;
import dk.alririo.biyammerstandard.data.tasks.SaveYammerCommentTask;
import dk.alririo.biyammerstandard.data.tasks.SyncYammerReactionTask;
import dk.alririo.biyammerstandard.data.tasks.UpdateYammerLikeTask;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;

import io.realm.Realm;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class YammerNewsDetailsActivity extends NewsDetailsWithContentActivity {


    /**
     * Created lazily and reused. The remove, like and sync tasks are updated through setters,
     * while a new save task is made for each save.
     */
    protected RemoveYammerCommentTask removeYammerCommentTask;
    protected SaveYammerCommentTask saveYammerCommentTask;
    protected UpdateYammerLikeTask updateYammerLikeTask;
    protected SyncYammerReactionTask syncYammerReactionTask;
    /**
     * Subscriber of the reaction load in flight. It is disposed before each new load and on
     * destroy.
     */
    protected LoadYammerReactionsSubscriber refreshYammerReactionsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps read currentArticle without a null check, so it must already be set when
        // super.onCreate returns.
        initArticleDetails();
        processCreatedByUi();
        initReactionDetails();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshYammerReactionsObserver != null) {
            // After disposal, LoadYammerReactionsSubscriber skips its UI updates, so a late result
            // does not touch the destroyed views.
            refreshYammerReactionsObserver.dispose();
        }
    }

    @Override
    protected void processCreatedByUi() {
        super.processCreatedByUi();
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON. An empty mugshot URL is also turned into null
        // before it reaches the author icon.
        NewsArticleKeyValues articleKeyValues = gson.fromJson(currentArticle.getKeyValues(), NewsArticleKeyValues.class);
        String mugshotUrl = null;
        if (articleKeyValues != null && !StringUtils.isEmpty(articleKeyValues.mugshotUrl)) {
            mugshotUrl = articleKeyValues.mugshotUrl;
        }
        authorComponent.setAuthorIcon(mugshotUrl);

        toolbarComponent.getRightImageButton1().setVisibility(View.GONE);

    }

    @Override
    protected void saveComment(String commentText) {

        if (commentImageUrl != null) {
            long fileSize = new File(commentImageUrl).length();

            // The limit is 4194304 bytes (4 × 1024 × 1024). A 5,000,000-byte image is rejected
            // with a toast showing its readable size, and nothing is sent. A missing file has
            // length 0 and passes.
            if (fileSize > 4194304) {
                showToast(getString(R.string.yammer_file_exceeds_size_limit, FileUtils.readableFileSize(fileSize)), Toast.LENGTH_LONG);
                return;
            }
        }

        // Progress is shown and the fields are disabled before the asynchronous save starts.
        acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(detailsRootLayout, false);

        Reaction reaction;
        // When a comment is being edited, the same Reaction object is updated in place. Otherwise
        // a new comment is built.
        if (reactionInEdit != null) {
            reaction = reactionInEdit;
        } else {
            reaction = new Reaction();
        }

        reaction.setEntityType("YammerStandardNews");
        reaction.setEntityId(currentArticle.getServerId());
        reaction.setReactionType("Comment");
        reaction.setText(commentText);

        if (commentImageUrl != null) {
            reaction.setMediaUrl(commentImageUrl);
        } else {
            // Media is cleared explicitly, so an edited comment that had an image loses it when no
            // image is attached now.
            reaction.setMediaUrl(null);
        }

        if (saveCommentObserver != null) {
            // Only the newest save keeps an active subscriber.
            saveCommentObserver.dispose();
        }

        Long yammerGroupId = getYammerGroupId();

        saveCommentObserver = new SaveCommentSubscriber();

        saveYammerCommentTask = new SaveYammerCommentTask(getExternalArticleIdAsString(), yammerGroupId, Reaction.toDTO(reaction));
        saveYammerCommentTask.execute(saveCommentObserver);
    }

    @Nullable
    protected Long getYammerGroupId() {
        Long yammerGroupId;
        Gson gson = new Gson();
        NewsArticleKeyValues articleKeyValues = gson.fromJson(currentArticle.getKeyValues(), NewsArticleKeyValues.class);
        if (articleKeyValues != null) {
            // The group id is null when the article has no key-values JSON, and the save task then
            // receives a null group.
            yammerGroupId = Long.valueOf(articleKeyValues.groupId);
        } else {
            yammerGroupId = null;
        }
        return yammerGroupId;
    }

    @Override
    protected void initArticleDetails() {
        super.initArticleDetails();

        Gson gson = new Gson();
        NewsArticleKeyValues articleKeyValues = gson.fromJson(currentArticle.getKeyValues(), NewsArticleKeyValues.class);
        String yammerGroupName = null;
        if (articleKeyValues != null) {
            yammerGroupName = articleKeyValues.yammerGroupName;
        }
        // A null or empty group name leaves the source name as the base class set it.
        if (!StringUtils.isEmpty(yammerGroupName)) {
            sourceDateComponent.setNameText(yammerGroupName);
        }

        newsTitleText.setVisibility(View.GONE);
    }

    protected void loadYammerReactionInfo() {
        // Skips articles that are missing or have server id 0. If the handler denies access to the
        // link, the method also returns, before any progress is shown.
        if (currentArticle != null && currentArticle.getServerId() != 0) {
            BaseApplicationController applicationController = BaseApplicationController.getInstance();
            IYammerStandardApplication yammerStandardApplication = (IYammerStandardApplication) applicationController;

            if (!yammerStandardApplication.getYammerApplicationHandler().hasAccessToYammerUrl(currentArticle.getLink())) {
                return;
            }

            acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
            if (refreshYammerReactionsObserver != null) {
                refreshYammerReactionsObserver.dispose();
            }

            refreshYammerReactionsObserver = new LoadYammerReactionsSubscriber();

            boolean isPrivateGroup = isPrivateGroup();
            // The first call builds the task. Later calls reset its id, guid and privacy flag so
            // the task is reused for the current article.
            if (syncYammerReactionTask == null) {
                syncYammerReactionTask = new SyncYammerReactionTask(currentArticle.getServerId(), currentArticle.getGuid(), isPrivateGroup);
            } else {
                syncYammerReactionTask.setArticleServerId(currentArticle.getServerId());
                syncYammerReactionTask.setArticleGuid(currentArticle.realmGet$guid());
                syncYammerReactionTask.setYammerPrivateGroup(isPrivateGroup);
            }
            syncYammerReactionTask.execute(refreshYammerReactionsObserver);
        }
    }

    protected String getExternalArticleIdAsString() {
        return currentArticle.getGuid();
    }

    @Override
    protected void loadComments() {
        // Comments come from the Yammer reaction sync. Saves and deletes both call this method on
        // success, so the list is refreshed after each change.
        loadYammerReactionInfo();
    }

    @Override
    protected void onSaveCommentSuccessful(Boolean successfullyExecuted) {
        super.onSaveCommentSuccessful(successfullyExecuted);
        loadComments();
    }

    @Override
    protected void onDeleteCommentSuccessful(Boolean successfullyExecuted) {
        super.onDeleteCommentSuccessful(successfullyExecuted);
        loadComments();
    }

    @Override
    protected void openEditCommentMenu(@Nullable Reaction rowItem, @Nullable View v) {
        // The tapped comment is held in reactionInEdit for deleteComment and saveComment.
        // Dismissing the menu clears it unless edit mode has started, so a later save then creates
        // a new comment instead of changing this one.
        reactionInEdit = getOrCopyFromRealm(rowItem);

        int color = BaseApplicationController.getInstance().getColorPrimary();

        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.delete_comment_menu);

        Menu popupMenu = popup.getMenu();
        MenuItem deleteItem = popupMenu.findItem(R.id.deleteCommentButton);
        updatePopupMenuColor(deleteItem, color);

        popup.setOnMenuItemClickListener(editCommentPopupListener);
        popup.setOnDismissListener(menu -> {
            if (!isReactionInEditMode) {
                reactionInEdit = null;
            }
        });

        popup.show();
    }

    @Override
    protected void deleteComment() {
        // Does nothing when no comment has been chosen through the edit menu.
        if (reactionInEdit != null) {
            acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
            PlatformUtils.changeFieldState(detailsRootLayout, false);

            if (deleteCommentSubscriber != null) {
                deleteCommentSubscriber.dispose();
            }
            deleteCommentSubscriber = new DeleteCommentSubscriber();
            if (removeYammerCommentTask == null) {
                removeYammerCommentTask = new RemoveYammerCommentTask(reactionInEdit.getServerId());
            } else {
                removeYammerCommentTask.setCommentId(reactionInEdit.getServerId());
            }
            removeYammerCommentTask.execute(deleteCommentSubscriber);
        }
    }

    @Override
    protected void initNewsItemReactionHandler() {
        // Replaces the base handler so that likes go through the Yammer like task.
        newsItemReactionHandler = new NewsItemReactionHandler(this, realmProvider);
    }

    protected final class LoadYammerReactionsSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);

            // Errors go to super first. Then, as on success, the progress indicator and swipe
            // refresh stop unless this subscriber has been disposed.
            if (isDisposed()) {
                return;
            }

            acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
            newsDetailsSwipeToRefresh.setRefreshing(false);
        }

        @Override
        public void onSuccess(Boolean updated) {
            if (isDisposed()) {
                return;
            }

            acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
            newsDetailsSwipeToRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void initCommentsList() {
        super.initCommentsList();
        // Tags comment rows as belonging to a Yammer standard article.
        listAdapter.setParentIdentificationKey("YAMMER_STANDARD_ARTICLE");
    }

    protected boolean isPrivateGroup() {
        // Hook for subclasses; the value is passed to SyncYammerReactionTask and
        // UpdateYammerLikeTask.
        return false;
    }

    public class NewsItemReactionHandler extends AbstractNewsDetailsActivity.NewsItemReactionHandler {
        private Realm realm;

        public NewsItemReactionHandler(Context context, RealmProvider realmProvider) {
            super(context, realmProvider);
            realm = realmProvider.getRealm();
        }

        @Override
        public void saveLike(@Nullable BINewsArticle parent, @Nullable Reaction reaction) {
            // saveLike and deleteLike differ only in the didLike flag they pass on.
            YammerNewsDetailsActivity.this.acceptOperation(SHOW_INDETEREMINATE_PROGRESS);

            PlatformUtils.changeFieldState(YammerNewsDetailsActivity.this.detailsRootLayout, false);

            updateYammerLike(parent, reaction, true);
        }

        @Override
        public void deleteLike(@Nullable BINewsArticle parent, @Nullable Reaction reaction) {
            YammerNewsDetailsActivity.this.acceptOperation(SHOW_INDETEREMINATE_PROGRESS);

            PlatformUtils.changeFieldState(YammerNewsDetailsActivity.this.detailsRootLayout, false);

            updateYammerLike(parent, reaction, false);
        }

        protected void updateYammerLike(@Nullable BINewsArticle parent, @Nullable Reaction reaction, boolean didLike) {
            YammerNewsDetailsActivity.this.acceptOperation(SHOW_INDETEREMINATE_PROGRESS);

            PlatformUtils.changeFieldState(YammerNewsDetailsActivity.this.detailsRootLayout, false);

            if (updateLikeSubscriber != null) {
                updateLikeSubscriber.dispose();
            }
            // The subscriber carries the article server id, the reaction and didLike, so it can
            // apply the result for this exact like change.
            updateLikeSubscriber = new BaseItemLikeReactionHandler.UpdateLikeSubscriber(parent.getServerId(), reaction, didLike);

            boolean isPrivateGroup = YammerNewsDetailsActivity.this.isPrivateGroup();
            if (updateYammerLikeTask == null) {
                // The first like builds the task with all values. Later likes reset every field
                // through setters, so a reused task never keeps another article's data.
                updateYammerLikeTask = new UpdateYammerLikeTask(didLike,
                        parent.getFeatureId(),
                        parent.getServerId(),
                        parent.getGuid(),
                        parent.getSource().getServerId(),
                        parent.getCategory(),
                        isPrivateGroup);
            } else {
                updateYammerLikeTask.setArticleServerId(parent.getServerId());
                updateYammerLikeTask.setDidLike(didLike);
                updateYammerLikeTask.setArticleCategory(parent.getCategory());
                updateYammerLikeTask.setFeatureId(parent.getFeatureId());
                updateYammerLikeTask.setArticleGuid(parent.getGuid());
                updateYammerLikeTask.setArticleSourceId(parent.getSource().getServerId());
                updateYammerLikeTask.setPrivateGroup(isPrivateGroup);
            }

            updateYammerLikeTask.execute(updateLikeSubscriber);
        }
    }
}
