/*
 * Concrete comment adapter that fixes the reaction type to "Comment" and builds a
 * CommentItemViewHolder with the adapter's Realm for every view type. All rows share one holder
 * class while layouts still vary by type.
 */
package dk.alririo.bireactionstandardutils.ui.adapters;

import android.view.View;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.Realm;

import java.util.ArrayList;

public class CommentRecyclerAdapter extends BaseTextReactionRecyclerAdapter<CommentItemViewHolder> {

    /**
     * The list passed here is stored and modified in place by the base adapter.
     */
    public CommentRecyclerAdapter(SimpleListItemClick itemClick, ArrayList<Reaction> textReactions, Realm realm) {
        super("Comment", itemClick, textReactions, realm);
    }

    @Override
    protected CommentItemViewHolder getViewHolder(View view, int viewType) {
        return new CommentItemViewHolder(view, realm);
    }
}
