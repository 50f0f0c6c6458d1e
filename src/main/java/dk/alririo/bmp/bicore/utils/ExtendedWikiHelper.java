package dk.alririo.bmp.bicore.utils;

/**
 * Holds where the application keeps its downloaded images; set by BmpApplication at start.
 */
public class ExtendedWikiHelper {

    /**
     * "file://" URI prefix of the media files directory, ending with "/".
     */
    public static String INTERNAL_IMAGES_PATH = "";
}
