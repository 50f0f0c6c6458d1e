/*
 * Decodes, downsamples, rotates and circle-crops bitmaps, and tints drawables. processBitmap is
 * the core path: callers build an Options chain holding either raw bytes or a stream, target
 * bounds and a rotation. getBitmap supplies that chain from a content or file URI, taking the
 * rotation from MediaStore or EXIF. Resizing works in two steps: a power-of-two sample size from
 * findBestSampleSize against the box from getResizedDimension, then an optional exact scale. The
 * circle helpers draw an image through a circular mask onto a new square canvas, and a second
 * overload adds a border ring.
 */
package dk.alririo.bmp.bicore.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import dk.alririo.bmp.bicore.BmpConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils
{
    /**
     * Default tint for the one-argument getColoredDrawable. It is public and not final, so
     * reassigning it changes the tint of every later call.
     */
    public static int COLOR_SCHEME = 0xffffcc04;

    /**
     * Returns null when there are no bytes, when copying the stream runs out of memory, or when
     * decoding yields nothing. A stream given in Options is closed here after it is read, so
     * callers cannot reuse it. An OutOfMemoryError can still escape if a retry decode also fails.
     */
    public static Bitmap processBitmap(Options options) throws OutOfMemoryError
    {
        byte[] data = null;
        // Raw bytes take precedence over a stream when both are set.
        if (options.data != null)
        {
            data = options.data;
        }
        else if (options.in != null)
        {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try
            {
                IOUtilities.copy(options.in, baos);
                data = baos.toByteArray();
            }
            catch (OutOfMemoryError oo)
            {
                // After this, data stays null and the method returns null.
                oo.printStackTrace();
            }
            finally
            {
                try
                {
                    baos.close();
                    options.in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        if (data != null && data.length > 0)
        {
            Bitmap bm = null;
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            int requiredWidth = options.getMaxWidth();
            int requiredHeight = options.getMaxHeight();
            int resizedWidth = 0;
            int resizedHeight = 0;
            // With no bounds at all, the image is decoded at full size in the requested config,
            // which defaults to ARGB_8888.
            if (options.getMaxWidth() == 0 && options.getMaxHeight() == 0)
            {
                bfo.inPreferredConfig = (options.bitmapConfig != null) ? options.bitmapConfig : Bitmap.Config.ARGB_8888;
                try
                {
                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
                }
                catch (OutOfMemoryError ex)
                {
                    // The retry halves each side, leaving a quarter of the pixels. A second
                    // failure propagates to the caller.
                    bfo.inSampleSize = 2;
                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
                }
                if (bm != null && options.getOrientation() != 0)
                {
                    bm = rotate(bm, options.getOrientation());
                }
            }
            else
            {
                // This bounds-only pass fills outWidth and outHeight without allocating pixels;
                // the sample size below needs those values.
                bfo.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
                int actualWidth = bfo.outWidth;
                int actualHeight = bfo.outHeight;
                // Example: a 4000x3000 image with max 800x800 gives width 800. For the height
                // call, 800 rows would need 1067 columns, which is over the limit, so it falls to
                // 800 divided by 4000/3000, which is 600.
                resizedWidth = getResizedDimension(requiredWidth, requiredHeight, actualWidth, actualHeight);
                resizedHeight = getResizedDimension(requiredHeight, requiredWidth, actualHeight, actualWidth);
                bfo.inJustDecodeBounds = false;
                // For that example the sample size is 4, so the decode yields 1000x750.
                bfo.inSampleSize =
                        findBestSampleSize(actualWidth, actualHeight, resizedWidth, resizedHeight);
                try
                {
                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
                }
                catch (OutOfMemoryError ex)
                {
                    // A larger sample shrinks the decode further. A second failure propagates to
                    // the caller.
                    bfo.inSampleSize += 2;
                    bm = BitmapFactory.decodeByteArray(data, 0, data.length, bfo);
                }
                // Exact scaling happens only when withScale is set and the sampled bitmap still
                // exceeds the box. Otherwise the sampled size is kept, so the result can be larger
                // than the box.
                if (bm != null && (bm.getWidth() > resizedWidth || bm.getHeight() > resizedHeight)
                        && options.withScale())
                {
                    Bitmap sourceBm = bm;
                    if (options.getOrientation() != 0)
                    {
                        Matrix m = new Matrix();
                        m.postRotate(options.getOrientation());
                        Bitmap rotatedBm =
                                Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m,
                                        false);
                        // The resized dimensions come from the unrotated image, so after a 90 or
                        // 270 degree turn the target width and height are swapped. For example,
                        // 1000x750 turned 90 degrees becomes 750x1000 and is scaled to 600x800.
                        Bitmap scaledBm = (options.getOrientation() % 180 != 0)
                                ? Bitmap.createScaledBitmap(rotatedBm, resizedHeight, resizedWidth,
                                        true)
                                : Bitmap.createScaledBitmap(rotatedBm, resizedWidth, resizedHeight,
                                        true);
                        rotatedBm.recycle();
                        bm = scaledBm;
                    }
                    else
                    {
                        bm = Bitmap.createScaledBitmap(bm, resizedWidth, resizedHeight, true);
                    }
                    // The sampled bitmap is recycled only after the derived copies exist.
                    sourceBm.recycle();
                }
                else
                {
                    if (options.getOrientation() != 0)
                    {
                        bm = rotate(bm, options.getOrientation());
                    }
                }
            }
            return bm;
        }
        return null;
    }

    /**
     * The bitmap turned by the given degrees. If rotation runs out of memory, the unrotated bitmap
     * is returned, since it has not yet been recycled.
     */
    private static Bitmap rotate(Bitmap bm, float degrees)
    {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        try
        {
            Bitmap b2 = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, false);
            bm.recycle();
            return b2;
        }
        catch (OutOfMemoryError oo)
        {
            oo.printStackTrace();
            return bm;
        }
    }

    /**
     * Picks the largest power of two no greater than the smaller of the two shrink ratios, so
     * neither sampled side falls below its desired size. It returns 1 when the image already fits.
     * Example: 4000x3000 to 800x600 gives ratios 5 and 5, and doubling stops at 4 because 8
     * exceeds 5.
     */
    private static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth,
                                          int desiredHeight)
    {
        double wr = (double) actualWidth / desiredWidth;
        double hr = (double) actualHeight / desiredHeight;
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while ((n * 2) <= ratio)
        {
            n *= 2;
        }
        return (int) n;
    }

    /**
     * The output is a square of side 2*strokeWidth. The bitmap is stretched into the circle's
     * bounding square, so a non-square source loses its aspect ratio.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, int strokeWidth)
    {
        final Bitmap output = Bitmap.createBitmap(strokeWidth * 2, strokeWidth * 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        int centerXCoord = strokeWidth;
        int centerYCoord = strokeWidth;
        drawCircleImage(canvas, bitmap, centerXCoord, centerYCoord, strokeWidth);
        return output;
    }

    /**
     * The canvas side is 2*(strokeWidth+borderWidth). The image uses radius imageStrokeWidth, and
     * the ring is drawn on radius strokeWidth; a stroke straddles its path, so half the border
     * lies inside that radius. Example: strokeWidth 50 and borderWidth 4 give a 108-pixel canvas
     * centred at 54, with the ring covering radii 48 to 52.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap, int imageStrokeWidth, int strokeWidth,
                                         int borderWidth, int borderColor)
    {
        final Bitmap output = Bitmap.createBitmap(strokeWidth * 2 + borderWidth * 2, strokeWidth * 2 + borderWidth * 2, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        int centerXCoord = strokeWidth + borderWidth;
        int centerYCoord = strokeWidth + borderWidth;
        drawCircleImage(canvas, bitmap, centerXCoord, centerYCoord, imageStrokeWidth);
        paint.setColor(borderColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        // These equal the image centre, since the canvas side is twice strokeWidth plus
        // borderWidth.
        int borderCenterX = output.getWidth() / 2;
        int borderCenterY = output.getHeight() / 2;
        canvas.drawCircle(borderCenterX, borderCenterY, strokeWidth, paint);
        return output;
    }

    /**
     * The mask relies on the canvas being transparent outside the circle. SRC_IN keeps bitmap
     * pixels wherever the destination has alpha, so on a canvas that already holds content the
     * bitmap would show there too.
     */
    public static void drawCircleImage(Canvas canvas, Bitmap bitmap, int centerXCoord, int centerYCoord,
                                       int strokeWidth)
    {
        final Paint paint = new Paint();
        final Rect rectSrc = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final Rect rectDest =
                new Rect(centerXCoord - strokeWidth, centerYCoord - strokeWidth, centerXCoord
                        + strokeWidth, centerYCoord + strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        // This colour never shows, because SRC_IN keeps only the circle's alpha and takes colour
        // from the bitmap.
        paint.setColor(0xff424242);
        canvas.drawCircle(centerXCoord, centerYCoord, strokeWidth, paint);
        paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rectSrc, rectDest, paint);
    }

    public static Drawable getColoredDrawable(Drawable drawable, int color)
    {
        // mutate() gives the drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource. SRC_IN keeps the drawable's alpha and replaces
        // its colour. The same instance is returned.
        drawable.mutate().setColorFilter(color, Mode.SRC_IN);
        return drawable;
    }

    public static Drawable getColoredDrawable(Drawable drawable)
    {
        drawable.mutate().setColorFilter(COLOR_SCHEME, Mode.SRC_IN);
        return drawable;
    }

    /**
     * Returns a frame chosen by the retriever, or null if the source cannot be read. The retriever
     * is released either way.
     */
    public static Bitmap getVideoFrame(Context context, Uri uri)
    {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try
        {
            retriever.setDataSource(context, uri);
            return retriever.getFrameAtTime();
        }
        catch (Exception e)
        {
            // The source could not be read; fall through to null.
        }
        finally
        {
            try
            {
                retriever.release();
            }
            catch (IOException e)
            {
                // Nothing is left to free.
            }
        }
        return null;
    }

    /**
     * Builder-style parameters for processBitmap; each setter returns this for chaining. A max of
     * 0 leaves that side unbounded, and orientation is in degrees and passed to Matrix.postRotate.
     */
    public static class Options
    {
        private byte[] data;
        private int maxWidth = 0;
        private int maxHeight = 0;
        private Bitmap.Config bitmapConfig = null;
        private InputStream in = null;
        /**
         * When false, a bounded decode stops at the power-of-two sample and may exceed maxWidth or
         * maxHeight.
         */
        private boolean withScale = false;
        private float orientation = 0;
        private int bitmapId = -1;
        private boolean isMutable = false;

        public Options setData(byte[] data)
        {
            this.data = data;
            return this;
        }

        public Options setMutable(boolean isMutable)
        {
            this.isMutable = isMutable;
            return this;
        }

        public Options setBitmapId(int bitmapId)
        {
            this.bitmapId = bitmapId;
            return this;
        }

        public Options setInputStream(InputStream in)
        {
            this.in = in;
            return this;
        }

        public Options setOrientation(float orientation)
        {
            this.orientation = orientation;
            return this;
        }

        public Options setMaxHeight(int maxHeight)
        {
            this.maxHeight = maxHeight;
            return this;
        }

        public Options setMaxWidth(int maxWidth)
        {
            this.maxWidth = maxWidth;
            return this;
        }

        public Options setBitmapConfig(Bitmap.Config bitmapConfig)
        {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Options setWithScale(boolean withScale)
        {
            this.withScale = withScale;
            return this;
        }

        public boolean isMutable()
        {
            return isMutable;
        }

        public int getBitmapId()
        {
            return bitmapId;
        }

        public float getOrientation()
        {
            return orientation;
        }

        public int getMaxWidth()
        {
            return maxWidth;
        }

        public int getMaxHeight()
        {
            return maxHeight;
        }

        public byte[] getData()
        {
            return data;
        }

        public Bitmap.Config getBitmapConfig()
        {
            return bitmapConfig;
        }

        public boolean withScale()
        {
            return withScale;
        }


    }

    /**
     * Returns null if the URI cannot be opened or decoding throws; errors are logged, not
     * propagated. withScale is never set here, so the result is only sampled toward the bounds.
     */
    public static Bitmap getBitmap(Context context, String uriString, String mimeType, int maxWidth, int maxHeight)
    {
        InputStream is = null;
        Bitmap b = null;
        try
        {
            Uri uri = Uri.parse(uriString);
            is = context.getContentResolver().openInputStream(uri);
            if (is != null)
            {
                // Below this platform level no rotation is applied. Schemes other than content and
                // file keep orientation 0.
                if (BmpConstants.SUPPORTS_JELLYBEAN)
                {
                    int orientation = 0;
                    String scheme = uri.getScheme();
                    if (scheme.equals(ContentResolver.SCHEME_CONTENT))
                    {
                        orientation = getOrientation(context, uri);
                    }
                    else if (scheme.equals(ContentResolver.SCHEME_FILE))
                    {
                        orientation = getOrientationFromFile(uri.getPath());
                    }
                    b = processBitmap(new Options()
                            .setInputStream(is)
                            .setMaxWidth(maxWidth)
                            .setMaxHeight(maxHeight)
                            .setOrientation(orientation));
                }
                else
                {
                    b = processBitmap(new Options()
                            .setInputStream(is)
                            .setMaxWidth(maxWidth)
                            .setMaxHeight(maxHeight));
                }
            }
        }
        catch (OutOfMemoryError oo)
        {
            oo.printStackTrace();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (is != null)
            {
                try
                {
                    is.close();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
        return b;
    }

    /**
     * Reads the MediaStore orientation column from the first row. It gives 0 when the query
     * returns no cursor or no rows, and the cursor is closed in either case.
     */
    public static int getOrientation(Context context, Uri photoUri)
    {
        Cursor cursor =
                context.getContentResolver().query(photoUri,
                        new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
                        null, null, null);
        int degrees = 0;
        try
        {
            if (cursor != null && cursor.moveToFirst())
            {
                degrees = cursor.getInt(0);
            }
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return degrees;
    }

    /**
     * Maps EXIF rotation tags to degrees. A missing tag, a normal or mirrored value, or an
     * unreadable file all give 0.
     */
    public static int getOrientationFromFile(String path)
    {
        ExifInterface exifInterface = null;
        int rotate = 0;

        try
        {
            exifInterface = new ExifInterface(path);
            int orien =
                    exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orien)
            {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                default:
                    break;
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Fits one side into the max box while keeping the aspect ratio; it is called once with width
     * as primary and once with height. With only maxSecondary set, the primary side scales by the
     * same factor: maxSecondary 600 on a 4000x3000 image gives 4000*600/3000 = 800. With only
     * maxPrimary set, maxPrimary is returned even if it is larger than the actual size.
     */
    private static int getResizedDimension(int maxPrimary, int maxSecondary, int actualPrimary,
                                           int actualSecondary)
    {
        // If no dominant value at all, just return the actual.
        if ((maxPrimary == 0) && (maxSecondary == 0))
        {
            return actualPrimary;
        }
        // If primary is unspecified, scale primary to match secondary's scaling ratio.
        if (maxPrimary == 0)
        {
            double ratio = (double) maxSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }
        if (maxSecondary == 0)
        {
            return maxPrimary;
        }
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = maxPrimary;
        // If the resized image would be taller than our maximum, use the maximum height as our
        // max, and resize to keep the original aspect ratio.
        if (resized * ratio > maxSecondary)
        {
            resized = (int) (maxSecondary / ratio);
        }
        return resized;
    }
}
