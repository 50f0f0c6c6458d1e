/*
 * Holds field-name strings for news find requests; the private constructor blocks instantiation.
 */
package dk.alririo.binewsstandard.data.api;

public class NewsRequestsConstants {

    public static final String NEWS_ID = "id";
    public static final String NEWS_STATUS = "status";
    public static final String NEWS_ADAPTER = "newsadapter";

    private NewsRequestsConstants() {

    }

}
