package dk.alririo.common.interfaces;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.widgets.richText.URLSpanNoUnderline;

@SuppressWarnings("unused")
public abstract class CommonStandardApplicationHandler {

    /**
     * Checks whether the url is targeted at the running instance and therefore needs
     * the HTTP headers.
     *
     * @param url The url String
     * @return true if the url is targeted at the base API(the running instance) else false
     */
    public boolean urlNeedsHTTPHeaders(@Nullable String url) {
        // A prefix match only, so any url beginning with the running_instance string counts, and
        // null gives false.
        return url != null && url.startsWith(BaseApplicationController.getInstance().getString(R.string.running_instance));
    }

    /**
     * Version used for the verification of new client updates.
     *
     * @return the version to be compared against.
     */
    public String getAppVersionUsedForClientUpdate() {
        return BaseApplicationController.getInstance().getAppVersionName();
    }

    /**
     * Called when the tagging notifications settings have changed.
     *
     * @param currentContext currentContext
     */
    public abstract boolean onChangedTaggingNotificationsSettings(Context currentContext);

    /**
     * Here you setup the deep linkers to be handled
     *
     * @return returns an array of deep linker handlers
     */
    abstract public BaseDeepLinkHandler[] getDeepLinkHandlers();

    /**
     * Here you setup the notification handlers
     *
     * @return returns an array of notification handlers
     */
    public abstract BaseNotificationsHandler[] getNotificationsHandlers();

    /**
     * Set this if the default notification receiver needs a custom activity
     *
     * @return returns the default activity to handle such messages
     */
    public abstract Class<?> getDefaultNotificationActivity();

    /**
     * @return the activity that is started with the model decoded from a deep link
     */
    public abstract Class<? extends BaseActivity> getNotificationHandlerActivity();

    /**
     * @return true if the app should adjust toolbar logo
     */
    public boolean prepareToolbarUI() {
        return false;
    }


    /**
     * In case you want to apply a window color to be used as the background.
     *
     * @param currentActivity currentActivity
     */
    public void applyWindowColor(@NonNull Activity currentActivity) {
        Window window = currentActivity.getWindow();
        if (window != null) {
            View rootView = window.getDecorView();
            window.setBackgroundDrawable(new ColorDrawable(BIColor.backgroundColor()));
            rootView.setBackgroundColor(BIColor.backgroundColor());

            // Status bar colouring needs API 21 or higher, so older devices keep only the
            // background colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(currentActivity.getResources().getColor(R.color.white));

                // Clear the light status bar flag
                int flag;
                // Removing the light status bar flag makes status bar icons light. Below API 23
                // that flag does not exist, so the immersive flag is cleared instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    flag = View.SYSTEM_UI_FLAG_IMMERSIVE;
                }
                rootView.setSystemUiVisibility(rootView.getSystemUiVisibility() & ~flag);
            }
        }
    }


    public int getMaximumMultiImageSlotsCount() {
        return 4;
    }

    public int getImagePickQuality() {
        return 100;
    }

    /**
     * Open a web address in a native app, a custom tab or a browser
     *
     * @param context currentContext
     * @param address the address string
     * @return true if the address was opened in a custom tab or a browser
     */
    public boolean openWebAddress(@NonNull Context context, String address) {
        if (TextUtils.isEmpty(address)) {
            return false;
        }
        if (address != null && (!address.startsWith("http"))) {
            address = "http://" + address;
        }
        Uri uri = Uri.parse(address);
        // First try to open the address in a native app; otherwise fall back to custom tabs
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returns false when a native app handled the uri, because true is reserved for custom
            // tab or browser opens.
            if (AppUtils.launchNativeApi30(context, uri)) {
                return false;
            }
        } else {
            if (AppUtils.launchNativeBeforeApi30(context, uri)) {
                return false;
            }
        }

        final CustomTabsIntent intent = new CustomTabsIntent.Builder()
                .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder()
                        .setToolbarColor(context.getResources().getColor(R.color.colorPrimary))
                        .build()
                )
                .build();

        try {
            // NEW_TASK is needed because the context may not be an activity.
            intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.launchUrl(context, uri);
            return true;
        } catch (Exception e) { // ActivityNotFoundException, SecurityException
            LogsHandler.logException(e);
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW).setData(uri));
            return true;

        } catch (ActivityNotFoundException anfe) {
            // With no app able to view the uri, the user is told and false is returned.
            Toast.makeText(context, R.string.warning_no_browser_installed, Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public void openChatScreen(BaseActivity currentActivity, BaseFragment currentFragment) {
    }

    public boolean showChatButton(BaseActivity currentActivity, BaseFragment currentFragment) {
        return false;
    }

    public int getBusinessId(Context context) {
        return context.getResources().getInteger(R.integer.businessId);
    }

    public int getSolutionId(Context context) {
        return context.getResources().getInteger(R.integer.solutionId);
    }

    public Typeface getTypeFace(String filePath, CustomFontUtil.Font key) {
        return Typeface.DEFAULT;
    }

    public Typeface getTypeFaceByFontFilename(String filePath, CustomFontUtil.Font key) {
        return Typeface.DEFAULT;
    }

    public String getBrandWebFont(CustomFontUtil.Font fontFamily) {
        return null;
    }


    public int getBrandColour(ColorThemeUtils.BrandColour brandColour) {
        return ColorThemeUtils.getCurrentSelectedBrandColour();
    }

    public boolean isPublicUserEnabled(Context context, boolean isTaggingOfUsersEnabled) {
        return false;
    }

    public String getBaseDeepLinkURI() {
        return null;
    }

    /**
     * Replaces each URLSpan with a non-underlined link span and adds the text colour and bold over
     * the same range. Text with no links is returned as a copy with the same spans.
     */
    public Spanned processRichTextSpanned(Spanned spanned) {
        // Replace all links with colored link without underline
        Spannable spans = new SpannableString(spanned);
        URLSpan[] urlSpans = spans.getSpans(0, spans.length(), URLSpan.class);
        if (urlSpans == null) {
            return spanned;
        }
        for (URLSpan span : urlSpans) {
            int spanStart = spans.getSpanStart(span);
            int spanEnd = spans.getSpanEnd(span);
            // The old span is removed first so the link is not left underlined by the original
            // span.
            spans.removeSpan(span);
            spans.setSpan(new URLSpanNoUnderline(span.getURL()), spanStart, spanEnd, 0);
            spans.setSpan(new ForegroundColorSpan(BIColor.generalText()), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spans.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spans;
    }


}
