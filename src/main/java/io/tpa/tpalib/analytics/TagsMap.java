/*
 * Builds small String-to-String maps from one to five key/value pairs passed as flat arguments.
 * The single-pair form returns an immutable singleton map, while the larger forms go through
 * createMap, which fills a new mutable HashMap.
 */
package io.tpa.tpalib.analytics;

import android.util.Log;

import io.tpa.tpalib.Config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TagsMap {
    private static final String TAG = TagsMap.class.getSimpleName();

    public static Map<String, String> of(String key, String value) {
        // Unlike the results of the other overloads, this map cannot be changed by the caller.
        return Collections.singletonMap(key, value);
    }

    public static Map<String, String> of(String key1, String value1, String key2, String value2) {
        return createMap(key1, value1, key2, value2);
    }

    public static Map<String, String> of(String key1, String value1, String key2, String value2,
                                         String key3, String value3) {
        return createMap(key1, value1, key2, value2, key3, value3);
    }

    public static Map<String, String> of(String key1, String value1, String key2, String value2,
                                         String key3, String value3, String key4, String value4) {
        return createMap(key1, value1, key2, value2, key3, value3, key4, value4);
    }

    public static Map<String, String> of(String key1, String value1, String key2, String value2,
                                         String key3, String value3, String key4, String value4,
                                         String key5, String value5) {
        return createMap(key1, value1, key2, value2, key3, value3, key4, value4, key5, value5);
    }

    private static Map<String, String> createMap(String... params) {
        if (params.length % 2 != 0 && Config.debug()) {
            Log.e(TAG, "Un-even number of arguments to createMap");
        }

        Map<String, String> map = new HashMap<>();

        // Stopping at length - 1 drops a trailing unpaired key; with five params, i takes 0 and 2,
        // and params[4] is ignored. If a key repeats, the later value replaces the earlier one.
        for (int i = 0; i < params.length - 1; i += 2) {
            map.put(params[i], params[i + 1]);
        }

        return map;
    }
}
