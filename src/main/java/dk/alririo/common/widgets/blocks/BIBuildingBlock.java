/*
 * Contract for views that restyle themselves from the current theme.
 */
package dk.alririo.common.widgets.blocks;

public interface BIBuildingBlock {

void applyTheme();

}
