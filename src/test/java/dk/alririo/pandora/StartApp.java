/*
 * Walks the app screen by screen with Robolectric's native graphics. Server data is seeded first.
 * A loop then builds whatever activity the previous one started and waits for it to start another,
 * answering login dialogs on the way. Each screen is recorded through show, which numbers screens
 * with the shared counter. On reaching the home activity, each remaining bottom tab is selected
 * and recorded. Output goes to standard out and to numbered PNG files.
 */
package dk.alririo.pandora;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import dk.alririo.pandora.ui.main.HomeActivity;
import standin.server.IdeasHandler;
import standin.server.NewsHandler;
import standin.server.StandInServer;

/**
 * The README's start command (not a test, asserts nothing): runs the app from its manifest's Application and
 * launcher activity against the stand-in server, signs in a user added to that server, follows each screen the app
 * opens through sync to the home screen and its tabs, and prints what each screen shows, saving a PNG of it in
 * target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The same credentials are added to the server and typed into the login dialog, so both uses
     * must stay in step.
     */
    private static final String USER = "ann@pandora.example", PASSWORD = "Secret12";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts recorded screens. It prefixes both the printed headings and the PNG names, so the
     * files sort in visit order.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        StandInServer.addUser(USER, PASSWORD);
        // The server's login area is given the app's own running_instance string, so the value
        // matches what this build of the app holds.
        server.login().azure("pandora", app.getString(R.string.running_instance));
        NewsHandler news = server.area(NewsHandler.class);
        // Both feed ids come from app resources. Each feed gets one source, one article under that
        // source's identifier, and an "All" category linked to the same identifier.
        for (int feed : new int[]{R.integer.feed_news_id, R.integer.feed_media_id}) {
            JsonObject source = news.source(app.getResources().getInteger(feed), "Pandora news", false);
            // keyValues is stored as a JSON string inside the object, not as a nested object.
            source.addProperty("keyValues", "{\"color\":\"#0A3D91\"}");
            news.article(source.get("identifier").getAsLong(), "Welcome to Pandora", "<p>The staff app for news, groups and ideas.</p>", new Date());
            news.category(app.getResources().getInteger(feed), "All", 0, source.get("identifier").getAsLong());
        }
        server.area(IdeasHandler.class).group(app.getResources().getInteger(R.integer.ideas_feature_id), "WORLD_CHILDRENS_DAY",
                "World Children's Day", "Drawings of dreams and hopes", new Date(), null);

        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // The walk ends after 15 screens, when nothing new was started, or once a HomeActivity is
        // built, so a cycle between screens cannot run forever.
        for (int step = 0; step < 15 && next != null && !(screen instanceof HomeActivity); step++) {
            // The class named by the previous intent is built with that intent, so its extras
            // reach the new screen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            next = waitForNextScreen(screen, 20);
            show(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            // A screen that started nothing gets one tap on the skip label, if it shows one, and a
            // second wait.
            if (next == null && click(screen.getWindow().getDecorView(), app.getString(R.string.intro_button_skip))) {
                next = waitForNextScreen(screen, 20);
            }
        }
        if (screen instanceof HomeActivity) {
            AHBottomNavigation tabs = screen.findViewById(R.id.bottom_navigation);
            // Tab index 0 was already recorded as the home screen, so selection starts at 1.
            // Headings count tabs from 1, hence tab + 1.
            for (int tab = 1; tab < tabs.getItemsCount(); tab++) {
                tabs.setCurrentItem(tab);
                // The result is ignored; the call only gives the tab up to 5 s to load.
                waitForNextScreen(screen, 5);
                show("HomeActivity tab " + (tab + 1), screen.getWindow().getDecorView());
            }
        }
    }

    /**
     * Runs the app until it opens its next screen (or the seconds pass), signing in where asked (the ADAL
     * stand-in's dialog) and printing the dialogs it shows; null when it opens none or shows another dialog.
     */
    private Intent waitForNextScreen(Activity screen, int seconds) throws Exception {
        Intent next = null;
        // seconds * 10 rounds, each advancing the looper by 100 ms and, while nothing has started,
        // sleeping 100 ms of real time.
        for (int i = 0; i < seconds * 10 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only the latest dialog is examined. One with exactly two text fields among its
            // focusables is treated as the login form and filled with USER, then PASSWORD, in
            // focus order.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
                fields.removeIf(view -> !(view instanceof EditText));
                if (fields.size() == 2) {
                    ((EditText) fields.get(0)).setText(USER);
                    ((EditText) fields.get(1)).setText(PASSWORD);
                }
                show(screen.getClass().getSimpleName() + " dialog", dialog.getWindow().getDecorView());
                // Any other dialog is printed and ends the wait with null, left unanswered. The
                // login form is confirmed through its positive button.
                if (fields.size() != 2) return null;
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // Starts are read from the application's shadow rather than the screen's.
            next = shadowOf(app).getNextStartedActivity();
            if (next == null) Thread.sleep(100);
        }
        return next;
    }

    /** Taps the first view showing this text, as a user would. */
    private static boolean click(View view, String text) {
        // contentEquals compares the text as a CharSequence, so styled text matches too. The
        // search is depth-first and stops at the first match whose performClick returns true.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Prints the texts shown on the screen and saves it as a PNG where the native graphics can draw. */
    private void show(String name, View root) {
        // Drawing also ends the scrolls that a frame would end on a device (the tab pager's).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The bitmap sizes are clamped to at least 1 because createBitmap rejects a zero width or
        // height. A draw failure is kept rather than thrown so the texts still print. It is
        // rethrown in the file block, which reports it instead of writing a PNG.
        Throwable drawError = null;
        try {
            root.draw(new Canvas(bitmap));
        } catch (Throwable e) {
            drawError = e;
        }
        StringBuilder texts = new StringBuilder();
        // Error-level and higher log lines written since the last screen are attached to this one.
        // Clearing the log afterwards keeps them from repeating on the next screen.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            if (log.type >= Log.ERROR) texts.append("\n   (log ").append(log.tag).append(": ").append(log.msg).append(")");
        }
        ShadowLog.clear();
        collectTexts(root, texts);
        System.out.println("== Screen " + (++screens) + ": " + name + texts);
        // The counter is zero-padded to two digits and spaces become hyphens. For example, screen
        // 3 named "HomeActivity tab 2" gives 03-HomeActivity-tab-2.png.
        File file = new File("target/screens", String.format("%02d-%s.png", screens, name.replace(' ', '-')));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (drawError != null) throw drawError;
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            System.out.println("   saved " + file);
        } catch (Throwable e) {
            System.out.println("   (no PNG: " + e + ")");
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Views that are not shown, or have no visible rectangle on screen, are skipped together
        // with their children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // EditText contents are bracketed to tell typed input from labels.
            texts.append("\n   ").append(view instanceof EditText ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
