/*
 * Wraps an HTML fragment in a full page whose style block sets the brand font, the body font size
 * and the text and link colours, then returns it for a WebView. CSS_WITH_FONT is a String.format
 * template with a %d for the pixel font size and a %s for the content. It also holds COLOR_PRIMARY
 * and COLOR_LINK markers, which getHtmlWithFontAndSize swaps for hex colours afterwards.
 */
package dk.alririo.common.utils;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.themes.BIColor;

import java.util.Locale;

public class WebViewUtils {
    /**
     * Literal percent signs are written as %% because the template goes through String.format,
     * where a lone % would be read as a format specifier. Images, iframes and videos get 16px
     * negative side margins, and most get a width of 100% plus 32px, stretching them past the 8px
     * side padding of the wrapping div.
     */
    public final static String CSS_WITH_FONT =
            "<html>\n"
                    + "<head>\n"
                    + "<style type=\"text/css\">\n"
                    + "@font-face {\n"
                    + "    font-family: 'CustomFont';\n"
                    + "    src: url(\"file:///android_asset/roboto.ttf\")\n"
                    + "}\n"
                    + "div.element{\n"
                    + "padding-bottom: 20px;\n"
                    + "}"
                    + "video {\n"
                    + "   max-width: 100%%;\n"
                    + "   margin-right: -16px;\n"
                    + "}\n"
                    + "body {\n"
                    + "    font-family: 'CustomFont'\n"
                    + ";    max-width: 100%%;\n"
                    + "    font-size: %dpx;\n"
                    + "    line-height: 1.3;\n"
                    + "    padding-top: 8px;\n"
                    + "    padding-bottom: 8px;\n"
                    + "    margin: 0px;\n"
                    + "    word-wrap: break-word;\n"
                    + "}\n"
                    + "img {\n"
                    + "   margin-left: -16px;\n"
                    + "   margin-right: -16px;\n"
                    + "   object-fit: cover;"
                    + "   width: calc( 100%% + 32px );}\n"
                    + "img.base64 {\n"
                    + "   height: auto;\n"
                    + "   margin-left: -16px;\n"
                    + "   margin-right: -16px;\n"
                    + "   object-fit: fill;"
                    + "   width: calc( 100%% + 32px );}\n"
                    + "img.small_image {\n"
                    + "   height: auto;\n"
                    + "   width: auto;"
                    + "   margin-left: 4px;\n"
                    + "   margin-right: 4px;\n"
                    + "}\n"
                    + "iframe {\n"
                    + "   margin-left: -16px;\n"
                    + "   margin-right: -16px;\n"
                    + "   object-fit: cover;"
                    + "   width: calc( 100%% + 32px );}\n"
                    + "h1 {\n"
                    + "    color: #5D656E;\n"
                    + "    font-size: 20px;\n"
                    + "}\n"
                    + "a {\n"
                    + "    color: #COLOR_LINK;\n"
                    + "}\n"
                    + "p {\n"
                    + "    color: #COLOR_PRIMARY;\n"
                    + "}\n"
                    + "</style>\n"
                    + "</head>\n"
                    + "<body>\n"
                    + "<div style=\"padding-left: 8px; padding-right: 8px;\">"
                    + "%s\n"
                    + "</div>"
                    + "</body>\n"
                    + "</html>";
    /**
     * The markers sit right after a # in the template, so replacing them with six hex digits
     * yields a CSS colour such as #336699.
     */
    private final static String COLOR_LINK = "COLOR_LINK";
    public final static String COLOR_PRIMARY = "COLOR_PRIMARY";

    public static String getHtmlWithFontAndSize(String content, int fontSize) {
        String webFontPath = BaseApplicationController.getInstance()
                .getCommonApplicationHandler().getBrandWebFont(CustomFontUtil.Font.REGULAR);
        String html;
        String primaryColor = getHexColorWithoutAlpha(BIColor.webTextColor());
        String linkColor = getHexColorWithoutAlpha(BIColor.webLinkTextColor());
        // Formatting runs before the other replacements, so the content and font size are already
        // in place. The backslash-quote replacements then act on the whole page, content included,
        // turning \' and \" into bare quotes.
        html = String.format(Locale.getDefault(), CSS_WITH_FONT, fontSize, content)
                .replace("\\\'", "\'")
                .replace("\\\"", "\"")
                .replace(COLOR_PRIMARY, primaryColor)
                .replace(COLOR_LINK, linkColor);
        // Without a brand font path, the default asset font URL in the template stays as it is.
        if (webFontPath != null) {
            html = html.replace("file:///android_asset/roboto.ttf", webFontPath);
        }

        return html;
    }

    private static String getHexColorWithoutAlpha(int primaryColor) {
        // toHexString renders the ARGB int unsigned, so 0xFF336699 becomes FF336699. An
        // 8-character result drops its first two alpha digits to leave 336699, while shorter
        // strings, such as when alpha is zero, are returned unchanged.
        String hexColor = Integer.toHexString(primaryColor).toUpperCase();
        if (hexColor.length() == 8) {
            hexColor = hexColor.substring(2);
        }
        return hexColor;
    }
}
