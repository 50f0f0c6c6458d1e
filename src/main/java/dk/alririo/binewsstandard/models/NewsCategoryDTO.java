/*
 * Gson shape of a news category and its sources, converted to and from NewsCategoryModel by its
 * fromDTO and toDTO; fields without SerializedName map under their own names.
 */
package dk.alririo.binewsstandard.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewsCategoryDTO implements Serializable {

	@SerializedName("featureId")
	public int featureId;

	@SerializedName("name")
	public String name;

	@SerializedName("index")
	public int index;

	@SerializedName("excludeFromAll")
	public boolean excludeFromAll;
	
	@SerializedName("sources")
	public List<NewsSourceDTO> sources;

	public boolean useSourceColor;
	
	public boolean useSourceColorForIcon;

	public String keyValues;
	
}
