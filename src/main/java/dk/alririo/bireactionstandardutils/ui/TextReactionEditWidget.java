/*
 * Drives a comment input bar that creates, edits, replies to and deletes reactions on one entity,
 * with an optional attached image. Public mode methods and the edit popup set shared state:
 * reactionInEdit, commentParentReaction, commentImageUrl and their mode flags. A send tap or the
 * keyboard send action then builds Reaction objects from that state and the trimmed input text and
 * hands them to SaveMultipleReactionsTask, while deletion goes through a confirmation dialog and
 * DeleteReactionTask. Outcomes come back through inner subscribers that report to the
 * ReactionEditListener; the owning activity must forward onRequestPermissionsResult and
 * onActivityResult here, and callers must run init and initListeners before input is handled.
 */
package dk.alririo.bireactionstandardutils.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.R;
import dk.alririo.bireactionstandardutils.interfaces.IReactionsStandardApplication;
import dk.alririo.bireactionstandardutils.interfaces.ReactionsStandardsApplicationHandler;
import dk.alririo.bireactionstandardutils.tasks.DeleteReactionTask;
import dk.alririo.bireactionstandardutils.tasks.SaveMultipleReactionsTask;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.DynamicImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Receives clicks for the send icon, the input field, the image pick icon and the image delete
 * icon itself, telling them apart by view id in onClick; nothing is received until initListeners
 * has run.
 */
public class TextReactionEditWidget implements View.OnClickListener {
    //ui elements
    protected final DynamicImageView commentImage;

    /**
     * Shown and hidden together with commentImage depending on whether an image URL is attached;
     * tapping it detaches the image.
     */
    protected final ImageView commentDeleteImage;
    /**
     * Opens the camera-or-gallery menu; its visibility follows setAllowReactionWithMedia.
     */
    protected final ImageView commentIconPickImage;
    protected final ImageView iconSend;
    protected EditText feedbackEditText;

    //data references
    protected String commentImageUrl;
    /**
     * Used to size commentImage before loading; only filled from the reaction chosen for editing
     * and cleared when the image is detached, so picked images leave it as it was.
     */
    protected Double commentImageAspectRatio;
    protected final RealmProvider realmProvider;

    //event listeners and tasks
    private DeleteCommentSubscriber deleteCommentSubscriber;
    /**
     * Rebuilt for every delete, holding the reaction chosen at that time.
     */
    private DeleteReactionTask deleteCommentTask;
    protected SaveReactionSubscriber saveReactionObserver;
    protected SaveMultipleReactionsTask saveReactionTask;
    /**
     * Only the editor-click callback in onClick is checked for null; every other call uses it
     * directly.
     */
    protected final ReactionEditListener listener;
    //others
    protected final Activity context;
    protected final String reactionType;
    protected final String entityType;

    /**
     * Narrowed to int when passed to the save and delete tasks.
     */
    protected long featureId;
    /**
     * Stamped on every reaction that saveComment builds.
     */
    protected long entityId;

    /**
     * Detached copy of the reaction being answered; it becomes the parent of every reaction saved
     * while reply mode is on.
     */
    protected Reaction commentParentReaction;
    protected boolean isReactionInReplyMode = false;

    /**
     * Detached copy of the reaction chosen in the edit popup; saving reuses it so that reaction is
     * overwritten instead of a new one created, and deleting removes it.
     */
    protected Reaction reactionInEdit;
    /**
     * Reply mode and edit mode exclude each other: entering one clears the other flag and its
     * reaction.
     */
    protected boolean isReactionInEditMode = false;
    /**
     * When true, text and image are saved as two separate reactions; when false, one reaction
     * carries both.
     */
    protected boolean separatedReactionsForTextAndMedia = false;
    protected boolean allowReactionWithMedia;

