package dk.alririo.common.di;

/**
 * Marker interface for activities and fragments that need to be injected.
 */
public interface Injectable {
}
