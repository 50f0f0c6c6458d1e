// In-memory stand-in for Realm's RealmFileException: a Realm file that cannot be opened (here: a wrong key).
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
