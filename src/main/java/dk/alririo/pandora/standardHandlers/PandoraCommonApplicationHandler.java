/*
 * Supplies the app's answers to the shared framework's hooks: which URLs need HTTP headers, status
 * bar styling, brand colour and fonts, deep link and notification handlers, and chat entry. Brand
 * colour and fonts come from the current brand held by ApplicationController. When there is no
 * brand, theme or font, they fall back to the app's primary colour and bundled asset fonts. Brand
 * font files are looked up by base name in the app's external Downloads directory. Each file that
 * is found is kept in one of two maps keyed by font name, so it is not searched for again.
 */
package dk.alririo.pandora.standardHandlers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import dk.alririo.biannouncement.notifications.AnnouncementNotificationHandler;
import dk.alririo.bichat.notifications.ChatNotificationHandler;
import dk.alririo.bichat.ui.list.ConversationsDialogFragment;
import dk.alririo.biideasstandard.deeplink.IdeasDeepLinkHandler;
import dk.alririo.biideasstandard.notifications.IdeasNotificationHandler;
import dk.alririo.binewsstandard.deeplink.NewsDeepLinkHandler;
import dk.alririo.binewsstandard.notifications.NewsNotificationHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.interfaces.CommonStandardApplicationHandler;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.service.model.BrandDTO;
import dk.alririo.common.utils.ColorThemeUtils;
import dk.alririo.common.utils.CustomFontUtil;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.pandora.AppDeepLinkHandler;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;
import dk.alririo.pandora.notifications.NotificationManagerUtils;
import dk.alririo.pandora.notifications.activities.NotificationHandlerActivity;
import dk.alririo.pandora.ui.main.HomeActivity;

