// In-memory stand-in for Realm's ImportFlag: options of copyToRealmOrUpdate (the stand-in sets every value anyway).
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
