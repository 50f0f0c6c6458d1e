/*
 * Mutable holder of an int featureId and a String name, with public fields and no behaviour.
 */
package dk.alririo.pandora.ui.articles.uiModel;

public class NewsCategoryUIModel {
    public int featureId;
    public String name;
}
