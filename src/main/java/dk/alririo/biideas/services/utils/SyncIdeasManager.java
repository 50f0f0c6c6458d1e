/*
 * Static helpers that talk to the remote ideas service over HTTP and turn its JSON replies into
 * DTOs. Each method builds a URL from the running-instance base string resource plus a per-call
 * path pattern, and fills that pattern with String.format. It then sends JSON or a multipart form
 * through the shared BIHttpClient instance and parses the reply with a Gson built on one fixed
 * date pattern. No state is kept between calls, and each method creates its own Gson. saveIdea
 * alone makes two requests: it saves first, then calls sortMediaForIdea so the saved media end up
 * in the order the caller supplied.
 */
package dk.alririo.biideas.services.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dk.alririo.biideas.R;
import dk.alririo.biideas.services.model.FindIdeasRequestDTO;
import dk.alririo.biideas.services.model.FollowIdeaGroupResponseDTO;
import dk.alririo.biideas.services.model.FollowIdeaResponseDTO;
import dk.alririo.biideas.services.model.GetIdeaGroupsRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasByBadgeRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasByBadgeResponseDTO;
import dk.alririo.biideas.services.model.GetIdeasRequestDTO;
import dk.alririo.biideas.services.model.GetIdeasResponseDTO;
import dk.alririo.biideas.services.model.IdeaAuditTrailDTO;
import dk.alririo.biideas.services.model.IdeaBadgeDTO;
import dk.alririo.biideas.services.model.IdeaDTO;
import dk.alririo.biideas.services.model.IdeaGroupDTO;
import dk.alririo.biideas.services.model.IdeaGroupsFollowedByUsersRequestDTO;
import dk.alririo.biideas.services.model.IdeaGroupsFollowedByUsersResponseDTO;
import dk.alririo.biideas.services.model.IdeasFollowedByUsersRequestDTO;
import dk.alririo.biideas.services.model.IdeasFollowedByUsersResponseDTO;
import dk.alririo.biideas.services.model.SearchAllRequestDTO;
import dk.alririo.biideas.services.model.SearchAllResponseDTO;
import dk.alririo.biideas.services.model.SearchIdeaGroupsRequestDTO;
import dk.alririo.biideas.services.model.SearchIdeaGroupsResponseDTO;
import dk.alririo.biideas.services.model.SearchIdeasRequestDTO;
import dk.alririo.biideas.services.model.SearchIdeasResponseDTO;
import dk.alririo.biideas.services.model.SortMediaForIdeaRequestDTO;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.service.model.MediaDTO;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds no fields, so the methods can be called in any order and from any caller holding a
 * Context.
 */
public class SyncIdeasManager
{
	/**
	 * POSTs the serialized filter to the ideas path filled with featureId and returns the parsed
	 * response; HTTP failures propagate as HTTPException.
	 */
	public static GetIdeasResponseDTO getIdeasWithFilter(Context context, long featureId, GetIdeasRequestDTO request) throws HTTPException
	{
		// Dates are written and read with millisecond precision and a numeric zone offset, and
		// every method here uses the same pattern so request and reply dates stay consistent.
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonRequest = gson.toJson(request);
		String jsonResult = BIHttpClient.getInstance(context, true).post(context.getString(R.string
				.running_instance) + String
				.format(context.getString(R.string.get_ideas_service_path), featureId), jsonRequest);

		return gson.fromJson(jsonResult,GetIdeasResponseDTO.class);
	}

