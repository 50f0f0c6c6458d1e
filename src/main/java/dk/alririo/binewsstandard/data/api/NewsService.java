/*
 * Talks to the news server over HTTP to find, fetch, save and delete articles, converting JSON to
 * and from NewsArticleDTO with Gson. Each call builds its URL from the news application handler's
 * server URL plus a path string resource. Each call also runs inside an Rx callable or action, so
 * nothing is sent until subscription. A lazily created shared instance is reached through
 * getInstance, and the constructor requires the application controller to implement
 * INewsApplication. NewsRepository consumes these streams and writes the results to Realm.
 */
package dk.alririo.binewsstandard.data.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import dk.alririo.bicontent.services.utils.SyncContentManager;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.binews.R;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.INewsApplication;
import dk.alririo.bmp.binews.services.NewsApplicationHandler;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.bmp.binews.services.utils.SyncNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.api.requests.FindRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InvalidObjectException;
import java.util.List;

import okhttp3.Request;

/**
 * API class for news articles data
 */
public class NewsService {
    protected static final String TAG = "NewsService";

    private static NewsService instance;

    protected final Context context;
    private final NewsApplicationHandler newsApplicationHandler;

    /**
     * Creates the shared instance on the first call using the application context; later calls
     * return the same object.
     */
    public static NewsService getInstance() {
        if (instance == null) {
            instance = new NewsService(BaseApplicationController.getInstance().getApplicationContext());
        }
        return instance;
    }

    public NewsService(Context context) {
        this.context = context;
        newsApplicationHandler = ((INewsApplication) BaseApplicationController.getInstance()).getNewsApplicationHandler();
    }

    /**
     * Get a list of news articles by the given request
     *
     * @param newsRequest the service request
     * @return A observable of list of the new articles
     */
    public Observable<List<NewsArticleDTO>> getArticles(FindRequest newsRequest) {
        // POSTs the request, serialized as JSON, to the find path and returns the parsed results,
        // each stamped with a sort order taken from the request offset.
        return Observable.fromCallable(() -> {
            Log.d(TAG, "Executing refreshArticles()");
            String url = newsApplicationHandler.getNewsServerUrl() + context.getString(R.string.news_find_service_path);
            Gson gson = new Gson();
            String findBody = gson.toJson(newsRequest);
            final BIHttpClient bIHttpClient = BIHttpClient.getInstance(context, true);
            String response = bIHttpClient.post(url, findBody);
            NewsFindResponse findResponse = gson.fromJson(response, NewsFindResponse.class);
            List<NewsArticleDTO> articles = findResponse.results;
            updateSortOrder(newsRequest.getOffset(), articles);

            return articles;
        });
    }

    public Single<NewsArticleDTO> getArticle(long articleId) {
        // GETs a single article, with the article path resource formatted using articleId.
        return Single.fromCallable(() -> {
            String url = newsApplicationHandler.getNewsServerUrl()
                + context.getString(R.string.news_get_article_service_path, articleId);
            Gson gson = new Gson();

            final BIHttpClient bIHttpClient = BIHttpClient.getInstance(context, true);
            String response = bIHttpClient.get(url);
            NewsArticleDTO articleDto = gson.fromJson(response, NewsArticleDTO.class);

            //Set as removed in case of article not found.
            if (articleDto == null) {
                // The resulting removed DTO carries the requested id, which
                // NewsRepository.loadArticle treats as a deletion.
                articleDto = new NewsArticleDTO();
                articleDto.setIdentifier(articleId);
                articleDto.setRemoved(true);
            }
            return articleDto;
        });
    }

    //Sets the sort order of the articles from the request offset
    private void updateSortOrder(int offset, List<NewsArticleDTO> articles) {
        // Sort order continues from the offset: offset 20 with three articles gives 20, 21 and 22,
        // so successive pages keep one running order.
        for (int i = 0; i < articles.size(); ++i) {
            articles.get(i).setSortOrder(offset + i);
        }
    }

    public Observable<NewsArticleDTO> saveArticle(BINewsArticle article) {
        return Observable.fromCallable(() -> {
            Log.d(TAG, "Executing saveNewsArticle()");
            // Only fields annotated with Expose are written and read by this Gson, for both the
            // request body and the reply.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            // Business and solution ids come from integer resources and fill the save path
            // together with the article's feature id.
            int businessId = context.getResources().getInteger(dk.alririo.binewsstandard.R.integer.businessId);
            int solutionId = context.getResources().getInteger(dk.alririo.binewsstandard.R.integer.solutionId);
            long featureId = article.getFeatureId();
            String url = newsApplicationHandler.getNewsServerUrl() + context.getString(dk.alririo.binewsstandard.R.string.saveNewsArticle,
                businessId, solutionId, featureId);
            NewsArticleDTO articleDto = BINewsArticle.toDTO(article);
            // Media uploads run before the DTO is serialized and posted.
            SyncContentManager.uploadMediasForContentItem(articleDto.getContent(), featureId);
            SyncNewsManager.uploadOptionalImages(articleDto);
            String savedJson = gson.toJson(articleDto);

            final BIHttpClient bIHttpClient = BIHttpClient.getInstance(context, true);
            String response = bIHttpClient.post(url, savedJson);
            NewsArticleDTO responseArticle = gson.fromJson(response, NewsArticleDTO.class);
            // The reply keeps the local sort order, and the stored reactions string is parsed back
            // into a JSON object, but only when that string is non-empty.
            responseArticle.setSortOrder(article.getSortOrder());
            if (!TextUtils.isEmpty(article.getReactions())) {
                responseArticle.setReactions(new Gson().fromJson(article.getReactions(), JsonObject.class));
            }
            return responseArticle;

        });
    }

    public Completable deleteArticle(long articleId) {
        return Completable.fromAction(() -> {
            Log.d(TAG, "Executing deleteArticle()");
            // An id of zero fails the Completable with InvalidObjectException before any request
            // is built.
            if (articleId == 0) {
                throw new InvalidObjectException("articleID was 0");
            }
            String url = newsApplicationHandler.getNewsServerUrl() + context.getString(dk.alririo.binewsstandard.R.string.deleteNews, articleId);
            // Sends an HTTP DELETE to the formatted delete path; the response is read as a string
            // and not returned.
            Request.Builder requestBuilder = new Request.Builder().url(url).delete();
            BIHttpClient.getInstance(context, true).prepareAndRunRequest(requestBuilder, BIHttpClient.ResponseType.STRING);
        });
    }
}
