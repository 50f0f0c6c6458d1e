/*
 * Callback run when a news item is clicked, given its view and source.
 */
package dk.alririo.binewsstandard.interfaces;

import android.view.View;

public interface NewsInterface<Model> {

    void newsItemClicked(Model object, View view, String source);
}
