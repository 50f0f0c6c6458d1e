/*
 * Sends one news article to the server and stores the server's reply in Realm. executeTask looks
 * up the article's source in Realm and builds the request body with toDto. If the image URL is
 * empty or a network URL, it posts the JSON directly; otherwise local media is uploaded first,
 * either through uploadMediaFile or as a multipart part next to the JSON. The reply either deletes
 * matching local articles or is converted and upserted. The newsArticle field is shared by
 * executeTask and uploadMediaFile and can be swapped with setNewsArticle before a run.
 */
package dk.alririo.binewsstandard.tasks;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.models.NewsSourceExtra;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.services.model.NewsSourceDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringEscapeUtils;

@Deprecated
public class SaveNewsArticleTask extends SingleUseCase<Boolean> {

	/**
	 * Read by executeTask, uploadMediaFile and toDto; during a media save its thumbnail, video and
	 * image URLs are overwritten in place with the URLs the server returns.
	 */
	private BINewsArticle newsArticle;

	public SaveNewsArticleTask(BINewsArticle newsArticle) {
		super();

		this.newsArticle = newsArticle;
	}

	public void setNewsArticle(BINewsArticle newsArticle) {
		this.newsArticle = newsArticle;
	}

	@Override
	protected Boolean executeTask() throws Exception {
		// A null article skips all work, yet the task still returns true, as it does for a missing
		// source or an empty response.
		if (newsArticle != null) {
			Context context = BaseApplicationController.getInstance();

			int businessId = context.getResources().getInteger(R.integer.businessId);
			int solutionId = context.getResources().getInteger(R.integer.solutionId);
			long featureId = newsArticle.getFeatureId();

			BIHttpClient httpClient = BIHttpClient.getInstance(context, true);
			// This Gson reads and writes only fields marked with @Expose, for both the request
			// JSON and the parsed reply.
			final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

			try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
				// The stored source is matched on the article source's serverId; if none is
				// stored, nothing is sent.
				final BINewsSource source = realm.where(BINewsSource.class)
					.equalTo("serverId", newsArticle.getSource().getServerId())
					.findFirst();

				if (source != null) {
					// The source's keyValues string is parsed as JSON into NewsSourceExtra to get
					// the category handed to toDto.
					NewsSourceExtra sourceExtra = gson.fromJson(source.getKeyValues(),
						NewsSourceExtra.class);
					String category = sourceExtra.category;

					// This JSON is sent only in the direct-post branch; the media branches rebuild
					// it after uploads have changed the URLs.
					final String json = gson.toJson(toDto(
						newsArticle, source, category, solutionId, featureId));

					String response;
					String url = context.getString(R.string.running_instance);
					// An empty image URL, or one URLUtil accepts as http or https, means there is
					// no local file, so the JSON goes to running_instance plus the saveNewsArticle
					// path formatted with the three ids.
					if (TextUtils.isEmpty(newsArticle.getImageURL())
						|| URLUtil.isNetworkUrl(newsArticle.getImageURL())) {
						url += context.getString(R.string.saveNewsArticle, businessId,
							solutionId, featureId);

						response = httpClient.post(url, json);
					} else {
						// Local media has to be uploaded first
						String mimeType, mediaUrl;
						if (newsArticle.hasVideo()) {
							mimeType = "video/mp4";
							mediaUrl = newsArticle.getVideoURL();
						} else {
							// Without video, a non-empty thumbnail path is uploaded on its own
							// first, and the URL the server returns replaces it, so the JSON built
							// later points at the uploaded copy.
							if (!TextUtils.isEmpty(newsArticle.getThumbnailURL())) {
								String mediaUrl2 = uploadMediaFile(context,
									businessId,
									solutionId,
									featureId,
									httpClient,
									false);
								newsArticle.setThumbnailURL(mediaUrl2);
							}
							mimeType = "image/jpg";
							mediaUrl = newsArticle.getImageURL();
						}

						if (newsArticle.hasVideo()) {
							// The local video is uploaded first, and its returned URL becomes both
							// the video and the image URL before the JSON is rebuilt and posted as
							// plain JSON.
							String mediaUrl2 = uploadMediaFile(context,
								businessId,
								solutionId,
								featureId,
								httpClient,
								true);
							newsArticle.setVideoURL(mediaUrl2);
							newsArticle.setImageURL(mediaUrl2);
							final String json2 = gson.toJson(toDto(
								newsArticle, source, category, solutionId, featureId));
							String url2 = url + context.getString(R.string.saveNewsArticle,
								businessId,
								solutionId,
								featureId);
							response = httpClient.post(url2, json2);
						} else {
							final String json2 = gson.toJson(toDto(
								newsArticle, source, category, solutionId, featureId));
							// Upload news item with media
							url += context.getString(R.string.saveNewsItemWithMedia, businessId,
								solutionId, featureId);
							// The image URL is treated as a local file path; its file name names
							// the "file" part, sent with the JSON as the "json" part in one form
							// request to saveNewsItemWithMedia.
							File mediaFile = new File(mediaUrl);
							String mediaFileName = mediaFile.getName();
							RequestBody requestBody = new MultipartBody.Builder()
								.setType(MultipartBody.FORM)
								.addFormDataPart("json", json2)
								.addFormDataPart("file", mediaFileName,
									RequestBody.create(
										MediaType.parse(mimeType),
										mediaFile))
								.build();

							Request.Builder request = new Request.Builder()
								.url(url)
								.post(requestBody);

							response = (String) httpClient.prepareAndRunRequest(request,
								BIHttpClient.ResponseType.STRING);
						}
					}

					final String responseBody = response;
					// Inside one transaction, a reply marked removed deletes every local article
					// with its identifier; otherwise fromDTO builds an article that is inserted or
					// updated, and a null result is skipped.
					if (!TextUtils.isEmpty(responseBody)) {
						realm.executeTransaction(realm1 -> {
							dk.alririo.bmp.binews.services.model.NewsArticleDTO resDto = gson.fromJson(
								responseBody, dk.alririo.bmp.binews.services.model.NewsArticleDTO.class);
							if (resDto.isRemoved()) {
								realm1.where(BINewsArticle.class)
									.equalTo("serverId", resDto.getIdentifier())
									.findAll()
									.deleteAllFromRealm();
							} else {
								BINewsArticle article = BINewsArticle.fromDTO(context, realm1,
									resDto);
								if (article != null) {
									realm1.insertOrUpdate(article);
								}
							}
						});
					}
				}
			}
		}

