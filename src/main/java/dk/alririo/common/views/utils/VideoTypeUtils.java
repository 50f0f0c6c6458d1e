/*
 * Matches video page links with two regular expressions and builds player urls and an HTML page
 * around them. The checks and the embed builders share the patterns, so a link passes a check
 * exactly when its builder rewrites it; otherwise the builder returns the url unchanged.
 */
package dk.alririo.common.views.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Recognises YouTube and Vimeo links and turns them into their embeddable player form.
 */
public class VideoTypeUtils {

    private static final Pattern YOUTUBE = Pattern.compile(
            "^(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/)|youtu\\.be/)([\\w-]{6,})");
    private static final Pattern VIMEO = Pattern.compile(
            "^(?:https?://)?(?:www\\.|player\\.)?vimeo\\.com/(?:video/)?(\\d+)");

    public static boolean isYoutubeVideo(String url) {
        return url != null && YOUTUBE.matcher(url).find();
    }

    public static boolean isVimeoVideo(String url) {
        return url != null && VIMEO.matcher(url).find();
    }

    /**
     * For example "https://youtu.be/abcdef123" gives "https://www.youtube.com/embed/abcdef123".
     */
    public static String getYoutubeEmbedUrl(String url) {
        Matcher matcher = YOUTUBE.matcher(url);
        return matcher.find() ? "https://www.youtube.com/embed/" + matcher.group(1) : url;
    }

    /**
     * For example "https://vimeo.com/12345" gives "https://player.vimeo.com/video/12345".
     */
    public static String getVimeoEmbedUrl(String url) {
        Matcher matcher = VIMEO.matcher(url);
        return matcher.find() ? "https://player.vimeo.com/video/" + matcher.group(1) : url;
    }

    /**
     * A page whose only content is the player for the url, filling the whole web view.
     */
    public static String getEmbeddedVideoHtml(String url) {
        // Ampersands and double quotes are escaped so the url stays inside the src attribute; a
        // null url gives an empty src.
        String safeUrl = url == null ? "" : url.replace("&", "&amp;").replace("\"", "&quot;");
        return "<html><body style=\"margin:0;padding:0;background:#000000\">"
                + "<iframe src=\"" + safeUrl + "\" allowfullscreen=\"allowfullscreen\" frameborder=\"0\""
                + " style=\"position:absolute;top:0;left:0;width:100%;height:100%\"></iframe>"
                + "</body></html>";
    }
}
