/*
 * Turns a deep-link URL into a notification model. It builds two regular expressions from the base
 * URI that the application handler supplies, and tries the feature-list form before the article
 * form. A match yields a ShowNewsList or a ShowNewsArticleDetails with the parsed ids and source
 * id 0. A null URL, a null base URI or a URL matching neither form yields null.
 */
package dk.alririo.binewsstandard.deeplink;

import android.content.Context;

import dk.alririo.binewsstandard.notifications.model.ShowNewsArticleDetails;
import dk.alririo.binewsstandard.notifications.model.ShowNewsList;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.notifications.model.INotificationModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NewsDeepLinkHandler extends BaseDeepLinkHandler {

  @Override
  public INotificationModel decodeDeepLinkUrl(Context context, String url) {
    if (url == null) return null;
    BaseApplicationController controller = BaseApplicationController.getInstance();
    String baseURIString = controller.getCommonApplicationHandler().getBaseDeepLinkURI();
    if (baseURIString == null) return null;

    String newsFeatureURIString = String.format("%s://newsFeature/([0-9]+)$", baseURIString);
    Matcher newsFeatureMatcher = Pattern.compile(newsFeatureURIString).matcher(url);

    String articleURIString = String.format("%s://news/([0-9]+)/([0-9]+)$", baseURIString);
    Matcher articleMatcher = Pattern.compile(articleURIString).matcher(url);

    // Handle deeplinks to Feature
    if (newsFeatureMatcher.find()) {
      String featureId = newsFeatureMatcher.group(1);
      ShowNewsList showNews = new ShowNewsList();
      showNews.featureId = Long.parseLong(featureId);
      showNews.sourceId = 0L;
      return showNews;
    }

    // Handle deeplinks to article
    if (articleMatcher.find()) {
      String featureId = articleMatcher.group(1);
      String itemId = articleMatcher.group(2);
      ShowNewsArticleDetails showNewsArticle = new ShowNewsArticleDetails();
      showNewsArticle.featureId = Long.parseLong(featureId);
      showNewsArticle.itemId = Long.parseLong(itemId);
      showNewsArticle.sourceId = 0L;
      showNewsArticle.setOpenedFrom("Deeplink");

      return showNewsArticle;
    }

    return null;
  }
}
