/*
 * Types the generic find response with news article DTOs so Gson can parse find results.
 */
package dk.alririo.binewsstandard.data.api;

import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.data.api.response.FindResponse;

public class NewsFindResponse extends FindResponse<NewsArticleDTO> {

}
