// In-memory stand-in for Realm's ObjectChangeSet: whether the observed object was deleted.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();
}
