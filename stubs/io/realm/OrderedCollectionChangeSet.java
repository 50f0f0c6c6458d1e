// In-memory stand-in for Realm's OrderedCollectionChangeSet: deletions are indices in the old results, insertions and
// changes indices in the new ones.
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getDeletions();

    int[] getInsertions();

    int[] getChanges();
}
