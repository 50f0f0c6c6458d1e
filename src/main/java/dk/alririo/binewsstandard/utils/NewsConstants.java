/*
 * Collects string keys, string values and one sentinel id shared across the news screens: names
 * for launch origins, forced refresh, business and solution ids, entity names, list and model
 * keys, source-color flags, field names and view type. The private constructor stops any instance
 * being created, so members are reached statically.
 */
package dk.alririo.binewsstandard.utils;

public class NewsConstants {
    public static final String STARTED_FROM_KEY         = "started_from_key";
    public static final String STARTED_FROM_COMMENTS    = "from_comments";

    public static final String EXTRA_FORCE_REFRESH_FOR_SOURCE_ID = "EXTRA_FORCE_REFRESH_FOR_SOURCE_ID";

    public static final String NEWS_BUSINESS_ID_EXTRA = "NEWS_BUSINESS_ID_EXTRA";
    public static final String NEWS_SOLUTION_ID_EXTRA = "NEWS_SOLUTION_ID_EXTRA";

	public static final String NEWS_ENTITY_NAME         = "newsCategory";
    public static final String NOTIFICATION_ENTITY      = "Notification";
    public static final String DEEPLINK_ENTITY          = "Deeplink";

	/**
	 * This boxed Long sentinel must be compared with equals, since autoboxing Long.MIN_VALUE
	 * elsewhere yields a different object, and == would then be false.
	 */
	public static final Long UNAVAILABLE_ARTICLE_SERVER_ID = Long.MIN_VALUE;
    
    public static final String OPENED_FROM = "OPENED_FROM";

    public static final String NEWS_STARTED_FROM_NOTIFICATION = "notification";
    public static final String NEWS_STARTED_FROM_CAROUSEL = "carousel";
    public static final String NEWS_STARTED_FROM_LIST  = "list";
    public static final String NEWS_STARTED_FROM_NEXT_ARTICLE  = "nextArticle";

    public static final String MODEL_KEY = "model";
    public static final String LIST_FEATURE_ID_KEY = "LIST_FEATURE_ID_KEY";
    public static final String LIST_CATEGORY_KEY = "LIST_CATEGORY_KEY";
    /**
     * The string value does not follow the constant's name order
     * ("LIST_CATEGORY_KEY_INTERNAL_SOURCE"), so writers and readers should both use this constant
     * rather than a literal.
     */
    public static final String LIST_CATEGORY_INTERNAL_SOURCE_KEY = "LIST_CATEGORY_KEY_INTERNAL_SOURCE";
    public static final String FEATURE_TITLE_KEY = "featureTitle";
    public static final String USE_SOURCE_COLOR = "USE_SOURCE_COLOR";
    public static final String USE_SOURCE_COLOR_FOR_ICON = "USE_SOURCE_COLOR_FOR_ICON";

    public static final String FIELD_CATEGORY = "category";
    public static final String FIELD_NAME = "name";

    public static final String VIEW_TYPE = "viewType";

    /**
     * Private so that this holder of constants is never instantiated.
     */
    private NewsConstants(){}
}
