/*
 * Turns events and screen visits into protobuf messages that PersistHelper stores for sending.
 * When a screen appears, its start time goes into screensShown under its name and an event is
 * stored in the "screen_appearing" category. The matching disappearing call removes that time and
 * stores a timing event for the difference. When auto tracking is on, register ties these calls to
 * activity resume and pause, using each activity's simple class name as the screen name.
 */
package io.tpa.tpalib.analytics;

import android.app.Activity;
import android.os.Bundle;

import io.tpa.tpalib.Config;
import io.tpa.tpalib.TpaConfiguration;
import io.tpa.tpalib.lifecycle.ActivityEventListener;
import io.tpa.tpalib.lifecycle.AppLifeCycle;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;
import io.tpa.tpalib.utils.PersistHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores app events and screen visits (an event when a screen appears, its time on screen when it
 * disappears) for the tracking server.
 */
public class TpaTracker {
    /**
     * A ConcurrentHashMap takes no null keys, so a null screen name makes put or remove throw
     * NullPointerException. Each name holds one start time.
     */
    private static final Map<String, Long> screensShown = new ConcurrentHashMap<>();

    private static final ActivityEventListener screenTracker = new ActivityEventListener() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            trackScreenAppearing(activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            trackScreenDisappearing(activity.getClass().getSimpleName());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /**
     * Tracks the activities as screens when the configuration asks for it.
     */
    public static void register(TpaConfiguration configuration) {
        // The choice comes from Config, not from the argument, so Config must already hold a
        // configuration.
        if (Config.autoTrackScreen()) {
            AppLifeCycle.getInstance().add(screenTracker);
        }
    }

    public static void track(TpaEvent event) {
        ProtobufMessages.AppEvent appEvent = new ProtobufMessages.AppEvent();
        appEvent.category = event.category == null ? "" : event.category;
        appEvent.name = event.name == null ? "" : event.name;
        appEvent.metaText = toStringPairs(event.tags);
        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.event = appEvent;
        PersistHelper.saveProtobufMessage(wrapper, false);
    }

    public static void trackEvent(String category, String name) {
        trackEvent(category, name, null);
    }

    public static void trackEvent(String category, String name, Map<String, String> tags) {
        track(new TpaEvent(category, name, tags));
    }

    public static void trackScreenAppearing(String screenName) {
        trackScreenAppearing(screenName, null);
    }

    public static void trackScreenAppearing(String screenName, Map<String, String> tags) {
        // A second appearance under the same name before it disappears overwrites the start time,
        // so the duration is measured from the later appearance.
        screensShown.put(screenName, System.currentTimeMillis());
        trackEvent("screen_appearing", screenName, tags);
    }

    public static void trackScreenDisappearing(String screenName) {
        trackScreenDisappearing(screenName, null);
    }

    /**
     * Stores the time since the screen appeared; nothing when it was not seen to appear.
     */
    public static void trackScreenDisappearing(String screenName, Map<String, String> tags) {
        // Removing the entry means a second disappearing call for the same visit finds nothing and
        // stores nothing.
        Long shownAt = screensShown.remove(screenName);
        if (shownAt == null) {
            return;
        }
        ProtobufMessages.TimingEvent timing = new ProtobufMessages.TimingEvent();
        timing.category = "screen";
        timing.name = screenName;
        timing.metaText = toStringPairs(tags);
        // A screen shown at 1000 ms and gone at 4500 ms gives a duration of 3500 ms.
        timing.duration = System.currentTimeMillis() - shownAt;
        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.timingEvent = timing;
        PersistHelper.saveProtobufMessage(wrapper, false);
    }

    /**
     * A null value becomes "", as a message cannot hold null.
     */
    private static ProtobufMessages.StringPair[] toStringPairs(Map<String, String> tags) {
        if (tags == null) {
            return ProtobufMessages.StringPair.emptyArray();
        }
        // Makes one pair per map entry, in the map's iteration order. Keys are copied unchanged.
        ProtobufMessages.StringPair[] pairs = new ProtobufMessages.StringPair[tags.size()];
        int i = 0;
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            pairs[i] = new ProtobufMessages.StringPair();
            pairs[i].key = tag.getKey();
            pairs[i++].value = tag.getValue() == null ? "" : tag.getValue();
        }
        return pairs;
    }
}
