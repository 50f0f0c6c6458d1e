/*
 * Data binding ID table that holds only the reserved _all entry, 0.
 */
package dk.alririo.biyammerstandard;

public class BR {
    public static final int _all = 0;

    public BR() {
    }
}
