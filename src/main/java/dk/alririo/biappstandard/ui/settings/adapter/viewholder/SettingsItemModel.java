/*
 * Holds the data for one settings row: an int label value, and either an image URL or a local
 * image resource, plus a flag saying whether a local icon gets the brand tint.
 * SettingsItemViewHolder reads these getters when binding, and the click hook does nothing unless
 * a subclass overrides it.
 */
package dk.alririo.biappstandard.ui.settings.adapter.viewholder;

import dk.alririo.biappstandard.ui.settings.SettingsActivity;

@SuppressWarnings({"unused", "WeakerAccess"})
public class SettingsItemModel {

    private final int name;
    private String imageUrl;
    private int imageResource;
    // Defaults to true, so the two-argument constructor yields a tinted local icon.
    private boolean brandIcon = true;

    public SettingsItemModel(int name, String imageUrl, boolean brandIcon) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.brandIcon = brandIcon;
    }

    public SettingsItemModel(int name, int imageResource) {
        this.name = name;
        this.imageResource = imageResource;
    }

    public SettingsItemModel(int name, int imageResource, boolean brandIcon) {
        this.name = name;
        this.imageResource = imageResource;
        this.brandIcon = brandIcon;
    }

    public int getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResource() {
        return imageResource;
    }

    public boolean isBrandIcon() {
        return brandIcon;
    }

    public void onItemClick(SettingsActivity activity) {}
}
