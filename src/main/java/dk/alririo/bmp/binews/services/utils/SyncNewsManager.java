package dk.alririo.bmp.binews.services.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.binews.R;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.NewsApplicationHandler;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.bmp.binews.services.model.NewsSourceDTO;
import dk.alririo.bmp.binews.services.model.NewsSyncRequest;
import dk.alririo.bmp.binews.services.model.NewsSyncResponseDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.service.SyncMediaManager;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Static helpers that call the news server over BIHttpClient and map the JSON replies with Gson.
 * Each call blocks until the HTTP call returns.
 */
public class SyncNewsManager {

    /**
     * This method upload and set optionalMedia ids
     *
     * @param newsItem
     * @throws Exception
     */
    public static void uploadOptionalImages(NewsArticleDTO newsItem) throws Exception {
        // Upload only when there are optional media; a null or empty list leaves the optional
        // media ids untouched.
        if (newsItem.getOptionalMedia() != null && !newsItem.getOptionalMedia().isEmpty()) {
            newsItem.setOptionalMediaIds(SyncMediaManager.saveMedias(newsItem.getOptionalMedia(), newsItem.getFeatureId()));
        }
    }

    /**
     * This method returns news articles
     *
     * @param context    context
     * @param syncs      syncs
     * @param businessId businessId
     * @param solutionId solutionId
     * @return NewsSyncResponseDTO
     * @throws HTTPException HTTPException
     */
    public static NewsSyncResponseDTO getNewsArticles(Context context, NewsSyncRequest[] syncs, int businessId, int solutionId) throws HTTPException {

        // The server URL is joined with the resource path before formatting, so the placeholders
        // in that path get businessId then solutionId in that order. This cast assumes the running
        // application implements INewsApplication.
        String url = String.format(((INewsApplication) BaseApplicationController.getInstance()).getNewsApplicationHandler().getNewsServerUrl() + context.getString(R.string.news_articles_service_path), businessId, solutionId);
        Gson gson = new Gson();
        String json = gson.toJson(syncs);
        // The sync requests go as a JSON array in the POST body.
        String response = BIHttpClient.getInstance(context, true).post(url, json);
        return gson.fromJson(response, NewsSyncResponseDTO.class);
    }

    /**
     * This method returns news articles.
     * The businessId and solutionId are read from the resources.
     *
     * @param context context
     * @param syncs   syncs
     * @return NewsSyncResponseDTO
     * @throws HTTPException HTTPException
     */
    public static NewsSyncResponseDTO getNewsArticles(Context context, NewsSyncRequest[] syncs) throws HTTPException {
        // The business and solution ids come from integer resources, so every caller of this
        // overload uses the app's configured pair.
        return getNewsArticles(context, syncs, context.getResources().getInteger(R.integer.businessId), context.getResources().getInteger(R.integer.solutionId));
    }

    /**
     * This method returns news articles based on ids.
     *
     * @param context    context
     * @param ids        ids
     * @param businessId businessId
     * @param solutionId solutionId
     * @return a List of NewsArticleDTO
     * @throws HTTPException HTTPException
     */
    public static List<NewsArticleDTO> getNewsArticle(Context context, long[] ids, int businessId, int solutionId) throws HTTPException {
        List<NewsArticleDTO> uploadOptionalImages = new ArrayList<>();
        // There is one GET per id, in order. The first HTTPException ends the loop and discards
        // the articles already fetched. An empty array returns an empty list without any request.
        for (long id : ids) {
            uploadOptionalImages.add(getNewsArticle(context, id, businessId, solutionId));
        }
        return uploadOptionalImages;
    }

    /**
     * This method returns a news article based on id.
     *
     * @param context context
     * @param id      id
     * @return NewsArticleDTO
     * @throws HTTPException HTTPException
     */
    @Nullable
    public static NewsArticleDTO getNewsArticle(Context context, long id, int businessId, int solutionId) throws HTTPException {
        NewsApplicationHandler applicationHandler = ((INewsApplication) BaseApplicationController.getInstance()).getNewsApplicationHandler();
        Gson gson = new Gson();
        // The path placeholders are filled as id, businessId, solutionId, so the resource string
        // must keep that order.
        String response = BIHttpClient.getInstance(context, true).get(String.format(applicationHandler.getNewsServerUrl() + context.getString(R.string.news_article_service_path), id, businessId, solutionId));
        // Gson returns null for a null or empty response, which is why this result is marked
        // nullable.
        return gson.fromJson(response, NewsArticleDTO.class);
    }

    /**
     * This method returns news articles based on ids.
     * The businessId and solutionId are read from the resources.
     *
     * @param context context
     * @param ids     ids
     * @return a List of NewsArticleDTO
     * @throws HTTPException HTTPException
     */
    public static List<NewsArticleDTO> getNewsArticle(Context context, long[] ids) throws HTTPException {
        return getNewsArticle(context, ids, context.getResources().getInteger(R.integer.businessId), context.getResources().getInteger(R.integer.solutionId));
    }

    /**
     * This method retrieves all the news source.
     *
     * @param context    a context.
     * @param businessId a bussiness id.
     * @param solutionId a solution id.
     * @param id         an id.
     * @return a List
     * @throws HTTPException an HTTPException.
     */
    public static List<NewsSourceDTO> getNewsSources(Context context, int businessId, int solutionId, long id) throws HTTPException {
        INewsApplication newsApplication = ((INewsApplication) BaseApplicationController.getInstance());
        NewsApplicationHandler newsApplicationHandler = newsApplication.getNewsApplicationHandler();
        List<NewsSourceDTO> newsSources = new ArrayList<>();
        // Unlike the article calls, here the resource path alone is formatted with businessId,
        // solutionId and id before the server URL is prepended.
        String newsServiceUrl = newsApplicationHandler.getNewsServerUrl()
                + context.getString(R.string.news_sources_service_path, businessId, solutionId, id);
        String response = BIHttpClient.getInstance(context, true).get(newsServiceUrl);
        // A null response yields an empty list rather than null.
        if (response != null) {
            Gson gson = new Gson();
            // A TypeToken is needed so Gson builds List<NewsSourceDTO> and not a list of untyped
            // maps.
            newsSources.addAll(gson.fromJson(response, new TypeToken<List<NewsSourceDTO>>() {
            }.getType()));

        }
        return newsSources;
    }

    public static List<NewsSourceDTO> getNewsSources(Context context, long id) throws HTTPException {

        return getNewsSources(context, context.getResources().getInteger(R.integer.businessId),
                context.getResources().getInteger(R.integer.solutionId), id);

    }
}
