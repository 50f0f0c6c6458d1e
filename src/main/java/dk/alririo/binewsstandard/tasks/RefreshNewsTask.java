/*
 * Syncs articles for every source of one news category from the server into Realm and returns the
 * integer result of SyncWithDBNewsManager.getNewsArticles. The application handler supplies the
 * feature groups for the category's feature. These are wrapped in a NewsSyncServiceBundle with the
 * requested article type, and the category's source ids are copied into the bundle before the
 * sync. The category and request type can be replaced through setters before execution. Business
 * and solution ids default to integer resources.
 */
package dk.alririo.binewsstandard.tasks;

import android.content.Context;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

import java.util.List;

@Deprecated
public class RefreshNewsTask extends SingleUseCase<Integer> {
    private final Context context;

    private NewsCategoryDTO newsCategory;
    private NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE getType;
    private final int businessId, solutionId;

    public RefreshNewsTask(Context context, NewsCategoryDTO newsCategory, NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE getType) {
        this(context, newsCategory, getType, context.getResources().getInteger(R.integer.businessId), context.getResources().getInteger(R.integer.solutionId));
    }

    public RefreshNewsTask(Context context, NewsCategoryDTO newsCategory, NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE getType, int businessId, int solutionId) {
        this.context = context;
        this.getType  = getType;
        this.newsCategory = newsCategory;
        this.businessId = businessId;
        this.solutionId = solutionId;
    }

    public void setGetType(NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE getType) {
        this.getType  = getType;
    }

    public void setNewsCategory(NewsCategoryDTO newsCategory) {
        this.newsCategory = newsCategory;
    }

    @Override
    protected Integer executeTask() throws Exception {
        // A null category returns 0 without any request.
        if (newsCategory == null) {
            return 0;
        }

        // The cast requires the application to implement INewsStandardApplication; otherwise
        // executeTask throws ClassCastException.
        INewsStandardApplication iNewsStandardApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
        List<BINewsFeatureGroup> featureGroups = iNewsStandardApplication.getNewsStandardsApplicationHandler().getFeatureGroups(context, newsCategory.featureId);
        NewsSyncServiceBundle options = new NewsSyncServiceBundle(featureGroups);
        options.setRequestArticlesType(getType);

        // The Realm is closed once getNewsArticles returns or throws.
        try(Realm realm = ((INewsApplication) BaseApplicationController.getInstance()).getRealm()) {
            // Source ids are copied in list order, so sources with ids 3 and 7 become {3, 7}. An
            // empty source list yields an empty array.
            long[] sourceIds = new long[newsCategory.sources.size()];
            for(int i = 0; i < newsCategory.sources.size(); i++)
                sourceIds[i] = newsCategory.sources.get(i).getId();
            options.setSourceIds(sourceIds);

            return SyncWithDBNewsManager.getNewsArticles(context, realm, null, featureGroups, options, businessId, solutionId);
        }
    }
}
