/*
 * Comment holder that passes the view and Realm to the base holder with the type "Comment".
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.View;

import io.realm.Realm;

public class CommentItemViewHolder extends BaseTextReactionItemViewHolder {

    public CommentItemViewHolder(View itemView, Realm realm) {
        super(itemView, realm, "Comment");
    }

}
