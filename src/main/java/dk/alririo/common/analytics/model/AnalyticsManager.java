/*
 * Turns article events into string maps and hands each map to the application's tracking manager
 * under an event name. Each track method builds a fresh HashMap from the event's getters, using
 * the constants below as keys, and adds most values only when they are present. It then fetches
 * BaseApplicationController's singleton and calls trackEventWithName with a null second argument.
 * An IllegalArgumentException from that call is logged through LogsHandler and swallowed. Any
 * other exception reaches the caller.
 */
package dk.alririo.common.analytics.model;

import android.text.TextUtils;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager {

    public static final String MODULES = "Module";
    public static final String FILTER = "Filter";
    public static final String SOURCE_GROUP = "SourceGroup";
    public static final String ENTITY_TITLE = "EntityTitle";
    public static final String HAS_FEATURE_IMAGE = "HasFeatureImage";
    public static final String ARTICLE_AUTHOR = "ArticleAuthor";
    public static final String REACTION_NO_LIKES = "Reaction_NoLikes";
    public static final String REACTION_NO_COMMENTS = "Reaction_NoComments";
    public static final String ACCEPTED = "Accepted";
    /**
     * The key text differs from the constant name: it carries the event's deferredFrom value.
     */
    public static final String FILTER_SOURCE = "Deferred";
    public static final String DB_ID = "DbID";
    public static final String ACTION = "Action";
    public static final String STATUS = "Status";

    /**
     * Null-safe checks cover the id, the counts, accepted and the strings passed to TextUtils.
     * getModule() is called with isEmpty() directly, so it must not return null.
     */
    public static void trackDetailsEvent(AnalyticsArticleEvent event) {
        Map<String, String> params = new HashMap<String, String>();
        if (event.getId() != null) {
            params.put(DB_ID, event.getId().toString());
        }
        if (!TextUtils.isEmpty(event.getSourceGroup())) {
            params.put(SOURCE_GROUP, event.getSourceGroup());
        }
        if (!TextUtils.isEmpty(event.getTitle())) {
            params.put(ENTITY_TITLE, event.getTitle());
        }
        if (!event.getModule().isEmpty()) {
            params.put(MODULES, event.getModule());
        }
        if (event.getFeatureMedia() != null) {
            params.put(HAS_FEATURE_IMAGE, event.getFeatureMedia().toString());
        }
        if (!TextUtils.isEmpty(event.getAuthor())) {
            params.put(ARTICLE_AUTHOR, event.getAuthor());
        }
        if (event.getLikesCount() != null) {
            params.put(REACTION_NO_LIKES, event.getLikesCount().toString());
        }
        if (event.getCommentsCount() != null) {
            params.put(REACTION_NO_COMMENTS, event.getCommentsCount().toString());
        }
        if (event.isAccepted() != null) {
            params.put(ACCEPTED, event.isAccepted().toString());
        }
        if (!TextUtils.isEmpty(event.getDeferredFrom())) {
            params.put(FILTER_SOURCE, event.getDeferredFrom());
        }

        BaseApplicationController app = BaseApplicationController.getInstance();
        // Name of event differs based on the event type
        String articleEvent = event.eventType.equals(AnalyticsEventStructure.AnalyticsEventType.READ) ? "ArticleRead" : "ArticleWrite";

        // Only IllegalArgumentException is caught. In that case the event is dropped after
        // logging.
        try {
            app.getTrackingManager().trackEventWithName(articleEvent, null, params);
        } catch (IllegalArgumentException e) {
            LogsHandler.logException(e);
        }
    }

    /**
     * Module and deferredFrom are always put, even when null, because HashMap accepts null values.
     * getFilter() must be non-null because isEmpty() is called on it.
     */
    public static void trackListEvent(AnalyticsArticleList event) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(MODULES, event.getModule());
        if (!event.getFilter().isEmpty()) {
            params.put(FILTER, event.getFilter());
        }
        params.put(FILTER_SOURCE, event.getDeferredFrom());

        BaseApplicationController app = BaseApplicationController.getInstance();
        try {
            app.getTrackingManager().trackEventWithName("ArticleList", null, params);
        } catch (IllegalArgumentException e) {
            LogsHandler.logException(e);
        }
    }

    /**
     * getSourceGroup, getTitle, getModule, getDeferredFrom and getAction must return non-null
     * values, because isEmpty() is called on them directly. Author is null-checked explicitly, and
     * status goes through TextUtils.
     */
    public static void trackWriteEvent(ArticleWriteEvent event) {
        Map<String, String> params = new HashMap<String, String>();
        if (event.getId() != null) {
            params.put(DB_ID, event.getId().toString());
        }
        if (!event.getSourceGroup().isEmpty()) {
            params.put(SOURCE_GROUP, event.getSourceGroup());
        }
        if (!event.getTitle().isEmpty()) {
            params.put(ENTITY_TITLE, event.getTitle());
        }
        if (!event.getModule().isEmpty()) {
            params.put(MODULES, event.getModule());
        }
        if (event.getFeatureMedia() != null) {
            params.put(HAS_FEATURE_IMAGE, event.getFeatureMedia().toString());
        }
        if (event.getAuthor() != null && !event.getAuthor().isEmpty()) {
            params.put(ARTICLE_AUTHOR, event.getAuthor());
        }
        if (event.getLikesCount() != null) {
            params.put(REACTION_NO_LIKES, event.getLikesCount().toString());
        }
        if (event.getCommentsCount() != null) {
            params.put(REACTION_NO_COMMENTS, event.getCommentsCount().toString());
        }
        if (event.isAccepted() != null) {
            params.put(ACCEPTED, event.isAccepted().toString());
        }
        if (!event.getDeferredFrom().isEmpty()) {
            params.put(FILTER_SOURCE, event.getDeferredFrom());
        }
        if (!event.getAction().isEmpty()) {
            params.put(ACTION, event.getAction());
        }
        if (!TextUtils.isEmpty(event.getStatus())) {
            params.put(STATUS, event.getStatus());
        }
        BaseApplicationController app = BaseApplicationController.getInstance();
        try {
            // The comparison is exact and case-sensitive. A module of "Login" is sent as
            // "LoginScreenWrite", while "login" or any other module is sent as "ArticleWrite".
            String analyticsName = event.getModule().equals(LOGIN_MODULE) ? "LoginScreenWrite" : "ArticleWrite";
            app.getTrackingManager().trackEventWithName(analyticsName, null, params);
        } catch (IllegalArgumentException e) {
            LogsHandler.logException(e);
        }
    }

    /**
     * Declared after its use, which is legal for a static field read inside a method.
     */
    private static final String LOGIN_MODULE = "Login";
}
