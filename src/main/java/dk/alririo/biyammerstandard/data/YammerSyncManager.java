/*
 * Wraps the Yammer REST API behind static calls that go through YammerAuthHelper's authenticated
 * BIHttpClient, and mirrors the results into Realm. Posting starts in saveYammerComment, which
 * sends plain JSON or, for a local file, uploads the file first and posts a multipart form that
 * points at it; saveBlogPost and savePrivateGroupPost build on it and then either notify the app
 * backend or store the new message locally. Reads parse JSON with Gson using YAMMER_DATE_FORMAT
 * and write inside Realm transactions. Messages become BINewsArticle rows through
 * syncWithDBYammersPosts, createNewsArticleFromYammerMessage and getArticleFromYammerPost.
 * updateYammerUserId stores the user and network ids in YammerAuthHelper; uploads, subscribed
 * groups and own-like detection read them from there.
 */
package dk.alririo.biyammerstandard.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dk.alririo.binewsstandard.models.NewsSourceExtra;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.utils.ReactionManager;
import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerAttachmentDTO;
import dk.alririo.biyammerstandard.data.dto.YammerBlogLikedByDTO;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.biyammerstandard.data.dto.YammerLikedByDTO;
import dk.alririo.biyammerstandard.data.dto.YammerMessageDTO;
import dk.alririo.biyammerstandard.data.dto.YammerMessageMetaDTO;
import dk.alririo.biyammerstandard.data.dto.YammerMessagesInThreadResponseDTO;
import dk.alririo.biyammerstandard.data.dto.YammerReferenceDTO;
import dk.alririo.biyammerstandard.data.dto.YammerUserDTO;
import dk.alririo.biyammerstandard.data.dto.request.SaveCommentRequestDTO;
import dk.alririo.biyammerstandard.data.models.NewsArticleKeyValues;
import dk.alririo.biyammerstandard.data.models.YammerGroup;
import dk.alririo.biyammerstandard.data.models.YammerUser;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.GsonUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class YammerSyncManager {

    /**
     * Tag used for the developer log messages in removeComment and saveBlogPost.
     */
    private static final String TAG = "YammerSyncManger";
    /**
     * Gson date pattern shared by every parser here: year/month/day, 24-hour time, then a numeric
     * zone offset. Without it the createdAt values in message responses would not parse.
     */
    public static final String YAMMER_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss Z";

    /**
     * Returns true only when the token-test GET gives back a non-empty body. Any failure, checked
     * or unchecked, is logged and rethrown unchanged rather than turned into false.
     */
    public static boolean testYammerToken(Context context) throws HTTPException {
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_test_token_path);
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        String responseString;
        try {
            responseString = client.get(url);
            return !TextUtils.isEmpty(responseString);
        } catch (Exception e) {
            LogsHandler.logException(e);
            throw e;
        }
    }
    /**
     * Posts text as a new thread when replyTo is null, or as a reply otherwise, into the given
     * group. A local file path is uploaded first and attached by its file id. The parsed response
     * is returned, and callers read the new message from its messages list.
     */
    public static YammerMessagesInThreadResponseDTO saveYammerComment(Context context, Long replyTo,Long groupId,String text,String optionalFile) throws HTTPException{
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_save_comment_path);
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        // One Gson instance both serializes the request DTO and parses the response, so both use
        // the Yammer date format.
        final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();

        String responseString = null;
        // Stays 0 until the upload has returned an id. The catch block reads 0 as "nothing was
        // uploaded, nothing to remove".
        long fileId = 0;
        try {
            SaveCommentRequestDTO saveCommentRequestDTO = new SaveCommentRequestDTO(text, replyTo, groupId);
            // An empty value and a remote network address both take this branch. A remote image is
            // therefore neither uploaded nor attached, and only the DTO's text, reply id and group
            // id are posted as JSON.
            if(TextUtils.isEmpty(optionalFile) || URLUtil.isNetworkUrl(optionalFile)) {
                responseString = client.post(url, gson.toJson(saveCommentRequestDTO));
            }else{
                // If the upload itself throws, fileId is still 0, so the catch below does not try
                // to delete anything.
                fileId = uploadFileToYammer(context, replyTo, groupId, optionalFile);
                // The form refers to the upload as "uploaded_file:" followed by its id. For
                // example, an upload that returned id 42 is sent as uploaded_file:42.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("body", saveCommentRequestDTO.body)
                        .addFormDataPart("attached_objects[]", "uploaded_file:" + fileId);
                // Reply and group fields are added only when present, which mirrors the optional
                // fields of the JSON branch.
                if (replyTo != null)
                    builder.addFormDataPart("replied_to_id", String.valueOf(replyTo));
                if (groupId != null)
                    builder.addFormDataPart("group_id", String.valueOf(groupId));
                RequestBody requestBody = builder.build();
                Request.Builder request = new Request.Builder()
                        .url(url)
                        .post(requestBody);
                // With ResponseType.STRING the client's result is the response body, hence the
                // cast to String.
                responseString = (String) client.prepareAndRunRequest(request, BIHttpClient.ResponseType.STRING);

            }
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            // Remove the already uploaded attachment when posting the message failed
            if(fileId!=0){
                // Errors from the cleanup delete are swallowed so the caller receives the original
                // posting error, not the cleanup error.
                try {
                    deleteFileFromYammer(context,fileId);
                }catch (Exception e1){
                }
            }
            throw e;
        }

        // Gson returns null for a null or empty body, so a successful call can still yield null.
        return gson.fromJson(responseString,YammerMessagesInThreadResponseDTO.class);
    }

	/**
	 * Formats the file id into the delete path and sends a DELETE with an empty body. Its result
	 * is ignored.
	 */
	private static void deleteFileFromYammer(Context context, long fileId) throws HTTPException {
		String url = context.getResources().getString(R.string.yammer_base_url) + context.getResources().getString(R.string.yammer_delete_file, fileId);
		YammerAuthHelper authHelper = YammerAuthHelper.getInstance();
		BIHttpClient client = authHelper.getYammerHttpClient();
		client.delete(url, "");
	}

    /**
     * Uploads a local file as a multipart form and returns the id that Yammer assigns. The upload
     * URL comes from its own resource without the base URL prefix that the other calls add.
     * Non-HTTP failures, such as a missing "id" in the reply or unparseable JSON, are wrapped in
     * HTTPException, so callers handle a single exception type.
     */
    public static long uploadFileToYammer(Context context, Long replyTo, Long groupId, String optionalFile) throws HTTPException {
        String url = context.getResources().getString(R.string.yammer_upload_file);
        YammerAuthHelper authHelper = YammerAuthHelper.getInstance();
        BIHttpClient client = authHelper.getYammerHttpClient();
        try {
            // The file name sent to Yammer is the last path segment of optionalFile.
            File sourceFile = new File(optionalFile);
            String fileName = sourceFile.getName();
            // The network id comes from YammerAuthHelper, so it is only meaningful after
            // updateYammerUserId has stored it. The part is always declared as image/jpg, whatever
            // the file actually contains.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("network_id", authHelper.getNetworkId() + "")
                    .addFormDataPart("target_type", "GROUP")
                    .addFormDataPart("filename", fileName)
                    .addFormDataPart("file", fileName, RequestBody.create(MediaType.parse("image/jpg"), sourceFile));
            // The reply target is sent as thread_id here, while the comment form in
            // saveYammerComment calls it replied_to_id.
            if (replyTo != null)
                builder.addFormDataPart("thread_id", String.valueOf(replyTo));
            if (groupId != null)
                builder.addFormDataPart("group_id", String.valueOf(groupId));
            RequestBody requestBody = builder.build();
            Request.Builder request = new Request.Builder()
                    .url(url)
                    .post(requestBody);
            String responseString = (String) client.prepareAndRunRequest(request, BIHttpClient.ResponseType.STRING);
            // The upload reply is read with org.json rather than Gson because only its numeric id
            // is needed.
            JSONObject uploadResponse = new JSONObject(responseString);
            return uploadResponse.getLong("id");
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        } catch (Exception e) {
            LogsHandler.logException(e);
            throw new HTTPException(e.getMessage());
        }
    }

    /**
     * Deletes a message by id. A non-empty body only triggers a developer log, and an empty body
     * is not treated as an error.
     */
    public static void removeComment(Context context, Long messageId) throws HTTPException {
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_remove_comment_path, messageId);
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        String responseString;
        try {
            responseString = client.delete(url, "");
            if(!TextUtils.isEmpty(responseString))
                LogsHandler.logDevMessage(TAG, "remove yammer comment success");
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }
    }

    /**
     * Returns one page of users who liked the item. The page number is appended as a query string,
     * so the formatted path must not already contain one. An empty body gives an empty list, never
     * null.
     */
    public static List<YammerUserDTO> getWhoLikedList(Context context, String id, int page) throws HTTPException {
        List<YammerUserDTO> byUserDTOs = new ArrayList<>();
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_get_liked_by_path,id)+"?page="+page;
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        String responseString = null;
        try {
            responseString = client.get(url);
            if (!TextUtils.isEmpty(responseString)){
                final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
                // Only the users list of the parsed reply is kept, and the other fields are
                // dropped.
                YammerBlogLikedByDTO likedByDTO = gson.fromJson(responseString,YammerBlogLikedByDTO.class);
                byUserDTOs.addAll(likedByDTO.users);
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
            throw e;
        }
        return byUserDTOs;
    }

    /**
     * Posts the article body and image into the group as a new thread, then asks the app backend
     * to fetch it as an article. The post is already made before the local source lookup, so a
     * missing source makes the method return silently after posting.
     */
    public static void saveBlogPost(YammerGroupDTO yammerGroup, NewsArticleDTO newsArticle) throws HTTPException {
        Context context = BaseApplicationController.getInstance().getApplicationContext();
        Resources resources = context.getResources();

        YammerMessagesInThreadResponseDTO responseDTO = saveYammerComment(context, null,
                yammerGroup.id,
                newsArticle.getArticleBody(),newsArticle.getImageURL());

        long sourceBackEndId;
        // Realm is closed by try-with-resources, so only the source's server id is copied out.
        // Managed Realm objects cannot be used once their Realm is closed.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The source is first matched by group name, ignoring case. The fallback takes any
            // source of the same feature except one named "pandora blog" in any case.
            BINewsSource yammerNewsSource = realm.where(BINewsSource.class).equalTo("name", yammerGroup.name, Case.INSENSITIVE).findFirst();
            if (yammerNewsSource == null) {
                yammerNewsSource = realm.where(BINewsSource.class).equalTo("featureId", newsArticle.getFeatureId()).notEqualTo("name", "pandora blog", Case.INSENSITIVE).findFirst();
                if (yammerNewsSource == null)
                    return;
            }
            sourceBackEndId = yammerNewsSource.getServerId();
        }

        // The first message in the post response is the one just created. Its id, the source's
        // backend id and the group name are formatted into the backend path.
        String url = context.getString(R.string.running_instance) + resources.getString(R.string.yammer_get_article_by_post_path, responseDTO.messages.get(0).id,sourceBackEndId,yammerGroup.name);

        // This call goes to the app's own backend with its own client, not the
        // Yammer-authenticated one.
        BIHttpClient client = BIHttpClient.getInstance(context, true);
        String responseString;


        try {
            responseString = client.get(url);
            if (!TextUtils.isEmpty(responseString))
                LogsHandler.logDevMessage(TAG, "save comment success");
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }

    }

    /**
     * Posts like saveBlogPost, but stores the new message locally instead of notifying the
     * backend. The name match here is case-sensitive, and the fallback source is any source of the
     * feature whose name differs from this group's.
     */
    public static void savePrivateGroupPost(YammerGroupDTO yammerGroup, NewsArticleDTO newsArticle) throws HTTPException {
        final Context context  = BaseApplicationController.getInstance().getApplicationContext();
        final YammerMessagesInThreadResponseDTO responseDTO = saveYammerComment(context, null,
                yammerGroup.id,
                newsArticle.getArticleBody(),newsArticle.getImageURL());

        BINewsSource yammerNewsSource;
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            yammerNewsSource = realm.where(BINewsSource.class).equalTo("name", yammerGroup.name).findFirst();
            if (yammerNewsSource == null) {
                yammerNewsSource = realm.where(BINewsSource.class).equalTo("featureId", newsArticle.getFeatureId()).notEqualTo("name", yammerGroup.name).findFirst();
                if (yammerNewsSource == null)
                    return;
            }
            // A final copy is needed because yammerNewsSource is reassigned above, and the
            // anonymous transaction can only capture effectively final locals.
            final BINewsSource finalYammerNewsSource = yammerNewsSource;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm1) {
                    // removeOthers is false, so existing articles of the group are kept and only
                    // the response's messages are written or updated.
                    syncWithDBYammersPosts(context, realm1, yammerGroup,
                            finalYammerNewsSource,
                            newsArticle.getFeatureId(), false, responseDTO);
                }
            });
        }
    }

    /**
     * Requests the backend path used by saveBlogPost for an existing message and returns the raw
     * response body. HTTP errors are logged and rethrown.
     */
    public static String refreshYammerArticle(long messageId, long backEndSourceId, String yammerGroup) throws HTTPException {
        Context context = BaseApplicationController.getInstance().getApplicationContext();
        Resources resources = context.getResources();

        String url = context.getString(R.string.running_instance) + resources.getString(R.string.yammer_get_article_by_post_path, messageId,backEndSourceId,yammerGroup);

        BIHttpClient client = BIHttpClient.getInstance(context, true);
        String responseString = "";

        try {
            responseString = client.get(url);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }

        return responseString;
    }

    /**
     * Returns the groups the current user follows. The user id formatted into the path comes from
     * YammerAuthHelper. An empty body gives null rather than an empty list.
     */
    public static ArrayList<YammerGroupDTO> getSubscribedGroups(Context context) throws HTTPException {
        Resources resources = context.getResources();
        final YammerAuthHelper instance = YammerAuthHelper.getInstance();
        BIHttpClient client = instance.getYammerHttpClient();
        String responseString;
        try {
            String urlString = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_get_subscribed_groups_path, instance.getUserId());
            responseString = client.get(urlString);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }
        if (!TextUtils.isEmpty(responseString)){
            final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
            // A TypeToken carries the generic element type that a plain class literal would lose,
            // so Gson builds YammerGroupDTO elements.
            ArrayList<YammerGroupDTO> groups = gson.fromJson(responseString,
                    new TypeToken<ArrayList<YammerGroupDTO>>() {
                    }.getType());
            return groups;
        }
        return null;
    }

    /**
     * Fetches groups in one request, with fixed arguments formatted into the path. An empty body
     * gives null.
     */
    public static ArrayList<YammerGroupDTO> getGroups(Context context) throws HTTPException {
        Resources resources = context.getResources();
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        String responseString;
        try {
            String urlString = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_get_groups_path, 1000,0,"full_name");
            responseString = client.get(urlString);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }
        if (!TextUtils.isEmpty(responseString)){
            final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
            ArrayList<YammerGroupDTO> groups = gson.fromJson(responseString,
                    new TypeToken<ArrayList<YammerGroupDTO>>() {
                    }.getType());
            return groups;
        }
        return null;
    }

    /**
     * A member leaves with DELETE, and a non-member joins with POST, on the same path. The result
     * is true whenever a non-blank body comes back, in either direction. For example, a leave
     * request answered with content also returns true.
     */
    public static Boolean handleSubscription(Context context, Long groupId, Long userId, boolean alreadyMember) throws HTTPException {
        Resources resources = context.getResources();
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        String responseString;
        boolean subscribed = false;
        try {
            String urlString = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_subscribe_group_path, groupId, userId);
            if(alreadyMember) {
                responseString = client.delete(urlString, "");
            }else{
                responseString = client.post(urlString, "");
            }

            if (responseString != null && responseString.trim().length() != 0)
                subscribed = true;


        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }
        return subscribed;
    }

    /**
     * Refreshes the likes, the comments and the comment authors of one thread, all inside a single
     * Realm transaction. Local comment reactions for articleServerId that the server no longer
     * returns are deleted.
     */
    public static void syncReactionsForThread(Context context, long articleServerId, String threadId, boolean syncPrivateGroupComment) throws HTTPException {
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_reactions_in_thread_path, threadId);
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        // The Realm is opened before the request, so try-with-resources closes it on every path,
        // including an HTTP failure.
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            String responseString = client.get(url);
            // An empty body leaves all local reactions untouched.
            if (!TextUtils.isEmpty(responseString)) {
                final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
                final YammerMessagesInThreadResponseDTO responseDTO = gson.fromJson(responseString, YammerMessagesInThreadResponseDTO.class);
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm1) {
                        // Collects every message id in the thread. The deletion query below uses
                        // them to decide which local comments survive.
                        List<Long> serverIds = new ArrayList<>();
                        List<Reaction> commentReactions = null;
                        YammerMessageMetaDTO metaDTO = responseDTO.meta;
                        if (metaDTO != null) {
                            // Thread-level metadata becomes the like reactions stored under
                            // threadId.
                            YammerMessageMetaDTO.toLikeReaction(context, realm1, threadId, metaDTO);
                        }
                        if (responseDTO.messages != null) {
                            // The size of this list becomes the stored comment count at the end of
                            // the transaction.
                            commentReactions = YammerMessageDTO.toReaction(context, realm1, threadId, responseDTO.messages);
                            for (YammerMessageDTO messageDTO : responseDTO.messages) {
                                // The query does not depend on the message, so each pass finds the
                                // same article.
                                BINewsArticle article = realm1.where(BINewsArticle.class).equalTo("serverId", articleServerId).findFirst();
                                if (article != null) {
                                    NewsSourceExtra yammerSourceExtras = new Gson().fromJson(article.getSource().getKeyValues(), NewsSourceExtra.class);
                                    // Only top-level messages, those without repliedToId, become
                                    // local articles. The article's category is passed in the
                                    // group-name slot, and its source is reused.
                                    if (syncPrivateGroupComment && messageDTO.repliedToId == null) {
                                        createNewsArticleFromYammerMessage(realm1, messageDTO, responseDTO.references, context, article.getCategory(), article.getSource());
                                    }
                                }
                                // The id is recorded whether or not a local article exists, so
                                // matching comments are kept either way.
                                serverIds.add(messageDTO.id);
                            }
                        }

                        // User references from the response become reaction users, so comment
                        // authors resolve to names and pictures.
                        List<YammerUserDTO> users = new ArrayList<>();
                        for (YammerReferenceDTO reference : responseDTO.references) {
                            if ("user".equals(reference.type)) {
                                YammerUserDTO user = new YammerUserDTO();
                                user.userId = reference.id;
                                user.mugshotUrl = reference.mugshotUrl;
                                user.email = reference.email;
                                user.fullName = reference.fullName;
                                user.mugshotUrlTemplate = reference.mugshotUrlTemplate;
                                users.add(user);
                            }
                        }
                        YammerUserDTO.toReactionUser(context, realm1, users);

                        // Drop local comments that are no longer present in the thread
                        RealmQuery<Reaction> reactionRealmQuery = realm1.where(Reaction.class).equalTo("entityType", "YammerStandardNews").equalTo("reactionType", "Comment").equalTo("entityId", articleServerId);
                        // With no messages in the response the exclusion filter is skipped, and
                        // every stored comment for the article is deleted. Otherwise, if the
                        // server returns ids 5 and 7, a local comment with serverId 3 is deleted
                        // and 5 and 7 are kept.
                        if (!serverIds.isEmpty()) {
                            Long[] toArray = serverIds.toArray(new Long[0]);
                            reactionRealmQuery = reactionRealmQuery.not().in("serverId", toArray);
                        }
                        reactionRealmQuery.findAll().deleteAllFromRealm();
                            // The count comes from the converted comment reactions, and is 0 when
                            // the response had no messages list.
                            ReactionManager.saveReactionsCountLocally(realm1, "YammerStandardNews", articleServerId, "Comment", commentReactions == null ? 0 : commentReactions.size());
                    }
                });
            }
        } catch (HTTPException e) {
            // Only HTTP errors are caught. Parse or Realm errors propagate unchanged without this
            // log line.
            Log.e("YammerSyncManager","syncReactionsForThread error: "+e.getErrorCode() +"message: "+e.getMessage());
            throw e;
        }
    }

    /**
     * Liking sends a POST and unliking sends a body-less DELETE through prepareAndRunRequest.
     * Neither response is used, so success means only that no HTTPException was thrown.
     */
    public static void updateLikeStatus(Context context, String threadId, boolean like) throws HTTPException {
        String responseString;
        Resources resources = context.getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_update_like_path, threadId);
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        try {
            if (like) {
                client.post(url, "");
            } else {
                Request.Builder request = new Request.Builder()
                        .url(url)
                        .delete();
                responseString = (String) client.prepareAndRunRequest(request, BIHttpClient.ResponseType.STRING);
            }
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }
    }

    /**
     * Fetches the signed-in user and stores its user id and network id in YammerAuthHelper, which
     * uploads, group lookups and like detection read. It then prunes local groups and saves the
     * user. All exceptions are logged and swallowed, and the result is null if the request or
     * parse failed.
     */
    public static YammerUserDTO updateYammerUserId() {

        Resources resources = BaseApplicationController.getInstance().getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_user_info);
        YammerAuthHelper authHelper = YammerAuthHelper.getInstance();
        BIHttpClient yammerHttpClient = authHelper.getYammerHttpClient();
        YammerUserDTO yammerUserDTO = null;
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            String responseString = yammerHttpClient.get(url);
            final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
            final YammerUserDTO responseDTO = gson.fromJson(responseString, YammerUserDTO.class);
            authHelper.setUserId(responseDTO.userId);
            authHelper.setNetworkId(responseDTO.networkId);
            // The DTO is assigned before the transaction runs, so a failure inside the transaction
            // is logged but the DTO is still returned, with the ids already stored.
            yammerUserDTO = responseDTO;
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Remove groups the user is no longer a member of
                    List<YammerGroupDTO> groupMemberships = responseDTO.groupMemberships;
                    // The membership ids become the set of groups to keep. For example,
                    // memberships 10 and 20 keep only stored groups 10 and 20, and every other
                    // stored YammerGroup row is deleted.
                    Long[] availableIds = new Long[groupMemberships.size()];
                    for (int i = 0; i < groupMemberships.size(); i++) {
                        availableIds[i] = groupMemberships.get(i).id;
                    }

                    realm.where(YammerGroup.class).not().in("id", availableIds).findAll().deleteAllFromRealm();
                    YammerUser.fromDTO(realm, responseDTO);
                }
            });
        } catch (Exception e) {
            LogsHandler.logException(e);
        }
        return yammerUserDTO;
    }

    /**
     * Fetches one page of a group's messages. olderThanId is appended with "&", so the formatted
     * path must already carry a query string. Errors propagate without logging, and an empty body
     * parses to null.
     */
    public static YammerMessagesInThreadResponseDTO getYammersArticlesByGroupId(long groupId, Long olderThanId, int page) throws HTTPException {
        Resources resources = BaseApplicationController.getInstance().getResources();
        String url = resources.getString(R.string.yammer_base_url) + resources.getString(R.string.yammer_get_articles_by_group_path, groupId, page);
        if (olderThanId != null)
            url = url + "&older_than=" + olderThanId;
        YammerAuthHelper authHelper = YammerAuthHelper.getInstance();
        BIHttpClient yammerHttpClient = authHelper.getYammerHttpClient();
        String responseString = yammerHttpClient.get(url);
        final Gson gson = new GsonBuilder().setDateFormat(YAMMER_DATE_FORMAT).create();
        return gson.fromJson(responseString, YammerMessagesInThreadResponseDTO.class);
    }

    /**
     * Must run inside a Realm write transaction, because it creates and deletes objects. Each
     * message is converted into an article and counted. With removeOthers, articles of the same
     * feature, source and group that are not in this response are deleted. The return value is the
     * number of messages processed.
     */
    public static int syncWithDBYammersPosts(Context context, Realm realm, YammerGroupDTO yammerGroup, BINewsSource yammerNewsSource, long featureId, boolean removeOthers, YammerMessagesInThreadResponseDTO responseDTO) {
        final int[] changedRows = {0};
        Long[] toArray = null;
        if (responseDTO.messages != null && responseDTO.messages.size() > 0) {
            List<YammerMessageDTO> yammers = responseDTO.messages;
            List<Long> articleIds = new ArrayList<>();
            List<YammerReferenceDTO> references = responseDTO.references;
            for (YammerMessageDTO message : yammers) {
                // A conversion that fails still returns an id, namely 0, and is still counted. For
                // example, three messages with one failure give 3, and 0 appears in the kept ids.
                final long articleId = createNewsArticleFromYammerMessage(realm, message, references, context, yammerGroup.name, yammerNewsSource);
                articleIds.add(articleId);
                changedRows[0]++;
            }
            toArray = articleIds.toArray(new Long[]{});
        }
        if (removeOthers) {
            // The group id is matched against solutionId because getArticleFromYammerPost stores
            // each message's groupId as the article's solution id.
            long solutionId = yammerGroup.id;
            realm.where(BINewsArticle.class).equalTo("featureId", featureId).equalTo("source.serverId", yammerNewsSource.getServerId()).equalTo("solutionId", solutionId).not().in("id", toArray).findAll().deleteAllFromRealm();
        }
        return changedRows[0];
    }

    /**
     * Reuses the article whose serverId equals the message id, so a re-sync updates it in place.
     * Otherwise it creates one with the next local primary key from BINewsUserPreferences. Returns
     * the local id, or 0 when filling the article fails with an encoding or JSON error.
     */
    public static long createNewsArticleFromYammerMessage(Realm realm, YammerMessageDTO yammer, List<YammerReferenceDTO> references, Context context, String yammerGroup, BINewsSource yammerSource) {

        long articleId = 0;
        BINewsArticle article = realm.where(BINewsArticle.class).equalTo("serverId", yammer.id).findFirst();
        if (article == null) {
            // createObject needs an open write transaction, which both callers provide.
            article = realm.createObject(BINewsArticle.class, BINewsUserPreferences.getInstance().incrementArticleLastInsertId(context));
        }

        try {
            final BINewsArticle articleFromYammerPost = getArticleFromYammerPost(realm, article, yammer, references, yammerGroup, yammerSource);
            articleId = articleFromYammerPost.getId();
        } catch (UnsupportedEncodingException | JSONException e) {
            LogsHandler.logException(e);
        }
        return articleId;
    }

    /**
     * Fills an article from a message: identifiers, title, HTML body, dates, source, and key
     * values that hold the group name, picture and likes. It also refreshes the like count,
     * own-like flag and comment count reactions, then picks an image and the author. A null text
     * becomes an empty string, while createdAt must not be null.
     */
    public static BINewsArticle getArticleFromYammerPost(Realm realm, BINewsArticle article, YammerMessageDTO yammer, List<YammerReferenceDTO> references, String yammerGroup, BINewsSource yammerSource) throws UnsupportedEncodingException, JSONException {
        String text = "";
        if (yammer.text != null) {
            text = yammer.text;
        }
        article.setServerId(yammer.id);
        // The title is built from the raw text, while the body below is HTML-escaped and linked.
        article.setTitle(getTitleFromMessage(text));
        article.setArticleBody(addHipertextReferencesForUrls(text));
        article.setOriginalPubDate(yammer.createdAt.getTime());
        // The message id is used as both serverId and guid, which keeps re-synced messages matched
        // to the same row.
        article.setGuid("" + yammer.id);
        article.setLink(yammer.webUrl);
        article.setPubDate(yammer.createdAt.getTime());
        article.setFeatureId(yammerSource.getFeatureId());
        article.setSource(yammerSource);
        if (yammer.createdByName != null) {
            article.setAuthor(yammer.createdByName);
        }
        article.setSolutionId(yammer.groupId);
        Gson gson = GsonUtils.getGson();
        NewsArticleKeyValues keyValues = new NewsArticleKeyValues();
        keyValues.yammerGroupName = yammerGroup;
        if (yammer.groupId == 0L) {
            keyValues.groupId = 0L;
        } else {
            keyValues.groupId = yammer.groupId;
        }
        if (yammer.createdByImage != null) {
            keyValues.mugshotUrl = yammer.createdByImage;
        }

        if (yammer.likedBy != null) {
            keyValues.likesCount = yammer.likedBy.count;
        } else {
            keyValues.likesCount = 0;
        }

        List<Long> likedByIds = new ArrayList<>();
        boolean hasLiked = false;
        // likedBy names are read only when the reported count is positive. hasLiked is set when
        // one of the ids equals the user id held by YammerAuthHelper.
        if (keyValues.likesCount > 0 && yammer.likedBy != null) {
            if (yammer.likedBy.names != null) {
                for (YammerLikedByDTO.LikedUserInfo userInfo : yammer.likedBy.names) {
                    likedByIds.add(userInfo.userId);
                    if (YammerAuthHelper.getInstance().getUserId() == userInfo.userId)
                        hasLiked = true;
                }
            }
        }
        keyValues.likedBy = likedByIds;
        // The key values are serialized here, and updateAuthor later reparses them to replace the
        // picture.
        article.setKeyValues(gson.toJson(keyValues));

        ReactionManager.saveReactionsCountLocally(realm, "YammerStandardNews", article.getServerId(), "Like", keyValues.likesCount);

        ReactionManager.saveOwnLikeStatusLocally(realm, "YammerStandardNews", article.getServerId(), article.getFeatureId(), hasLiked);
        // The comment count comes from comment reactions already stored for this article and
        // feature, not from the server. It is only as current as the last syncReactionsForThread.
        long commentCount = realm.where(Reaction.class).equalTo("featureId", article.getFeatureId()).equalTo("entityType", "YammerStandardNews").equalTo("reactionType", "Comment").equalTo("entityId", article.getServerId()).count();
        ReactionManager.saveReactionsCountLocally(realm, "YammerStandardNews", article.getServerId(), "Comment", (int) commentCount);

        // A module thumbnail is used until an image attachment is found
        if (yammer.attachments != null) {
            for (YammerAttachmentDTO attachment : yammer.attachments) {
                // A module attachment sets the image but the loop continues. The first "image"
                // attachment then overrides it and ends the loop. For example, attachments module,
                // image A, image B give image A.
                if ("ymodule".equals(attachment.type)) {
                    if (attachment.width != null && attachment.height != null && attachment.height != 0) {
                        article.setImageAspectRatio(attachment.width / attachment.height);
                    }
                    article.setThumbnailURL(attachment.thumbnailUrl);
                    article.setImageURL(attachment.thumbnailUrl);
                } else if ("image".equals(attachment.type)) {
                    if (attachment.width != null && attachment.height != null && attachment.height != 0) {
                        article.setImageAspectRatio(attachment.width / attachment.height);
                    }

                    article.setThumbnailURL(attachment.imageUrl);
                    article.setImageURL(attachment.imageUrl);
                    break;
                }

            }
        }
        if (references != null) {
            for (YammerReferenceDTO reference : references) {
                // The author comes from the user reference matching the message's userId, and only
                // the first match is used. Without a match the createdByName set above stays.
                if ("user".equals(reference.type) && yammer.userId.equals(reference.id)) {
                    updateAuthor(article, reference);
                    break;
                }
            }
        }
        return article;
    }

    /**
     * Sets the author name and replaces only mugshotUrl in the stored key values, keeping the
     * group, likes and liked-by ids. When key values are empty, a fresh object is written.
     */
    private static void updateAuthor(BINewsArticle article, YammerReferenceDTO reference) {
        article.setAuthor(reference.fullName);
        Gson gson = new Gson();
        NewsArticleKeyValues keyValues;
        if (!StringUtils.isEmpty(article.getKeyValues())) {
            keyValues = gson.fromJson(article.getKeyValues(), NewsArticleKeyValues.class);
        } else {
            keyValues = new NewsArticleKeyValues();
        }
        keyValues.mugshotUrl = reference.mugshotUrl;
        article.setAuthor(reference.fullName);
        article.setKeyValues(gson.toJson(keyValues));
    }

    /**
     * Texts shorter than 90 characters are returned whole. Longer texts are cut to 90 characters
     * and then shortened: after the last ". " keeping the period, or else at the last space with
     * "..." added, or else kept at 90 with "..." added. For example, with ". " at index 40 the
     * title is the first 41 characters and ends in the period.
     */
    private static String getTitleFromMessage(String text) {
        if (text.length() < 90) {
            return text;
        }
        String cutText = text.substring(0, 90);
        if (cutText.contains(". ")) {
            cutText = cutText.substring(0, cutText.lastIndexOf(". ") + 1);
        } else if (cutText.contains(" ")) {
            cutText = cutText.substring(0, cutText.lastIndexOf(' '));
            cutText = cutText + "...";
        } else {
            cutText = cutText + "...";
        }
        return cutText;
    }

    /**
     * Escapes the text as HTML and then wraps URLs in anchor tags in two passes. Null or empty
     * text is returned unchanged.
     */
    private static String addHipertextReferencesForUrls(final String textWithLinks) {
        String updatedText = textWithLinks;
        if (!StringUtils.isEmpty(updatedText)) {
            // Escaping first means markup typed in a message is shown as text. Only the anchors
            // added below become HTML.
            updatedText = TextUtils.htmlEncode(updatedText);
            // Each URL runs from "http" up to the next whitespace or the end of the text. Each
            // match is wrapped where it was found.
            Pattern pattern = Pattern.compile("(http.+?)($|\\s)");
            Matcher matcher = pattern.matcher(updatedText);
            String noProtocolUrl;
            final StringBuffer linkBuffer = new StringBuffer();
            // group(2), the whitespace or end that closed the URL, is appended back, so spacing is
            // kept. quoteReplacement makes "$" and "\" in a URL literal.
            while (matcher.find())
                matcher.appendReplacement(linkBuffer, Matcher.quoteReplacement(
                        "<a href='" + matcher.group(1) + "'>" + matcher.group(1) + "</a>" + matcher.group(2)));
            matcher.appendTail(linkBuffer);
            updatedText = linkBuffer.toString();

            final StringBuffer stringBuffer = new StringBuffer();
            pattern = Pattern.compile("(?<!/)((www\\.|bit\\.ly).+?)($|\\s)");
            matcher = pattern.matcher(updatedText);
            if (matcher.find()) {
                // The probing find() moved the matcher past the first match, so reset is needed
                // for the loop to replace every match from the start.
                matcher.reset();
                while (matcher.find()) {
                    noProtocolUrl = matcher.group(1);
                    matcher.appendReplacement(stringBuffer, " <a href='http://" + noProtocolUrl + "'>" + noProtocolUrl + "</a> ");
                }
                matcher.appendTail(stringBuffer);

            } else {
                stringBuffer.append(updatedText);
            }
            updatedText = stringBuffer.toString();
        }
        return updatedText;
    }
}
