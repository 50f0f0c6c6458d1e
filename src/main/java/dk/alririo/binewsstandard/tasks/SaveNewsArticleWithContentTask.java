/*
 * Saves a news article together with its content items. executeTask finds the article's source in
 * Realm, converts the article with BINewsArticle.toDTO, runs the content media and optional image
 * uploads on that DTO, then posts it as JSON to saveNewsArticle. The reply is applied in a Realm
 * transaction by deleting or upserting articles.
 */
package dk.alririo.binewsstandard.tasks;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.bicontent.services.utils.SyncContentManager;
import dk.alririo.binewsstandard.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.bmp.binews.services.utils.SyncNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

@Deprecated
public class SaveNewsArticleWithContentTask extends SingleUseCase<Boolean> {

	private BINewsArticle newsArticle;

	public SaveNewsArticleWithContentTask(BINewsArticle newsArticle) {
		super();

		this.newsArticle = newsArticle;
	}

	public void setNewsArticle(BINewsArticle newsArticle) {
		this.newsArticle = newsArticle;
	}


	@Override
	protected Boolean executeTask() throws Exception {

		if (newsArticle != null) {
			Context context = BaseApplicationController.getInstance();

			int businessId = context.getResources().getInteger(R.integer.businessId);
			int solutionId = context.getResources().getInteger(R.integer.solutionId);

			long featureId = newsArticle.getFeatureId();

			// Set on the article before it is converted below.
			newsArticle.setSolutionId(solutionId);

			BIHttpClient httpClient = BIHttpClient.getInstance(context, true);
			final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

			try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
				final BINewsSource source = realm.where(BINewsSource.class)
						.equalTo("serverId", newsArticle.getSource().getServerId())
						.findFirst();

				if (source != null) {


					String url = context.getString(R.string.running_instance);

					NewsArticleDTO dto = BINewsArticle.toDTO(newsArticle);

					// Upload the media files of the content
					SyncContentManager.uploadMediasForContentItem(dto.getContent(), featureId);

					// Upload the optional images
					SyncNewsManager.uploadOptionalImages(dto);


					url += context.getString(R.string.saveNewsArticle, businessId, solutionId, featureId);

					String jsonBody = gson.toJson(dto);
					final String response = httpClient.post(url, jsonBody);


					// An empty response leaves Realm unchanged; a removed reply deletes all local
					// articles with its identifier, others are converted and upserted, skipping a
					// null conversion.
					if (!TextUtils.isEmpty(response)) {
						realm.executeTransaction(transRealm -> {
							NewsArticleDTO resDto = gson.fromJson(response, NewsArticleDTO.class);
							if (resDto.isRemoved()) {
								transRealm.where(BINewsArticle.class)
										.equalTo("serverId", resDto.getIdentifier())
										.findAll()
										.deleteAllFromRealm();
							} else {
								BINewsArticle article = BINewsArticle.fromDTO(context, transRealm, resDto);
								if (article != null) {
									transRealm.insertOrUpdate(article);
								}
							}
						});
					}
				}
			}
		}

		// Also reached when the article is null or its source is not stored.
		return true;
	}
}
