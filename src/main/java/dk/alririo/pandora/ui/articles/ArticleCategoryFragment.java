/*
 * Shows article categories with the add button hidden, building its list from
 * PrivateGroupArticleCategoryAdapter; newInstance stores the feature id under LIST_FEATURE_ID_KEY.
 */
package dk.alririo.pandora.ui.articles;

import android.os.Bundle;

import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;

import java.util.List;

public class ArticleCategoryFragment extends BaseArticleCategoryFragment {

  public static ArticleCategoryFragment newInstance(Integer listFeatureIdKey) {
    ArticleCategoryFragment fragment = new ArticleCategoryFragment();
    Bundle args = new Bundle();
    // The Integer is unboxed here, so a null id throws NullPointerException.
    args.putInt("LIST_FEATURE_ID_KEY", listFeatureIdKey);
    fragment.setArguments(args);
    // The instance is retained across configuration changes instead of being recreated.
    fragment.setRetainInstance(true);
    return fragment;
  }

  public ArticleCategoryFragment() {
    setShowAddButton(false);
  }

  @Override protected void initAdapter(List<NewsCategoryDTO> categoryDTOs) {
    // getContext and getChildFragmentManager need an attached fragment; when it is not added,
    // articlesAdapter is left unchanged.
    if (isAdded()) {
      articlesAdapter = new PrivateGroupArticleCategoryAdapter(getContext(), newsFeatureId,
                                                               getChildFragmentManager(), categoryDTOs);
    }
  }
}
