package dk.alririo.common.views.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.DeleteImageActivity;
import dk.alririo.common.widgets.imageGrid.MultiImageView;

/** The image, multi-image and video viewers and the delete-image screen. */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    @Test
    public void imageViewerShowsABase64ImageAndCloses() throws InterruptedException {
        Activity viewer = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()
                .putExtra(ImageViewerActivity.IMAGE_RESOURCE_KEY, "data:image/png;base64," + PNG)).setup().get();
        PhotoView photo = viewer.findViewById(R.id.photoView_01);
        for (int i = 0; i < 50 && photo.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
        viewer.findViewById(R.id.closeBtnImgViewer_01).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void tappingAnImageOfTheGridOpensTheMultiImageViewerAtIt() {
        Activity screen = Robolectric.buildActivity(ImageViewerActivity.class, new Intent()).setup().get();
        MultiImageView grid = new MultiImageView(screen);
        grid.setMedias(Arrays.asList(Uri.parse("http://localhost:8765/a.png"), Uri.parse("http://localhost:8765/b.png"), Uri.parse("http://localhost:8765/c.png")));
        grid.getChildAt(4).performClick(); // the third image (each image is followed by its edit button)
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(MultiImageViewerActivity.class.getName(), open.getComponent().getClassName());

        Activity viewer = Robolectric.buildActivity(MultiImageViewerActivity.class, open).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        viewer.findViewById(R.id.closeButton).performClick();
        assertTrue(viewer.isFinishing());
    }

    private static SimpleExoPlayer player(Activity activity) {
        return (SimpleExoPlayer) ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    @Test
    public void videoPlayerPlaysFromTheGivenPositionAndKeepsItAcrossRecreation() {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()
                .putExtra(VideoPlayerActivity.URL_KEY, "http://localhost:8765/bmp/Media/GetMedia/1")
                .putExtra(VideoPlayerActivity.KEY_POSITION, 5000L)).setup();
        SimpleExoPlayer first = player(controller.get());
        assertEquals(Player.STATE_READY, first.getPlaybackState());
        assertTrue(first.getPlayWhenReady());
        assertEquals(5000, first.getCurrentPosition());
        first.seekTo(0, 9000);

        controller.recreate();
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertEquals(9000, player(controller.get()).getCurrentPosition());
        controller.get().findViewById(R.id.exo_fullscreen_icon).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void deleteImageAnswersDeleted() {
        Activity delete = Robolectric.buildActivity(DeleteImageActivity.class).setup().get();
        assertTrue(delete.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra(DeleteImageActivity.DELETED_ACTION, false));
    }
}
