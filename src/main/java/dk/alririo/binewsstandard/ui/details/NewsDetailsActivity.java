/*
 * Deprecated details screen whose reload goes through reloadOldArticle.
 */
package dk.alririo.binewsstandard.ui.details;

@Deprecated
public class NewsDetailsActivity extends NewsDetailsWithContentActivity {

    @Override
    protected void reloadArticle() {
        this.reloadOldArticle();
    }
}
