/*
 * Chooses which fragment each category tab shows, from that category's data and the login state. A
 * public user always gets the standard news list, built with the business and solution ids from
 * the login handler. Otherwise a category whose feature id matches feed_groups_id and whose index
 * is 3 gets the private groups list. Every other category gets the standard news list with default
 * ids.
 */
package dk.alririo.pandora.ui.articles;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dk.alririo.bilogin.BaseLoginApplicationHandler;
import dk.alririo.bilogin.ILoginApplication;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryAdapter;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;
import dk.alririo.biyammerstandard.ui.privateGroups.PrivateGroupsListFragment;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.R;

import java.util.List;

public class PrivateGroupArticleCategoryAdapter extends ArticleCategoryAdapter {

    public PrivateGroupArticleCategoryAdapter(Context context,
                                              int categoryFeatureId,
                                              FragmentManager fragmentManager,
                                              List<NewsCategoryDTO> newsCategories) {

        super(context, categoryFeatureId, fragmentManager, newsCategories);
    }

    @Override
    public Fragment getItem(int position) {

        BaseApplicationController appController = BaseApplicationController.getInstance();

        // The position must be a valid index into newsCategories, or List.get throws.
        NewsCategoryDTO newsCategoryDTO = newsCategories.get(position);

        BIAuthentificationUserPreferences userPreferences =
                BIAuthentificationUserPreferences.getInstance();
        // The public-user check comes first, so it overrides the private-groups case. The cast
        // needs the BmpApplication instance to implement ILoginApplication.
        if (userPreferences.isPublicUserEnabled(appController, false)) {
            ILoginApplication loginApplication = (ILoginApplication) BmpApplication.getInstance();
            BaseLoginApplicationHandler loginApplicationHandler = loginApplication.getLoginApplicationHandler();

            return NewsListFragment.newInstance(newsCategoryDTO,
                    loginApplicationHandler.getBusinessId(appController),
                    loginApplicationHandler.getSolutionId(appController));
        }

        // Both conditions must hold. A groups category with any other index falls through to the
        // standard list.
        if (newsCategoryDTO.featureId == BaseApplicationController.getInstance().getResources().getInteger(R.integer.feed_groups_id)
                && newsCategoryDTO.index == 3) {
            return PrivateGroupsListFragment.newInstance(newsCategoryDTO);
        }

        return NewsListFragment.newInstance(newsCategoryDTO);
    }
}
