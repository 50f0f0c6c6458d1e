/*
 * Static wrappers around the chat REST endpoints. Each method builds an absolute URL by appending
 * a formatted path resource to the running_instance base address, sends the request through the
 * client from BIHttpClient.getInstance, and maps the JSON answer to DTOs with a Gson set to the
 * server's date format. Nothing here touches the local database; SyncWithDBChatManager calls
 * several of these methods and stores their results. Every method except getSearchResults lets
 * HTTPException reach the caller, while getSearchResults logs it and returns an empty map.
 */
package dk.alririo.bichat.services.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.tasks.dto.ChatConversationDTO;
import dk.alririo.bichat.data.tasks.dto.ChatSearchRequestDTO;
import dk.alririo.bichat.data.tasks.dto.ChatSearchResponseDTO;
import dk.alririo.bichat.data.tasks.dto.ContactItemDTO;
import dk.alririo.bichat.data.tasks.dto.ConversationReadStatusDTO;
import dk.alririo.bichat.data.tasks.dto.GetChatConversationRequestDTO;
import dk.alririo.bichat.data.tasks.dto.GetChatUsersRequestDTO;
import dk.alririo.bichat.data.tasks.dto.SetUnreadConversationStatusRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SyncChatManager {

    /**
     * Dates in JSON carry milliseconds and a numeric zone offset, so a value ends in a form like
     * .123+0100.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * A fresh Gson per call; all requests and responses here go through one built with
     * DATE_FORMAT, so dates are written and read in the same shape.
     */
    private static Gson getGson() {
        return new GsonBuilder().setDateFormat(DATE_FORMAT).create();
    }

    /**
     * Fetches every conversation of a feature; an empty body yields an empty list rather than
     * null, so callers can iterate the result without a check.
     */
    public static List<ChatConversationDTO> getUserConversations(long featureId) throws HTTPException {
        Gson gson = getGson();
        List<ChatConversationDTO> conversations = new ArrayList<>();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        // The id fills the placeholder of the path resource, and the path is then appended to the
        // base address to form the full URL.
        String methodContext = resources.getString(R.string.get_user_conversations, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString;
        try {
            // Network errors are logged and thrown, so a failed request is never taken as an empty list.
            responseString = httpClient.get(urlString);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            throw e;
        }

        if (!TextUtils.isEmpty(responseString)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ChatConversationDTO objects instead of generic maps.
            Type listType = new TypeToken<ArrayList<ChatConversationDTO>>() {
            }.getType();
            conversations.addAll((Collection<? extends ChatConversationDTO>) gson.fromJson(responseString, listType));

        }
        return conversations;
    }

    /**
     * Sends an HTTP DELETE with an empty body; no response is parsed, so success shows only as the
     * absence of HTTPException.
     */
    public static void deleteConversation(long conversationId) throws HTTPException {

        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.delete_chat_conversation, conversationId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        httpClient.delete(urlString, "");
    }

    /**
     * Leaving is a GET on the leave path, and the response body is ignored.
     */
    public static void leaveConversation(long conversationId) throws HTTPException {

        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.leave_chat_conversation, conversationId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        httpClient.get(urlString);
    }

    /**
     * Returns the conversation parsed from the body; an empty body makes Gson return null, which
     * the caller then receives.
     */
    public static ChatConversationDTO getConversationById(long conversationId) throws HTTPException {

        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.get_chat_conversation, conversationId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString = httpClient.get(urlString);
        return gson.fromJson(responseString, ChatConversationDTO.class);
    }

    /**
     * Posts the request DTO as JSON to the create path of the feature and returns the conversation
     * given in the answer.
     */
    public static ChatConversationDTO getExistingOrNewConversation(long featureId, GetChatConversationRequestDTO requestDTO) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.create_chat_conversation, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString = httpClient.post(urlString, gson.toJson(requestDTO));
        return gson.fromJson(responseString, ChatConversationDTO.class);
    }

    public static ChatConversationDTO updateConversation(GetChatConversationRequestDTO requestDTO) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.update_chat_conversation);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        // The request is built by hand as a PUT with a UTF-8 JSON body and run through
        // prepareAndRunRequest; the STRING response type is paired with the cast to String below.
        Request.Builder request = new Request.Builder().url(urlString).put(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(requestDTO)));
        String responseString = (String) httpClient.prepareAndRunRequest(request, BIHttpClient.ResponseType.STRING);
        return gson.fromJson(responseString, ChatConversationDTO.class);
    }

    /**
     * Posts the filter DTO and returns one page of contacts, with offset, size and total as the
     * server sent them.
     */
    public static PaginatedResponseDTO<ContactItemDTO> getConversationUsers(long featureId, GetChatUsersRequestDTO requestDTO) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.get_chat_users, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString = httpClient.post(urlString, gson.toJson(requestDTO));

        // As above, the TypeToken keeps the generic parameter so the page results become
        // ContactItemDTO objects.
        Type listType = new TypeToken<PaginatedResponseDTO<ContactItemDTO>>() {
        }.getType();

        return gson.fromJson(responseString, listType);
    }

    /**
     * Search never throws: a network error is logged and yields an empty map. Results are keyed by
     * each result's type.
     */
    public static Map<String, ChatSearchResponseDTO> getSearchResults(long featureId, ChatSearchRequestDTO requestDTO) {
        Gson gson = getGson();
        Map<String, ChatSearchResponseDTO> searchDTOList = new HashMap<>();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.get_search_results, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString;
        try {
            responseString = httpClient.post(urlString, gson.toJson(requestDTO));
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            return searchDTOList;
        }
        if (!TextUtils.isEmpty(responseString)) {
            try {
                Type listType = new TypeToken<List<ChatSearchResponseDTO>>() {
                }.getType();
                // The response is either a list of results or a map keyed by result type.
                for(ChatSearchResponseDTO chatSearchResponseDTO : (List<ChatSearchResponseDTO>)gson.fromJson(responseString, listType)){
                    // If two list entries share a type, the later one replaces the earlier in the
                    // map.
                    searchDTOList.put(chatSearchResponseDTO.getType(), chatSearchResponseDTO);
                }
            } catch (Exception e) {
                // Reached when building the map from a list fails, for example when the body is a
                // JSON object and not an array; the body is then parsed again as a map from type
                // to result, replacing whatever the loop had put in.
                Type mapType = new TypeToken<HashMap<String, ChatSearchResponseDTO>>() {
                }.getType();
                searchDTOList = gson.fromJson(responseString, mapType);
            }

        }
        return searchDTOList;
    }

    /**
     * Sends the DTO as JSON; the response body is discarded.
     */
    public static void setUnreadConversationStatus(long featureId, SetUnreadConversationStatusRequestDTO requestDTO) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.set_unread_conversation_status, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        httpClient.post(urlString, gson.toJson(requestDTO));
    }

    /**
     * Posts the id list as a JSON array, for example [12,15], and returns the read statuses in the
     * answer; an empty body gives an empty list.
     */
    public static List<ConversationReadStatusDTO> getUnreadConversationStatus(long featureId, List<Long> conversationIds) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.get_unread_conversation_status, featureId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString = httpClient.post(urlString, gson.toJson(conversationIds));

        if (!TextUtils.isEmpty(responseString)) {
            Type listType = new TypeToken<ArrayList<ConversationReadStatusDTO>>() {
            }.getType();
            return gson.fromJson(responseString, listType);
        }

        return new ArrayList<>();
    }

    /**
     * Reads a JSON object and returns its unreadMessages field; if the key is missing, the int
     * stays at its default 0.
     */
    public static int getUnreadMessageCount(long userId) throws HTTPException {
        Gson gson = getGson();
        BaseApplicationController controller = BaseApplicationController.getInstance();
        Resources resources = controller.getResources();
        String webEndpoint = controller.getString(R.string.running_instance);
        String methodContext = resources.getString(R.string.get_unread_messages_count, userId);
        String urlString = webEndpoint + methodContext;
        BIHttpClient httpClient = BIHttpClient.getInstance(controller, true);

        String responseString = httpClient.get(urlString);
        MessagesCountDTO messagesCountDTO = gson.fromJson(responseString, MessagesCountDTO.class);

        return messagesCountDTO.unreadMessages;
    }

    // internal class used to parse number of unread messages returned from server.
    private static class MessagesCountDTO {
        /**
         * Filled by Gson from the unreadMessages key of the response.
         */
        public int unreadMessages;
    }
}
