/*
 * Reads the SharePoint base URL, thread id and comment id from the launching intent's extras. It
 * hands them to a SharePoint-specific view model, which the inherited who-reacted list screen then
 * uses to load its list.
 */
package dk.alririo.bisharepointstandard.ui.whoreacted;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import dk.alririo.bireactionstandardutils.ui.likesList.WhoReactedListActivity;

public class SharepointWhoReactedActivity extends WhoReactedListActivity {


    /**
     * Extra keys under which a caller puts the three strings; only the base URL is required for
     * setup to succeed.
     */
    public static final String SHAREPOINT_API_BASE_URL_KEY = "SHAREPOINT_API_BASE_URL_KEY";
    public static final String SHAREPOINT_THREAD_ID_KEY = "SHAREPOINT_THREAD_ID_KEY";
    public static final String SHAREPOINT_COMMENT_ID_KEY = "SHAREPOINT_COMMENT_ID_KEY";

    private String sharepointApiBaseUrl;
    private String threadId;
    private String commentId;

    @Override
    protected boolean initData() {
        boolean baseResult = super.initData();
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            this.sharepointApiBaseUrl = extras.getString(SHAREPOINT_API_BASE_URL_KEY, null);
            this.threadId = extras.getString(SHAREPOINT_THREAD_ID_KEY, null);
            this.commentId = extras.getString(SHAREPOINT_COMMENT_ID_KEY, null);
        }
        // Missing thread or comment ids do not fail setup. A missing base URL or a failed base
        // setup does, yet the values, possibly null, are still pushed to the view model.
        boolean result = baseResult && (sharepointApiBaseUrl != null);

        ((SharepointWhoReactedViewModel)viewModel).setSharepointApiBaseUrl(sharepointApiBaseUrl);
        ((SharepointWhoReactedViewModel)viewModel).setThreadId(threadId);
        ((SharepointWhoReactedViewModel)viewModel).setCommentId(commentId);
        return result;
    }

    @Override
    protected void getViewModel() {
        this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(SharepointWhoReactedViewModel.class);
    }
}