    /**
     * Looks up five views in container by id, so container must hold a layout with those ids; no
     * listeners are attached here.
     */
    public TextReactionEditWidget(String entityType, String reactionType, View container, BaseActivity context, RealmProvider realmProvider, ReactionEditListener listener) {
        this.entityType = entityType;
        this.reactionType = reactionType;
        this.context = context;
        this.realmProvider = realmProvider;
        this.listener = listener;

        commentImage = container.findViewById(R.id.commentImage);
        commentDeleteImage = container.findViewById(R.id.deleteImage);
        feedbackEditText = container.findViewById(R.id.feedbackEditText);
        commentIconPickImage = container.findViewById(R.id.iconPickImage);
        iconSend = container.findViewById(R.id.iconSend);
    }

    public void setAllowReactionWithMedia(boolean allowReactionWithMedia) {
        this.allowReactionWithMedia = allowReactionWithMedia;
        commentIconPickImage.setVisibility(allowReactionWithMedia ? View.VISIBLE : View.GONE);
    }

    //set id and initialize data
    public void init(long featureId, long entityId) {
        // Must run before any save or delete, since both tasks and every saved reaction use these
        // ids; until then both are 0.
        this.featureId = featureId;
        this.entityId = entityId;
    }

    public void initListeners() {
        // The keyboard send action and the send icon both end in validateAndSendComment.
        feedbackEditText.setOnEditorActionListener(onActionSendListener);
        iconSend.setOnClickListener(this);
        feedbackEditText.setOnClickListener(this);
        commentIconPickImage.setOnClickListener(this);
        commentDeleteImage.setOnClickListener(this);
    }

    //enabling the reply mode, the message saved next is a reply to the given one
    public void enableCommentReplyMode(Reaction parentReaction) {
        // Entering reply mode drops any edit in progress, so a reply never overwrites the edited
        // reaction.
        if (isReactionInEditMode) {
            isReactionInEditMode = false;
            reactionInEdit = null;
        }
        // Stored as an unmanaged copy so it can be attached to new reactions outside a Realm
        // transaction.
        commentParentReaction = getOrCopyFromRealm(parentReaction);
        isReactionInReplyMode = true;
    }

    //exiting the reply state
    public void exitCommentReplyMode() {
        commentParentReaction = null;
        isReactionInReplyMode = false;
    }

    //enabling the edit mode
    public void enableCommentEditMode() {
        // Only sets the flag: reactionInEdit must already have been set by openEditCommentMenu,
        // otherwise saving creates a new reaction.
        if (isReactionInReplyMode) {
            isReactionInReplyMode = false;
            commentParentReaction = null;
        }
        isReactionInEditMode = true;
    }

    //exiting the edit state
    public void exitCommentEditMode() {
        isReactionInEditMode = false;
        reactionInEdit = null;
    }

    //on comment saved
    public void onSaveCommentSuccessful(boolean isNewComment) {
        // Resets input, image and both modes so the bar is back to composing a fresh top-level
        // comment.
        feedbackEditText.setText("");
        commentImageUrl = null;
        exitCommentEditMode();
        exitCommentReplyMode();
        // Hides the image preview now that commentImageUrl is null.
        onCommentMediaItemsUpdated();
    }

    //should open edit menu for give comment and editing mode is received
    public void openEditCommentMenu(Reaction reaction, View anchorView) {
        // Kept before the menu shows because both the edit and the delete item read it.
        reactionInEdit = getOrCopyFromRealm(reaction);
        int color = BaseApplicationController.getInstance().getColorPrimary();
        PopupMenu popup = new PopupMenu(context, anchorView);
        popup.inflate(R.menu.edit_comment_menu);
        //change menu item color
        updatePopupMenuColor(popup.getMenu().findItem(R.id.editCommentButton), color);
        updatePopupMenuColor(popup.getMenu().findItem(R.id.deleteCommentButton), color);
        popup.setOnMenuItemClickListener(editCommentPopupListener);
        // Both items switch edit mode on (delete does it in confirmDeleteComment), so the chosen
        // reaction is only dropped when the menu closes without either having done so.
        popup.setOnDismissListener(popupMenu -> {
            if (!isReactionInEditMode) { //edit mode is aborted, reset variable
                reactionInEdit = null;
            }
        });
        popup.show();
    }

