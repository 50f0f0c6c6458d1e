/*
 * Loads the news categories for one feature from Realm in index order and converts each one to a
 * DTO. It can add a synthetic "all" category that merges the sources of the real categories. The
 * feature's UI properties, resolved once in the constructor, decide whether that tab exists and
 * whether it goes first or last.
 */
package dk.alririo.binewsstandard.tasks;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsCategoryModel;
import dk.alririo.binewsstandard.models.NewsSourceDTO;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;
import io.realm.RealmResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class FetchNewsCategoriesTask extends SingleUseCase<List<NewsCategoryDTO>> {
    private final int newsFeatureId;
    private final NewsUIProperties uiProperties;


    public FetchNewsCategoriesTask(int newsFeatureId) {
        this.newsFeatureId = newsFeatureId;
        // The cast requires the application to implement INewsStandardApplication; otherwise
        // construction throws ClassCastException.
        uiProperties = ((INewsStandardApplication) BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler().getNewsArticleUIProperties(BaseApplicationController.getInstance(), newsFeatureId);
    }

    @Override
    protected List<NewsCategoryDTO> executeTask() throws SQLException {
        return getNewsCategories();
    }

    private List<NewsCategoryDTO> getNewsCategories() {

        List<NewsCategoryDTO> categories = new ArrayList<>();
        BaseApplicationController applicationController = BaseApplicationController.getInstance();

        try (Realm realm = applicationController.getRealm()) {
            List<NewsSourceDTO> allSources = new ArrayList<>();
            RealmResults<NewsCategoryModel> realmCategories = realm
                    .where(NewsCategoryModel.class)
                    .equalTo("featureId", newsFeatureId)
                    .sort("index").findAll();

            for (final NewsCategoryModel realmCategory : realmCategories) {
                // The conversion runs inside the try block, so the managed Realm objects are read
                // before the Realm closes.
                NewsCategoryDTO categoryDTO = NewsCategoryModel.toDTO(realmCategory);

                // An excludeFromAll category still appears as its own tab but adds no sources to
                // the all tab. A source listed in two categories is added twice.
                if (!realmCategory.isExcludeFromAll()) {
                    allSources.addAll(categoryDTO.sources);
                }
                categories.add(categoryDTO);
            }
            // The all tab needs at least two real categories; with exactly one category, only that
            // category is returned.
            if (uiProperties.getShowAllTab() && categories.size() > 1) {
                NewsCategoryDTO categoryDTO = new NewsCategoryDTO();
                categoryDTO.name = applicationController.getResources().getString(R.string.all_news_category_label);
                categoryDTO.featureId = newsFeatureId;
                // The index is 0 whether the tab is placed first or last.
                categoryDTO.index = 0;
                categoryDTO.sources = allSources;

                if (uiProperties.getAllTabIsFirst())
                    categories.add(0, categoryDTO);
                else
                    categories.add(categoryDTO);
            }
        }

        // The list is empty when no category matches the feature id.
        return categories;
    }
}
