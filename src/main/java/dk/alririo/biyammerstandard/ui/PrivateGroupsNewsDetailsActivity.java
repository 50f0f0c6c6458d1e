package dk.alririo.biyammerstandard.ui;

/**
 * Marks articles as private-group articles, so reaction sync and like updates pass
 * isPrivateGroup=true.
 */
public class PrivateGroupsNewsDetailsActivity extends YammerNewsDetailsActivity {
    @Override
    protected boolean isPrivateGroup() {
        return true;
    }

    @Override
    protected void reloadArticle() {
        // Private group articles are not reloaded
    }
}
