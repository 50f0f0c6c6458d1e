/*
 * Lists six fragments that each get their own injector subcomponent. Each
 * ContributesAndroidInjector method corresponds to a NewsFragmentsModule_Contribute class that
 * binds a subcomponent factory into the class-keyed map. NewsActivitiesModule installs this module
 * in each of its activity subcomponents, so these fragment injectors are children of the hosting
 * activity's graph.
 */
package dk.alririo.binewsstandard.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.binewsstandard.ui.category.BaseArticleCategoryFragment;
import dk.alririo.binewsstandard.ui.details.EditDeleteBottomSheetFragment;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentFragment;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentStep2Fragment;
import dk.alririo.binewsstandard.ui.list2.NewsListFragment;

@dagger.Module
public abstract class NewsFragmentsModule {

  @ContributesAndroidInjector
  abstract BaseArticleCategoryFragment contributeBaseArticleCategoryFragment();

  @ContributesAndroidInjector
  abstract EditDeleteBottomSheetFragment contributeEditDeleteBottomSheetFragment();

  @ContributesAndroidInjector
  abstract EditArticleWithContentFragment contributeEditArticleWithContentFragment();

  @ContributesAndroidInjector
  abstract EditArticleFragment contributeEditArticleFragment();

  @ContributesAndroidInjector
  abstract EditArticleWithContentStep2Fragment contributeEditArticleWithContentStep2Fragment();

  /**
   * The method name says List2 while the type is NewsListFragment, and the matching binding class,
   * NewsFragmentsModule_ContributeNewsList2Fragment, follows the method name.
   */
  @ContributesAndroidInjector
  abstract NewsListFragment contributeNewsList2Fragment();
}
