package dk.alririo.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.File;

public class ImageLoadUtils {

    public static final String BASE_64_IMAGE_PREFIX = "data:image/png;base64,";
    /**
     * This prefix marks content-provider URIs, which are parsed with Uri.parse rather than treated
     * as file paths.
     */
    private static final String CONTENT = "content://";

    public static void loadImageToImageViewNoCrop(ImageView view, String url) {
        loadImageToImageViewNoCrop(view, url, -1);
    }

    public static void loadImageToImageViewNoCrop(ImageView view, String url, int placeholder) {
        if (view == null)
            return;

        // centerInside scales the image down to fit within the view without cropping. No fallback
        // is set, so a null url shows the error drawable, and with no try block any exception
        // reaches the caller.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .centerInside();

        // Load the image with Glide
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public static void loadImageToImageViewSignaturePerWeek(final ImageView view, Object source, int placeholder) {
        // Delegates unchanged to loadImageToImageView, so this method crops and routes sources
        // exactly like it.
        loadImageToImageView(view, source, placeholder);
    }

    public static void loadImageToImageViewRoundCorners(final ImageView view, Object source, int placeholder) {

        if(view==null)
            return;

        Context context = view.getContext();

        // RoundedCorners takes its radius in pixels, here 16.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .centerCrop()
                .dontAnimate()
                .transform(new RoundedCorners(16));
        try {
            if (source instanceof String) {
                if (!((String) source).startsWith("http")) {
                    if (((String) source).startsWith(CONTENT)) {
                        Glide.with(context).load(Uri.parse((String) source)).apply(options).into(view);
                        return;
                    } else {
                        File file = new File((String) source);
                        if (file.exists()) {

                            // Video paths are given as the path string, while other files are
                            // given as a File; Glide picks its loaders by the model's type.
                            if (AppUtils.isVideoFile((String) source)) {
                                Glide.with(context).load(source).apply(options).into(view);
                            } else {
                                Glide.with(view.getContext()).load(file).apply(options).into(view);
                            }
                            return;
                        }
                        // The cleaned string is put back into source, so the shared load call
                        // below uses it.
                        source = AppUtils.cleanPath((String) source);
                    }
                }
            }

            // Reached for non-String sources, for strings starting with http, and for local paths
            // that do not exist.
            Glide.with(view.getContext()).load(source).apply(options).into(view);

        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
    }
    public static void loadImageToImageView(ImageView destination, Object data) {
        loadImageToImageView(destination, data, -1);
    }

    public static void loadImageToImageView(ImageView view, Object source, int placeholder) {

        if (view == null)
            return;

        Context context = view.getContext();

        // The fallback is shown for a null source and the error drawable when a load fails; here
        // both use the same resource as the placeholder.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .centerCrop()
                .dontAnimate();

        try {
            if (source instanceof String) {
                if (!((String) source).startsWith("http")) {
                    if (((String) source).startsWith(CONTENT)) {
                        Glide.with(context).load(Uri.parse((String) source)).apply(options).into(view);
                        return;
                    } else {
                        File file = new File((String) source);
                        if (file.exists()) {

                            if (AppUtils.isVideoFile((String) source)) {
                                Glide.with(context).load(source).apply(options).into(view);
                            } else {
                                Glide.with(view.getContext()).load(file).apply(options).into(view);
                            }
                            return;
                        }
                        source = AppUtils.cleanPath((String) source);
                    }
                }
            }

            Glide.with(view.getContext()).load(source).apply(options).into(view);

        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
    }


    /**
     * Unlike the other loaders, no dontAnimate is applied, so an animated resource such as a GIF
     * keeps playing.
     */
    public static void loadAnimatedLocalResource(ImageView view, int resource, int placeholder) {

        if (view == null)
            return;

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder);

        try {
            Glide.with(view.getContext()).load(resource).apply(options).into(view);
        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
    }


    /**
     * The caller supplies every option. The listener is set through listener(), which replaces any
     * earlier ones, and it may return true to stop Glide from putting the result or error drawable
     * on the view.
     */
    public static void loadImageToImageView(final RequestOptions requestOptions, ImageView view, Object source, final RequestListener< Drawable > requestListener) {

        if(view==null)
            return;

        Context context = view.getContext();
        try {
            if(source instanceof String){
                if(!((String)source).startsWith("http")){
                    if(((String)source).startsWith(CONTENT)){
                        Glide.with(context).load(Uri.parse((String)source)).apply(requestOptions).listener(requestListener).into(view);
                        return;
                    }
                    else {
                        File file = new File((String)source);
                        if (file.exists()) {

                            if(AppUtils.isVideoFile((String)source)){
                                Glide.with(context).load(source).apply(requestOptions).listener(requestListener).into(view);
                            }
                            else {
                                Glide.with(view.getContext()).load(file).apply(requestOptions).listener(requestListener).into(view);
                            }
                            return;
                        }
                        source = AppUtils.cleanPath((String)source);
                    }
                }
            }

            Glide.with(view.getContext()).load(source).apply(requestOptions).listener(requestListener).into(view);

        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
    }


    /**
     * Uses the same cropped options and routing as loadImageToImageView, and passes every success
     * and failure to the caller's listener.
     */
    public static void loadImageToImageViewHideImageIfError(final ImageView view, Object source, int placeholder, final RequestListener<Drawable> requestListener) {

        if(view==null)
            return;

        Context context = view.getContext();

        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .fallback(placeholder)
                .error(placeholder)
                .centerCrop()
                .dontAnimate();
        try {
            if(source instanceof String){
                if(!((String)source).startsWith("http")){
                    if(((String)source).startsWith(CONTENT)){
                        Glide.with(context).load(Uri.parse((String)source)).apply(options).listener(requestListener).into(view);
                        return;
                    }
                    else{
                        File file = new File((String)source);
                        if (file.exists()) {

                            if(AppUtils.isVideoFile((String)source)){
                                Glide.with(context).load(source).apply(options).listener(requestListener).into(view);
                            }
                            else {
                                Glide.with(view.getContext()).load(file).apply(options).listener(requestListener).into(view);
                            }
                            return;
                        }
                        source = AppUtils.cleanPath((String)source);
                    }
                }
            }

            Glide.with(view.getContext()).load(source).apply(options).listener(requestListener).into(view);

        } catch (Exception ex) {
            LogsHandler.logException(ex);
        }
    }


    public static void loadVideoToImageView(ImageView view, Object source) {
        loadVideoToImageView(view, source, -1);
    }


    public static void loadVideoToImageView(ImageView view, Object source, int placeholder) {

        if(view==null)
            return;

        Context context = view.getContext();

        // No fallback is set, so a null source shows the error drawable.
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .dontAnimate();
        try {
            if(source instanceof String){
                if(!((String)source).startsWith("http")){
                    File file = new File((String)source);
                    if (file.exists()) {
                        Glide.with(context).load(source).apply(options).into(view);
                        return;
                    }
                    source = AppUtils.cleanPath((String)source);
                }
            }

            Glide.with(view.getContext()).load(source).apply(options).into(view);
        } catch (Exception ex){
            LogsHandler.logException(ex);
        }
    }


    /**
     * Blocks the calling thread until the full-size bitmap is ready, then writes it to a file with
     * FileUtils.getFileFromBitmap.
     */
    public static File downloadImage(Context context, String url) {

        FutureTarget< Bitmap > futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

        try {
            // Loops until the future is done, whether it succeeded, failed or was cancelled. get()
            // then returns the bitmap or throws, and the catch below logs the exception.
            while (!futureTarget.isDone()) {
                // Keep waiting
            }
            File file = FileUtils.getFileFromBitmap(context, futureTarget.get());
            if (file != null) {
                return file;
            }
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        // Returns null both when the load fails and when getFileFromBitmap returns null.
        return null;
    }



    public static void showProfileImageFallToInitials(final ImageView profileImage, final TextView tvProfileImage, String text, String profileImageUrl){

        // The initials are shown first and stay visible unless the image loads. tvProfileImage
        // must not be null, since it is used before any check.
        tvProfileImage.setText(AppUtils.getInitials(text));
        loadImageToImageViewHideImageIfError(profileImage, profileImageUrl, dk.alririo.bicommon.R.drawable.profile_dummy_bg, new RequestListener< Drawable >() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target< Drawable > target, boolean isFirstResource) {
                // Returning false lets Glide put the error drawable, profile_dummy_bg, on the view
                // while the initials stay set.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target< Drawable > target, DataSource dataSource, boolean isFirstResource) {
                // Clearing the text once the image is ready leaves only the picture. Returning
                // false lets Glide still put the drawable on the view.
                tvProfileImage.setText("");
                return false;
            }
        });

    }

    public static void loadBase64ImageToImage(ImageView profileImage, String image){

        if(profileImage==null)
            return;

        try{
            // Decoding with Base64.DEFAULT throws IllegalArgumentException on malformed input. The
            // exception is caught and logged, and no image is loaded; there is no placeholder
            // either.
            byte[] bytes = Base64.decode(image, Base64.DEFAULT);

            // loading the image
            Glide.with(profileImage.getContext()).asBitmap()
                    .load(bytes)
                    .into(profileImage);
        }catch (Exception ex){
            LogsHandler.logException(ex);
        }
    }
}
