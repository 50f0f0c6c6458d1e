/*
 * Immutable data for one language plus a mutable selected flag. setSelected writes the flag, and
 * the selection adapter reads it back through isVisible.
 */
package dk.alririo.biappstandard.ui.settings.localization.adapter.viewholder;

import dk.alririo.common.views.adapters.SelectionAdapter;

import java.util.Locale;

/**
 * One language of the language list: its locale, the string resource of its name and an optional
 * image resource (zero or below for none).
 */
public class LocalizationItemModel implements SelectionAdapter.ISelection {

    private final Locale locale;
    /**
     * A string resource id, not the text itself.
     */
    private final int name;
    private final int imageResource;
    /**
     * Starts false, so no language is selected until setSelected(true) is called.
     */
    private boolean selected;

    public LocalizationItemModel(Locale locale, int name, int imageResource) {
        this.locale = locale;
        this.name = name;
        this.imageResource = imageResource;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getName() {
        return name;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The selection adapter selects the rows whose items report true here.
     */
    @Override
    public boolean isVisible() {
        return selected;
    }
}