	/**
	 * Same flow as getIdeasWithFilter, but against the by-badge path and returning the by-badge
	 * response type.
	 */
	public static GetIdeasByBadgeResponseDTO getIdeasWithBadgeFilter(Context context, long featureId, GetIdeasByBadgeRequestDTO request) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonRequest = gson.toJson(request);
		String jsonResult = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String.format(context.getString(R.string.get_ideas_by_badge_service_path), featureId), jsonRequest);
		return gson.fromJson(jsonResult,GetIdeasByBadgeResponseDTO.class);
	}

	/**
	 * Fetches several ideas in one POST; featureId and lastModified both go into the URL, while
	 * the ids travel in the body.
	 */
	public static List<IdeaDTO> getIdeasById(Context applicationContext, int featureId, long lastModified, long[] ideaIds) throws HTTPException
	{
		// The body is built by hand: Arrays.toString produces a valid JSON array, so ids {3, 8}
		// become {"ideaIds" : [3, 8]} and an empty array becomes [].
		String jsonRequest = String.format("{\n" +
				"    \"ideaIds\" : %s\n" +
				"}", Arrays.toString(ideaIds));

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		// String.format runs over the base and path joined together, so placeholders are filled in
		// order with featureId and then lastModified.
		String jsonResult = BIHttpClient.getInstance(applicationContext, true).post(String.format(applicationContext.getString(R.string.running_instance) + applicationContext.getString(R.string.get_ideaa_from_ids_service_path), featureId,lastModified), jsonRequest);

		// A TypeToken is needed because the generic element type of List is erased at runtime and
		// Gson would otherwise not know to build IdeaDTO elements.
		Type listType = new TypeToken<List<IdeaDTO>>(){}.getType();
		return gson.fromJson(jsonResult, listType);
	}

	public static IdeaDTO getIdeaById(Context applicationContext, long featureId, long ideaId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		// The path is filled with ideaId alone.
		String jsonResult = BIHttpClient.getInstance(applicationContext, true).get(applicationContext.getString(R.string.running_instance) + String.format(applicationContext.getString(R.string.get_idea_by_id_service_path),ideaId));
		return gson.fromJson(jsonResult,IdeaDTO.class);

	}

	/**
	 * Saves an idea as a multipart form holding the idea JSON plus any new image files, then asks
	 * the server to reorder the saved media to match the caller's list and returns the idea with
	 * that ordered media.
	 */
	public static IdeaDTO saveIdea(Context applicationContext, long userId, IdeaDTO idea, List<MediaDTO> mediaDTOs) throws HTTPException
	{
		// A null idea returns null without any request.
		if(idea == null) return null;

		MultipartBody.Builder mpb = new MultipartBody.Builder().setType(MultipartBody.FORM);

		List<Long> mediaIds = new ArrayList<>();
		// Maps each submitted media id to its position in the caller's list; new items are stored
		// under whatever non-positive id they carry.
		Map<Long, Integer> mapByMediaIdReOrderIdx = new HashMap<>();
		// Positions of new, not-yet-uploaded items in list order; these slots are handed out later
		// to the ids the server assigns.
		List<Integer> newAddedMediaIdx = new ArrayList<>();

		if (mediaDTOs!=null && !mediaDTOs.isEmpty()) {
			int mediaCount = mediaDTOs.size();
			for (int i = 0; i < mediaCount; ++i) {
				MediaDTO m = mediaDTOs.get(i);
				mapByMediaIdReOrderIdx.put(m.getId(), i);
				// A positive id marks media already on the server, kept by reference; anything
				// else is treated as a local file whose path is in downloadURL.
				if (m.getId() > 0) {
					mediaIds.add(m.getId());
				} else {
					newAddedMediaIdx.add(i);
					File file = new File(m.getDownloadURL());
					// A missing file is not uploaded, but its position has already been recorded
					// in newAddedMediaIdx above.
					if (file.exists()) {
						// Every file is sent as image/jpeg under the repeated part name
						// mediaFiles, whatever its extension.
						mpb.addFormDataPart("mediaFiles", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
						LogsHandler.logDevMessage("saveIdeaGroup: mediaFiles", file.getName());
					}
				}
			}
		}
		// The idea's mediaIds are replaced with only the already-existing ids; new media reach the
		// server as file parts instead.
		idea.setMediaIds(mediaIds);

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonRequest = gson.toJson(idea);
		mpb.addFormDataPart("ideaModel", jsonRequest);

		MultipartBody multipartBody = mpb.build();

		// The save path is filled with userId.
		String url = String.format(applicationContext.getString(R.string.running_instance) + applicationContext.getString(R.string.save_idea_service_path), userId);
		Request.Builder builder = new Request.Builder().url(url).post(multipartBody);
		// With ResponseType.STRING the client returns the body as an Object, hence the cast.
		String response = (String) BIHttpClient.getInstance(applicationContext, true).prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);

		LogsHandler.logDevMessage("saveIdea", response);

		IdeaDTO savedIdea = gson.fromJson(response, IdeaDTO.class);

		//Engage sorting
		List<MediaDTO> savedMediaList = savedIdea.getMedia();
		// Reordering runs only when the saved idea has two or more media items; with zero or one
		// there is nothing to sort.
		if(savedMediaList!=null && savedMediaList.size()>1) {
			for(MediaDTO m : savedMediaList) {
				// Example: caller list [5, new, 7, new] gives positions 5→0, 7→2 and free slots
				// [1, 3]; if the server returns ids [5, 7, 20, 21], then 20 takes slot 1 and 21
				// takes slot 3.
				if(!mediaIds.contains(m.getId())) {
					// New ids are matched to slots in the order they appear in the reply; if the
					// reply holds more new ids than slots, remove(0) throws
					// IndexOutOfBoundsException.
					mapByMediaIdReOrderIdx.put(m.getId(), newAddedMediaIdx.remove(0));
				}
			}
			SortMediaForIdeaRequestDTO r = new SortMediaForIdeaRequestDTO();
			r.setIdeaId(savedIdea.getId());

			// Continuing the example, the sorted order is 5, 20, 7, 21; Collections.sort is
			// stable, so items with no known position stay where they were relative to their
			// neighbours.
			Collections.sort(savedMediaList, (o1, o2) -> {
				Integer idx1 = mapByMediaIdReOrderIdx.get(o1.getId());
				Integer idx2 = mapByMediaIdReOrderIdx.get(o2.getId());

				if(idx1==null || idx2==null) {
					return 0;
				}
				// Subtraction cannot overflow here because both values are list positions.
				return idx1 - idx2;
			});

			// mediaIds is reused to carry the complete sorted order, existing and new ids
			// together, in the sort request.
			mediaIds.clear();
			for(MediaDTO m : savedMediaList) {
				mediaIds.add(m.getId());
			}
			r.setMediaIds(mediaIds);
			// The second request's reply replaces the media list on the returned idea, so callers
			// see the server's stored order.
			List<MediaDTO> sortedMedia = sortMediaForIdea(applicationContext,userId,r);
			savedIdea.setMedia(sortedMedia);
		}

		return savedIdea;
	}

	/**
	 * Sends a DELETE for ideaId and discards the reply body; it returns true whenever the request
	 * completes without throwing HTTPException.
	 */
	public static boolean deleteIdea(Context applicationContext, long userId, long ideaId) throws HTTPException
	{
		String url = String.format(applicationContext.getString(R.string.running_instance) + applicationContext.getString(R.string.delete_idea_service_path), ideaId);
		Request.Builder builder = new Request.Builder().url(url).delete();
		BIHttpClient.getInstance(applicationContext, true).prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);
		return true;
	}

	public static List<IdeaGroupDTO> getIdeaGroupsByType(Context context, long featureId, String groupType) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		// The path is filled with groupType first and featureId second.
		String jsonResult = BIHttpClient.getInstance(context, true).get(context.getString(R.string.running_instance) + String.format(context.getString(R.string.get_idea_groups_service_path), groupType, featureId));
		Type listType = new TypeToken<List<IdeaGroupDTO>>(){}.getType();
		return gson.fromJson(jsonResult, listType);

	}

	/**
	 * POSTs the serialized request to the by-user path filled with featureId and parses a list of
	 * groups.
	 */
	public static List<IdeaGroupDTO> getIdeaGroupsByUser(Context context, long featureId, GetIdeaGroupsRequestDTO request) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonRequest = gson.toJson(request);
		String jsonResult = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String
				.format(context.getString(R.string.get_idea_groups_by_user_service_path), featureId), jsonRequest);
		Type listType = new TypeToken<List<IdeaGroupDTO>>(){}.getType();
		return gson.fromJson(jsonResult, listType);
	}

	public static IdeaGroupDTO getIdeaGroupById(Context context, long featureId, long groupId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		// The path is filled with groupId alone.
		String jsonResult = BIHttpClient.getInstance(context, true).get(context.getString(R.string.running_instance) + String.format(context.getString(R.string.get_idea_group_by_id_service_path), groupId));
		return gson.fromJson(jsonResult, IdeaGroupDTO.class);
	}

	/**
	 * Saves a group as a multipart form: entries with a positive id become the group's mediaIds,
	 * and the others are uploaded from their local file path. Unlike saveIdea, no reordering step
	 * follows.
	 */
	public static IdeaGroupDTO saveIdeaGroup(Context context, IdeaGroupDTO group, List<MediaDTO> mediaToBeRemoved) throws HTTPException
	{
		if(group == null) return null;
		// featureId is required because it fills the save URL; without it the method returns null
		// and sends nothing.
		if(group.getFeatureId()==null) return null;

		MultipartBody.Builder mpb = new MultipartBody.Builder().setType(MultipartBody.FORM);

		List<Long> mediaIds = new ArrayList<>();
		if (mediaToBeRemoved!=null && !mediaToBeRemoved.isEmpty()) {
			for(MediaDTO m : mediaToBeRemoved) {
				// Null entries and, below, missing local files are skipped rather than failing the
				// save.
				if(m==null) continue;
				if (m.getId() > 0) {
					mediaIds.add(m.getId());
				} else {
					File file = new File(m.getDownloadURL());
					if (!file.exists()) continue;
					mpb.addFormDataPart("mediaFiles", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
					LogsHandler.logDevMessage("saveIdeaGroup: mediaFiles", file.getName());
				}
			}
		}
		group.setMediaIds(mediaIds);

		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonRequest = gson.toJson(group);
		// The group JSON is sent in the part named groupModel, alongside any mediaFiles parts.
		mpb.addFormDataPart("groupModel", jsonRequest);
		LogsHandler.logDevMessage("saveIdeaGroup: groupModel", jsonRequest);

		MultipartBody multipartBody = mpb.build();

		// The save path is filled with the group's featureId.
		String url = String.format(context.getString(R.string.running_instance) + context.getString(R.string.save_idea_group_service_path), group.getFeatureId());
		Request.Builder builder = new Request.Builder().url(url).post(multipartBody);
		String response = (String) BIHttpClient.getInstance(context, true).prepareAndRunRequest(builder, BIHttpClient.ResponseType.STRING);

		LogsHandler.logDevMessage("saveIdeaGroup", response);

		return gson.fromJson(response, IdeaGroupDTO.class);
	}

	/**
	 * POSTs a request holding an idea id and an ordered id list; the long argument fills the path,
	 * and the reply is the media list in its new order.
	 */
	public static List<MediaDTO> sortMediaForIdea(Context context, long featureId, SortMediaForIdeaRequestDTO request) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String json = gson.toJson(request);
		String response = BIHttpClient.getInstance(context, true).post(String.format(context.getString(R.string.running_instance) + context.getString(R.string.sort_media_for_idea_service_path), featureId), json);
		Type listType = new TypeToken<List<MediaDTO>>(){}.getType();
		return gson.fromJson(response,listType);
	}

	/**
	 * POSTs the request with featureId and the authored-only flag as the two format arguments of
	 * the path.
	 */
	public static IdeasFollowedByUsersResponseDTO getIdeasFollowedByUsers(Context context, long featureId, IdeasFollowedByUsersRequestDTO request, boolean onlyGetAuthoredIdeas) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String json = gson.toJson(request);
		String jsonResult = BIHttpClient.getInstance(context, true).post(String.format(context.getString(R.string.running_instance) + context.getString(R.string.ideas_followed_by_users_service_path), featureId, onlyGetAuthoredIdeas), json);
		return gson.fromJson(jsonResult,IdeasFollowedByUsersResponseDTO.class);
	}

	/**
	 * Follow, unfollow and the following check are GETs filled with userId then ideaId; each
	 * returns the numberOfFollowers field of the reply.
	 */
	public static long followIdea(Context context, long userId, long ideaId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R.string.running_instance) + context.getString(R.string.follow_idea_service_path), userId, ideaId));
		return gson.fromJson(jsonResult, FollowIdeaResponseDTO.class).getNumberOfFollowers();
	}

	public static long unfollowIdea(Context context, long userId, long ideaId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R.string.running_instance) + context.getString(R.string.unfollow_idea_service_path), userId, ideaId));
		return gson.fromJson(jsonResult, FollowIdeaResponseDTO.class).getNumberOfFollowers();
	}

	/**
	 * Returns the numberOfFollowers value from the reply rather than a boolean.
	 */
	public static long isFollowingIdea(Context context, long userId, long ideaId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R
				.string.running_instance) + context.getString(R
				.string.is_following_idea_service_path), userId, ideaId));
		return gson.fromJson(jsonResult, FollowIdeaResponseDTO.class).getNumberOfFollowers();
	}

	/**
	 * Same pattern as getIdeasFollowedByUsers, with the flag selecting authored groups only.
	 */
	public static IdeaGroupsFollowedByUsersResponseDTO getIdeaGroupsFollowedByUsers(Context context, long featureId, IdeaGroupsFollowedByUsersRequestDTO request, boolean onlyGetAuthoredIdeaGroups) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String json = gson.toJson(request);
		String jsonResult = BIHttpClient.getInstance(context, true).post(String.format(context.getString(R.string.running_instance) + context.getString(R.string.idea_groups_followed_by_users_service_path), featureId, onlyGetAuthoredIdeaGroups), json);
		return gson.fromJson(jsonResult,IdeaGroupsFollowedByUsersResponseDTO.class);
	}

	/**
	 * The three group variants mirror the idea ones, filled with userId then ideaGroupId and
	 * reading FollowIdeaGroupResponseDTO.
	 */
	public static long followIdeaGroup(Context context, long userId, long ideaGroupId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R.string.running_instance) + context.getString(R.string.follow_idea_group_service_path), userId, ideaGroupId));
		return gson.fromJson(jsonResult, FollowIdeaGroupResponseDTO.class).getNumberOfFollowers();
	}

	public static long unfollowIdeaGroup(Context context, long userId, long ideaGroupId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R.string.running_instance) + context.getString(R.string.unfollow_idea_group_service_path), userId, ideaGroupId));
		return gson.fromJson(jsonResult, FollowIdeaGroupResponseDTO.class).getNumberOfFollowers();
	}

	public static long isFollowingIdeaGroup(Context context, long userId, long ideaGroupId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(String.format(context.getString(R.string.running_instance) + context.getString(R.string.is_following_idea_group_service_path), userId, ideaGroupId));
		return gson.fromJson(jsonResult, FollowIdeaGroupResponseDTO.class).getNumberOfFollowers();
	}

	/**
	 * GETs every badge for featureId as a list.
	 */
	public static List<IdeaBadgeDTO> getAllBadges(Context context, long featureId) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String jsonResult = BIHttpClient.getInstance(context, true).get(context.getString(R.string.running_instance) + String.format(context.getString(R.string.get_badges_service_path), featureId));
		Type listType = new TypeToken<List<IdeaBadgeDTO>>(){}.getType();
		return gson.fromJson(jsonResult, listType);
	}


	/**
	 * The path is filled with featureId then count.
	 */
	public static List<IdeaAuditTrailDTO> getAuditTrail(Context context, long featureId, long count) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String result = BIHttpClient.getInstance(context, true).get(context.getString(R.string.running_instance) + String.format(context.getString(R.string.get_audit_trail_service_path), featureId,count));
		// An empty or null body yields an empty list instead of null, so callers can iterate the
		// result directly.
		if(TextUtils.isEmpty(result)) return new ArrayList<>();
		return gson.fromJson(result,new TypeToken<ArrayList<IdeaAuditTrailDTO>>(){}.getType());
	}

	/**
	 * The three search methods share one shape: serialize the request, POST it to a path filled
	 * with featureId, and parse the matching response type.
	 */
	public static SearchAllResponseDTO searchAll(Context context, long featureId, SearchAllRequestDTO request) throws HTTPException
	{
		Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
		String requestBodyString = gson.toJson(request);
		String resultString = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String.format(context.getString(R.string.search_all_service_path), featureId), requestBodyString);
		return gson.fromJson(resultString, SearchAllResponseDTO.class);
	}

	public static SearchIdeaGroupsResponseDTO searchIdeaGroups(Context context, long featureId, SearchIdeaGroupsRequestDTO request) throws HTTPException
	{
	    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
	    String requestBodyString = gson.toJson(request);
	    String resultString = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String.format(context.getString(R.string.search_idea_groups_service_path), featureId), requestBodyString);
	    return gson.fromJson(resultString, SearchIdeaGroupsResponseDTO.class);
    }

	public static SearchIdeasResponseDTO searchIdeas(Context context, long featureId, SearchIdeasRequestDTO request) throws HTTPException
	{
	    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
	    String requestBodyString = gson.toJson(request);
	    String resultString = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String.format(context.getString(R.string.search_ideas_service_path), featureId), requestBodyString);
	    return gson.fromJson(resultString, SearchIdeasResponseDTO.class);
    }

	/**
	 * Unlike the search calls, the reply here is a bare JSON array parsed straight into a list of
	 * ideas.
	 */
	public static List<IdeaDTO> findIdeas(Context context, long featureId, FindIdeasRequestDTO request) throws HTTPException
	{
	    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
	    String requestBodyString = gson.toJson(request);
	    String resultString = BIHttpClient.getInstance(context, true).post(context.getString(R.string.running_instance) + String.format(context.getString(R.string.find_ideas_service_path), featureId), requestBodyString);
	    return gson.fromJson(resultString, new TypeToken<ArrayList<IdeaDTO>>(){}.getType());
    }
}
