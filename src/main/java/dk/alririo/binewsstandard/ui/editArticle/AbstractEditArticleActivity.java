/*
 * Hosts the create-or-edit article screen. onCreate reads the feature id, the group flag and an
 * optional article from the launching intent, and onPostCreate then asks the subclass to open its
 * edit fragment. Fragments report back through acceptOperation, which finishes the screen, goes
 * back, opens category selection or applies a picked source to the shared biNewsArticle. The flag
 * set by setArticleSaved is read again in onDestroy, so the exit analytics event reports either
 * completed or cancelled. Each analytics event name and segment key is picked from string
 * resources by insert-versus-edit mode and by the group-discussion flag.
 */
package dk.alririo.binewsstandard.ui.editArticle;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.utils.AppController;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.utils.PlatformUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Add article
 */

public abstract class AbstractEditArticleActivity extends ViewModelBaseActivity implements AppController
{
    /**
     * Intent extra keys read in onCreate; ITEM_EXTRA and IS_GROUP_DISCUSSION use the same strings
     * as the edit fragment's argument keys.
     */
    public static final String FEATURE_ID = "FEATURE_ID";
    public static final String IS_GROUP_DISCUSSION = "IS_GROUP_DISCUSSION";
    public static final String ITEM_EXTRA = "itemExtra";
    public static final int ADD_ARTICLE_REQ_CODE = 10;

    /**
     * Zero means no feature id was supplied, and onCreate treats that as invalid and closes the
     * screen.
     */
    protected int featureId = 0;

