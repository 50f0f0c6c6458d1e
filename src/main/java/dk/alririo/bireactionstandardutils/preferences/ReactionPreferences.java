/*
 * Stores per-entity ratings, entity likes and comment likes in one private SharedPreferences file.
 * Each key is a fixed prefix followed by the numeric id, so entity 42's rating is kept under
 * "ideaRating42" and its rating id under "ideaRatingId42". Getters fall back to 0 or false when a
 * key is absent. Every write goes through an editor and ends with commit(), which writes
 * synchronously. The two bulk methods first drop every key with their prefixes and then write the
 * new set.
 */
package dk.alririo.bireactionstandardutils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Map;

@Deprecated
public class ReactionPreferences {

	/**
	 * Created lazily by getInstance(); the constructor is public too, but every instance reads and
	 * writes the same preferences file.
	 */
	private static ReactionPreferences instance = null;

	/**
	 * Singleton
	 */
	public static ReactionPreferences getInstance() {
		if (instance == null)
			instance = new ReactionPreferences();
		return instance;
	}

	public ReactionPreferences() {
	}

	/**
	 * All methods go through this single named file, so clearAllUserPreferences wipes ratings and
	 * likes alike.
	 */
	SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("ideas_user_preferences", Context.MODE_PRIVATE);
	}

	SharedPreferences.Editor getPreferencesEditor(Context context) {
		return getPreferences(context).edit();
	}

	public void clearAllUserPreferences(Context context) {
		getPreferences(context).edit().clear().commit();
	}

	private final String IDEAS_LIKING_VALUE = "ideasLikeing";
	private final String IDEAS_LIKING_ID = "ideasLikeingId";
	private final String IDEA_RATING_VALUE = "ideaRating";
	private final String IDEA_RATING_ID = "ideaRatingId";
	private final String COMMENT_VALUE = "commentValue";
	private final String COMMENT_ID = "commentId";
	private final String LIKE_ID = "likeId";

	@Deprecated
	public int getEntityRating(Context context, long entityServerId) {
		return getPreferences(context).getInt(IDEA_RATING_VALUE + entityServerId, 0);
	}

	@Deprecated
	public long getEntityRatingId(Context context, long entityServerId) {
		return getPreferences(context).getLong(IDEA_RATING_ID + entityServerId, 0);
	}

	@Deprecated
	public void setEntityRatingValue(Context context, long entityServerId, long entityRatingId, int rating) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		edit.putInt(IDEA_RATING_VALUE + entityServerId, rating).putLong(IDEA_RATING_ID + entityServerId, entityRatingId);
		edit.commit();
	}

	@Deprecated
	public void removeEntityRating(Context context, long entityServerId) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		edit.remove(IDEA_RATING_VALUE + entityServerId);
		edit.remove(IDEA_RATING_ID + entityServerId);
		edit.commit();
	}

	@Deprecated
	public void setEntityRatingValue(Context context, long[] entityServerIds, long[] entityRatingIds, int[] ratings) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		for (int count = 0; count < entityServerIds.length; count++) {
			edit.putInt(IDEA_RATING_VALUE + entityServerIds[count], ratings[count]).putLong(IDEA_RATING_ID + entityServerIds[count], entityRatingIds[count]);
		}
		edit.commit();
	}

	@Deprecated
	public boolean getEntityLiked(Context context, long entityServerId) {
		// Only true once setEntityLiked or setEntitiesLiked has stored the flag for this id; a
		// missing key reads as false.
		return getPreferences(context).getBoolean(IDEAS_LIKING_VALUE + entityServerId, false);
	}

	@Deprecated
	public long getEntityLikeId(Context context, long entityServerId) {
		return getPreferences(context).getLong(IDEAS_LIKING_ID + entityServerId, 0);
	}

	@Deprecated
	public void setEntityLiked(Context context, long entityServerId, long likeId) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		edit.putBoolean(IDEAS_LIKING_VALUE + entityServerId, true).putLong(IDEAS_LIKING_ID + entityServerId, likeId);
		edit.commit();
	}

	@Deprecated
	public void removeEntityLiked(Context context, long entityServerId) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		edit.remove(IDEAS_LIKING_VALUE + entityServerId);
		edit.remove(IDEAS_LIKING_ID + entityServerId);
		edit.commit();
	}

	@Deprecated
	public boolean getCommentEntityLiked(Context context, long commentEntityServerId) {
		return getPreferences(context).getBoolean(COMMENT_VALUE + commentEntityServerId, false);
	}

	@Deprecated
	public long getLikedCommentEntityId(Context context, long commentEntityServerId) {
		return getPreferences(context).getLong(COMMENT_ID + commentEntityServerId, 0);
	}

	@Deprecated
	public long getCommentLikeEntityId(Context context, long commentEntityServerId) {
		return getPreferences(context).getLong(LIKE_ID + commentEntityServerId, 0);
	}

	@Deprecated
	public void setCommentEntityLiked(Context context, long commentEntityServerId, long likeServerId) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		// Stores the comment's own id under the COMMENT_ID key and the like's server id under the
		// LIKE_ID key, both keyed by the comment id.
		edit.putBoolean(COMMENT_VALUE + commentEntityServerId, true).putLong(COMMENT_ID + commentEntityServerId, commentEntityServerId).putLong(LIKE_ID + commentEntityServerId, likeServerId);
		edit.commit();
	}

	@Deprecated
	public void removeCommentEntityLiked(Context context, long commentEntityServerId) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		edit.remove(COMMENT_VALUE + commentEntityServerId);
		edit.remove(COMMENT_ID + commentEntityServerId);
		edit.remove(LIKE_ID + commentEntityServerId);
		edit.commit();
	}

	/**
	 * Removes all stored entity likes and stores the given ones instead.
	 */
	@Deprecated
	public void setEntitiesLiked(Context context, ArrayList<Long> entityIds, ArrayList<Long> likeEntityIds) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		// The snapshot is taken before any removal, so iterating it while queuing removals on the
		// editor is unaffected by those removals.
		Map<String, ?> allShared = getPreferences(context).getAll();
		for (Map.Entry<String, ?> eachEntry : allShared.entrySet()) {
			// Then only loop likes
			if (eachEntry.getKey().startsWith(IDEAS_LIKING_VALUE) || eachEntry.getKey().startsWith(IDEAS_LIKING_ID))
				edit.remove(eachEntry.getKey());
		}
		// If either list is null, the method only clears the stored likes; otherwise likeEntityIds
		// must be at least as long as entityIds.
		if (entityIds != null && likeEntityIds != null)
			for (int count = 0; count < entityIds.size(); count++) {
				// A put after a remove of the same key in one editor keeps the put, so a like that
				// is still present survives the clearing above.
				edit.putBoolean(IDEAS_LIKING_VALUE + String.valueOf(entityIds.get(count)), true).putLong(IDEAS_LIKING_ID + String.valueOf(entityIds.get(count)), likeEntityIds.get(count));
			}
		edit.commit();
	}

	@Deprecated
	public void setCommentsLiked(Context context, ArrayList<Long> commentIds) {
		SharedPreferences.Editor edit = getPreferencesEditor(context);
		Map<String, ?> allShared = getPreferences(context).getAll();
		for (Map.Entry<String, ?> eachEntry : allShared.entrySet()) {
			// Then only loop likes
			if (eachEntry.getKey().startsWith(COMMENT_VALUE) || eachEntry.getKey().startsWith(COMMENT_ID) || eachEntry.getKey().startsWith(LIKE_ID))
				edit.remove(eachEntry.getKey());
		}
		if (commentIds != null)
			for (int count = 0; count < commentIds.size(); count++) {
				// Comment likes written here get no LIKE_ID key, so getCommentLikeEntityId returns
				// 0 for them.
				edit.putBoolean(COMMENT_VALUE + String.valueOf(commentIds.get(count)), true).putLong(COMMENT_ID + String.valueOf(commentIds.get(count)), commentIds.get(count));
			}
		edit.commit();
	}

}
