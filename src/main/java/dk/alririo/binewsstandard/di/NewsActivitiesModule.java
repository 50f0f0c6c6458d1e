/*
 * Declares an injector subcomponent for each of four activities through
 * ContributesAndroidInjector. Each of those subcomponents installs NewsFragmentsModule, so
 * fragments hosted in these activities are injected from the activity's graph. The
 * NewsActivitiesModule_Contribute classes hold the matching subcomponents and map bindings.
 */
package dk.alririo.binewsstandard.di;

import dagger.android.ContributesAndroidInjector;

import dk.alririo.binewsstandard.ui.details.NewsDetailsActivity;
import dk.alririo.binewsstandard.ui.details.NewsDetailsWithContentActivity;
import dk.alririo.binewsstandard.ui.editArticle.EditArticleActivity;
import dk.alririo.binewsstandard.ui.editArticle.withContent.EditArticleWithContentActivity;

@dagger.Module
public abstract class NewsActivitiesModule {
  @ContributesAndroidInjector(modules = {NewsFragmentsModule.class})
  public abstract NewsDetailsActivity contributeNewsDetailsActivity();

  @ContributesAndroidInjector(modules = {NewsFragmentsModule.class})
  public abstract NewsDetailsWithContentActivity contributeNewsDetailsWithContentActivity();

  @ContributesAndroidInjector(modules = {NewsFragmentsModule.class})
  public abstract EditArticleActivity contributeEditArticleActivity();

  @ContributesAndroidInjector(modules = {NewsFragmentsModule.class})
  public abstract EditArticleWithContentActivity contributeEditArticleWithContentActivity();
}
