/*
 * Carries one extra value for a news article: a questionnaire id, which defaults to zero.
 */
package dk.alririo.binewsstandard.models;

public class NewsArticleExtra {

	public long questionnaireId;
	
}
