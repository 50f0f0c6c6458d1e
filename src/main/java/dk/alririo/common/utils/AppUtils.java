/*
 * Gathers stateless static helpers for the screens. The open and launch methods build an Intent
 * and pass it to the private startActivity, which adds the new-task flag outside activities and
 * turns a missing target into false instead of an exception. Web addresses and brand lookups defer
 * to the application's common handler.
 */
package dk.alririo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.MailTo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.FragmentManager;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.views.activities.ImageViewerActivity;
import dk.alririo.common.widgets.GeneralErrorDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Small helpers shared by the screens: sizes, colours, locale, links and media paths.
 */
public class AppUtils {

    /**
     * applyDimension multiplies by the display density, then rounding gives whole pixels: 16 dp at
     * density 2.625 is 42 px.
     */
    public static int pxFromDp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * A tinted copy, so the shared drawable state is left untouched.
     */
    public static Drawable getColoredDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate detaches this drawable's state from others loaded from the same resource, so the
        // filter stays on this one; SRC_IN keeps the shape and swaps in the colour.
        Drawable result = drawable.mutate();
        result.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return result;
    }

    public static int addAlpha(int color, float alpha) {
        // alpha runs from 0 to 1 and is scaled to 0..255: 0.5 gives round(127.5) = 128, and the
        // colour's own alpha is discarded.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * First letters of the first and last word, upper case: "Anna Maria Berg" gives "AB".
     */
    public static String getInitials(String text) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            return "";
        }
        // Trimming first stops split from yielding an empty first word; a single word such as
        // "berg" gives "B".
        String[] words = text.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase(Locale.getDefault());
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean isNetworkUrl(String url) {
        return !TextUtils.isEmpty(url) && Patterns.WEB_URL.matcher(url).matches();
    }

    public static boolean isVideoFile(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // Lower-casing lets "clip.MP4" map to "video/mp4"; a path without an extension maps to no
        // type and gives false.
        String mimeType = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        return mimeType != null && mimeType.startsWith("video");
    }

    /**
     * Strips a "file://" scheme so the path can be read as a local file; other values are kept.
     */
    public static String cleanPath(String path) {
        if (path != null && path.startsWith("file://")) {
            return path.substring("file://".length());
        }
        return path;
    }

    public static Context updateResourcesLocale(Context context, Locale locale) {
        // Copies the configuration so the current context keeps its own; the change lives only in
        // the returned context, which the caller must use.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    @SuppressWarnings("deprecation")
    public static Context updateResourcesLocaleLegacy(Context context, Locale locale) {
        Resources resources = context.getResources();
        // Changes the shared Resources in place, so every holder of them sees the new locale, and
        // the same context comes back.
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    public static boolean openWebAddress(Context context, String address) {
        return BaseApplicationController.getInstance().getCommonApplicationHandler().openWebAddress(context, address);
    }

    public static boolean openPhoneNumber(Context context, String url) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        return startActivity(context, new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    public static boolean openEmailAddress(Context context, String url) {
        // MailTo.parse throws ParseException for a string that is not a mailto: uri, and that
        // exception is not caught here.
        MailTo mailTo = MailTo.parse(url);
        // A bare mailto: uri limits the choice to mail apps, while recipient, subject and body
        // ride as extras, null where the link lacks them.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailTo.getTo()});
        intent.putExtra(Intent.EXTRA_SUBJECT, mailTo.getSubject());
        intent.putExtra(Intent.EXTRA_TEXT, mailTo.getBody());
        return startActivity(context, intent);
    }

    public static boolean tryOpenDeepLink(Context context, String url) {
        return startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openImageScreen(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra(ImageViewerActivity.IMAGE_RESOURCE_KEY, imageUrl);
        context.startActivity(intent);
    }

    /**
     * Opens the uri in an app that is not a browser; false when only browsers can open it.
     */
    public static boolean launchNativeApi30(Context context, Uri uri) {
        // FLAG_ACTIVITY_REQUIRE_NON_BROWSER makes the start throw ActivityNotFoundException when
        // only browsers match, which startActivity reports as false; the flag exists from API 30.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER);
        return startActivity(context, intent);
    }

    public static boolean launchNativeBeforeApi30(Context context, Uri uri) {
        PackageManager pm = context.getPackageManager();
        // Resolving a plain http uri lists the installed browsers, which are then removed from the
        // apps that can open uri: handlers {browser, reader} minus browsers {browser} leaves
        // {reader}, so the start goes ahead.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Set<String> browsers = packageNames(pm.queryIntentActivities(browserIntent, 0));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE);
        Set<String> handlers = packageNames(pm.queryIntentActivities(intent, 0));
        handlers.removeAll(browsers);
        if (handlers.isEmpty()) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return startActivity(context, intent);
    }

    public static void treatRxTaskError(FragmentManager fragmentManager, Throwable error, String title, String description) {
        LogsHandler.logException(error);
        // Showing a dialog after the state is saved would throw IllegalStateException, so in that
        // case the error is only logged.
        if (fragmentManager != null && !fragmentManager.isStateSaved()) {
            GeneralErrorDialog.newInstance(title, description).show(fragmentManager, GeneralErrorDialog.class.getSimpleName());
        }
    }

    private static Set<String> packageNames(List<ResolveInfo> infos) {
        Set<String> names = new HashSet<>();
        if (infos != null) {
            for (ResolveInfo info : infos) {
                names.add(info.activityInfo.packageName);
            }
        }
        return names;
    }

    private static boolean startActivity(Context context, Intent intent) {
        try {
            // Starting an activity from a non-activity context without FLAG_ACTIVITY_NEW_TASK
            // throws, so the flag is added there.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
