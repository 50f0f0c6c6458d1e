/*
 * Gives code access to the shared ideas handler; the add-comment image listener reaches it by
 * casting the application instance.
 */
package dk.alririo.biideasstandard.interfaces;

public interface IIdeasStandardApplication {
    IdeasStandardApplicationHandler getIdeasStandardApplicationHandler();
}
