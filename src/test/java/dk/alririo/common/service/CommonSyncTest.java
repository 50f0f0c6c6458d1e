/*
 * Checks the common sync managers against the common handler of StandInServer, with the app's
 * Realm as the local store. Each test starts from a reset server and a signed-in user whose record
 * carries brand coop. The static signIn builds the login URL from the running instance, the login
 * path format and the business and solution ids, then posts the credentials through the shared
 * BIHttpClient, so later sync calls go out with its session. Tests seed brands, theme, messages or
 * media on the server, run the sync code into Realm, and check what screens and utility lookups
 * show afterwards.
 */
package dk.alririo.common.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.data.models.BIBrand;
import dk.alririo.common.data.models.BIFontModel;
import dk.alririo.common.data.models.LocalizationMessage;
import dk.alririo.common.service.model.MediaDTO;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.LocalizationMessageUtils;
import dk.alririo.common.utils.LocalizationUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.activities.ImageViewerActivity;
import dk.alririo.pandora.ApplicationController;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import standin.server.CommonHandler;
import standin.server.StandInServer;

/** Brands, theme, fonts, localization messages and media, loaded from and sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class CommonSyncTest {

    private final ApplicationController app = ApplicationController.getInstance();
    private CommonHandler server;

    /** Adds the user to the stand-in server and signs in with the app's HTTP client; returns the user's record. */
    public static JsonObject signIn(String username) throws HTTPException {
        // The server must be running before addUser; the password is the same fixed one that is
        // posted below.
        StandInServer.start();
        JsonObject user = StandInServer.addUser(username, "Secret12");
        Context app = ApplicationController.getInstance();
        // String.format fills the login path's placeholders with the business id and solution id
        // integers from resources.
        BIHttpClient.getInstance(app, true).post(app.getString(R.string.running_instance) + String.format(app.getString(R.string.login_service_path),
                app.getResources().getInteger(R.integer.businessId), app.getResources().getInteger(R.integer.solutionId)),
                "{\"username\":\"" + username + "\",\"password\":\"Secret12\"}");
        return user;
    }

    @Before
    public void signIn() throws HTTPException {
        StandInServer.start();
        server = StandInServer.reset().common();
        // Sets brand coop on the record that addUser returned; the brand sync later narrows the
        // stored brands down to coop.
        signIn("ann@pandora.example").addProperty("brand", "coop");
    }

    @Test
    public void brandsSyncKeepsTheUserBrandWhoseColourScreensUse() {
        // Only empact carries a theme, so a headline font of Title_BOLD can only come from that
        // brand.
        server.brands.add("{\"name\":\"empact\",\"displayName\":\"Empact\",\"color\":\"#112233\",\"theme\":{\"headlineFont\":\"Title_BOLD\"}}");
        server.brands.add("{\"name\":\"coop\",\"displayName\":\"Coop\",\"color\":\"#445566\"}");
        try (Realm realm = app.getRealm()) {
            // Passing empact makes it the favourite, which the query for the favourite brand's
            // headline font confirms.
            SyncBrandsManager.getBrands(app, realm, "empact");
            assertEquals(2, realm.where(BIBrand.class).count());
            assertEquals("Title_BOLD", realm.where(BIBrand.class).equalTo("isFavourite", true).findFirst().biBrandTheme.headlineFont);

            // Keeps only the user's brand: one row is left, and the favourite row is now coop, as
            // its display name shows after setBrand.
            SyncBrandsManager.getUserBrand(app, realm);
            assertEquals(1, realm.where(BIBrand.class).count());
            app.setBrand(realm.where(BIBrand.class).equalTo("isFavourite", true).findFirst());
        }
        assertEquals("Coop", app.getCurrentBrand().displayName);
        // The primary brand colour is read from the brand set on the app, so it follows coop's
        // #445566.
        assertEquals(Color.parseColor("#445566"), ColorThemeUtils.getBrandColour(app, ColorThemeUtils.BrandColour.PRIMARY));
    }

    @Test
    public void themeColoursAndFontsFromTheServerAreWhatDialogsShow() throws Exception {
        // The returned value's toString is spliced unquoted into the theme JSON as the Title BOLD
        // font entry.
        String font = server.addMedia(new byte[]{1}, "font/ttf", "Title-Bold.ttf").toString();
        // The server colour #11223344 comes out on screen as #44112233: the last byte moves to the
        // front as the alpha value.
        server.theme("{\"colors\":{\"text\":{\"generalText\":{\"normal\":\"#11223344\"}}},\"fonts\":{\"mobileFont\":{\"Title\":{\"BOLD\":" + font
                + "}}},\"images\":{}}");
        try (Realm realm = app.getRealm()) {
            // The stored font id Title_BOLD joins the family key and the weight key of the theme
            // JSON.
            SyncWithDBFontManager.syncFonts(app, realm);
            assertTrue(realm.where(BIFontModel.class).equalTo("id", "Title_BOLD").findFirst().isDownloaded());
        }

        BaseActivity screen = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        // Code 30 with a title and a message shows the INFO_ERROR dialog; idling the main looper
        // commits its fragment before the lookup.
        screen.acceptOperation(30, "Upload failed", "Try again");
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("INFO_ERROR")).getView().findViewById(R.id.titleField);
        assertEquals(Color.parseColor("#44112233"), title.getCurrentTextColor());
        // The typeface file is named after the font id, Title_BOLD.ttf, not after the uploaded
        // Title-Bold.ttf.
        assertTrue(((ShadowTypeface) Shadow.extract(title.getTypeface())).getFontDescription().getFamilyName().endsWith("Title_BOLD.ttf"));
    }

    @Test
    public void localizationSyncStoresMessagesAndLaterChanges() throws InterruptedException {
        server.message("en", "welcome", "Welcome");
        server.message("en", "logout", "Log out");
        try (Realm realm = app.getRealm()) {
            LocalizationUtils.updateLocalization(realm);
            assertEquals("Welcome", LocalizationMessageUtils.getTranslation("welcome"));
            // The pause lets the edited message carry a later time than the first sync, so the
            // second update takes it as a change.
            Thread.sleep(5);
            server.message("en", "welcome", "Welcome back");
            LocalizationUtils.updateLocalization(realm);
            // Still two rows: the edited welcome message replaced its old row rather than adding
            // one.
            assertEquals(2, realm.where(LocalizationMessage.class).count());
        }
        // Both lookups still answer after the Realm is closed, with the latest text for welcome.
        assertEquals("Welcome back", LocalizationMessageUtils.getTranslation("welcome"));
        assertEquals("Log out", LocalizationMessageUtils.getTranslation("logout"));
    }

    @Test
    public void localizationKeepsItsMessagesWhenTheDatabaseCannotBeOpened() {
        server.message("en", "welcome", "Welcome");
        try (Realm realm = app.getRealm()) {
            LocalizationUtils.updateLocalization(realm);
        }
        // a Realm file, then a key that does not open it
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("locked.realm").build());
        // Opening and closing once creates the file without encryption.
        Realm.getDefaultInstance().close();
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("locked.realm").encryptionKey(new byte[64]).build());
        // With the default Realm unopenable, initLocalization still leaves the messages loaded
        // earlier available.
        app.initLocalization();
        assertEquals("Welcome", LocalizationMessageUtils.getTranslation("welcome"));
    }

    /**
     * Uses one path as both upload and download URL: a local file path, a content URI or a server
     * URL.
     */
    private static MediaDTO media(String path, String mimeType) {
        MediaDTO media = new MediaDTO();
        media.setUploadUrl(path);
        media.setDownloadURL(path);
        media.setMimeType(mimeType);
        return media;
    }

    @Test
    public void mediaUploadSendsFilesAndPickedDocumentsAndDownloadGetsThemBack() throws Exception {
        File photo = new File(app.getCacheDir(), "photo.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/report.pdf");
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{4, 5}));
        // Already on the server, with id 42 and a server URL.
        MediaDTO uploaded = media("http://localhost:8765/bmp/Media/GetMedia/42", "image/png");
        uploaded.setId(42);

        // The ids come back in input order: the stored item keeps 42, while the file and the
        // picked document are uploaded and recorded on the server under their file names.
        List<Long> ids = SyncMediaManager.saveMedias(Arrays.asList(media(photo.getPath(), "image/jpeg"), media(picked.toString(), "application/pdf"), uploaded), 7);
        assertEquals(42L, (long) ids.get(2));
        assertEquals("photo.jpg", server.media.get(ids.get(0)).get("url").getAsString());
        assertEquals("report.pdf", server.media.get(ids.get(1)).get("url").getAsString());

        // downloadMedia returns a local file path whose bytes match the two bytes registered for
        // the picked document.
        String url = server.media.get(ids.get(1)).get("downloadURL").getAsString();
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(new File(SyncMediaManager.downloadMedia(app, url)).toPath()));
        // Replacing the trailing digits with 999 names media the server does not have, so the
        // download raises 404.
        HTTPException missing = assertThrows(HTTPException.class, () -> SyncMediaManager.downloadMedia(app, url.replaceAll("\\d+$", "999")));
        assertEquals(404, missing.getErrorCode());
    }
}
