package io.tpa.tpalib.lifecycle;

/**
 * Marks an activity over which the library shows no dialog of its own (the crash report question).
 */
public interface TpaNoCheck {
}
