/*
 * Pages through a list of image URIs passed in the launching intent, starting at a given index.
 * Glide loads each page, and Loupe makes it zoomable and swipe-dismissable. onCreate reads the URI
 * list and the start position, binds an ImageAdapter to the ViewPager and jumps to that position.
 * The adapter builds pages on demand and reads the shared initialPosition field, so only the
 * starting page releases the postponed enter transition. The close button and a Loupe dismiss
 * gesture both finish the activity.
 */
package dk.alririo.common.views.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.igreenwood.loupe.Loupe;

import dk.alririo.bicommon.R;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.BaseViewPagerAdapter;

import java.util.ArrayList;

public class MultiImageViewerActivity extends BaseActivity implements View.OnClickListener {

    public static final String URI_LIST_DATA = "URI_LIST_DATA";

    public static final String CURRENT_POS = "CURRENT_POS";

    /**
     * Index of the page shown first. It is set in onCreate before any page loads, and the Glide
     * callback compares against it to decide when to start the postponed enter transition.
     */
    private int initialPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.multi_image_viewer_layout);
        ViewPager viewPager = findViewById(R.id.viewpager);
        View closeBtn = findViewById(R.id.closeButton);
        closeBtn.setOnClickListener(this);

        // Null when the intent carries no list under URI_LIST_DATA.
        ArrayList<Uri> fileUris = getIntent().getParcelableArrayListExtra(URI_LIST_DATA);

        // Defaults to the first page (0) when no position was passed.
        initialPosition = getIntent().getIntExtra(CURRENT_POS, 0);

        ImageAdapter adapter = new ImageAdapter(this);
        viewPager.setAdapter(adapter);
        adapter.setData(fileUris);
        // Called after setData, so the adapter already holds the list when the pager moves. For
        // example, CURRENT_POS 3 with five URIs opens on the fourth image.
        viewPager.setCurrentItem(initialPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Pager adapter over the URI list held in the inherited data field. The null second argument
     * is passed to BaseViewPagerAdapter as is.
     */
    private class ImageAdapter extends BaseViewPagerAdapter<Uri> {

        public ImageAdapter(@NonNull Context context) {
            super(context, null);
        }


        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching (false), because the view is added to the container
            // explicitly below, as ViewPager expects instantiateItem to do.
            View itemView = inflater.inflate(R.layout.item_image, container, false);

            final ImageView imageView = itemView.findViewById(R.id.imageItem);
            final FrameLayout parent = itemView.findViewById(R.id.container);
            loadImage(imageView, parent, position);

            container.addView(itemView);

            // The page view itself is returned as the key object the pager keeps for this
            // position.
            return itemView;
        }

        /**
         * Loads data[position] with animations turned off. The Loupe handler is attached only once
         * the drawable is ready, and it binds the loaded ImageView to the page's FrameLayout root.
         */
        private void loadImage(final ImageView imageView, final ViewGroup root, final int position) {
            final Uri uri = data.get(position);
            RequestOptions options = new RequestOptions().dontAnimate();
            Glide.with(imageView.getContext()).applyDefaultRequestOptions(options)
                    .load(uri.toString())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide continue its normal failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The cast holds because into(imageView) on a Drawable request targets
                            // the view through a DrawableImageViewTarget.
                            DrawableImageViewTarget imageViewTarget = (DrawableImageViewTarget) target;
                            ImageView view = imageViewTarget.getView();

                            new Loupe(view, root)
                                    .setOnViewTranslateListener(new Loupe.OnViewTranslateListener() {
                                        @Override
                                        public void onStart(ImageView view) {

                                        }

                                        @Override
                                        public void onViewTranslate(ImageView view, float amount) {

                                        }

                                        @Override
                                        public void onRestore(ImageView view) {

                                        }

                                        @Override
                                        public void onDismiss(ImageView view) {
                                            // Swiping the image away closes the whole viewer, not
                                            // just the current page.
                                            MultiImageViewerActivity.this.finish();
                                        }
                                    });

                            // Neighbouring pages also load, but only the page that opens first
                            // starts the postponed transition.
                            if (position == initialPosition) {
                                MultiImageViewerActivity.this.startPostponedEnterTransition();
                            }

                            // Returning false lets Glide still set the drawable on the ImageView
                            // itself.
                            return false;
                        }
                    }).into(imageView);
        }

    }

    @Override
    public void onClick(View view) {
        // The activity is the click listener, so it checks the id; the close button is the only
        // view registered here.
        if (view.getId() == R.id.closeButton) {
            finish();
        }
    }

}
