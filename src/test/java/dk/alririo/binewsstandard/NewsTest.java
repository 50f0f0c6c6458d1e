package dk.alririo.binewsstandard;

import static dk.alririo.binewsstandard.NewsSession.find;
import static dk.alririo.binewsstandard.NewsSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.data.SyncManager;
import dk.alririo.pandora.ui.main.HomeActivity;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    private NewsHandler news;
    private long local, global;

    @Before
    public void signInAndSync() throws Exception {
        NewsSession.signIn("ann@alririo.dk");
        news = StandInServer.get().area(NewsHandler.class);
        local = news.source(1, "Local", true).get("identifier").getAsLong();
        global = news.source(1, "Global", false).get("identifier").getAsLong();
        news.category(1, "Local", 0, local);
        news.category(1, "Global", 1, global);
        news.article(local, "Canteen menu", "<p>Soup today</p>", new Date(1000));
        news.article(global, "Annual report", "<p>Good year</p>", new Date(2000));
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncManager.getNewsSources(realm);
            SyncManager.getNewsPublicNewsCategories(realm);
        }
    }

    @Test
    public void newsTabListsTheArticlesOfEachCategory() {
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(home.getWindow().getDecorView(), "Canteen menu") != null);
        assertNull(find(home.getWindow().getDecorView(), "Annual report"));
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            assertEquals(2, realm.where(BINewsArticle.class).count());
        }
    }
}