    //validations
    protected boolean isFormValid() {
        // Input is trimmed first, so whitespace-only text counts as empty and an image without
        // text cannot be sent this way.
        if (TextUtils.isEmpty(getCurrentInputText())) {
            feedbackEditText.setError(context.getString(R.string.comment_required));
            feedbackEditText.requestFocusFromTouch();
            return false;
        }
        return true;
    }

    //on save comment
    private void validateAndSendComment() {
        if (isFormValid()) {
            saveComment(getCurrentInputText());
        }
    }

    protected void saveComment(String text) {
        // The listener hears of the save before anything is built, so it is told even when the
        // task later fails.
        listener.onSaveComment();
        List<Reaction> reactionsToSave = new ArrayList<>();
        // Example: editing while both an image and the text "hi" are present turns the edited
        // reaction into a media-only one and adds a new text-only reaction, two items in all.
        if (separatedReactionsForTextAndMedia) {
            Reaction reaction = null;
            // The edited reaction is reused for whichever part comes first: the image if one is
            // attached, otherwise the text.
            if (reactionInEdit != null) {
                reaction = getOrCopyFromRealm(reactionInEdit);
            }
            //save reaction with only media present
            if (commentImageUrl != null) {
                if (reaction == null) {
                    reaction = new Reaction();
                }
                reaction.setEntityType(entityType);
                reaction.setEntityId(entityId);
                reaction.setReactionType(reactionType);
                reaction.setText(null);
                reaction.setMediaUrl(commentImageUrl);
                reactionsToSave.add(reaction);
                // Cleared so the text part below gets a fresh Reaction instead of overwriting the
                // media one just added.
                reaction = null;
            }

            //save reaction with text present
            if (!StringUtils.isEmpty(text)) {
                if (reaction == null) {
                    reaction = new Reaction();
                }
                reaction.setEntityType(entityType);
                reaction.setEntityId(entityId);
                reaction.setReactionType(reactionType);
                reaction.setText(text);
                reaction.setMediaUrl(null);
                reactionsToSave.add(reaction);
            }
        } else {
            // One reaction carries text and image; its media URL is set to null when no image is
            // attached, so editing can remove an earlier image.
            Reaction reaction = null;
            if (reactionInEdit != null) {
                reaction = getOrCopyFromRealm(reactionInEdit);
            }
            if (reaction == null) {
                reaction = new Reaction();
            }
            reaction.setEntityType(entityType);
            reaction.setEntityId(entityId);
            reaction.setReactionType(reactionType);
            reaction.setText(text);
            if (commentImageUrl != null) {
                reaction.setMediaUrl(commentImageUrl);
            } else {
                reaction.setMediaUrl(null);
            }
            reactionsToSave.add(reaction);
        }
        // Every reaction in the list, text and media alike, gets the same parent.
        if (isReactionInReplyMode) {
            for (Reaction reaction : reactionsToSave) {
                reaction.setParentReaction(commentParentReaction);
            }
        }
        // Disposing the previous subscriber stops a save still running from an earlier send from
        // reaching the listener, since the subscriber callbacks return early once disposed.
        if (saveReactionObserver != null) {
            saveReactionObserver.dispose();
        }
        saveReactionObserver = new SaveReactionSubscriber(reactionsToSave);
        // The same list goes to the task and to the subscriber, which later reads its first
        // element to report whether the comment was new.
        saveReactionTask = new SaveMultipleReactionsTask(realmProvider, context, (int) featureId, reactionsToSave, entityType);
        saveReactionTask.execute(saveReactionObserver);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iconSend) {
            validateAndSendComment();
        } else if (id == R.id.deleteImage) {
            // Detaching clears both URL and ratio, then hides the preview.
            commentImageUrl = null;
            commentImageAspectRatio = null;
            onCommentMediaItemsUpdated();
        } else if (id == R.id.iconPickImage) {
            onAddImageToComment(v);
        } else if (id == R.id.feedbackEditText) {
            if (listener != null) {
                listener.onTextReactionEditorClick();
            }
        }
    }

    //menu for choosing if taking a picture or just select a media
    protected final PopupMenu.OnMenuItemClickListener pickMediaPopupListener = item -> {
        // Returns true only for the two items it handles, leaving any other item unconsumed.
        int itemId = item.getItemId();
        if (itemId == R.id.cameraButton) {
            // The camera path goes through the permission check; the gallery opens without asking
            // for permissions.
            tryOpenCamera();
            return true;
        }
        if (itemId == R.id.galleryButton) {
            openPhotoImagePicker(false);
            return true;
        }
        return false;
    };


    //Image Picker - Start
    //menu for choosing if editing or deleting a comment
    protected final PopupMenu.OnMenuItemClickListener editCommentPopupListener = item -> {
        // Edit copies the chosen reaction's text, image URL and ratio into the bar so the next
        // send overwrites that reaction; delete asks for confirmation first.
        int itemId = item.getItemId();
        if (itemId == R.id.editCommentButton) {
            enableCommentEditMode();
            feedbackEditText.setText(reactionInEdit.getText());
            commentImageUrl = reactionInEdit.getMediaUrl();
            commentImageAspectRatio = reactionInEdit.getImageAspectRatio();
            onCommentMediaItemsUpdated();
            return true;
        }
        if (itemId == R.id.deleteCommentButton) {
            confirmDeleteComment();
            return true;
        }
        return false;
    };


    /**
     * Request code for the camera and storage permission prompt; onRequestPermissionsResult only
     * acts on this code.
     */
    public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;

    /**
     * Request codes that onActivityResult uses to tell a camera capture from a gallery pick.
     */
    protected final int TAKE_PICTURE_ACTION = 10;
    protected final int CHOOSE_PICTURE_ACTION = 20;

    /**
     * Shows the camera-or-gallery menu anchored at the pick icon, with titles tinted in the app's
     * primary color.
     */
    private void onAddImageToComment(View anchorView) {
        int color = BaseApplicationController.getInstance().getColorPrimary();
        PopupMenu popup = new PopupMenu(context, anchorView);
        popup.inflate(R.menu.select_image_menu);
        //change menu item color
        updatePopupMenuColor(popup.getMenu().findItem(R.id.cameraButton), color);
        updatePopupMenuColor(popup.getMenu().findItem(R.id.galleryButton), color);
        popup.setOnMenuItemClickListener(pickMediaPopupListener);

        popup.show();

    }

    protected void tryOpenCamera() {
        // From Android 6.0 permissions are checked at run time: if any is missing the request is
        // issued and the camera opens later from onRequestPermissionsResult instead of here; older
        // versions open it straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkAndRequestTakePicturesPermission()) {
            openPhotoImagePicker(true);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            openPhotoImagePicker(true);
        }
    }

    protected void onTakeImage() {
        Intent intent = ImagePickerHelper.getCameraPickImageIntent(context);
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivityForResult(intent, TAKE_PICTURE_ACTION);
        }
    }

    protected void openPhotoImagePicker(boolean restrictToCamera) {
        if (restrictToCamera) {
            onTakeImage();
        } else {
            Intent intent = ImagePickerHelper.getExternalPickImageIntent(context);
            // Limits the gallery pick to one image, matching the single commentImageUrl.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            context.startActivityForResult(intent, CHOOSE_PICTURE_ACTION);
        }
    }

    protected boolean checkAndRequestTakePicturesPermission() {
        // Storage permissions are requested as a pair when either is missing; example: camera
        // granted and only read storage missing gives a request for write and read, and the method
        // returns false.
        List<String> neededPermissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            neededPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (neededPermissions.isEmpty()) {
            return true;
        } else {
            String[] permissions = neededPermissions.toArray(new String[0]);
            // The answer arrives later in the activity, which must pass it to
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(context, permissions, CAMERA_IMAGE_PERMISSION_REQ);
            return false;
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case CAMERA_IMAGE_PERMISSION_REQ:
                // An empty result array, as when the prompt is interrupted, counts as denied;
                // otherwise every permission must be granted.
                boolean isPermissionGranted = grantResults.length > 0;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = false;
                        break;
                    }
                }
                if (isPermissionGranted) {
                    openPhotoImagePicker(true);
                } else {
                    listener.showToast(R.string.camera_permission_warning, Toast.LENGTH_SHORT);
                }
                // True tells the caller this widget's own request code was handled.
                return true;
        }
        return false;
    }

    public boolean onActivityResult(final int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE_ACTION:
            case CHOOSE_PICTURE_ACTION:
                // Cancelled or failed picks change nothing and leave any attached image in place.
                if (resultCode == Activity.RESULT_OK) {
                    ImagePickerHelper.getImageFromResult(context, resultCode, data, new ImagePickerHelper.Handler() {
                        @Override
                        public void onHandle(List<Uri> imageUris, ImagePickerHelper.ActionType actionType) {
                            super.onHandle(imageUris, actionType);
                            // Camera images are also copied to the file
                            // FileUtils.getImageFile(true) returns; a failed copy is only logged
                            // and the image is still attached.
                            if (requestCode == TAKE_PICTURE_ACTION) {
                                for (Uri uri : imageUris) {
                                    try {
                                        FileUtils.copy(new File(uri.getPath()), FileUtils.getImageFile(true));
                                    } catch (Exception e) {
                                        LogsHandler.logException(e);
                                    }
                                }
                            }
                            // Only the first URI is kept; an empty result detaches any image.
                            if (imageUris.isEmpty()) {
                                commentImageUrl = null;
                                commentImageAspectRatio = null;
                            } else {
                                commentImageUrl = imageUris.get(0).toString();
                            }
                            onCommentMediaItemsUpdated();
                        }
                    });
                }
                return false;
        }
        return true;
    }

    //Image Picker - End

    protected void onCommentMediaItemsUpdated() {
        // The preview and its delete icon appear only for a non-empty URL.
        if (!TextUtils.isEmpty(commentImageUrl)) {
            commentImage.setVisibility(View.VISIBLE);
            commentDeleteImage.setVisibility(View.VISIBLE);
            // The application object must implement IReactionsStandardApplication, otherwise this
            // cast throws ClassCastException.
            ReactionsStandardsApplicationHandler reactionsStandardsApplicationHandler = ((IReactionsStandardApplication) BaseApplicationController.getInstance()).getReactionsStandardsApplicationHandler();
            // The view is sized to the ratio before loading only when the ratio is known, as for a
            // reaction being edited.
            if (commentImageAspectRatio != null) {
                View container = (View) commentImage.getParent();
                reactionsStandardsApplicationHandler.configureDetailsDynamicImageWithAspectRatio(container, commentImage, commentImageAspectRatio);
            }
            reactionsStandardsApplicationHandler.loadTextReactionImage(commentImageUrl, commentImage, null, null);
        } else {
            commentImage.setVisibility(View.GONE);
            commentDeleteImage.setVisibility(View.GONE);
        }
    }

    //delete comment
    //asks for confirmation before deleting the comment in edit
    protected void confirmDeleteComment() {
        // Entering edit mode keeps reactionInEdit through the popup dismiss and the dialog;
        // answering no leaves edit mode and drops it.
        enableCommentEditMode();
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(context.getString(R.string.warning_label), context.getString(R.string.comment_delete_alert_title), context.getString(R.string.btn_title_yes), context.getString(R.string.btn_title_no));
        dialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                deleteComment();
            }

            @Override
            public void onNegative() {
                exitCommentEditMode();
            }
        });
        listener.showDialog(dialog);
    }

    protected void updatePopupMenuColor(MenuItem item, int color) {
        // Wraps the whole title in a color span; the item must have a non-null title.
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0); //apply the given color
        item.setTitle(spanString);
    }


    protected void deleteComment() {
        // Guards against deleting with no reaction chosen, as when edit mode was left before
        // confirming.
        if (reactionInEdit == null) { //no comment selected
            return;
        }
        // Any earlier delete subscriber is disposed so only the latest delete reports to the
        // listener.
        if (deleteCommentSubscriber != null) {
            deleteCommentSubscriber.dispose();
        }
        deleteCommentSubscriber = new DeleteCommentSubscriber();
        // A new task for each delete, built with the reaction chosen this time.
        deleteCommentTask = new DeleteReactionTask(realmProvider, context, (int) featureId, reactionInEdit, reactionInEdit.getEntityType());
        deleteCommentTask.execute(deleteCommentSubscriber);
        // The task holds the reaction now; leaving edit mode keeps the next message from being
        // saved over it.
        exitCommentEditMode();
    }


    private final TextView.OnEditorActionListener onActionSendListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard send action is consumed; other actions return false and keep their
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                //takes care of soft keyboard send press
                validateAndSendComment();
                return true;
            }

            return false;
        }
    };


    /**
     * Both callbacks stay silent once disposed, which happens when a newer delete replaces this
     * one.
     */
    private final class DeleteCommentSubscriber extends DefaultSingleSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }

            listener.onDeleteCommentError(e);
        }

        @Override
        public void onSuccess(@io.reactivex.annotations.NonNull Boolean result) {
            if (isDisposed()) {
                return;
            }

            listener.onDeleteCommentSuccessful();
        }
    }


    /**
     * Keeps the list it was built with so the success report can look at the saved reactions.
     */
    private final class SaveReactionSubscriber extends DefaultSingleSubscriber<List<Boolean>> {
        private final List<Reaction> reactions;

        public SaveReactionSubscriber(List<Reaction> reaction) {
            reactions = reaction;
        }

        public List<Reaction> getReactions() {
            return reactions;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (isDisposed()) {
                return;
            }

            listener.onSaveCommentError(e);
        }

        @Override
        public void onSuccess(@io.reactivex.annotations.NonNull List<Boolean> savedReactions) {
            if (isDisposed()) {
                return;
            }
            // Clears the input as soon as the save succeeds, then passes true as isNewComment when
            // the first reaction's server id is -1 at that moment.
            feedbackEditText.setText("");
            listener.onSaveCommentSuccessful(reactions.get(0).getServerId() == -1);
        }
    }

    //Utils
    public String getCurrentInputText() {
        // Trimmed so leading and trailing whitespace is never saved and whitespace-only input
        // reads as empty.
        return feedbackEditText.getText().toString().trim();
    }

    public Reaction getOrCopyFromRealm(Reaction reaction) {
        // Managed, valid Realm objects are detached with copyFromRealm so later setters change a
        // plain copy rather than a live object outside a transaction; null, unmanaged or
        // invalidated objects come back unchanged.
        if (reaction != null && reaction.isManaged() && reaction.isValid()) {
            return realmProvider.getRealm().copyFromRealm(reaction);
        }
        return reaction;
    }

    /**
     * Callbacks through which the widget hands display work and save or delete outcomes to its
     * owner.
     */
    public interface ReactionEditListener {
        void onTextReactionEditorClick();

        void showDialog(DialogFragment dialogFragment);

        void showToast(int resourceId, int duration);

        void onSaveComment();

        void onSaveCommentSuccessful(boolean isNewComment);

        void onSaveCommentError(Throwable throwable);

        void onDeleteCommentSuccessful();

        void onDeleteCommentError(Throwable throwable);
    }


    public void onDestroy() {

    }
}
