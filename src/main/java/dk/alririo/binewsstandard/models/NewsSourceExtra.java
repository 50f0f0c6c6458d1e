/*
 * Holds a source's category, colour and index; each field carries Expose for Gson builders that
 * skip unannotated fields.
 */
package dk.alririo.binewsstandard.models;

import com.google.gson.annotations.Expose;

public class NewsSourceExtra {

	@Expose
	public String category;

	@Expose
	public String color;
	
	@Expose
	public int index;
	
}
