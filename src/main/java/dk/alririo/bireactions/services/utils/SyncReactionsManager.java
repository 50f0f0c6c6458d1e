/*
 * Static client calls for the reactions service. Each call turns a request DTO into JSON with
 * Gson, builds the URL by appending a path resource, with an id filled into its format
 * placeholder, to the running_instance base string, sends it through the shared BIHttpClient and
 * parses the reply back into DTOs with the same Gson. The methods share no state except
 * DATE_FORMAT, which getGson reads anew on every call, and each returns only once the reply string
 * is in hand.
 */
package dk.alririo.bireactions.services.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dk.alririo.bireactions.R;
import dk.alririo.bireactions.services.model.reaction.GetAverageOfReactionTypesForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.GetCountOfReactionTypesForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.GetLatestReactionsForEntitiesRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetLatestReactionsForEntitiesResponseDTO;
import dk.alririo.bireactions.services.model.reaction.GetPaginatedReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForEntityRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsForUserRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetReactionsRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetTopEntitiesByReactionsCountRequestDTO;
import dk.alririo.bireactions.services.model.reaction.GetWhoReactedForEntityRequestDTO;
import dk.alririo.bireactions.services.model.reaction.PaginatedResponseDTO;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactions.services.model.reaction.WhoReactedDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class SyncReactionsManager {

    /**
     * Date pattern with millisecond precision and a numeric zone offset such as +0100, used for
     * Date fields both when writing requests and reading replies; it is public and not final, so a
     * reassignment affects every later getGson call.
     */
    public static String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Builds a fresh Gson on each call, so the current DATE_FORMAT is always picked up; like a
     * default Gson it leaves null fields out of the JSON.
     */
    private static Gson getGson() {

        return new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();
    }

    /**
     * Posts the request with the feature id in the path and parses the JSON array reply into
     * WhoReactedDTO objects; Gson gives null rather than an empty list when the reply string is
     * empty, so a null return is possible.
     */
    public static List<WhoReactedDTO> getWhoReactedForEntity(Context pContext, GetWhoReactedForEntityRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        LogsHandler.logDevMessage("SyncReactionsManager", "getWhoReactedForEntity Request: " + fDataAsString);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_who_reacted_for_entity_service_path);

        // The path resource is a format string; the feature id fills its placeholder.
        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        LogsHandler.logDevMessage("SyncReactionsManager", "getWhoReactedForEntity Response: " + fResponse);

        // The anonymous TypeToken subclass keeps the element type at runtime; parsing with
        // ArrayList.class alone would give Gson's generic map objects instead of WhoReactedDTO.
        Type fListType = new TypeToken<ArrayList<WhoReactedDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Same request and parse steps as getWhoReactedForEntity, with a
     * GetReactionsForEntityRequestDTO body and ReactionDTO results.
     */
    public static List<ReactionDTO> getReactions(Context pContext, GetReactionsForEntityRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        LogsHandler.logDevMessage("SyncReactionsManager", "getReactions Request: " + fDataAsString);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_reactions_service_path);

        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        LogsHandler.logDevMessage("SyncReactionsManager", "getReactions Response: " + fResponse);

        Type fListType = new TypeToken<ArrayList<ReactionDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Same steps again for a user's reactions, using its own path resource.
     */
    public static List<ReactionDTO> getReactionsForUser(Context pContext, GetReactionsForUserRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        LogsHandler.logDevMessage("SyncReactionsManager", "getReactionsForUser Request: " + fDataAsString);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_reactions_for_user_service_path);

        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        LogsHandler.logDevMessage("SyncReactionsManager", "getReactionsForUser Response: " + fResponse);

        Type fListType = new TypeToken<ArrayList<ReactionDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Same pattern without the request and response logging; returns the concrete ArrayList Gson
     * builds from the TypeToken.
     */
    public static ArrayList<GetLatestReactionsForEntitiesResponseDTO> getLatestReactionsForEntities(Context pContext, GetLatestReactionsForEntitiesRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_latest_reactions_service_path);

        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        Type fListType = new TypeToken<ArrayList<GetLatestReactionsForEntitiesResponseDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Shares GetReactionsRequestDTO with getCountOfReactionTypesForEntities; only the path
     * resource and the reply type differ.
     */
    public static ArrayList<GetAverageOfReactionTypesForEntitiesResponseDTO> getAverageOfReactionTypesForEntities(Context pContext, GetReactionsRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_average_of_reaction_types_service_path);

        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        Type fListType = new TypeToken<ArrayList<GetAverageOfReactionTypesForEntitiesResponseDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Count counterpart of getAverageOfReactionTypesForEntities; each reply element groups
     * CountEntityDTO entries under an entity type.
     */
    public static ArrayList<GetCountOfReactionTypesForEntitiesResponseDTO> getCountOfReactionTypesForEntities(Context pContext, GetReactionsRequestDTO pRequestDTO, long pFeatureId) throws HTTPException {

        Gson fGson = getGson();

        String fDataAsString = fGson.toJson(pRequestDTO);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_count_of_reactiontypes_for_entities_service_path);

        fServiceUrl = String.format(fServiceUrl, pFeatureId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        Type fListType = new TypeToken<ArrayList<GetCountOfReactionTypesForEntitiesResponseDTO>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Unlike the other calls it uses a Gson without the date pattern, and the id filling the path
     * placeholder is pUserId rather than a feature id.
     */
    public static List<Map<Integer, Long>> getTopEntitiesByReactionsCount(Context pContext, GetTopEntitiesByReactionsCountRequestDTO pRequestDTO, long pUserId) throws HTTPException {

        Gson fGson = new GsonBuilder().create();

        String fDataAsString = fGson.toJson(pRequestDTO);

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.get_top_entities_by_reactions_count_service_path);

        fServiceUrl = String.format(fServiceUrl, pUserId);

        String fRequestUrl = fRunningInstance + fServiceUrl;

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResponse = fHttpClient.post(fRequestUrl, fDataAsString);

        // The response is parsed as a list of maps of entity id to count, matching the method's
        // declared return type.
        Type fListType = new TypeToken<ArrayList<Map<Integer, Long>>>() {}.getType();

        return fGson.fromJson(fResponse, fListType);
    }

    /**
     * Returns null without any network call when the model is null; otherwise it posts the
     * reaction and returns the ReactionDTO parsed from the reply.
     */
    public static ReactionDTO saveReaction(Context pContext, long pFeatureId, ReactionDTO pReactionModel) throws HTTPException {

        if (pReactionModel == null) {
            return null;
        }

        String fRunningInstanceURL = pContext.getString(R.string.running_instance);

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        Gson fGson = getGson();

        String fResult = fGson.toJson(pReactionModel);

        // A local media file is uploaded as multipart together with the reaction
        if (!TextUtils.isEmpty(pReactionModel.getMediaUrl()) && !URLUtil.isNetworkUrl(pReactionModel.getMediaUrl())) {

            // A media URL that is a file path, such as one ending in photo.png, is not an http or
            // https URL and lands here; an http or https URL or an empty value takes the plain
            // JSON branch. getString with arguments fills the path with the feature id before it
            // is appended to the base URL.
            fRunningInstanceURL += pContext.getString(R.string.save_reaction_with_media_service_path, pFeatureId);

            File file = new File(pReactionModel.getMediaUrl());

            String fileName = file.getName();

            // The form holds the reaction JSON under reactionModel and the file under mediaFile
            // with its base name as file name; the file part is always declared image/jpg, so a
            // path ending in photo.png is sent as photo.png typed image/jpg.
            RequestBody params = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("reactionModel", fResult)
                    .addFormDataPart("mediaFile", fileName, RequestBody.create(MediaType.parse("image/jpg"), file))
                    .build();

            okhttp3.Request.Builder builder = new okhttp3.Request.Builder()
                    .url(fRunningInstanceURL)
                    .post(params);

            // The client returns an Object for the STRING response type; the cast lets both
            // branches hand the same kind of reply to the parse below.
            fResult = (String) fHttpClient.prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);
        } else {

            fRunningInstanceURL += pContext.getString(R.string.save_reaction_service_path, pFeatureId);

            fResult = fHttpClient.post(fRunningInstanceURL, fResult);
        }

        LogsHandler.logDevMessage("saveReaction", fResult);

        // Both branches end here, so replies from the multipart and JSON endpoints are parsed as
        // the same single ReactionDTO; an empty reply yields null.
        return fGson.fromJson(fResult, ReactionDTO.class);
    }

    /**
     * Sends an HTTP DELETE with no body and returns true exactly when the client hands back a
     * non-null string.
     */
    public static boolean deleteReaction(Context pContext, long reactionId) throws HTTPException {

        String fRunningInstance = pContext.getString(R.string.running_instance);
        String fServiceUrl = pContext.getString(R.string.delete_reaction_service_path);

        // format runs over the joined base and path, so the reaction id fills the placeholder
        // wherever it sits in the two resources; no feature id is involved here.
        String fRequestUrl = String.format(fRunningInstance + fServiceUrl, reactionId);

        Request.Builder builder = new Request.Builder()
                .url(fRequestUrl)
                .delete();

        BIHttpClient fHttpClient = BIHttpClient.getInstance(pContext, true);

        String fResult = (String) fHttpClient.prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);

        LogsHandler.logDevMessage("deleteIdea", fResult);

        return fResult != null;
    }

    /**
     * Posts a GetPaginatedReactionsRequestDTO and parses the reply as one PaginatedResponseDTO of
     * ReactionDTO; the TypeToken keeps the generic ReactionDTO argument so items are not left as
     * Gson's generic maps.
     */
    public static PaginatedResponseDTO<ReactionDTO> getReactionsForEntityPaginated(Context pContext, long pFeatureId, GetPaginatedReactionsRequestDTO pRequestDTO) throws HTTPException {

        Gson fGson = getGson();
        // Reads the strings through Resources rather than the Context, which yields the same
        // values.
        Resources fResources = pContext.getResources();

        String fBaseUrl = fResources.getString(R.string.running_instance);

        // getString with arguments formats the path with the feature id, like String.format above.
        String fServiceUrl = fResources.getString(R.string.get_reactions_paginated_service_path, pFeatureId);

        String fRequestUrl = fBaseUrl + fServiceUrl;

        String fJsonRequest = fGson.toJson(pRequestDTO);

        BIHttpClient fClient = BIHttpClient.getInstance(pContext, true);

        String fResult = fClient.post(fRequestUrl, fJsonRequest);

        Type fPaginatedResponse = new TypeToken<PaginatedResponseDTO<ReactionDTO>>() {}.getType();

        return fGson.fromJson(fResult, fPaginatedResponse);
    }
}
