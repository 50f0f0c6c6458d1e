/*
 * Binds "Comment" reactions and always loads the comment image as a square, whatever ratio the
 * base holder asks for.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.View;

import dk.alririo.bireactions.model.Reaction;

import io.realm.Realm;

public class StandardCommentItemViewHolder extends StandardBaseTextReactionItemViewHolder{

    public StandardCommentItemViewHolder(View itemView, Realm realm) {
        super(itemView, realm, "Comment");
    }

    @Override
    protected void loadReactionImage(Reaction reaction, boolean isSquare) {
        super.loadReactionImage(reaction, true);
    }

    @Override
    public Reaction getModel() {
        return (Reaction) itemView.getTag();
    }

}
