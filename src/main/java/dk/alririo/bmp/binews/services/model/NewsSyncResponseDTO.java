/*
 * One sync answer: the changed articles and the ids of sources to reset. With no setters, both
 * lists come only from deserialization and are null when omitted.
 */
package dk.alririo.bmp.binews.services.model;

import java.util.List;

/**
 * Answer of the news sync service: the new, changed and removed articles, and the sources whose
 * local articles are to be replaced by the ones in this answer.
 */
public class NewsSyncResponseDTO {
    private List<NewsArticleDTO> articles;
    private List<Long> resetSources;

    public List<NewsArticleDTO> getArticles() {
        return articles;
    }

    public List<Long> getResetSources() {
        return resetSources;
    }
}
