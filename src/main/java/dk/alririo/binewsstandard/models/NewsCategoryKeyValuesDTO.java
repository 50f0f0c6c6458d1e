/*
 * Plain holder for a category's index, colour, text colour and category id and name.
 */
package dk.alririo.binewsstandard.models;

public class NewsCategoryKeyValuesDTO {

	public int index;
	
	public String color;
	
	public int categoryId;
	
	public String category;

	public String textColor;
	
}
