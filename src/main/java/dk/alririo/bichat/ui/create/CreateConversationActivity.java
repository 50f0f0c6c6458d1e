/*
 * Hosts the conversation create/edit screen: it reads a conversation and an ActionType from the
 * launching intent and finishes at once if no type arrives. Otherwise it shows a
 * CreateConversationFragment once creation is complete. The acceptOperation overloads turn request
 * codes into a result code, plus a result intent where one is built, and then finish the activity.
 * Only the conversation is saved and restored across recreation. The action type is read from the
 * intent again in onCreate.
 */
package dk.alririo.bichat.ui.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import dk.alririo.bichat.R;
import dk.alririo.bichat.data.models.ChatConversation;
import dk.alririo.bichat.ui.ChatController;
import dk.alririo.common.views.BaseActivity;

public class CreateConversationActivity
		extends BaseActivity
		implements ChatController {


	public static final int EDIT_REQUEST_CODE = 1;
	protected static final String DELETED_ACTION = "delete_action";

	private ActionType actionType = ActionType.ADD_USERS;
	private ChatConversation chatConversation;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		progressBar = findViewById(R.id.progressBar);

		Bundle b = getIntent().getExtras();
		if (b != null) {
			chatConversation = b.getParcelable("DATA_KEY");
			// If extras exist but hold no "editTypeExtra", this returns null and overwrites the
			// ADD_USERS default, so the check below finishes; with no extras at all the default
			// stays.
			actionType = (ActionType) b.getSerializable("editTypeExtra");
		}
		if (actionType == null) {
			finish();
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Already finishing in onCreate when no action type was passed
		if (actionType == null) {
			return;
		}
		// onPostCreate runs after onRestoreInstanceState, so a restored conversation is the one
		// handed to the fragment.
		switchToFragment(CreateConversationFragment.newInstance(chatConversation, actionType), null, false, AnimationType.NONE);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// actionType is not saved because onCreate reads it from the intent again.
		outState.putParcelable("DATA_KEY", chatConversation);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		chatConversation = savedInstanceState.getParcelable("DATA_KEY");
	}

	@Override
	public void acceptOperation(int request) {
		switch (request) {
			case FINISH: {
				finish();
				break;
			}
			case EDIT_CANCELED: {
				setResult(RESULT_CANCELED);
				finish();
				break;
			}
			case ITEM_DELETED: {
				Intent returnIntent = new Intent();
				// Both deletion and edit completion return RESULT_OK, so this extra is what lets
				// the caller tell a deletion apart.
				returnIntent.putExtra(DELETED_ACTION, true);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
				break;
			}
			default:
				super.acceptOperation(request);
		}
	}

	@Override
	public void acceptOperation(int request, long... params) {
		switch (request) {
			case EDIT_COMPLETE: {
				Intent returnIntent = new Intent();
				// Takes only the first value, so at least one must be passed;
				// CreateConversationFragment sends the saved conversation's id here.
				returnIntent.putExtra("DATA_KEY", params[0]);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
				break;
			}
			default:
				super.acceptOperation(request, params);
		}
	}

	@Override
	public void acceptOperation(int request, Parcelable data) {
		switch (request) {
			case 23: {
				// Rebuilds the fragment for the given conversation while keeping the current
				// actionType; data must be a ChatConversation for the cast.
				switchToFragment(CreateConversationFragment.newInstance((ChatConversation) data, actionType), null,
						false, AnimationType.NONE);
				break;
			}
			case EDIT_COMPLETE: {
				Intent returnIntent = new Intent();
				// Same "DATA_KEY" extra as the long variant, but holding a Parcelable instead of a
				// long.
				returnIntent.putExtra("DATA_KEY", data);
				setResult(Activity.RESULT_OK, returnIntent);
				finish();
				break;
			}
			default:
				super.acceptOperation(request, data);
		}

	}


	/**
	 * Passed to the fragment as name(), which the fragment compares as a plain string.
	 */
	public enum ActionType {
		NEW_CONVERSATION,
		ADD_USERS,
		EDIT_ITEM
	}
}
