/*
 * Builds the details fragment from the launch extras only on a fresh create. Operations 200 and
 * 201 go to the group editor. Activity results are routed in two ways: the editor's result swaps
 * in a new fragment, and every other result goes to the current fragment.
 */
package dk.alririo.bichat.ui.details;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import dk.alririo.bichat.R;
import dk.alririo.bichat.ui.create.CreateConversationActivity;
import dk.alririo.common.views.BaseActivity;

/**
 * Hosts the ConversationDetailsFragment of the conversation in CONVERSATION_SERVER_ID_KEY (optionally
 * scrolled to the message in REACTION_SERVER_ID_KEY), and opens the group screens the fragment asks for:
 * 200 starts a new group with the given participants, 201 edits the given group. The saved group is shown
 * in place of the current conversation.
 */
public class ConversationDetailsActivity extends BaseActivity {

    /**
     * Request code for the group editor; results with this code are handled here and never reach
     * the fragment.
     */
    protected static final int SAVE_GROUP_REQ_CODE = 46;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        progressBar = findViewById(R.id.progressBar);
        // On recreation the fragment manager restores the existing fragment, so building another
        // would add a duplicate.
        if (savedInstanceState == null) {
            // A missing extras bundle becomes an empty one, so each id below reads as 0.
            Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            ConversationDetailsFragment fragment = ConversationDetailsFragment.newInstance(extras.getLong("CONVERSATION_SERVER_ID_KEY"),
                    extras.getLong("REACTION_SERVER_ID_KEY"), extras.getLong("USER_ID_KEY"));
            // Copies every launch extra into the fragment's arguments on top of the three ids, so
            // other keys given to the activity reach the fragment too.
            fragment.getArguments().putAll(extras);
            switchToFragment(fragment, null, false, AnimationType.NONE);
        }
    }

    @Override
    public void acceptOperation(int operationId, Parcelable parcelable) {
        if (operationId == 200 || operationId == 201) {
            Intent intent = new Intent(this, CreateConversationActivity.class);
            intent.putExtra("DATA_KEY", parcelable);
            // 200 opens the editor in add-users mode and 201 in edit mode; the fragment's
            // parcelable goes along under DATA_KEY.
            intent.putExtra("editTypeExtra", operationId == 200
                    ? CreateConversationActivity.ActionType.ADD_USERS : CreateConversationActivity.ActionType.EDIT_ITEM);
            startActivityForResult(intent, SAVE_GROUP_REQ_CODE);
        } else {
            super.acceptOperation(operationId, parcelable);
        }
    }

    /**
     * The message editor starts its picture pickers from this activity, so their results go on to the
     * fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SAVE_GROUP_REQ_CODE) {
            // A new fragment is shown only for an OK result with a nonzero group id under
            // DATA_KEY; its message and user ids are 0.
            if (resultCode == Activity.RESULT_OK && data != null && data.getLongExtra("DATA_KEY", 0) != 0) {
                switchToFragment(ConversationDetailsFragment.newInstance(data.getLongExtra("DATA_KEY", 0), 0, 0),
                        null, false, AnimationType.NONE);
            }
            // Returns on cancel as well, so the fragment never sees a group editor result.
            return;
        }
        Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