		return true;
	}

	private String uploadMediaFile(Context context, int businessId, int solutionId,
		long featureId, BIHttpClient httpClient, boolean isVideo) throws HTTPException {
		String url = context.getString(R.string.running_instance) + context.getString(R.string.saveNewMedia,
			businessId, solutionId, featureId, 0);

		String mimeType, mediaUrl;
		if (isVideo) {
			mediaUrl = newsArticle.getVideoURL();
			mimeType = "video/mp4";
		} else {
			mediaUrl = newsArticle.getThumbnailURL();
			mimeType = "image/jpg";
		}

		File imageFile = new File(mediaUrl);
		String imageFileName = imageFile.getName();
		RequestBody requestBody = new MultipartBody.Builder()
			.setType(MultipartBody.FORM)
			.addFormDataPart("file", imageFileName,
				RequestBody.create(
					MediaType.parse(mimeType),
					imageFile))
			.build();

		Request.Builder request = new Request.Builder()
			.url(url)
			.post(requestBody);

		String res = (String) httpClient.prepareAndRunRequest(request,
			BIHttpClient.ResponseType.STRING);

		MediaUploadDTO dto = new Gson().fromJson(res, MediaUploadDTO.class);

		return dto.url;
	}

	/**
	 * An identifier of 0 falls back to the local id, a createdBy of 0 to the current user id, an
	 * empty author to the username, and an empty guid to the current time in milliseconds as a
	 * digit string.
	 */
	public NewsArticleDTO toDto(BINewsArticle article, BINewsSource source, String category,
		int solutionId, long featureId) {
		NewsArticleDTO dto = new NewsArticleDTO();

		dto.setIdentifier(article.getServerId() == 0 ? article.getId() : article.getServerId());
		dto.setCreatedBy(article.getCreatedBy() == 0 ?
			BaseApplicationController.getInstance().getCurrentUserId() :
			article.getCreatedBy());
		// HTML entities are decoded before sending, so text like "&amp;" goes out as "&".
		dto.setTitle(StringEscapeUtils.unescapeHtml(article.getTitle()));
		dto.setSubtitle(StringEscapeUtils.unescapeHtml(article.getSubtitle()));
		dto.setGuid(
			TextUtils.isEmpty(article.getGuid()) ? "" + System.currentTimeMillis() :
				article.getGuid());
		dto.setLink(article.getLink());
		dto.setArticleBody(StringEscapeUtils.unescapeHtml(article.getArticleBody()));
		dto.setAuthor(
			TextUtils.isEmpty(article.getAuthor()) ?
				BaseApplicationController.getInstance().getUsername() :
				article.getAuthor());
		dto.setComments(article.getComments());
		dto.setImageURL(article.getImageURL());
		dto.setVideoUrl(article.getVideoURL());
		dto.setThumbnailURL(article.getThumbnailURL());
		// Category and location are copied only when non-empty, leaving the DTO's own values
		// otherwise.
		if (!TextUtils.isEmpty(article.getCategory())){
			dto.setCategory(article.getCategory());
		}
		if (!TextUtils.isEmpty(article.getLocation())){
			dto.setLocation(article.getLocation());
		}
		dto.setSourceId(article.getSource().getServerId());
		dto.setSolutionId((long) solutionId);
		dto.setFeatureId(featureId);
		dto.setSyncIgnore(dto.isSyncIgnore());
		dto.setType(article.getType());
		dto.setImageAspectRatio(article.getImageAspectRatio());

		// The source goes out as a DTO carrying only the stored source's server id.
		NewsSourceDTO sourceDto = new NewsSourceDTO();
		sourceDto.setIdentifier(source.getServerId());
		dto.setSource(sourceDto);

		return dto;
	}

	/**
	 * Adds nothing to the base DTO; it is the type toDto returns.
	 */
	public static class NewsArticleDTO extends dk.alririo.bmp.binews.services.model.NewsArticleDTO {}

	/**
	 * Shape of the media upload reply; uploadMediaFile reads only url.
	 */
	public static class MediaUploadDTO {
		public String url;
		public String fileName;
		public String mimeType;
	}

}
