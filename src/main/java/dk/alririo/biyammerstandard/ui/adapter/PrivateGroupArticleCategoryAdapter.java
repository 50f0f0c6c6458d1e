/*
 * Pager adapter for news categories that asks the Yammer application handler for each page's
 * fragment. When the handler returns none, it falls back to the base category adapter's fragment
 * for that position.
 */
package dk.alririo.biyammerstandard.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.category.ArticleCategoryAdapter;
import dk.alririo.biyammerstandard.interfaces.IYammerStandardApplication;
import dk.alririo.common.BaseApplicationController;

import java.util.List;

public class PrivateGroupArticleCategoryAdapter extends ArticleCategoryAdapter {

	public PrivateGroupArticleCategoryAdapter(Context context, int newsFeatureId, FragmentManager fm, List<NewsCategoryDTO> newsCategories){
		super(context, newsFeatureId, fm, newsCategories);
	}

	@Override
	public Fragment getItem(int position) {
		NewsCategoryDTO category = newsCategories.get(position);

		// The cast requires the running application to implement IYammerStandardApplication;
		// otherwise it throws ClassCastException.
		IYammerStandardApplication application = (IYammerStandardApplication) BaseApplicationController.getInstance();

		Fragment yammerArticleFragment = application.getYammerApplicationHandler()
				.getYammerArticleFragment(position, category);


		if(yammerArticleFragment == null)
			return super.getItem(position);
		else
			return yammerArticleFragment;
	}
}
