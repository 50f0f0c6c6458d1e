/*
 * Gson shape of one news source, with its permission flags, colour, media id and display options;
 * NewsSourceModel converts it to and from its Realm form.
 */
package dk.alririo.binewsstandard.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsSourceDTO implements Serializable {
	
	@SerializedName("id")
	private long id;

	@SerializedName("canDelete")
	public boolean canDelete;
	
	@SerializedName("canRead")
	public boolean canRead;
	
	@SerializedName("canWrite")
	public boolean canWrite;
	
	@SerializedName("displayName")
	public String displayName;
	
	@SerializedName("color")
	public String color;
	
	@SerializedName("mediaId")
	public int mediaId;
	
	@SerializedName("sourceEnabledByDefault")
	public boolean sourceEnabledByDefault;

	@SerializedName("introHide")
	public boolean introHide;

	/**
	 * id is private, so the conversions read and set it through these accessors.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Without SerializedName, Gson uses the field name; NewsSourceModel.toDTO leaves this null.
	 */
	public NewsCategoryDTO newsCategory;
}
