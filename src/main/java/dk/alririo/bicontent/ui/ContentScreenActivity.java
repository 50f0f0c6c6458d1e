/*
 * Renders the items of one content entry, chosen by a feature id and element key passed as intent
 * extras, from a local Realm query, and renders them again whenever that query's results change.
 * onCreate finishes at once if either extra is missing; otherwise it builds the query, draws the
 * current first match, starts a background sync and wires the toolbar back button. The sync
 * subscriber only shows and hides the progress bar and never draws anything itself. Drawing
 * happens only in the first call from onCreate and in the Realm change listener. onDestroy
 * detaches that listener and closes the Realm.
 */
package dk.alririo.bicontent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bicontent.data.tasks.UpdateContentByElementKeyTask;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ContentScreenActivity extends BaseActivity {
    public static final String FEATURE_ID_KEY = "FEATURE_ID_KEY";
    public static final String ELEMENT_KEY_KEY = "ELEMENT_KEY_KEY";
    public ToolbarComponent toolbarComponent;
    protected ContentItemListFragment contentItemListFragment;
    /**
     * Runs on every change to the query results and draws the first match, or null when the
     * results are empty, which shows an empty item list.
     */
    final OrderedRealmCollectionChangeListener realmCollectionChangeListener = (OrderedRealmCollectionChangeListener<RealmResults<ContentModel>>) (collection, changeSet) -> {
        ContentModel content = collection.isEmpty() ? null : collection.first();

        showContent(content);
    };
    private UpdateContentByElementKeyTask updateContentByElementKeyTask;
    private UpdateContentSubscriber updateContentSubscriber;
    private View progressBar;
    /**
     * Filled from an int extra, so only values within int range arrive here.
     */
    private long featureId;
    private String elementKey;
    private Realm realm;
    private RealmResults<ContentModel> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_screen_layout);

        toolbarComponent = (ToolbarComponent) findViewById(R.id.toolbar);
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);


        Intent intent = getIntent();

        // Both extras are required. Without them the activity finishes and realm, result and
        // progressBar stay null, which is why onDestroy and the progress methods check for null.
        if (intent.hasExtra(FEATURE_ID_KEY) && intent.hasExtra(ELEMENT_KEY_KEY)) {
            this.featureId = intent.getIntExtra(FEATURE_ID_KEY, 0);
            this.elementKey = intent.getStringExtra(ELEMENT_KEY_KEY);

            // The progress bar is looked up only in this branch, so the show and hide methods must
            // tolerate a null view.
            progressBar = findViewById(R.id.progressBar);

            realm = BaseApplicationController.getInstance().getRealm();
            // Several entries may match both fields, but only the first is ever shown.
            result = realm.where(ContentModel.class)
                    .equalTo("featureId", this.featureId)
                    .equalTo("elementKey", this.elementKey)
                    .findAll();

            // The listener only fires on later changes, so the current contents are drawn once by
            // hand right after attaching it.
            result.addChangeListener(realmCollectionChangeListener);
            showContent(result.isEmpty() ? null : result.first());

            // The sync starts after the query is live, so any results it changes reach the screen
            // through the listener.
            syncContentData();
            initListeners();
        } else {
            finish();
        }
    }

    @Override
    protected AnalyticsEventStructure getAnalyticsEventParam() {
        // The event uses fixed values: a direct reference, the label "About" and the READ type,
        // with the rest empty or null, whatever feature or element is shown.
        return new AnalyticsArticleEvent(
                AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(),
                "About",
                AnalyticsEventStructure.AnalyticsEventType.READ,
                null,
                "", "", "", null,
                null,
                null,
                null
        );
    }


    /**
     * Builds a fresh fragment on every call from the items sorted ascending by sortOrder and
     * replaces whatever sits in the contentRenderer container. commitAllowingStateLoss lets a
     * Realm change arriving after the state is saved still swap the fragment instead of throwing.
     */
    private void showContent(ContentModel content) {
        ArrayList<ContentItemModel> contentItemList = new ArrayList<>();

        if (content != null) {
            // sort returns new ordered results. addAll copies their references into a plain list
            // for the fragment.
            RealmResults<ContentItemModel> contentItems = content.getItems().sort("sortOrder", Sort.ASCENDING);

            if (contentItems != null) {
                contentItemList.addAll(contentItems);
            }
        }

        contentItemListFragment = ContentItemListFragment.newInstance(contentItemList, false);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.contentRenderer, contentItemListFragment)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when the activity finished early for missing extras.
        if (result != null) {
            result.removeChangeListener(realmCollectionChangeListener);
        }

        // realm is never opened when the activity finishes early for missing extras
        if (realm != null) {
            realm.close();
        }
    }

    /**
     * Shows progress, then disposes any earlier subscriber so its late callbacks are dropped by
     * the isDisposed checks. The task is created once and reused, with the key and id set again
     * before each run.
     */
    private void syncContentData() {
        showLoadingListData();

        if (updateContentSubscriber != null) {
            updateContentSubscriber.dispose();
        }
        if (updateContentByElementKeyTask == null) {
            updateContentByElementKeyTask = new UpdateContentByElementKeyTask(elementKey, featureId);
        }

        updateContentByElementKeyTask.setElementKey(elementKey);
        updateContentByElementKeyTask.setFeatureId(featureId);

        updateContentSubscriber = new UpdateContentSubscriber();

        updateContentByElementKeyTask.execute(updateContentSubscriber);
    }

    private void initListeners() {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // operation code handled by BaseActivity
                ContentScreenActivity.this.acceptOperation(GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {

            }

            @Override
            public void secondRightButtonAction() {

            }
        });
    }

    /**
     * Only hides the progress bar; the screen itself changes only through the Realm listener.
     */
    protected void onSyncContentError() {
        hideLoadingListData();
    }

    /**
     * The Boolean result is ignored; success only hides the progress bar.
     */
    protected void onSyncContentSuccess(Boolean result) {
        hideLoadingListData();
    }

    public void showLoadingListData() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoadingListData() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Each callback returns early once this subscriber is disposed, so a run replaced by a newer
     * syncContentData call cannot hide the newer run's progress bar.
     */
    private final class UpdateContentSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            if (isDisposed()) {
                return;
            }
            super.onError(e);

            onSyncContentError();
        }

        @Override
        public void onSuccess(Boolean result) {
            if (isDisposed()) {
                return;
            }

            onSyncContentSuccess(result);
        }
    }
}
