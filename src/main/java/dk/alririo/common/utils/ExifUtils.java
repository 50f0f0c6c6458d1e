/*
 * Reads EXIF tags from images behind content uris and copies a fixed set of them from one image to
 * another; both methods log failures and return null or false instead of throwing.
 */
package dk.alririo.common.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.exifinterface.media.ExifInterface;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads and copies the EXIF data of images given by uri.
 */
public class ExifUtils {

    /**
     * Null when the image cannot be read.
     */
    public static ExifInterface getExifInterface(Context context, Uri imageUri) {
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            // ExifInterface reads the tags while being built, so closing the stream after return
            // leaves them usable; a provider that returns no stream gives null.
            return in == null ? null : new ExifInterface(in);
        } catch (IOException | SecurityException e) {
            LogsHandler.logException(e);
            return null;
        }
    }

    /**
     * Copies the orientation and the other EXIF tags of the source into the destination file;
     * false when either cannot be read or written.
     */
    public static boolean copyExifData(Context context, Uri source, Uri destination) {
        ExifInterface sourceExif = getExifInterface(context, source);
        if (sourceExif == null) {
            return false;
        }
        // Opened read-write because saveAttributes rewrites the destination file in place.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(destination, "rw")) {
            if (pfd == null) {
                return false;
            }
            ExifInterface destinationExif = new ExifInterface(pfd.getFileDescriptor());
            // Only these eight tags are copied; any other tag in the source is left behind.
            String[] tags = {ExifInterface.TAG_ORIENTATION, ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE,
                    ExifInterface.TAG_MODEL, ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
                    ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF};
            for (String tag : tags) {
                String value = sourceExif.getAttribute(tag);
                // Tags the source lacks are skipped, so the destination keeps its own value for
                // them.
                if (value != null) {
                    destinationExif.setAttribute(tag, value);
                }
            }
            destinationExif.saveAttributes();
            return true;
        } catch (IOException | SecurityException | IllegalArgumentException e) {
            LogsHandler.logException(e);
            return false;
        }
    }
}
