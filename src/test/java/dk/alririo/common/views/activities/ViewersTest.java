/*
 * Opens the app's viewer screens under Robolectric and uses them as a user would: close buttons,
 * taps on pictures, a synthetic swipe, and video playback across recreation. Images load
 * asynchronously, so before checking drawables the tests poll with short sleeps or
 * NewsSession.waitFor while idling the main looper. The multi-image test covers the whole path.
 * Media and content are seeded on StandInServer, a content screen renders them, a tap produces the
 * viewer intent, and that intent is started as the viewer.
 */
package dk.alririo.common.views.activities;

import static dk.alririo.binewsstandard.NewsSession.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.bicommon.R;
import dk.alririo.bicontent.ui.ContentScreenActivity;
import dk.alririo.binewsstandard.NewsSession;
import dk.alririo.common.views.DeleteImageActivity;
import dk.alririo.common.widgets.imageGrid.MultiImageView;
import standin.server.CommonHandler;
import standin.server.ContentHandler;
import standin.server.StandInServer;

/** The image, multi-image and video viewers and the delete-image screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    /**
     * Base64 image data, used both inline in a data URI and decoded into media bytes.
     */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Test
    public void imageViewerShowsABase64ImageAndCloses() throws InterruptedException {
        // The image arrives inside the extra itself, as a data URI.
        Activity viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()
                .putExtra(ImageViewerActivity.IMAGE_RESOURCE_KEY, "data:image/png;base64," + PNG)).setup().get();
        PhotoView photo = viewer.findViewById(R.id.photoView_01);
        // Decoding has not finished when setup returns, so this waits up to 50 rounds of 100 ms,
        // idling after each one so a result posted to the main thread gets applied.
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
        viewer.findViewById(R.id.closeBtnImgViewer_01).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** The content screen's image block: a tap on its second picture opens the viewer at it, and a swipe shows the first. */
    @Test
    public void tappingAPictureOfAContentScreenOpensTheMultiImageViewerAtItAndSwipesToTheOther() {
        NewsSession.signIn("ann@alririo.dk");
        CommonHandler common = StandInServer.get().common();
        // Both media items carry the same bytes; only their ids differ, and those ids go into the
        // content item below.
        long first = common.addMedia(Base64.getDecoder().decode(PNG), "image/png", "a.png").get("id").getAsLong();
        long second = common.addMedia(Base64.getDecoder().decode(PNG), "image/png", "b.png").get("id").getAsLong();
        // One content element, ABOUT for feature 6, holds a single media item with both ids; 7 is
        // passed as the second argument of content.
        StandInServer.get().area(ContentHandler.class).content("{elementKey: 'ABOUT', name: 'About', featureId: 6, items: ["
                + "{type: 'media', sortOrder: 0, mediaIds: [" + first + ", " + second + "]}]}", 7);
        // The screen opens on feature 6 and element ABOUT, matching the content seeded above.
        Activity screen = Robolectric.buildActivity(ContentScreenActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContentScreenActivity.class)
                .putExtra(ContentScreenActivity.FEATURE_ID_KEY, 6).putExtra(ContentScreenActivity.ELEMENT_KEY_KEY, "ABOUT")).setup().get();
        waitFor(() -> screen.findViewById(R.id.multiImageView02) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View picture = ((MultiImageView) screen.findViewById(R.id.multiImageView02)).getChildAt(2); // the second picture (each is followed by its edit button)
        assertTrue(picture.isShown());
        picture.performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiImageViewerActivity.class.getName(), open.getComponent().getClassName());

        // The tap's intent is started unchanged, so the pager opens on item 1, the second picture.
        Activity viewer = Robolectric.buildActivity(MultiImageViewerActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Waits until both pages are attached and hold their bitmaps, so the swipe moves between
        // loaded pages.
        waitFor(() -> pager.getChildCount() == 2 && shown(pager.getChildAt(0)) && shown(pager.getChildAt(1)));
        long time = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // Sends nine events 20 ms apart at x equal to width times (i + 1) / 10: a down at 10
        // percent, moves from 20 to 80 percent, and an up at 90 percent. This rightward drag
        // should page back from item 1 to item 0.
        for (int i = 0; i <= 8; i++) { // a swipe from left to right across the page
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 8 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 20 * i, action, pager.getWidth() * (i + 1) / 10f, y, 0));
        }
        // The pager settles on its new page asynchronously after the drag.
        waitFor(() -> pager.getCurrentItem() == 0);
        viewer.findViewById(R.id.closeButton).performClick();
        assertTrue(viewer.isFinishing());
    }

    /** An image grid with no pictures shows one "add photo" tile that asks for a picture; added pictures each get one tile. */
    @Test
    public void emptyImageGridOffersOneAddPhotoTileAndShowsEachAddedPictureOnce() {
        Activity screen = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()).setup().get();
        // The grid is built in code and added to the screen so it has a context and a window to
        // lay out in.
        MultiImageView grid = new MultiImageView(screen);
        screen.addContentView(grid, new ViewGroup.LayoutParams(400, 400));
        View[] asked = new View[1];
        grid.setListener(new MultiImageView.Listener() {
            @Override
            public void onImageClick(int index, View view) {
            }

            @Override
            public void onTakePictureButtonAction(View view) {
                asked[0] = view;
            }

            @Override
            public void onEditImageAction(int index, View view, Uri mediaEntity) {
            }
        });
        // Once emptied, the grid shows only the add-photo tile.
        grid.clearMedias();
        // Layout is forced by hand at 400 by 400, three times over, before the children are
        // counted.
        for (int i = 0; i < 3; i++) {
            grid.forceLayout();
            grid.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 400, 400);
        }
        assertEquals(1, grid.getChildCount());
        View add = grid.findViewById(R.id.emptyImageView);
        // A tap on the add tile calls onTakePictureButtonAction with the tile itself.
        add.performClick();
        assertSame(add, asked[0]);

        // After pictures are added, the add tile is gone and only pictures and their edit buttons
        // remain.
        grid.addMedia(Uri.parse("file:///a.png"));
        grid.addMedia(Uri.parse("file:///b.png"));
        assertEquals(4, grid.getChildCount()); // two pictures, each followed by its edit button
    }

    /** Whether the viewer's page shows its loaded picture. */
    private static boolean shown(View page) {
        // A page counts as shown only once its image view holds a BitmapDrawable; a null drawable
        // or one of another type does not count.
        return ((ImageView) page.findViewById(R.id.imageItem)).getDrawable() instanceof BitmapDrawable;
    }

    private static SimpleExoPlayer player(Activity activity) {
        // The viewer's PlayerView holds a SimpleExoPlayer, cast so that its position and state can
        // be read.
        return (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    @Test
    public void videoPlayerPlaysFromTheGivenPositionAndKeepsItAcrossRecreation() {
        // KEY_POSITION gives the start position in milliseconds, 5000 here.
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()
                .putExtra(VideoPlayerActivity.URL_KEY, "http://localhost:8765/bmp/Media/GetMedia/1")
                .putExtra(VideoPlayerActivity.KEY_POSITION, 5000L)).setup();
        SimpleExoPlayer first = player(controller.get());
        assertEquals(Player.STATE_READY, first.getPlaybackState());
        assertTrue(first.getPlayWhenReady());
        assertEquals(5000, first.getCurrentPosition());
        // Seeking to 9000 ms in window 0 before recreating checks that the current position is
        // restored, not the start extra.
        first.seekTo(0, 9000);

        // After recreation, the old player is left idle and the new player continues at 9000.
        controller.recreate();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(9000, player(controller.get()).getCurrentPosition());
        // The fullscreen icon closes the player screen.
        controller.get().findViewById(R.id.exo_fullscreen_icon).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void deleteImageAnswersDeleted() {
        // The screen finishes during setup, with RESULT_OK and the DELETED_ACTION extra set to
        // true.
        Activity delete = Robolectric.buildActivity(DeleteImageActivity.class).setup().get();
        assertTrue(delete.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra(DeleteImageActivity.DELETED_ACTION, false));
    }
}
