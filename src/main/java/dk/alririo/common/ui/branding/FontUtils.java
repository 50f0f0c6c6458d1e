/*
 * Resolves and applies typefaces for text widgets from a FontInfo. The applyNewFont overloads set
 * the typeface when a font name is given, and all but the TextInputLayout one also set a text
 * size. Every overload gets its typeface from getTypeFaceByFontFilename. That method builds a
 * lowercase key from the name and weight and checks a static in-memory cache, also under a
 * hyphen-to-underscore variant of the key. On a miss it scans the app's external Downloads files
 * directory for a file whose base name matches, then loads and caches it. When nothing matches it
 * falls back to getDefaultTypeFace.
 */
package dk.alririo.common.ui.branding;

import android.graphics.Typeface;
import android.os.Environment;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.themes.FontInfo;
import dk.alririo.common.utils.CustomFontUtil;

import java.io.File;
import java.util.HashMap;

public class FontUtils {

    /**
     * Keyed by the lowercase "name_weight" string, or its underscore variant, and only added to by
     * getTypeFaceByFontFilename.
     */
    private static final HashMap<String, Typeface> typeFaceCache = new HashMap<>();

    /**
     * Does nothing for a null fontInfo, and changes the typeface only when a font name is set. The
     * size is applied in SP units, so it follows the user's system font scale.
     */
    public static void applyNewFont(final TextView view, final FontInfo fontInfo) {
        if(view==null) {
            return;
        }

        if (fontInfo != null) {
            if (fontInfo.getFontName() != null) {
                view.setTypeface(getTypeFaceByFontFilename(fontInfo.getFontName(), fontInfo.getWeight()));
            }
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontInfo.getSize());
        }
    }

    public static void applyNewFont(final TextInputEditText view, final FontInfo fontInfo) {
        if(view==null) {
            return;
        }

        if (fontInfo != null) {
            if (fontInfo.getFontName() != null) {
                view.setTypeface(getTypeFaceByFontFilename(fontInfo.getFontName(), fontInfo.getWeight()));
            }

            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontInfo.getSize());
        }
    }

    public static void applyNewFont(final TextInputLayout view, final FontInfo fontInfo) {
        if(view==null) {
            return;
        }

        // Only the typeface is applied here; this overload never changes a text size.
        if (fontInfo != null && fontInfo.getFontName() != null) {
            view.setTypeface(getTypeFaceByFontFilename(fontInfo.getFontName(), fontInfo.getWeight()));
        }
    }

    public static void applyNewFont(final Button button, final FontInfo fontInfo) {
        if(button==null) {
            return;
        }

        if (fontInfo != null) {

            if (fontInfo.getFontName() != null) {
                button.setTypeface(getTypeFaceByFontFilename(fontInfo.getFontName(), fontInfo.getWeight()));
            }

            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontInfo.getSize());
        }
    }

    /**
     * Example: with the name "Open-Sans" and a weight whose string form is "BOLD", the key is
     * "open-sans_bold" and the variant is "open_sans_bold". A file "Open_Sans_Bold.ttf" strips to
     * "Open_Sans_Bold" and matches the variant, ignoring case, so it is cached under
     * "open_sans_bold". Later calls then hit the second cache check.
     */
    public static Typeface getTypeFaceByFontFilename(String fontName, CustomFontUtil.Font weight) {
        // A null name skips the cache and the file scan, and the fallback receives null as its
        // lookup.
        if (fontName == null) {
            return getDefaultTypeFace(fontName, weight);
        }

        // The weight is appended in its string form, so a null weight gives a key ending in
        // "_null".
        String fontNameLookup = (fontName + "_" + weight).toLowerCase();

        if (typeFaceCache.containsKey(fontNameLookup)) {
            // cache hit.
            return typeFaceCache.get(fontNameLookup);
        } else if(typeFaceCache.containsKey(fontNameLookup.replace("-","_"))){
            return typeFaceCache.get(fontNameLookup.replace("-","_"));
        }
        else {
            // cache miss.
            File directory = BaseApplicationController.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            // listFiles returns null when the path is not a readable directory; that case is
            // handled the same as an empty directory.
            File[] listOfFiles = directory.listFiles();

            // check that we have fonts at all
            if (listOfFiles == null || listOfFiles.length == 0) {

                return getDefaultTypeFace(fontNameLookup, weight);

            } else {

                // run thru available fonts.
                Typeface fontTypeFace = null;

                for (File file : listOfFiles) {

                    // strip the extension from the file name.
                    String current = file.getName();
                    // Only the last extension is removed, so "a.b.ttf" becomes "a.b"; a name with
                    // no dot is compared whole.
                    int extensionIndex = current.lastIndexOf(".");
                    if (extensionIndex >= 0) {
                        current = current.substring(0, extensionIndex);
                    }

                    // check if we have a match
                    if (current.equalsIgnoreCase(fontNameLookup)) {

                        // The first file that matches wins. listFiles gives no ordering guarantee,
                        // so the choice between two matching files is not fixed.
                        fontTypeFace = Typeface.createFromFile(file);
                        break;

                    }
                    else if(current.equalsIgnoreCase(fontNameLookup.replace("-","_"))) {

                        fontTypeFace = Typeface.createFromFile(file);
                        // The key is switched to the underscore form so the cache entry matches
                        // what the second containsKey branch looks up later.
                        fontNameLookup = fontNameLookup.replace("-","_");
                        break;

                    }

                }

                // Misses are not cached, so every lookup of an absent font scans the directory
                // again.
                if (fontTypeFace != null) {
                    typeFaceCache.put(fontNameLookup, fontTypeFace);
                    return fontTypeFace;
                } else {
                    // The application handler receives the lowercase key, not the caller's raw
                    // font name.
                    return getDefaultTypeFace(fontNameLookup, weight);
                }
            }
        }
    }

    /**
     * Gets the application handler's typeface, or the platform default in the matching style.
     */
    private static Typeface getDefaultTypeFace(final String fontNameLookup, final CustomFontUtil.Font weight) {

        Typeface typeFace = BaseApplicationController.getInstance().getCommonApplicationHandler().getTypeFace(fontNameLookup, weight);
        if (typeFace != null) {
            return typeFace;
        }

        // Only BOLD maps to the bold style; every other weight, including null, gives the normal
        // style.
        int typeface = weight == CustomFontUtil.Font.BOLD ? Typeface.BOLD : Typeface.NORMAL;

        typeFace = Typeface.create(Typeface.DEFAULT, typeface);

        return typeFace;
    }
}
