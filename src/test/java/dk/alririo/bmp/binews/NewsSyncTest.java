/*
 * Signs the seeded user in through the HTTP client before each test, so the news calls run with
 * the client's session. It checks the news code end to end: sources and articles written by
 * SyncWithDBNewsManager into a Realm the test keeps open, and news tags loaded through NewsTags
 * callbacks. It also checks that BINewsUserPreferences hands out local article ids without
 * repeats. Each test first puts its data into the server's NewsHandler area and then calls the
 * code under test. bmpSignIn is public and static and needs only an Application.
 */
package dk.alririo.bmp.binews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.binews.interfaces.NewsTagsListener;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.bmp.binews.model.NewsTag;
import dk.alririo.bmp.binews.model.NewsTagsModel;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.bmp.binews.services.NewsTags;
import dk.alririo.bmp.binews.services.model.NewsSyncServiceBundle;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;
import dk.alririo.pandora.utils.NewsServiceManager;
import io.realm.Realm;
import standin.server.NewsHandler;
import standin.server.StandInServer;

/** The news sync of sources and articles into Realm, and the news tags, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewsSyncTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final String base = app.getString(R.string.running_instance);
    private NewsHandler news;
    /**
     * Opened in signIn and closed in close(). The sync calls are given this instance to write
     * through.
     */
    private Realm realm;

    @Before
    public void signIn() throws Exception {
        // Only the NewsHandler area of the server is kept for the tests.
        news = bmpSignIn(app).area(NewsHandler.class);
        realm = Realm.getDefaultInstance();
    }

    /** A fresh stand-in server where "ann" has signed in through the BMP login call (the HTTP client keeps her session). */
    public static StandInServer bmpSignIn(Application app) throws Exception {
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        StandInServer.addUser("ann", "Secret12");
        // The client is the shared instance, so the session of this login is what the later news
        // calls send. The body is not checked, but a refused login throws an HTTPException.
        BIHttpClient.getInstance(app, true).post(app.getString(R.string.running_instance) + "/Login/Authenticate/1/1",
                "{\"username\":\"ann\",\"password\":\"Secret12\"}");
        return server;
    }

    @After
    public void close() {
        realm.close();
    }

    /** The sync of the news feed 1, as the app's news list asks for it. */
    private int syncArticles() throws Exception {
        // Feature groups of feed 1 are fetched first and put in a bundle that asks for updates
        // only.
        List<BINewsFeatureGroup> groups = NewsServiceManager.getFeatureGroups(app, 1);
        NewsSyncServiceBundle bundle = new NewsSyncServiceBundle(groups);
        bundle.setRequestArticlesType(NewsSyncServiceBundle.REQUEST_ARTICLES_TYPE.GET_UPDATES);
        // Returns the count getNewsArticles gives, which is 1 after one article.
        return SyncWithDBNewsManager.getNewsArticles(app, realm, null, groups, bundle, 1, 1);
    }

    @Test
    public void storesTheSourcesAndArticlesOfAFeed() throws Exception {
        // The source is created on the server for feed 1. Its identifier is the serverId that the
        // sync stores in Realm.
        long sourceId = news.source(1, "Company news", false).get("identifier").getAsLong();
        news.article(sourceId, "Canteen opens", "From Monday", new Date());
        // Sources are synced before articles. The stored article is then checked for the name of
        // its linked source.
        SyncWithDBNewsManager.getNewsSources(app, realm, null, 1);
        assertEquals("Company news", realm.where(BINewsSource.class).equalTo("serverId", sourceId).findFirst().getName());
        assertEquals(1, syncArticles());
        BINewsArticle article = realm.where(BINewsArticle.class).findFirst();
        assertEquals("Canteen opens", article.getTitle());
        assertEquals("Company news", article.getSource().getName());
    }

    @Test
    public void loadsTheNewsTagsWithTheirChildrenOrTellsWhyNot() throws Exception {
        // Creates Departments at the top with parent 0, then Sales as its child, using the id the
        // server gave Departments.
        news.tag("Sales", news.tag("Departments", 0).get("id").getAsInt());
        // Receives either the model or the exception, whichever callback runs.
        BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
        NewsTagsListener listener = new NewsTagsListener() {
            @Override public void onNewsTagsLoaded(NewsTagsModel model) { answers.add(model); }
            @Override public void onNewsTagsLoadException(Exception e) { answers.add(e); }
        };
        new NewsTags(listener).getNewsTags(app, true, base);
        // The answer comes through the main looper. The looper is idled every 100 ms for up to 100
        // tries, until an answer is queued.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        NewsTag departments = ((NewsTagsModel) answers.take()).getNewsTags().get(0);
        assertEquals("Departments", departments.getValue());
        assertEquals("Sales", departments.getChildren().get(0).getValue());

        // With every session expired, the second load fails and reports through
        // onNewsTagsLoadException instead of a model.
        StandInServer.get().expireSessions();
        new NewsTags(listener).getNewsTags(app, true, base);
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(answers.take() instanceof Exception);
    }

    @Test
    public void localArticleIdsTakenByManyThreadsAtOnceAreAllDistinct() throws Exception {
        // A concurrent set keeps only distinct values. So the size is 8 * 500 = 4000 only if no id
        // was handed out twice.
        Set<Integer> ids = ConcurrentHashMap.newKeySet();
        Callable<Void> taker = () -> {
            for (int i = 0; i < 500; i++) ids.add(BINewsUserPreferences.getInstance().incrementArticleLastInsertId(app));
            return null;
        };
        ExecutorService threads = Executors.newFixedThreadPool(8);
        // Eight copies of the same task run at once on eight threads. invokeAll waits for all of
        // them, and get() rethrows any exception a task threw.
        for (Future<Void> done : threads.invokeAll(Collections.nCopies(8, taker))) done.get();
        threads.shutdown();
        assertEquals(8 * 500, ids.size());
    }
}
