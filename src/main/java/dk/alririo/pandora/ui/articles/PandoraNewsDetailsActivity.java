/*
 * Article details screen that adjusts its header to the feed and keeps its comment list in step
 * with Realm. initArticleDetails and processCreatedByUi run the base setup and then change the
 * source, date, title and author views according to the article's feature id. For the groups feed
 * the group name comes from the keyValues JSON. For the media feed the screen shows the original
 * date and uses the author as the source. Comments come from a live Realm query whose listener the
 * constructor swaps for fixedCommentsUpdatedListener.
 */
package dk.alririo.pandora.ui.articles;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.utils.DateUtils;
import dk.alririo.pandora.R;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Shows the details of a news article together with its comments.
 */
public class PandoraNewsDetailsActivity extends NewsDetailsWithContentActivity {

  protected OrderedRealmCollectionChangeListener<RealmResults<Reaction>>
      fixedCommentsUpdatedListener = (comments, changeSet) -> {
        // Rebuilds the adapter and reloads child reactions only when the change set has an
        // insertion, deletion or modification; an empty change set does nothing.
        if (changeSet.getInsertions().length > 0 || changeSet.getDeletions().length > 0 || changeSet
            .getChanges().length > 0) {
          refreshCommentAdapterList();
          loadCommentsChildReactions();
        }
      };

  public PandoraNewsDetailsActivity() {
    // Field initializers run before the constructor body, so the fixed listener already exists
    // when it replaces the base one; loadRealmCommentList then attaches it.
    allCommentsUpdatedListener = fixedCommentsUpdatedListener;
  }

  @Override protected void initArticleDetails() {
    super.initArticleDetails();
    BINewsArticle article = viewModel.getCurrentArticle();
    // Use the aspect ratio of the article image
    newsImage.setAspectRatio(article.getImageAspectRatio());
    // Groups-feed articles show the group name from their keyValues JSON as the source.
    if (article.getFeatureId() == getResources().getInteger(R.integer.feed_groups_id)) {
      String groupName = null;
      // Gson returns null for null or empty JSON, which the check below handles.
      NewsArticleKeyValues articleKeyValues =
          new Gson().fromJson(currentArticle.getKeyValues(), NewsArticleKeyValues.class);
      if (articleKeyValues != null) {
        groupName = articleKeyValues.yammerGroupName;
      }
      // With no group name, the source text set by the base class stays.
      if (!TextUtils.isEmpty(groupName)) {
        sourceDateComponent.setNameText(groupName);
      }
    } else if (article.getFeatureId() == getResources().getInteger(R.integer.feed_media_id)) {
      // Media articles show their original publication date
      String dateText = DateUtils.getInstance()
          .getLocaleDateShortDisplayFormat(article.getOriginalPubDate());
      sourceDateComponent.setDateText(dateText);
      // Change News title text size and Font
      TextView titleTextView = (TextView) newsTitleText.findViewById(R.id.titleTextView);
      // Media titles are set to 18sp with the regular default font.
      titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
      titleTextView.setTypeface(CustomFontUtil
          .getTypeface(authorComponent.getContext(), "default",
              CustomFontUtil.Font.REGULAR));
    }
  }

  @Override protected void processCreatedByUi() {
    super.processCreatedByUi();
    // For media articles the author is shown as the source and the separate author component is
    // hidden.
    if (currentArticle.getFeatureId() == getResources().getInteger(R.integer.feed_media_id)) {
      // Media articles show their author as the source
      sourceDateComponent.setNameText(currentArticle.getAuthor());
      // Hide article author
      authorComponent.setVisibility(View.GONE);
    } else {
      dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues keyValueModel =
          new Gson().fromJson(currentArticle.getKeyValues(),
              dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues.class);
      // The author icon changes only when the JSON holds a non-empty mugshotUrl.
      if (keyValueModel != null && !TextUtils.isEmpty(keyValueModel.mugshotUrl) && !TextUtils
          .isEmpty(keyValueModel.mugshotUrl)) {
        authorComponent.setAuthorIcon(keyValueModel.mugshotUrl);
      }
    }
  }

  @Override protected void onKeyboardVisibilityChanged(boolean opened) {
    super.onKeyboardVisibilityChanged(opened);
    // The like bar is hidden while the keyboard is open and shown again when it closes.
    findViewById(R.id.likeRoot).setVisibility(opened ? View.GONE : View.VISIBLE);
  }

  @Override protected void loadRealmCommentList() {
    // Listeners on the previous results are removed first, so an old query no longer triggers
    // refreshes after it is replaced.
    if (liveCommentsList != null && liveCommentsList.isValid()) {
      liveCommentsList.removeAllChangeListeners();
    }
    // Selects Comment reactions for this article's server id and feature id with entity type News,
    // newest updated first.
    liveCommentsList = realm.where(Reaction.class).equalTo("entityId", currentArticle.getServerId())
        .equalTo("featureId", currentArticle.getFeatureId()).equalTo("entityType", "News")
        .equalTo("reactionType", "Comment").sort("updatedTimestamp", Sort.DESCENDING).findAll();
    liveCommentsList.addChangeListener(allCommentsUpdatedListener);
  }
}
