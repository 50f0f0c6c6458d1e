/*
 * Single-use task that sends an HTTP DELETE for one news article and reports the outcome as a
 * Boolean. The URL is the running_instance string followed by the deleteNews string formatted with
 * the article id.
 */
package dk.alririo.binewsstandard.tasks;

import android.content.Context;

import dk.alririo.binewsstandard.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.common.data.rx2.SingleUseCase;

import okhttp3.Request;

@Deprecated
public class DeleteArticleTask extends SingleUseCase<Boolean> {
    private final Context context;
    private long articleID;

    public DeleteArticleTask(Context context, long articleID) {
        this.context = context;
        this.articleID = articleID;
    }

    public void setArticleID(long articleID) {
        this.articleID = articleID;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // An id of 0 returns false without sending any request.
        if (articleID == 0) {
            return false;
        }

        String fetchCategoriesURL = context.getString(dk.alririo.binewsstandard.R.string.running_instance) + context.getString(R.string.deleteNews, articleID);
        Request.Builder builder = new Request.Builder()
                .url(fetchCategoriesURL)
                .delete();
        // true is returned whenever this call returns normally; the response text is not
        // inspected.
        String response = (String) BIHttpClient.getInstance(context, true).prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);
        return true;
    }
}
