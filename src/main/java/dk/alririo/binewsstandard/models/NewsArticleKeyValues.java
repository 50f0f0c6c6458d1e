/*
 * Gson target for an article's key values; the boxed likesCount stays null when the JSON leaves it
 * out.
 */
package dk.alririo.binewsstandard.models;

import com.google.gson.annotations.SerializedName;

public class NewsArticleKeyValues {

	@SerializedName("likesCount")
	public Integer likesCount;
	
	@SerializedName("imageCaption")
	public String imageCaption;
	
}
