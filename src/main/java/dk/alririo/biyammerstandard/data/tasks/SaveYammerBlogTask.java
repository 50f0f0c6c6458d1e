/*
 * Posts one article to a Yammer group as a single-result task, picking the save call by the
 * group's privacy and returning true once that call returns without throwing.
 */
package dk.alririo.biyammerstandard.data.tasks;

import dk.alririo.biyammerstandard.data.YammerSyncManager;
import dk.alririo.biyammerstandard.data.dto.YammerGroupDTO;
import dk.alririo.bmp.binews.services.model.NewsArticleDTO;
import dk.alririo.common.data.rx2.SingleUseCase;

public class SaveYammerBlogTask extends SingleUseCase<Boolean>  {

    private final NewsArticleDTO newsArticle;
    private final YammerGroupDTO yammerGroup;

    public SaveYammerBlogTask(YammerGroupDTO yammerGroupDTO, NewsArticleDTO newsArticleDTO) {
        this.yammerGroup = yammerGroupDTO;
        this.newsArticle = newsArticleDTO;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // Only the exact string "private" picks the private-group path; null or any other casing
        // goes to saveBlogPost.
        if("private".equals(yammerGroup.privacy)) YammerSyncManager.savePrivateGroupPost(yammerGroup, newsArticle);
        else YammerSyncManager.saveBlogPost(yammerGroup, newsArticle);
        return true;
    }
}
