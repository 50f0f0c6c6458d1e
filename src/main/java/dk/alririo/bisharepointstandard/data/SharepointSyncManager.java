/*
 * Static helpers that send news-article comment and like requests to a SharePoint site and mirror
 * the answers into the local Realm database. Most calls append a string-resource path template to
 * a caller-supplied SharePoint base URL and send it through the authenticated client from
 * SharepointAuthHelper. Write calls (save, remove, like) only send requests. Sync calls fetch
 * JSON, parse it with a Gson set up for SharePoint dates, and write reactions, counts or the user
 * record in one Realm transaction. HTTP failures reach callers as HTTPException, except in
 * updateSharepointUserId, which logs them and returns null.
 */
package dk.alririo.bisharepointstandard.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.bisharepointstandard.R;
import dk.alririo.bisharepointstandard.data.dto.SharepointBlogLikedByDTO;
import dk.alririo.bisharepointstandard.data.dto.SharepointCommentDTO;
import dk.alririo.bisharepointstandard.data.dto.SharepointCommentListResponseDTO;
import dk.alririo.bisharepointstandard.data.dto.SharepointUserDTO;
import dk.alririo.bisharepointstandard.data.dto.request.SaveCommentRequestDTO;
import dk.alririo.bisharepointstandard.data.models.SharepointUser;
import dk.alririo.bisharepointstandard.interfaces.ISharepointStandardApplication;
import dk.alririo.bisharepointstandard.interfaces.SharepointApplicationHandler;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SharepointSyncManager {
    private static final String TAG = "SharepointSyncManger";

    /**
     * SimpleDateFormat pattern with milliseconds and an RFC 822 zone offset such as +0000; dates
     * in any other shape fail to parse.
     */
    public static final String SHAREPOINT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * A new Gson is built on every call, so no parser state is shared between requests or threads.
     */
    private static Gson getGson() {
        return new GsonBuilder().setDateFormat(SHAREPOINT_DATE_FORMAT).create();
    }

    /**
     * Casts the application singleton, so the running application must implement
     * ISharepointStandardApplication or this throws ClassCastException.
     */
    public static SharepointApplicationHandler getSharepointApplication() {
        ISharepointStandardApplication if_application = (ISharepointStandardApplication) BaseApplicationController.getInstance();
        return if_application.getSharepointApplicationHandler();
    }

    /**
     * The parent reaction decides the endpoint: with no parent the text is posted as a top-level
     * comment on the article, otherwise as a reply under the parent's id. The response body is
     * only used for a dev log message.
     */
    public static void saveComment(Context context, String sharepointUrl, String sharepointArticleId, ReactionDTO comment) throws HTTPException {
        Resources resources = context.getResources();
        String url;
        if (comment.getParentReaction() == null) {
            url = sharepointUrl + resources.getString(R.string.sharepoint_v2_save_comment_path, sharepointArticleId);
        } else {
            // Appending "" turns the parent id into a String for the format argument of the reply
            // path template.
            url = sharepointUrl + resources.getString(R.string.sharepoint_v2_reply_comment_path, sharepointArticleId, comment.getParentReaction().getId() + "");
        }

        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();
        Gson gson = getGson();

        String result = "";
        try {
            SaveCommentRequestDTO requestDTO = new SaveCommentRequestDTO(comment.getText());
            String jsonData = gson.toJson(requestDTO);

            // A non-empty media URL that is not http or https is read as a local file path, so the
            // photo is uploaded with the text. An empty media URL or one already on the network
            // takes the JSON branch, and the media is not sent.
            if (!TextUtils.isEmpty(comment.getMediaUrl()) && !URLUtil.isNetworkUrl(comment.getMediaUrl())) {
                // comment has a photo and is not uploaded yet.
                File file = new File(comment.getMediaUrl());
                String fileName = file.getName();
                // The form carries the text as "body" and the file as "attachment1" with type
                // image/jpg. The JSON built above is not sent in this branch.
                MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("body", requestDTO.text)
                        .addFormDataPart("attachment1", fileName, RequestBody.create(MediaType.parse("image/jpg"), file))
                        .build();
                Request.Builder builder = new Request.Builder().url(url).post(multipartBody);
                // The STRING response type makes the client return the body as text, which is why
                // the cast to String holds.
                result = (String) httpClient.prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);
            } else {
                // normal text comment
                result = httpClient.post(url, jsonData);
            }

        } catch (HTTPException e) {
            // The failure is logged here and then rethrown, so the caller still sees it.
            LogsHandler.logException(e);
            throw e;
        }

        // An empty response is not treated as a failure; only a non-empty one produces the success
        // log.
        if (!TextUtils.isEmpty(result)) {
            LogsHandler.logDevMessage(TAG, "save comment success");
        }
    }

    /**
     * Sends a DELETE with an empty body to the comment's path under the article. Errors are logged
     * and rethrown, and nothing local is changed here.
     */
    public static void removeComment(Context context, String sharepointUrl, String sharepointArticleId, String commentId) throws HTTPException {

        Resources resources = context.getResources();
        String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_remove_comment_path, sharepointArticleId, commentId);

        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();

        String result = "";
        try {

            result = httpClient.delete(url, "");

        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }

        if (!TextUtils.isEmpty(result)) {
            LogsHandler.logDevMessage(TAG, "remove sharepoint comment success");
        }
    }

    /**
     * A null comment id fetches the article's liked-by list. Otherwise the full comment is fetched
     * and its likedBy field is read. An empty response gives an empty list.
     */
    public static List<SharepointUserDTO> getWhoLikedList(Context context, String sharepointUrl, String sharepointArticleId, String sharepointCommentId, int limit) throws HTTPException {
        List<SharepointUserDTO> users = new ArrayList<>();
        Resources resources = context.getResources();
        Gson gson = getGson();

        if (sharepointCommentId == null) {
            String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_get_liked_by_path, sharepointArticleId);
            BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();
            String result = httpClient.get(url);

            if (!TextUtils.isEmpty(result)) {
                SharepointBlogLikedByDTO responseDTO = gson.fromJson(result, SharepointBlogLikedByDTO.class);
                users.addAll(responseDTO.getLikedBy());
            }
        } else {
            String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_comment_path, sharepointArticleId, sharepointCommentId);
            BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();
            String result = httpClient.get(url);

            if (!TextUtils.isEmpty(result)) {
                SharepointCommentDTO responseDTO = gson.fromJson(result, SharepointCommentDTO.class);
                users.addAll(responseDTO.getLikedBy());
            }
        }

        return users;
    }

    /**
     * Unlike the other calls, this goes to the app's own backend (running_instance) with the
     * SharePoint URL and post id as format arguments. It uses BIHttpClient.getInstance(context,
     * true) rather than the SharePoint-auth client and returns the raw body, or whatever the
     * client yields, unparsed.
     */
    public static String refreshSharepointArticle(String sharepointUrl, long sharepointPostId) throws HTTPException {
        Context context = BaseApplicationController.getInstance().getApplicationContext();
        Resources resources = context.getResources();
        String url = context.getString(R.string.running_instance) + resources.getString(R.string.sharepoint_get_article_by_post_path, sharepointUrl, sharepointPostId);

        BIHttpClient httpClient = BIHttpClient.getInstance(context, true);
        String result = httpClient.get(url);

        return result;
    }

    /**
     * Full comment sync for one article: it fetches the thread's comments and maps them into
     * Reaction records. Local comments of the article that the server no longer returned are
     * deleted, and the stored comment count is reset to what remains.
     */
    public static void syncComments(Context context, String sharepointUrl, long articleId, String sharepointId) throws HTTPException {
        Resources resources = context.getResources();
        String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_comments_in_thread_path, sharepointId);

        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();

        // try-with-resources closes the Realm even when the request throws; the HTTP call runs
        // inside it.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

            String result = httpClient.get(url);

            if (!TextUtils.isEmpty(result)) {
                Gson gson = getGson();
                SharepointCommentListResponseDTO comments = gson.fromJson(result, SharepointCommentListResponseDTO.class);

                // executeTransaction runs synchronously on this thread and passes this same Realm
                // as bgRealm, so all writes below commit or roll back together.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm bgRealm) {
                        List<Long> allCommentIds = new ArrayList<>();
                        // The mapper is subclassed so it can fetch further reply pages with the
                        // same authenticated client and Gson. These requests run while the
                        // transaction is open. A failed page is logged and returns null instead of
                        // aborting the sync.
                        SharepointMapper sharepointMapper = new SharepointMapper() {
                            @Override
                            protected List<SharepointCommentDTO> loadMoreReplies(String getRepliesUrl) {
                                try {
                                    String result = httpClient.get(getRepliesUrl);
                                    if (!TextUtils.isEmpty(result)) {
                                        SharepointCommentListResponseDTO commentListResponseDTO = gson.fromJson(result, SharepointCommentListResponseDTO.class);
                                        return commentListResponseDTO.getValue();
                                    }
                                } catch (HTTPException e) {
                                    LogsHandler.logException(e);
                                }
                                return null;
                            }
                        };

                        if (comments.getValue() != null) {
                            // The mapper fills allCommentIds, and the deletion below treats that
                            // list as the set of server ids to keep.
                            sharepointMapper.toReaction(context, bgRealm, sharepointId, comments.getValue(), allCommentIds);
                        }

                        // Delete all comments locally that doesn't exist anymore on the server
                        RealmQuery<Reaction> commentsToBeDeleted = bgRealm.where(Reaction.class)
                                .equalTo("entityType", "SharepointStandardNews")
                                .equalTo("reactionType", "Comment")
                                .equalTo("entityId", articleId);

                        // With an empty id list the not-in filter is skipped, so every local
                        // comment of the article is deleted. For example, a thread with zero
                        // comments, or a null value list, leaves zero local comments and a stored
                        // count of 0.
                        if (!allCommentIds.isEmpty()) {
                            Long[] ids = allCommentIds.toArray(new Long[0]);
                            commentsToBeDeleted = commentsToBeDeleted.not().in("serverId", ids);
                        }

                        RealmResults<Reaction> commentsToBeDeletedResult = commentsToBeDeleted.findAll();
                        // Likes are removed per comment before the bulk delete, because after
                        // deleteAllFromRealm the Reaction objects are invalid and their serverId
                        // can no longer be read.
                        for (Reaction comment : commentsToBeDeletedResult) {
                            sharepointMapper.deleteLikesForComment(bgRealm, comment.getServerId());
                        }
                        commentsToBeDeletedResult.deleteAllFromRealm();

                        // Update local count after deletion
                        int updatedCommentsCount = (int) bgRealm.where(Reaction.class)
                                .equalTo("entityType", "SharepointStandardNews")
                                .equalTo("reactionType", "Comment")
                                .equalTo("entityId", articleId).count();

                        // We need to update news comments count immediately
                        ReactionManager.saveReactionsCountLocally(bgRealm, "SharepointStandardNews", articleId, "Comment", updatedCommentsCount);
                    }
                });
            }
        }
    }

    /**
     * Inserts or updates one comment without deleting anything else. The id list is required by
     * toReaction but discarded afterwards, and the plain mapper keeps its default reply loading.
     */
    public static void syncComment(Context context, String sharepointUrl, String sharepointArticleId, String commentId) throws HTTPException {
        Resources resources = context.getResources();
        String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_comment_path, sharepointArticleId, commentId);
        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();

        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

            String result = httpClient.get(url);

            if (!TextUtils.isEmpty(result)) {
                Gson gson = getGson();
                SharepointCommentDTO comment = gson.fromJson(result, SharepointCommentDTO.class);

                realm.executeTransaction(bgRealm -> {
                    List<Long> updatedComments = new ArrayList<>();
                    SharepointMapper sharepointMapper = new SharepointMapper();
                    sharepointMapper.toReaction(context, bgRealm, sharepointArticleId, comment, updatedComments);
                });
            }
        }
    }

    /**
     * Reads the article's like count and the user's own like flag from the server. The local
     * article is looked up by serverId, and if it is missing nothing is written.
     */
    public static void syncLikeStatus(Context context, String sharepointUrl, long articleId, String sharepointId) throws HTTPException {
        Resources resources = context.getResources();
        String url = sharepointUrl + resources.getString(R.string.sharepoint_v2_like_in_thread_path, sharepointId);
        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();

        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {

            String result = httpClient.get(url);

            if (!TextUtils.isEmpty(result)) {
                Gson gson = getGson();
                SharepointBlogLikedByDTO blogLikeStatus = gson.fromJson(result, SharepointBlogLikedByDTO.class);
                BINewsArticle newsArticle = realm.where(BINewsArticle.class).equalTo("serverId", articleId).findFirst();
                if (newsArticle != null) {
                    // Inside executeTransaction, realm and bgRealm are the same instance, so the
                    // writes through realm below belong to this transaction.
                    realm.executeTransaction(bgRealm -> {

                        int likeCount = 0;
                        try {
                            // The count arrives as a String: "12" gives 12, while null, empty or
                            // non-numeric text throws, is swallowed, and stores 0.
                            likeCount = Integer.parseInt(blogLikeStatus.getLikeCount());
                        } catch (Exception ignored) {
                        }

                        ReactionManager.saveReactionsCountLocally(realm, "SharepointStandardNews", articleId, "Like", likeCount);
                        ReactionManager.saveOwnLikeStatusLocally(realm, "SharepointStandardNews", newsArticle.getServerId(), newsArticle.getFeatureId(), blogLikeStatus.getIsLikedByUser());

                    });
                }
            }
        }
    }

    /**
     * commentId and like pick one of four endpoints: like or unlike the article when commentId is
     * null, otherwise like or unlike that comment.
     */
    public static void updateLikeStatus(Context context, String sharepointUrl, String articleId, String commentId, boolean like) throws HTTPException {
        Resources resources = context.getResources();

        String url;
        if (commentId == null) {
            // Like/Unlike the article
            url = sharepointUrl + resources.getString(
                    like ? R.string.sharepoint_v2_update_like_path : R.string.sharepoint_v2_update_unlike_path, articleId);
        } else {
            // Like/Unlike the comment
            url = sharepointUrl + resources.getString(
                    like ? R.string.sharepoint_v2_like_comment_path : R.string.sharepoint_v2_unlike_comment_path, articleId, commentId);
        }
        BIHttpClient httpClient = SharepointAuthHelper.getInstance().getSharepointHttpClient();
        // POST with an empty body. The response is ignored and no local state is updated, so
        // callers must sync afterwards to reflect the change.
        httpClient.post(url, "");
    }

    /**
     * Updates the authenticated user's SharePoint user id.
     *
     * @param userId       user id of logged in user.
     * @param sharepointId SharePoint base Url
     */
    public static SharepointUserDTO updateSharepointUserId(final long userId, final String sharepointId) {

        Resources resources = BaseApplicationController.getInstance().getResources();
        // Everything from the first "/_api/" on is dropped to get the site root: "site/_api/web"
        // becomes "site". A string without "/_api/" is used whole.
        String url = sharepointId.split("/_api/")[0] + resources.getString(R.string.sharepoint_v2_user_info);

        SharepointAuthHelper sharepointAuthHelper = SharepointAuthHelper.getInstance();
        BIHttpClient httpClient = sharepointAuthHelper.getSharepointHttpClient();

        SharepointUserDTO result = null;

        // Every exception, including network, parse and Realm errors, is logged here and turned
        // into a null return instead of being thrown.
        try {

            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                String response = httpClient.get(url);
                // A null response makes fromJson return null, so getUserId on the next line throws
                // and the outer catch returns null.
                final SharepointUserDTO userResponse = getGson().fromJson(response, SharepointUserDTO.class);

                // The SharePoint id is stored in the auth helper, and result is set, before the
                // Realm write. If the transaction fails, the helper keeps the new id and the DTO
                // is still returned.
                sharepointAuthHelper.setSharepointUserId(userId, sharepointId, userResponse.getUserId());

                result = userResponse;
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Writes the user record from the DTO inside the transaction, so a failure
                        // rolls back only this Realm write.
                        SharepointUser.fromDTO(realm, userResponse);
                    }
                });
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        return result;
    }
}
