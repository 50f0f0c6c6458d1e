/*
 * Returns the given object, or a required non-null fallback when that object is null.
 */
package dk.alririo.common.service;

import java.util.Objects;

final class ObjectDefaults {
    static Object orDefault(Object obj, Object defaultObj) {
        if(obj != null) {
            return obj;
        }
        return Objects.requireNonNull(defaultObj, "defaultObj");
    }
}