    protected BINewsArticle biNewsArticle = new BINewsArticle();
    /**
     * True when the article has no server id yet (a new article), false when an existing one is
     * edited; selects which analytics events fire.
     */
    protected boolean isInsertItemMode = true;
    /**
     * Set only through setArticleSaved; onDestroy reads it to tag the exit event as completed or
     * cancelled.
     */
    protected boolean isArticleSaved;
    protected boolean isGroupDiscussion;
    protected boolean showCategorySelectionDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //_______________________________________ Handle intent arguments _______________________________________//
        setContentView(R.layout.main_layout);
        // Missing extras leave featureId at 0, which the next check rejects.
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            featureId = extras.getInt(FEATURE_ID, 0);
            isGroupDiscussion = extras.getBoolean(IS_GROUP_DISCUSSION, false);
        }
        // Finishing inside onCreate skips the remaining start-up callbacks, so onPostCreate does
        // not open the edit fragment; onDestroy still runs and sends an exit event using the
        // default insert mode.
        if (featureId == 0)
        {
            LogsHandler.logErrorMessage("EditArticleActivity",
                    "EditArticleActivity opened without valid arguments, please check");
            finish();
            return;
        }
        // A passed-in article is edited as given; otherwise the default empty article is tied to
        // the feature so that a new one can be created.
        if (extras != null && extras.containsKey(ITEM_EXTRA))
        {
            biNewsArticle = extras.getParcelable(ITEM_EXTRA);
        }
        else
        {
            biNewsArticle.setFeatureId(featureId);
        }
        // Example: a server id of 0 gives insert mode, while 57 gives edit mode. This must run
        // after biNewsArticle is settled and before the enter event is tracked.
        isInsertItemMode = biNewsArticle.getServerId() <= 0;
        trackAnalyticsArticleCreateEnter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has settled the article and the flags, which the subclass passes
        // into the edit fragment.
        openEditFragment();
    }

    protected void finishActivity()
    {
        // RESULT_OK is reported on every finish through this path, whether or not the article was
        // saved; the keyboard is hidden before the screen closes.
        setResult(Activity.RESULT_OK);
        PlatformUtils.hideKeyboard(this);
        finish();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Sends the exit event during teardown, so isArticleSaved must already be set by then for
        // the event to report completion.
        trackAnalyticsArticleCreateExit();
    }

    protected abstract void openEditFragment();

    protected abstract void openCategorySelectionFragment();

    @Override
    public void acceptOperation(int action)
    {
        switch (action)
        {
            case FINISH: // finish activity
                finishActivity();
                break;
            case GO_BACK: // back button pressed
                onBackPressed();
                break;
            case SELECT_NEWS_CATEGORY: // open category selection
                openCategorySelectionFragment();
                break;
            default:
                super.acceptOperation(action);
        }
    }

    @Override
    public void acceptOperation(int action, Parcelable extra)
    {
        switch (action)
        {
            // The extra must be a BINewsSource or the cast throws; the picked source replaces the
            // article's source, and a back press then leaves category selection.
            case NEWS_CATEGORY_SELECTED: // category selected
                BINewsSource source = (BINewsSource)extra;
                biNewsArticle.setSource(source);
                onBackPressed();
                break;
            default:
                super.acceptOperation(action, extra);
        }
    }

    public boolean isArticleSaved()
    {
        return isArticleSaved;
    }

    /**
     * The parameter is used only for the analytics event; the flag set here is what onDestroy
     * reads.
     */
    public void setArticleSaved(BINewsArticle biNewsArticle)
    {
        this.isArticleSaved = true;
        trackAnalyticsActionArticleSaved(biNewsArticle);
    }

    //________________________________________________________________________________________________//
    //									Countly tracking                                    		  //
    //________________________________________________________________________________________________//

    protected void trackAnalyticsActionArticleSaved(BINewsArticle biNewsArticle)
    {
        // Segments carry the title and the source name, so the article must already have a source
        // here because getSource().getName() is read without a null check.
        Map<String, String> segmentation = new HashMap<>();
        segmentation.put(getResources()
                                 .getString(isGroupDiscussion
                                            ? R.string.countly_groups_article_created_event_article_title_segment
                                            : R.string.countly_news_article_created_event_article_title_segment),
                         biNewsArticle.getTitle());
        segmentation.put(getResources()
                                 .getString(isGroupDiscussion ?
                                            R.string.countly_groups_article_created_event_tag_segment :
                                            R.string.countly_news_article_created_event_tag_segment),
                         biNewsArticle.getSource().getName());
        // The event name and both segment keys switch between group and news resources according
        // to isGroupDiscussion.
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(getResources()
                                                                                                .getString(
                                                                                                        isGroupDiscussion
                                                                                                        ?
                                                                                                        R.string.countly_groups_article_created_event
                                                                                                        :
                                                                                                        R.string.countly_news_article_created_event),
                                                                                        null,
                                                                                        segmentation);
    }

    protected void trackAnalyticsArticleCreateEnter()
    {
        // Four-way choice of insert or edit combined with group or news; for example, editing a
        // news article uses countly_news_article_edit_enter_event.
        String eventName = isInsertItemMode ?
                getString(
                        isGroupDiscussion ? R.string.countly_group_article_create_enter_event
                                          : R.string.countly_news_article_create_enter_event) :
                getString(
                        isGroupDiscussion ? R.string.countly_group_article_edit_enter_event
                                          : R.string.countly_news_article_edit_enter_event);
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(eventName, "", "");
    }

    protected void trackAnalyticsArticleCreateExit()
    {
        String eventName = isInsertItemMode ?
                getString(
                        isGroupDiscussion ? R.string.countly_group_article_create_exit_event
                                          : R.string.countly_news_article_create_exit_event) :
                getString(
                        isGroupDiscussion ? R.string.countly_group_article_edit_exit_event
                                          : R.string.countly_news_article_edit_exit_event);
        Map<String, String> segmentation = new HashMap<>();
        // The status segment key and both of its values use the same resources whether the screen
        // is for groups or for news.
        segmentation.put(getResources().getString(R.string.countly_group_article_create_exit_event_status_segment),
                         isArticleSaved() ?
                         getResources()
                                 .getString(R.string.countly_group_article_create_exit_event_status_completed) :
                         getResources().getString(R.string.countly_group_article_create_exit_event_status_cancelled));
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(eventName, "", segmentation);
    }
}
