/*
 * Read through Config.getCrashHandling. checkInit parses the property by these exact constant
 * names.
 */
package io.tpa.tpalib.ext;

/**
 * What happens to the crash reports found at start: ask the user, send them silently, or catch no
 * crashes at all.
 */
public enum CrashHandling {
    ALWAYS_ASK,
    SILENT,
    DISABLED
}
