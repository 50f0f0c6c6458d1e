/*
 * Fetches the newest thread-starting messages of one or more Yammer groups through a GraphQL POST
 * and stores them as news articles in the local Realm database. getMessages builds the request and
 * deserializes the reply with Gson. syncWithDBMessages calls it, then maps each thread starter
 * into a YammerMessageDTO with its text, sender, like count and attachments. Each message is
 * passed to YammerSyncManager.createNewsArticleFromYammerMessage, which returns the record id.
 * Optionally, stored articles of the same feature, source and group that were not returned in this
 * sync are deleted.
 */
package dk.alririo.biyammerstandard.data;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import dk.alririo.biyammerstandard.R;
import dk.alririo.biyammerstandard.data.dto.YammerAttachmentDTO;
import dk.alririo.biyammerstandard.data.dto.YammerLikedByDTO;
import dk.alririo.biyammerstandard.data.dto.YammerMessageDTO;
import dk.alririo.biyammerstandard.data.dto.YammerUserDTO;
import dk.alririo.biyammerstandard.data.models.graphQL.Edge;
import dk.alririo.biyammerstandard.data.models.graphQL.Edge_;
import dk.alririo.biyammerstandard.data.models.graphQL.Group;
import dk.alririo.biyammerstandard.data.models.graphQL.Node_;
import dk.alririo.biyammerstandard.data.models.graphQL.PrivateGroupsMessagesResponseDTO;
import dk.alririo.biyammerstandard.data.models.graphQL.ThreadStarter;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.utils.AppUtils;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YammerPrivateGroupsManager {

    /**
     * GraphQL document sent as the "query" field. It takes the group id list, a feed subtype
     * defaulting to ALL, a message count bound to threads(last:) and a cursor bound to
     * threads(before:). Each returned thread starter carries content, sender, creation time,
     * reaction count and up to 1000 attachments, which syncWithDBMessages reads.
     */
    public static final String postBody = "query Q($groups: [String!]!, $subtype: GroupFeedType = ALL, $messagesCount: Int, $olderThan: String) {\n    groups(databaseIds: $groups) {\n        ...GroupFields\n        ...FeedGroupThreads\n    }\n}\n\nfragment GroupFields on Group {\n    databaseId\n    displayName\n    privacy\n}\n\nfragment FeedGroupThreads on Group {\n  feed {\n    threads(last: $messagesCount, type: $subtype, before: $olderThan, after: null) {\n      ...FeedGroupThreadList\n    }\n  }\n}\n\nfragment FeedGroupThreadList on GroupFeedThreadConnection {\n  edges {\n    cursor\n    sortKey\n    node {\n      ...ThreadFields\n    }\n  }\n}\n\nfragment MessageFields on Message {\n    ...BaseMessageFields\n    ...FeaturedReactionMessageFields\n    attachments(first: 1000) {\n        totalCount\n        edges {\n            ...MessageAttachmentEdgeFields\n        }\n    }\n}\n\nfragment FeaturedReactionMessageFields on Message {\n  reactionsConnection {\n    totalCount\n  }\n  featuredReactions(first: 6) {\n    edges {\n      node {\n        ...UserFields\n      }\n    }\n  }\n  viewerHasLiked\n}\n\nfragment UserFields on User {\n  databaseId\n  id\n  network {\n    id\n  }\n  displayName\n  email\n  jobTitle\n  ...UserAvatarFields\n}\n\nfragment UserAvatarFields on User {\n  avatarUrlTemplate\n  hasDefaultAvatar\n}\n\n\nfragment MessageAttachmentEdgeFields on MessageAttachmentEdge {\n  node {\n    ...FileFields\n    ...ImageFileFields\n    ...VideoFileFields\n    ...SharedMessageFields\n    ...WebLinkFields\n    ...WebImageFields\n    ...WebVideoFields\n  }\n}\n\nfragment SharedMessageFields on Message {\n  __typename\n  id\n  #sender {\n  #  ...MessageSenderFields\n  #}\n  content {\n    ...MessageContentFields\n  }\n  attachments {\n    totalCount\n  }\n  thread {\n    id\n    group {\n      ...GroupFields\n    }\n    databaseId\n  }\n  isQuestion\n}\n\nfragment FileFields on File {\n  __typename\n  id\n  displayName\n  fileDescription: description\n  mimeType\n  downloadLink\n  previewImage\n  databaseId\n  state\n  group {\n    ...GroupFields\n  }\n}\n\nfragment ImageFileFields on ImageFile {\n  __typename\n  id\n  displayName\n  fileDescription: description\n  downloadLink\n  width\n  height\n  smallImage\n  mediumImage\n  largeImage\n  databaseId\n  state\n}\n\nfragment VideoFileFields on VideoFile {\n  __typename\n  id\n  displayName\n  fileDescription: description\n  downloadLink\n  previewImage\n  streamUrl\n  transcodingStatus\n  databaseId\n  state\n  group {\n    ...GroupFields\n  }\n}\n\nfragment WebVideoFields on WebVideo {\n  __typename\n  id\n  url\n  title\n  description\n  previewImage\n  embedUrl\n  provider\n}\n\nfragment WebLinkFields on WebLink {\n  __typename\n  id\n  url\n  title\n  description\n  previewImage\n}\n\nfragment WebImageFields on WebImage {\n  __typename\n  id\n  url\n  title\n  description\n  previewImage\n}\n\n\nfragment BaseMessageFields on Message {\n  databaseId\n  #viewerMutationId\n  thread {\n    databaseId\n  }\n  content {\n    ...MessageContentFields\n  }\n  sender {\n    ...MessageSenderFields\n  }\n  createdAt\n  updatedAt\n  isEdited\n}\n\nfragment MessageSenderFields on MessageSender {\n  ... on User {\n    ...UserFields\n  }\n}\n\nfragment MessageContentFields on MessageContent {\n  __typename\n  ...NormalMessageContentFields\n}\n\nfragment NormalMessageContentFields on NormalMessageContent {\n  __typename\n  body {\n    parsedBody\n  }\n}\n\nfragment ThreadFields on Thread {\n    databaseId\n    threadStarter {\n        ...MessageFields\n    }\n}";

    /**
     * Performs a single blocking POST and returns the parsed response; HTTP failures surface as
     * HTTPException and JSON building errors as JSONException.
     */
    public static PrivateGroupsMessagesResponseDTO getMessages(Long[] privateGroupIds, int messagesCount, long olderThan) throws HTTPException, JSONException {
        Resources r = BaseApplicationController.getInstance().getResources();
        // The endpoint is the configured Yammer base URL with the GraphQL path appended.
        String url = r.getString(R.string.yammer_base_url) + r.getString(R.string.yammer_graphql_path);
        // The client comes from YammerAuthHelper, so authentication for the request is handled
        // there rather than here.
        BIHttpClient client = YammerAuthHelper.getInstance().getYammerHttpClient();
        JSONObject variables = new JSONObject();
        // Joining on commas and splitting again turns the Long ids into a JSON array of strings,
        // matching the [String!]! type; for example {12, 34} becomes "12,34" and then ["12","34"].
        variables.put("groups", new JSONArray(StringUtils.join(privateGroupIds, ",").split(",")));
        variables.put("messagesCount", messagesCount);
        // A zero olderThan means no cursor and is sent as an empty string; any other value is sent
        // as its decimal string, for example 987 becomes "987".
        variables.put("olderThan", olderThan != 0 ? olderThan + "" : "");
        JSONObject json = new JSONObject();
        json.put("query", postBody);
        // The variables object is stored as a serialized JSON string inside the body, not as a
        // nested JSON object.
        json.put("variables", variables.toString());
        String result = client.post(url, json.toString());
        // The raw response text is mapped onto PrivateGroupsMessagesResponseDTO by Gson, using the
        // given pattern for any Date fields.
        return new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm:ss Z").create().fromJson(result, PrivateGroupsMessagesResponseDTO.class);
    }

    /**
     * Static and shared across all calls; senders are looked up here by numeric user id before a
     * new YammerUserDTO is built from the message's sender fields.
     */
    private static Map<Long, YammerUserDTO> usersCache = new HashMap<>();


    /**
     * Returns how many articles were created or updated across all groups, or 0 when the response
     * has no groups or the source is not found. A malformed id or timestamp aborts the whole sync
     * with NumberFormatException or ParseException.
     */
    public static int syncWithDBMessages(Context context, long sourceId, long featureId, boolean removeOldArticles, Long[] privateGroupIds, int messagesCount, long olderThan) throws HTTPException, JSONException, ParseException {
        // Avatar size in pixels for 44dp; on a screen with density 2 this is 88, later substituted
        // into the avatar URL template.
        int imgSize = (int) AppUtils.pxFromDp(context, 44);
        PrivateGroupsMessagesResponseDTO resp = getMessages(privateGroupIds, messagesCount, olderThan);
        if (resp.getData() != null && resp.getData().getGroups() != null) {
            // createdAt strings are parsed as UTC with milliseconds; a timestamp in another shape
            // makes parse throw and ends the sync.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            // try-with-resources closes the Realm instance on every return path, including early
            // ones and exceptions.
            try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                BINewsSource source = realm.where(BINewsSource.class).equalTo("serverId", sourceId).findFirst();
                // Without a matching BINewsSource nothing is saved, since every article is linked
                // to that source.
                if (source == null) return 0;
                int recCount = 0;
                long currentUserId = YammerAuthHelper.getInstance().getUserId();
                // Collects the ids of all articles written in this run across groups; the delete
                // step below also filters by group, so ids from earlier groups do not affect it.
                List<Long> recs = new ArrayList<>();
                for (Group g : resp.getData().getGroups()) {
                    long groupId = Long.parseLong(g.getDatabaseId());
                    // Groups with no feed or thread list are skipped, so they also skip the
                    // removal of old articles.
                    if (g.getFeed() == null || g.getFeed().getThreads() == null) continue;

                    List<YammerMessageDTO> messageDTOS = new ArrayList<>();
                    // Builds every message of the group first and writes them afterwards in a
                    // separate loop.
                    for (Edge e : g.getFeed().getThreads().getEdges()) {
                        ThreadStarter threadStarter = e.getNode().getThreadStarter();
                        YammerMessageDTO messageDTO = new YammerMessageDTO();

                        messageDTO.id = Long.parseLong(threadStarter.getDatabaseId());
                        messageDTO.groupId = groupId;
                        // This URL is built from the message id.
                        messageDTO.webUrl = "https://www.yammer.com/api/v1/messages/" + messageDTO.id;
                        // Missing content, body or parsed body yields empty text, so attachment
                        // titles appended later never start with "null".
                        if(threadStarter.getContent() != null && threadStarter.getContent().getBody() != null && threadStarter.getContent().getBody().getParsedBody() != null) {
                            messageDTO.text = threadStarter.getContent().getBody().getParsedBody();
                        } else {
                            messageDTO.text = "";
                        }
                        messageDTO.createdAt = df.parse(threadStarter.getCreatedAt());
                        YammerLikedByDTO likedBy = new YammerLikedByDTO();
                        // count is the total reaction count from the server, and the loop below
                        // adds exactly that many entries to names.
                        likedBy.count = threadStarter.getReactionsConnection().getTotalCount();
                        likedBy.names = new ArrayList<>();
                        for (int i = 0; i < likedBy.count; i++) {
                            YammerLikedByDTO.LikedUserInfo userInfo = new YammerLikedByDTO.LikedUserInfo();
                            // Each entry gets the current user's id when the viewer has liked the
                            // message, otherwise 0; with count 3 and viewerHasLiked true, names
                            // holds three entries for the current user.
                            if (threadStarter.getViewerHasLiked()) {
                                userInfo.userId = currentUserId;
                            } else {
                                userInfo.userId = 0;
                            }
                            likedBy.names.add(userInfo);
                        }
                        messageDTO.likedBy = likedBy;
                        // When there is no sender, createdByName, createdByImage and userId are
                        // not set here.
                        if (threadStarter.getSender() != null) {
                            long userId = Long.parseLong(threadStarter.getSender().getDatabaseId());
                            YammerUserDTO user = usersCache.get(userId);
                            if (user == null) {
                                user = new YammerUserDTO();
                                user.fullName = threadStarter.getSender().getDisplayName();
                                user.email = threadStarter.getSender().getEmail();
                                user.mugshotUrl = threadStarter.getSender().getAvatarUrlTemplate();
                                user.userId = userId;
                            }
                            messageDTO.createdByName = user.fullName;
                            // The avatar template's {width} and {height} placeholders are both
                            // replaced with imgSize, so a template ending "{width}x{height}"
                            // becomes "88x88" at density 2. A null template gives a null image.
                            messageDTO.createdByImage = user.mugshotUrl == null ? null : user.mugshotUrl.replace("{width}", imgSize + "").replace("{height}", imgSize + "");
                            messageDTO.userId = userId;
                        }

                        List<YammerAttachmentDTO> yammerAttachments = new ArrayList<>();
                        // Attachments are handled by GraphQL __typename. ImageFile and WebImage
                        // become "image" DTOs, and WebImage titles are also appended to the text.
                        // Other kinds only add their title to the text.
                        if(threadStarter.getAttachments() != null && threadStarter.getAttachments().getTotalCount() > 0) {
                            for (Edge_ attachmentEdge : threadStarter.getAttachments().getEdges()) {
                                Node_ attachment = attachmentEdge.getNode();
                                if("ImageFile".equals(attachment.getTypename())) {
                                    YammerAttachmentDTO yammerAttachmentDTO = new YammerAttachmentDTO();
                                    yammerAttachmentDTO.type = "image";
                                    // The medium image URL is used for both the thumbnail and the
                                    // full image.
                                    yammerAttachmentDTO.thumbnailUrl = attachment.getMediumImage();
                                    yammerAttachmentDTO.imageUrl = attachment.getMediumImage();
                                    if(attachment.getWidth() != null) yammerAttachmentDTO.width = attachment.getWidth().doubleValue();
                                    if(attachment.getHeight() != null) yammerAttachmentDTO.height = attachment.getHeight().doubleValue();
                                    yammerAttachmentDTO.fullName = attachment.getDisplayName();
                                    yammerAttachmentDTO.description = attachment.getFileDescription();

                                    // Only ImageFile attachments get an id; WebImage DTOs leave it
                                    // unset.
                                    yammerAttachmentDTO.id = Long.parseLong(attachment.getDatabaseId());
                                    yammerAttachments.add(yammerAttachmentDTO);
                                } else if("WebImage".equals(attachment.getTypename())) {
                                    YammerAttachmentDTO yammerAttachmentDTO = new YammerAttachmentDTO();

                                    yammerAttachmentDTO.type = "image";
                                    yammerAttachmentDTO.thumbnailUrl = attachment.getPreviewImage();
                                    yammerAttachmentDTO.imageUrl = attachment.getPreviewImage();

                                    yammerAttachmentDTO.fullName = attachment.getTitle();
                                    yammerAttachmentDTO.description = attachment.getFileDescription();

                                    yammerAttachments.add(yammerAttachmentDTO);

                                    if(!TextUtils.isEmpty(attachment.getTitle())) {
                                        messageDTO.text = messageDTO.text + "\n" + attachment.getTitle();
                                    }
                                } else {
                                    if(!TextUtils.isEmpty(attachment.getTitle())) {
                                        messageDTO.text = messageDTO.text + "\n" + attachment.getTitle();
                                    }
                                }
                            }
                        }

                        // The list is assigned even when empty, so messages without image
                        // attachments carry an empty list.
                        messageDTO.attachments = yammerAttachments;
                        messageDTOS.add(messageDTO);
                    }

                    for (YammerMessageDTO yammerMessageDTO : messageDTOS) {
                        // Each message is written under the group's display name and the found
                        // source; the returned record id is kept for the delete filter below.
                        long recId = YammerSyncManager.createNewsArticleFromYammerMessage(realm, yammerMessageDTO, null, context, g.getDisplayName(), source);
                        recs.add(recId);
                        recCount++;
                    }

                    // Deletes articles of this feature, source and group whose id is not among the
                    // ones just written, so the stored set for the group matches the latest fetch.
                    // If the fetch returns no threads for a group, all of its stored articles for
                    // this feature and source are removed.
                    if (removeOldArticles) {
                        realm.where(BINewsArticle.class)
                                .equalTo("featureId", featureId)
                                .equalTo("source.serverId", source.getServerId())
                                .equalTo("solutionId", groupId)
                                .not()
                                .in("id", recs.toArray(new Long[]{}))
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }
                // The total counts messages from all groups together, not per group.
                return recCount;
            }
        } else {
            // A response without data or groups is treated as nothing to sync, and the database is
            // left untouched.
            return 0;
        }
    }

}
