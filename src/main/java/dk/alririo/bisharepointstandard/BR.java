/*
 * Holds a single public integer constant, _all, set to zero.
 */
package dk.alririo.bisharepointstandard;

public class BR {
    public static final int _all = 0;
}
