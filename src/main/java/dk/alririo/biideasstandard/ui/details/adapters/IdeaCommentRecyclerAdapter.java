/*
 * Keeps all of CommentRecyclerAdapter's behaviour and only supplies the four item layouts it asks
 * for. There is a layout for top-level comments and one for sub-comments, and each is split again
 * into the user's own and everyone else's.
 */
package dk.alririo.biideasstandard.ui.details.adapters;

import dk.alririo.biideasstandard.R;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.ui.adapters.CommentRecyclerAdapter;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.realm.Realm;

import java.util.ArrayList;

public class IdeaCommentRecyclerAdapter extends CommentRecyclerAdapter {

    public IdeaCommentRecyclerAdapter(SimpleListItemClick itemClickListener, ArrayList<Reaction> comments, Realm realm) {
        // The adapter adds no state of its own; the listener, the comment list and the Realm all
        // go to the base adapter.
        super(itemClickListener, comments, realm);
    }

    @Override
    protected int getOwnCommentLayoutId() {
        return R.layout.own_idea_comment_item;
    }

    @Override
    protected int getCommentLayoutId() {
        return R.layout.idea_comment_item;
    }

    @Override
    protected int getOwnSubCommentLayoutId() {
        return R.layout.own_sub_comment_item;
    }

    @Override
    protected int getSubCommentLayoutId() {
        return R.layout.sub_comment_item;
    }
}
