/*
 * Shows one announcement full screen. The announcement is found in Realm by the server id passed
 * in the intent, or fetched through GetAnnouncementTask when it is not stored locally or is
 * flagged forceUpdate. Showing it marks it read, saves it and cancels its matching system
 * notifications. A failed reload of a stored announcement deletes the announcement and cancels its
 * notifications. The action button opens the action URL, first as a deep link and then as a web
 * address, or closes the screen. Closing and horizontal flings record a direction in
 * BIAnnouncementUserPreferences, which the next onCreate reads to choose the entry animation. One
 * Realm instance is opened lazily and closed in onDestroy.
 */
package dk.alririo.biannouncement.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GestureDetectorCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.biannouncement.R;
import dk.alririo.biannouncement.data.tasks.GetAnnouncementTask;
import dk.alririo.biannouncement.model.AnnouncementModel;
import dk.alririo.biannouncement.preferences.BIAnnouncementUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.analytics.model.AnalyticsArticleEvent;
import dk.alririo.common.analytics.model.AnalyticsEventStructure;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.models.BINotification;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.deeplink.DeepLinkManager;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.utils.ImageUtils;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.SecondaryButtonComponent;

import io.realm.Realm;
import io.realm.RealmResults;

import org.apache.commons.lang.StringUtils;

