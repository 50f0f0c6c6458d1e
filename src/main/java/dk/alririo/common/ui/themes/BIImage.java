package dk.alririo.common.ui.themes;

import dk.alririo.common.service.model.MediaDTO;

import java.util.HashMap;
import java.util.Map;

/**
 *  The Class BIImage Load image accordding to the key
 */
public class BIImage {
    /**
     * One shared map holding String or MediaDTO values; later loads replace equal keys.
     */
    public static final Map<String, Object> imageKeys = new HashMap<>();

    /**
     * Loads image keys from a local dictionary.
     *
     * @param dictionary image dictionary
     */
    public static void loadFromDictionary(Map<String, String> dictionary) {
        imageKeys.putAll(dictionary);
    }

    /**
     * Loads image keys from a server dictionary.
     *
     * @param dictionary image dictionary from server dictionary
     */
    public static void loadFromServerDictionary(Map<String, MediaDTO> dictionary) {
        imageKeys.putAll(dictionary);
    }

    private static String imageWithKey(String key) {
        Object obj = imageKeys.get(key);
        // A missing key gives an empty string, never null.
        if (obj == null)
            return "";
        if (obj instanceof MediaDTO)
            return ((MediaDTO) obj).getDownloadURL();
        return obj.toString();
    }

    /**
     * Mobile logo string.
     *
     * @return the string
     */
    public static String mobileLogo() {
        return imageWithKey("mobilelogo");
    }

    /**
     * Mobile spalsh object.
     *
     * @return the object
     */
    public static Object mobileSpalsh() {
        // The key spelling differs from the method name; the stored key must be "mobileSplash".
        return imageWithKey("mobileSplash");
    }

}
