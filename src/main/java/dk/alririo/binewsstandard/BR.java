/*
 * Declares a single public integer constant, _all, set to zero.
 */
package dk.alririo.binewsstandard;

public class BR {
    public static final int _all = 0;
}