import java.io.File;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class PandoraCommonApplicationHandler extends CommonStandardApplicationHandler {

    /**
     * Brand typefaces keyed by font name. An entry is added only when a matching file was found,
     * so a miss is searched again on each call.
     */
    private HashMap<String, Typeface> typeFaceCache = new HashMap<>();
    /**
     * File URI strings keyed by font name, filled the same way by getBrandWebFont and kept apart
     * from typeFaceCache.
     */
    private HashMap<String, String> typeFaceUriCache = new HashMap<>();

    @Override
    public boolean urlNeedsHTTPHeaders(String url) {
        // A null URL never needs headers.
        if (url == null) {
            return false;
        }

        boolean needsHeader = false;
        // True when the URL starts with any of three prefixes read from string resources. For
        // example, a URL beginning with the running_instance value gets headers.
        BaseApplicationController coopApplicationController = BaseApplicationController.getInstance();
        needsHeader = url.startsWith(coopApplicationController.getString(R.string.running_instance));
        needsHeader = needsHeader || url.startsWith(coopApplicationController.getString(R.string.yammer_base_url));
        needsHeader = needsHeader || url.startsWith(coopApplicationController.getString(R.string.sharepoint_resource_id));

        return needsHeader;
    }

    @Override
    public void applyWindowColor(Activity activity) {
        // setStatusBarColor exists from API level 21 on, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            if(window != null){
                View root = window.getDecorView();

                //opt-in to drawing status bar in your app's color scheme. See: http://developer.android.com/reference/android/view/WindowManager.LayoutParams.html#FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // A fully transparent colour lets the content behind show through. The light
                // status bar flag then asks for dark status bar icons.
                window.setStatusBarColor(0x00000000);
                root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    @Override
    public int getBrandColour(ColorThemeUtils.BrandColour brandColour) {
        // DEFAULT always uses the app's primary colour. Any other value uses the current brand's
        // colour string, parsed by Color.parseColor: "#FF0000" gives opaque red, and a string it
        // cannot parse throws IllegalArgumentException.
        if (brandColour == ColorThemeUtils.BrandColour.DEFAULT) {
            return getDefaultColorPrimary();
        } else {
            BrandDTO brand = ApplicationController.getInstance().getCurrentBrand();
            if (brand != null) {
                return  Color.parseColor(brand.color);
            } else {
                return getDefaultColorPrimary();
            }
        }
    }

    /**
     * Read from the application's resources, not from any activity theme.
     */
    private int getDefaultColorPrimary() {
        return ApplicationController.getInstance().getResources().getColor(R.color.colorPrimary);
    }

    /**
     * Get brand typeface from the app's external downloads directory.
     * The font file is matched by its name without extension against the brand theme font.
     *
     * @param key font key, used for the default typeface
     * @param fontCase font style; bold, demi bold and heavy use the headline font, the rest the body font
     * @return Current brand typeface else default
     */
    @Override
    public Typeface getTypeFace(String key, CustomFontUtil.Font fontCase) {
        Typeface typeFace = null;
        BrandDTO brand = ApplicationController.getInstance().getCurrentBrand();
        // With no brand or no theme, the bundled default font is used.
        if (brand == null || brand.theme == null) {
            typeFace = getDefaultTypeFace(key, fontCase);
        } else {
            String font;
            // BOLD_ITALIC and DEMI_BOLD_ITALIC get the body font here, although the default
            // fallback maps them to the bold file.
            switch (fontCase) {
                case BOLD: case HEAVY: case DEMI_BOLD:
                    font = brand.theme.headlineFont;
                    break;
                default:
                    font = brand.theme.bodyFont;
                    break;
            }

            if (font == null) {
                typeFace = getDefaultTypeFace(key, fontCase);
            } else {
                // A cached face skips the directory scan.
                if (typeFaceCache.containsKey(font)) {
                    typeFace = typeFaceCache.get(font);
                } else {
                    // getExternalFilesDir returns null when external storage is unavailable, and
                    // listFiles returns null on an I/O error. Both cases, like an empty directory,
                    // fall back to the default.
                    File dir = ApplicationController.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File[] files = dir == null ? null : dir.listFiles();
                    if (files == null || files.length == 0) {
                        typeFace = getDefaultTypeFace(key, fontCase);
                    } else {
                        // The first file whose base name equals the font name wins. listFiles
                        // gives no fixed order, so with both Brand.otf and Brand.ttf present
                        // either may be used.
                        for (File f : files) {

                            String fileName = f.getName();
                            // Drops the extension, so "Brand.ttf" matches the font name "Brand". A
                            // file name with no dot is skipped.
                            int dot = fileName.lastIndexOf(".");
                            if (dot < 0) {
                                continue;
                            }
                            String name = fileName.substring(0, dot);
                            if (name.equals(font)) {
                                typeFace = Typeface.createFromFile(f);
                                break;
                            }
                        }

                        // Only a found face is cached; a miss falls back to the default.
                        if (typeFace == null) {
                            typeFace = getDefaultTypeFace(key, fontCase);
                        } else {
                            typeFaceCache.put(font, typeFace);
                        }
                    }
                }
            }
        }
        return typeFace;
    }

    @Override
    public String getBrandWebFont(CustomFontUtil.Font fontCase) {
        String webFont = null;
        BrandDTO brand = ApplicationController.getInstance().getCurrentBrand();
        // Same brand and theme fallback as getTypeFace, but the result is a string: either a file
        // URI or a bundled asset file name.
        if (brand == null || brand.theme == null) {
            webFont = getDefaultWebFont(fontCase);
        } else {
            String font;
            // Only BOLD takes the headline font here, whereas getTypeFace also uses it for HEAVY
            // and DEMI_BOLD. A null or empty font name returns the default at once.
            switch (fontCase) {
                case BOLD:
                    if (StringUtils.isEmpty(brand.theme.headlineFont)) {
                        return getDefaultWebFont(fontCase);
                    } else {
                        font = brand.theme.headlineFont;
                        break;
                    }
                default:
                    if (StringUtils.isEmpty(brand.theme.bodyFont)) {
                        return getDefaultWebFont(fontCase);
                    } else {
                        font = brand.theme.bodyFont;
                        break;
                    }
            }

            if (font == null) {
                webFont = getDefaultWebFont(fontCase);
            } else {
                // A cached URI is returned without scanning the directory.
                if (typeFaceUriCache.containsKey(font)) {
                    webFont = typeFaceUriCache.get(font);
                } else {
                    File dir = ApplicationController.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                    File[] files = dir == null ? null : dir.listFiles();
                    if (files == null || files.length == 0) {
                        webFont = getDefaultWebFont(fontCase);
                    } else {
                        for (File f : files) {

                            String fileName = f.getName();
                            int dot = fileName.lastIndexOf(".");
                            if (dot < 0) {
                                continue;
                            }
                            String name = fileName.substring(0, dot);
                            if (name.equals(font)) {
                                // Uri.fromFile gives a file: scheme URI built from the file's
                                // absolute path.
                                webFont = Uri.fromFile(f).toString();
                                break;
                            }
                        }

                        // webFont is still null when no file matched, so isEmpty sends it to the
                        // default. Only found URIs are cached.
                        if (StringUtils.isEmpty(webFont)) {
                            webFont = getDefaultWebFont(fontCase);
                        } else {
                            typeFaceUriCache.put(font, webFont);
                        }
                    }
                }
            }
        }
        return webFont;
    }

    /**
     * Returns a bare asset file name rather than a URI, and has no display family. Unlike
     * getDefaultTypeFace, HEAVY maps to the bold file and ITALIC to the light file here.
     */
    private String getDefaultWebFont(CustomFontUtil.Font fontCase) {
        String file;
        switch (fontCase) {
            case BOLD: case HEAVY: case DEMI_BOLD:
            case BOLD_ITALIC: case DEMI_BOLD_ITALIC:
                file = "PanTextTT-Bold.ttf";
                break;
            case ITALIC:case LIGHT:
                file = "PanTextTT-Light.ttf";
                break;
            default:
                file = "PanTextTT-Regular.ttf";
                break;
        }
        return file;
    }

    private Typeface getDefaultTypeFace(String key, CustomFontUtil.Font fontCase) {
        // The key picks the display family when it equals PanDisplay or title_bold, ignoring case,
        // and the text family otherwise. In both families HEAVY and ITALIC fall to Regular; for
        // example, key "title_bold" with HEAVY gives PanDisplayTT-Regular.ttf.
        boolean displayFont = "PanDisplay".equalsIgnoreCase(key) || "title_bold".equalsIgnoreCase(key);
        String file;
        if (displayFont) {
            switch (fontCase) {
                case BOLD: case DEMI_BOLD:
                case BOLD_ITALIC: case DEMI_BOLD_ITALIC:
                    file = "PanDisplayTT-Bold.ttf";
                    break;
                case LIGHT:
                    file = "PanDisplayTT-Light.ttf";
                    break;
                default:
                    file = "PanDisplayTT-Regular.ttf";
                    break;
            }
        } else {
            switch (fontCase) {
                case BOLD: case DEMI_BOLD:
                case BOLD_ITALIC: case DEMI_BOLD_ITALIC:
                    file = "PanTextTT-Bold.ttf";
                    break;
                case LIGHT:
                    file = "PanTextTT-Light.ttf";
                    break;
                default:
                    file = "PanTextTT-Regular.ttf";
                    break;
            }
        }
        Typeface typeface;
        // The lookup uses the asset file name as key. A miss loads the face from the app's assets.
        if (typeFaceCache.containsKey(file)) {
            typeface = typeFaceCache.get(file);
        } else {
            typeface = Typeface.createFromAsset(ApplicationController.getInstance().getAssets(), file);
        }
        return typeface;
    }

    @Override
    public Class<?> getDefaultNotificationActivity() {
        return HomeActivity.class;
    }

    /**
     * Each call builds a fresh array of new handlers: news, ideas, then the app's own handler, in
     * that order.
     */
    @Override
    public BaseDeepLinkHandler[] getDeepLinkHandlers() {
        return new BaseDeepLinkHandler[]{new NewsDeepLinkHandler(), new IdeasDeepLinkHandler(), new AppDeepLinkHandler()};
    }

    @Override
    public Class<? extends BaseActivity> getNotificationHandlerActivity() {
        return NotificationHandlerActivity.class;
    }

    /**
     * Each call creates four new notification handlers: chat, news, announcement and ideas.
     */
    @Override
    public BaseNotificationsHandler[] getNotificationsHandlers() {
        return new BaseNotificationsHandler[]{new ChatNotificationHandler(), new NewsNotificationHandler(), new AnnouncementNotificationHandler(), new IdeasNotificationHandler()};
    }

    @Override
    public boolean showChatButton(BaseActivity currentActivity, BaseFragment currentFragment) {
        // The chat button is shown on every screen.
        return true;
    }

    /**
     * currentFragment must not be null: its resources supply the chat feature id, and its child
     * fragment manager hosts the dialog under the tag CONVERSATIONS_LIST.
     */
    @Override
    public void openChatScreen(BaseActivity currentActivity, BaseFragment currentFragment) {
        // The conversations list of the app's one chat feature opens over the fragment's screen.
        ConversationsDialogFragment.newInstance(currentFragment.getResources().getInteger(R.integer.chat_feature_id))
                .show(currentFragment.getChildFragmentManager(), "CONVERSATIONS_LIST");
    }

    @Override
    public boolean onChangedTaggingNotificationsSettings(Context context) {
        // A change to tagging settings uses the same push token refresh as the other notification
        // settings.
        return NotificationManagerUtils.performTokenRefresh(context);
    }

    @Override
    public String getBaseDeepLinkURI() {
        // Returned as a bare word with no "://" separator.
        return "pandorago";
    }

    @Override
    public int getImagePickQuality() {
        return 96;
    }
}
