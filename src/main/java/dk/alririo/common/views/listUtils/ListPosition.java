/*
 * Enumerates list positions: top, current, bottom, or none.
 */
package dk.alririo.common.views.listUtils;

public enum ListPosition {
    Top, Current, Bottom, None
}
