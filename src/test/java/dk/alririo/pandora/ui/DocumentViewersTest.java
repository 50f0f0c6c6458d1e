/*
 * Checks two document screens against the StandInServer. Given a URL, the PDF viewer shows a
 * progress dialog, downloads the file into the cache's attachments folder and stays open. If the
 * URL names no stored media, it finishes with an error toast instead. Given a file path, it opens
 * without downloading. The web view screen either loads a document URL through a viewer address or
 * hands a bare host to the browser.
 */
package dk.alririo.pandora.ui;

import static dk.alririo.pandora.PandoraSession.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.PandoraSession;
import dk.alririo.pandora.R;
import dk.alririo.pandora.ui.articles.InAppWebViewActivity;

/** The PDF viewer with its attachment download, and the in-app web view. */
@RunWith(RobolectricTestRunner.class)
public class DocumentViewersTest {

    private final ApplicationController app = ApplicationController.getInstance();

    @Test
    public void pdfViewerDownloadsTheAttachmentAndShowsItOrTellsTheDownloadFailed() throws Exception {
        // A minimal PDF with an empty page tree, as ASCII bytes, so the downloaded copy can be
        // compared byte for byte.
        byte[] pdf = ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Count 0/Kids[]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII);
        String url = PandoraSession.signIn().common().addMedia(pdf, "application/pdf", "report.pdf").get("downloadURL").getAsString();
        Activity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(app, PdfViewerActivity.class).putExtra(PdfViewerActivity.DATA_URL_KEY, url)).setup().get();
        assertEquals(app.getString(R.string.download_file_description), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The cached file takes the last path segment of the URL; for example, a URL ending in
        // /media/abc gives attachments/abc.
        File file = new File(app.getCacheDir(), "attachments/" + url.substring(url.lastIndexOf('/') + 1));
        // The progress dialog closing marks the end of the download; waitFor allows up to 10 s.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));
        assertFalse(viewer.isFinishing());
        Activity opened = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(app, PdfViewerActivity.class).putExtra(PdfViewerActivity.DATA_FILE_KEY, file.getPath())).setup().get();
        assertFalse(opened.isFinishing());

        // The left button closes the viewer.
        viewer.findViewById(R.id.leftButton).performClick();
        assertTrue(viewer.isFinishing());

        // Appending 99 makes the URL name no added media. The viewer must then finish and show the
        // download_file_error string as a toast.
        Activity missing = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(app, PdfViewerActivity.class).putExtra(PdfViewerActivity.DATA_URL_KEY, url + "99")).setup().get();
        assertTrue(waitFor(missing::isFinishing));
        assertEquals(app.getString(R.string.download_file_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inAppWebViewShowsTheDocumentOrOpensTheAddressInTheBrowser() {
        String document = "http://localhost:8765/files/menu.pdf";
        Activity page = Robolectric.buildActivity(InAppWebViewActivity.class,
                new Intent().putExtra("in_app_web_url_key", document)).setup().get();
        String loaded = shadowOf((WebView) page.findViewById(R.id.inAppWebView)).getLastLoadedUrl();
        // The screen must load the document through the Google Docs viewer address, with the
        // original URL at the end. The URL is passed as the assertion message.
        assertTrue(loaded, loaded.startsWith("https://docs.google.com/viewer") && loaded.endsWith(document));

        Activity browser = Robolectric.buildActivity(InAppWebViewActivity.class,
                new Intent().putExtra("web_body_key", "www.pandora.net")).setup().get();
        Intent opened = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://www.pandora.net", opened.getDataString());
        assertTrue(browser.isFinishing());
    }
}