public class AnnouncementsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra holding the announcement's server id as a long.
     */
    public static final String ANNOUNCEMENT_ID_KEY = "ANNOUNCEMENT_ID_KEY";

    private View rootView;
    private View contentContainer;
    private TextView titleText;
    /**
     * Either the Realm-managed row found in onCreate or the object returned by the server task.
     */
    private AnnouncementModel announcement;
    private TextView descriptionText;
    private DynamicImageView imageView;
    /**
     * Opened on first use in onCreate, showSplashInfo or the error path; closed in onDestroy.
     */
    private Realm realm;
    /**
     * Created on the first load; a later load only resets its feature id and announcement id
     * before executing again.
     */
    private GetAnnouncementTask getAnnouncementTask;
    /**
     * Chooses the button's behaviour in onClick; it stays true while the announcement is still
     * unknown.
     */
    private boolean hasActionUrl = false;

    /**
     * Horizontal travel in pixels that a fling must exceed to close the screen.
     */
    private static final int SWIPE_MIN_DISTANCE = 180;
    /**
     * Minimum horizontal speed, in pixels per second as GestureDetector reports it.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
    private GestureDetectorCompat mDetector;
    /**
     * Only onFling acts; every other callback does nothing or returns false.
     */
    private final GestureDetector.OnGestureListener mGestureHandler = new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // ...Respond to fling gesture
            if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {
                // Right-to-left swipe: start x 600, end x 300 gives 300 > 180, and with velocityX
                // -1500 (|v| > 200) the screen closes, stores "right" and slides out to the left.
                if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    BIAnnouncementUserPreferences.getInstance().setShowFromDirection("right");
                    finish();
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                    BIAnnouncementUserPreferences.getInstance().setShowFromDirection("left");
                    finish();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
            }
            // Returns false even after finishing, so onTouchEvent still passes the event to the
            // superclass.
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The direction stored by the last swipe or close picks the entry animation; any value
        // other than "left" (in any case) slides in from the right.
        String showFromDirection = BIAnnouncementUserPreferences.getInstance().getShowFromDirection();

        if ("left".equals(showFromDirection.toLowerCase())) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        setContentView(R.layout.announcement_layout);

        Bundle extras = getIntent().getExtras();
        // The key is checked first because getLong returns 0 for a missing key.
        if (extras != null && extras.containsKey(ANNOUNCEMENT_ID_KEY)) {
            Long announcementID = extras.getLong(ANNOUNCEMENT_ID_KEY);
            if (realm == null) {
                realm = BaseApplicationController.getInstance().getRealm();
            }

            // findFirst returns null when no row matches, which leads to the server load below.
            announcement = realm.where(AnnouncementModel.class).equalTo("serverId", announcementID).findFirst();
        }

        this.rootView = findViewById(R.id.rootView);
        this.contentContainer = findViewById(R.id.contentContainer);
        this.titleText = findViewById(R.id.splashTitle);
        this.descriptionText = findViewById(R.id.splashBody);
        this.imageView = findViewById(R.id.imageView);

        SecondaryButtonComponent splashButton = findViewById(R.id.actionButton);

        // Without a stored announcement the button still reads "continue" with hasActionUrl true;
        // a server load is started in that case and the button is updated when it arrives.
        if (announcement != null && StringUtils.isEmpty(announcement.getActionUrl())) {
            hasActionUrl = false;
            splashButton.setText(R.string.announcementCloseButtonTitle);
        } else {
            hasActionUrl = true;
            splashButton.setText(R.string.announcementContinueButtonTitle);
        }

        // Instantiate the gesture detector with the
        // activity context and an implementation of
        // GestureDetector.OnGestureListener
        mDetector = new GestureDetectorCompat(this, mGestureHandler);

        // The layout flags let content extend under a translucent navigation bar, so the button's
        // bottom margin is raised to keep it above the bar.
        Window window = getWindow();
        if (window != null) {
            // Enable transparent navigation bar
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
            attributes.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(attributes);
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            // If the bar is 126 px and the helper gives 72 px for 24 dp, the margin becomes 198
            // px.
            int theNavigationBarHeight = AppUtils.getNavigationBarHeight(this) + AppUtils.pxFromDp(this, 24);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) splashButton.getLayoutParams();
            layoutParams.bottomMargin = theNavigationBarHeight;
        }
        splashButton.setOnClickListener(this);

        // No stored row loads from the server with -1 as the id; a stored row flagged forceUpdate
        // is reloaded by its server id; any other stored row is shown directly.
        if (this.announcement == null) {
            this.loadPublishedAnnouncement(-1);
        } else if (this.announcement.isForceUpdate()) {
            this.loadPublishedAnnouncement(this.announcement.getServerId());
        } else {
            showSplashInfo(this.announcement);
        }
    }

    @Override
    protected void onDestroy() {
        // realm stays null when the intent had no id and nothing was displayed.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void applyTheme() {
        super.applyTheme();

        this.rootView.setBackgroundColor(BIColor.generalBackground());
        // The content container uses the content colour at 75% alpha over the general background.
        this.contentContainer.setBackgroundColor(AppUtils.addAlpha(BIColor.contentBackground(), 0.75f));

        this.titleText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.titleText, BIFont.H1);

        this.descriptionText.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(this.descriptionText, BIFont.body);
    }

    @Override
    protected AnalyticsEventStructure getAnalyticsEventParam() {
        // Reports a READ event carrying the announcement's server id and headline and whether it
        // has media.
        AnalyticsArticleEvent event = new AnalyticsArticleEvent(AnalyticsEventStructure.AnalyticsEventReference.DIRECT.getValue(), "Announcements",
                AnalyticsEventStructure.AnalyticsEventType.READ, announcement.getServerId(), announcement.getHeadline(), "", "",
                announcement.getMedia() != null, null, null, null);

        return event;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each touch first; since onFling returns false, events still
        // reach super.
        if (mDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.actionButton) {
            // isValid is false for a managed row that has been deleted, for example after the
            // error path below, so the button then closes the screen instead.
            if (hasActionUrl && announcement != null && announcement.isValid()) {
                // The URL is opened in a browser only when decodeDeepLinkUrl returns false.
                if (!DeepLinkManager.decodeDeepLinkUrl(this, announcement.getActionUrl())) {
                    AppUtils.openWebAddress(this, announcement.getActionUrl());
                }
            } else {
                // Stores "left" so the next announcement enters from the left, matching this exit
                // animation.
                BIAnnouncementUserPreferences.getInstance().setShowFromDirection("left");
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result for request code 6789 closes the screen the same way the close button does.
        if (requestCode == 6789) {
            BIAnnouncementUserPreferences.getInstance().setShowFromDirection("left");
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void showSplashInfo(AnnouncementModel tempAnnouncement) {
        // A null result from the server load ends the activity.
        if (tempAnnouncement == null) {
            AnnouncementsActivity.this.finish();
            return;
        }

        // An endDate of 0 means there is no expiry; otherwise it is compared as epoch
        // milliseconds. An expired announcement shows fixed texts and skips the image, the read
        // marking and notification cancelling.
        if (tempAnnouncement.getEndDate() != 0 && tempAnnouncement.getEndDate() < System.currentTimeMillis()) {
            titleText.setText(R.string.announcementExpiredHeadline);
            descriptionText.setText(R.string.announcementExpiredContent);
        } else {
            titleText.setText(tempAnnouncement.getHeadline());

            String theStringContent = tempAnnouncement.getContent();
            if (theStringContent == null) {
                theStringContent = "";
            }
            // Newlines become <br> so Html.fromHtml keeps them: "Hi\nThere" shows as two lines.
            theStringContent = theStringContent.replaceAll("\n", "<br>");
            descriptionText.setText(Html.fromHtml(theStringContent));

            if (tempAnnouncement.getMedia() != null) {
                this.imageView.setVisibility(View.VISIBLE);

                // Sizes the image view from the media's aspect ratio before loading, so the layout
                // does not jump when the image arrives.
                ImageUtils.configureDynamicImage((View) imageView.getParent(), imageView, tempAnnouncement.getMedia().getImageAspectRatio(),
                        AppUtils.pxFromDp(this, 300), true);

                loadSplashImage(tempAnnouncement.getMedia(), this.imageView);
            } else {
                // Announcements without media show the default background image.
                this.imageView.setImageResource(R.drawable.announcements_default_bg);
            }

            if (realm == null) {
                realm = BaseApplicationController.getInstance().getRealm();
            }

            NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Marks the announcement read and saves it with insertOrUpdate, so an object loaded
            // from the server is stored too; its notifications are then cancelled.
            realm.executeTransaction(realmDB -> {
                tempAnnouncement.setAlreadyRead(true);
                realm.insertOrUpdate(tempAnnouncement);

                RealmResults<BINotification> results = realmDB.where(BINotification.class).equalTo("type", "NewAnnouncement")
                        .equalTo("field1", tempAnnouncement.getServerId()).findAll();

                if (results != null && results.size() > 0) {
                    for (BINotification biNotification : results) {
                        systemService.cancel((int) biNotification.getId());
                    }
                }
            });
        }
    }

    protected void loadSplashImage(BIMedia media, DynamicImageView tempImageView) {
        // Shows a placeholder while loading and the default background on failure, cropped to fill
        // with no fade-in.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_announcement_placeholder).error(R.drawable.announcements_default_bg)
                .centerCrop().dontAnimate();

        // A null or empty URL skips the network and shows the default background.
        if (!TextUtils.isEmpty(media.getDownloadURL())) {
            ImageLoadUtils.loadImageToImageView(options, tempImageView, media.getDownloadURL(), new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Both callbacks return false, so Glide's own placeholder and error handling
                    // applies.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    return false;
                }
            });
        } else {
            tempImageView.setImageResource(R.drawable.announcements_default_bg);
        }
    }

    /**
     * Shows the progress indicator before the task starts; it is hidden again in the success or
     * error handler.
     */
    private void loadPublishedAnnouncement(long announcementId) {
        showLoadingListData();

        if (this.getAnnouncementTask != null) {
            this.getAnnouncementTask.setFeatureId(getResources().getInteger(R.integer.announcement_feature_id));
            this.getAnnouncementTask.setAnnouncementId(announcementId);
        } else {
            this.getAnnouncementTask = new GetAnnouncementTask(this, getResources().getInteger(R.integer.announcement_feature_id), announcementId);
        }

        // Each run gets a new subscriber, which forwards the result to the handlers below.
        this.getAnnouncementTask.execute(new LoadPublishedAnnouncementSubscriber());
    }

    /**
     * Replaces the field with the server result, which may be null; showSplashInfo then finishes
     * the activity.
     */
    private void onLoadPublishedAnnouncementSuccessful(AnnouncementModel announcement) {
        hideLoadingListData();

        this.announcement = announcement;

        // Only an empty action URL switches the button to close; otherwise it keeps the continue
        // text and the true flag set in onCreate.
        if (announcement != null && StringUtils.isEmpty(announcement.getActionUrl())) {
            hasActionUrl = false;
            ((SecondaryButtonComponent) findViewById(R.id.actionButton)).setText(R.string.announcementCloseButtonTitle);
        }

        showSplashInfo(announcement);
    }

    /**
     * A failed load leaves the screen without content; when a stored announcement exists, its
     * notifications are cancelled and the row is deleted.
     */
    private void onLoadPublishedAnnouncementError(Throwable error) {
        hideLoadingListData();

        // Nothing stored to clean up when no announcement was found locally
        if (announcement == null) {
            return;
        }

        if (realm == null) {
            realm = BaseApplicationController.getInstance().getRealm();
        }

        NotificationManager systemService = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        realm.executeTransaction(realmDB -> {
            RealmResults<BINotification> results = realmDB.where(BINotification.class).equalTo("type", "NewAnnouncement")
                    .equalTo("field1", announcement.getServerId()).findAll();

            if (results != null && results.size() > 0) {
                for (BINotification biNotification : results) {
                    systemService.cancel((int) biNotification.getId());
                }
            }

            // Here announcement can only be the managed row from onCreate's query (the forceUpdate
            // path), which deleteFromRealm needs.
            announcement.deleteFromRealm();
        });
    }

    public void showLoadingListData() {
        // These are the operations the base activity uses to show and hide loading.
        this.acceptOperation(BIController.SHOW_INDETEREMINATE_PROGRESS);
    }

    /**
     * Counterpart of showLoadingListData, called from both load handlers.
     */
    public void hideLoadingListData() {
        this.acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS);
    }

    /**
     * Ignores results that arrive after disposal; onError runs the base handling first, then
     * checks.
     */
    private final class LoadPublishedAnnouncementSubscriber extends DefaultSingleSubscriber<AnnouncementModel> {
        @Override
        public void onError(Throwable e) {
            super.onError(e);

            if (isDisposed()) {
                return;
            }

            onLoadPublishedAnnouncementError(e);
        }

        @Override
        public void onSuccess(AnnouncementModel value) {
            if (isDisposed()) {
                return;
            }

            onLoadPublishedAnnouncementSuccessful(value);
        }
    }

}
