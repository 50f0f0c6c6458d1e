/*
 * Callback for a like-button press and for opening an item's likes list.
 */
package dk.alririo.binewsstandard.interfaces;

import android.view.View;

public interface LikesInterface<Model> {
    void doLikeButtonAction(Model object, View view);

    void viewLikesTextAction(Model object, String source);
}
