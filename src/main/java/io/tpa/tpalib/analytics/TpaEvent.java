/*
 * An immutable value passed to TpaTracker.track, which reads its package-private fields and turns
 * a null category or name into "".
 */
package io.tpa.tpalib.analytics;

import java.util.Map;

/**
 * An app event: its category, its name and optional tags.
 */
public class TpaEvent {
    final String category;
    final String name;
    final Map<String, String> tags;

    public TpaEvent(String category, String name, Map<String, String> tags) {
        this.category = category;
        this.name = name;
        this.tags = tags;
    }
}
