/*
 * Lets a user write a new text comment on an idea, or edit an existing one, with an optional
 * image, and saves it as a Reaction. onCreate reads the intent extras in initData, looks up the
 * Idea and any Reaction being edited in Realm, and then initUI fills the form from that reaction;
 * onPostCreate wires the click listeners. Images come through a camera/gallery popup, a permission
 * check and onActivityResult, which stores the image URI in commentImageUrl and refreshes the
 * preview through onCommentMediaItemsUpdated. Saving validates the text, builds a detached
 * Reaction and runs a SaveReactionTask. Its subscriber either closes the screen with RESULT_OK or
 * re-enables the form and shows a toast.
 */
package dk.alririo.biideasstandard.ui.details;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.utils.WarningDialogUtils;
import dk.alririo.bireactions.model.Reaction;
import dk.alririo.bireactionstandardutils.tasks.SaveReactionTask;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.widgets.BrandImageButton;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.CustomFontEditTextView;
import dk.alririo.common.widgets.DynamicImageView;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Handles clicks for the header's left and right buttons only; the image views use the lambda
 * listeners defined further down.
 */
public class AddIdeaCommentActivity extends ViewModelBaseActivity implements View.OnClickListener {

    /**
     * Request codes given to startActivityForResult; onActivityResult reacts only to these two,
     * and both lead to the same image handling.
     */
    protected final int TAKE_PICTURE_ACTION = 10;
    protected final int CHOOSE_PICTURE_ACTION = 20;
    /**
     * Matched in onRequestPermissionsResult to resume opening the camera after the user answers.
     */
    public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;

    private BrandImageButton leftButton;
    private CusFontTextView rightButton;
    private CusFontTextView addCommentImageTextView;
    private LinearLayout addIdeaImageButton;
    private LinearLayout removeIdeaImageButton;
    private DynamicImageView commentImage;
    private CustomFontEditTextView addCommentTextView;
    private View commentTextSeparator;
    private ConstraintLayout addIdeaCommentRoot;

    /**
     * Bundle.getLong returns 0 for a missing key, so 0 means the extra was absent, and a zero
     * server id skips the matching server-id lookup.
     */
    private long ideaServerId;
    private long ideaId;
    private long reactionServerId;

    private Idea currentIdea;
    /**
     * Non-null only when REACTION_SERVER_ID_KEY matched a stored reaction; it switches the screen
     * to edit mode and makes saveComment update a copy of it instead of a new Reaction.
     */
    protected Reaction reactionInEdit;

    /**
     * Kept so that a repeated save can dispose the earlier subscriber, whose callbacks then return
     * without touching the UI.
     */
    private SaveCommentSubscriber saveCommentObserver;

    private Realm realm;
    protected boolean isReactionInEditMode = false;

    /**
     * A picked image's URI string or the edited reaction's media URL; null or empty hides the
     * preview. The aspect ratio is only ever set from the edited reaction and is cleared together
     * with the image.
     */
    protected String commentImageUrl;
    protected Double commentImageAspectRatio;

    /**
     * Set by AddIdeaCommentActivity_MembersInjector and must be present before onCreate, which
     * uses it straight away.
     */
    @Inject
    public RealmProvider realmProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_idea_comment_layout);
        // Views are looked up first because a successful initData leads to initUI and
        // prefillCommentToEdit, which write to them.
        initView();

        AddIdeaCommentViewModel viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(AddIdeaCommentViewModel.class);

        viewModel.setRealmProvider(realmProvider);

        // The Realm must be open before initData, since initIdeaModels queries it.
        realm = realmProvider.getRealm();

        // On failure initData has already shown an error and finished the activity, so the form is
        // left unfilled.
        if (initData()) {
            initUI();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initListeners();

    }

    protected void initUI() {
        leftButton.setImageResource(R.drawable.ic_close);
        rightButton.setText(R.string.ideas_add_idea_save_button_title);
        rightButton.setVisibility(View.VISIBLE);

        // Focus goes to the separator view rather than to the comment field.
        commentTextSeparator.requestFocus();

        prefillCommentToEdit();
    }

    protected boolean initData() {
        Bundle data = getIntent().getExtras();
        // At least one of the two idea keys is required; with neither key, or with no extras at
        // all, the screen closes with an error.
        if (data == null || (!data.containsKey("IDEA_ID_KEY") && !data.containsKey("IDEA_SERVER_ID_KEY"))) {
            returnToListWithError();
            return false;
        } else {
            // Absent keys read as 0L. For example, passing only IDEA_ID_KEY=5 gives ideaServerId
            // 0, so the lookup uses local id 5.
            ideaId = data.getLong("IDEA_ID_KEY");
            ideaServerId = data.getLong("IDEA_SERVER_ID_KEY");
            reactionServerId = data.getLong("REACTION_SERVER_ID_KEY");
            if (!initIdeaModels()) {
                returnToListWithError();
                return false;
            }

            return true;
        }
    }

    private boolean initIdeaModels() {
        try {
            // A stored idea is looked up by server id first; the local id lookup runs only if that
            // finds nothing or was skipped.
            if (ideaServerId != 0L) {
                currentIdea = realm.where(Idea.class)
                        .equalTo("serverId", ideaServerId)
                        .findFirst();
            }

            if (currentIdea == null) {
                currentIdea = realm.where(Idea.class)
                        .equalTo("id", ideaId)
                        .findFirst();
            }

            // A reaction id that matches nothing leaves reactionInEdit null, so the screen opens
            // in add mode instead of failing.
            if (reactionServerId != 0L) {
                reactionInEdit = realm.where(Reaction.class)
                        .equalTo("serverId", reactionServerId)
                        .findFirst();
            }

            // A null currentIdea means no stored idea matched, so setup reports failure.
            return currentIdea != null;
        } catch (Exception e) {
            // Any exception during the queries is reported as a failed load, like a missing idea.
            Log.e("IdeaDetails", "Corrupted idea data \n+ " + e.getMessage());
            return false;
        }
    }

    /**
     * Shared by the missing-extras and failed-lookup paths; RESULT_CANCELED tells the caller that
     * nothing was saved.
     */
    protected void returnToListWithError() {
        showToast(R.string.failed_to_load_idea, Toast.LENGTH_LONG);
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void initListeners() {
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        // This listener is replaced by the setOnClickListener call below, so tapping the remove
        // button runs removeImageFromComment, not onClick.
        removeIdeaImageButton.setOnClickListener(this);
        addIdeaImageButton.setOnClickListener(addimageToComment);
        addCommentImageTextView.setOnClickListener(addimageToComment);
        removeIdeaImageButton.setOnClickListener(removeImageFromComment);
    }

    /**
     * Anchors the camera/gallery popup to the tapped view and tints both item titles with the
     * application's primary color.
     */
    protected final View.OnClickListener addimageToComment = view -> {
        BaseApplicationController controller = BaseApplicationController.getInstance();
        int colorPrimary = controller.getColorPrimary();
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(dk.alririo.bireactionstandardutils.R.menu.select_image_menu);
        MenuItem cameraButton = popupMenu.getMenu().findItem(R.id.cameraButton);
        updatePopupMenuColor(cameraButton, colorPrimary);
        MenuItem galleryButton = popupMenu.getMenu().findItem(R.id.galleryButton);
        updatePopupMenuColor(galleryButton, colorPrimary);
        popupMenu.setOnMenuItemClickListener(this.pickMediaPopupListener);
        popupMenu.show();
    };

    /**
     * Returns true to consume the two known items; the camera path may first stop to ask for
     * permissions.
     */
    protected final PopupMenu.OnMenuItemClickListener pickMediaPopupListener = item -> {
        int itemId = item.getItemId();
        if (itemId == R.id.cameraButton) {
            tryOpenCamera();
            return true;
        } else if (itemId == R.id.galleryButton) {
            openPhotoImagePicker(false);
            return true;
        } else {
            return false;
        }
    };

    /**
     * Clearing both fields hides the preview and the remove button, and a later save then stores a
     * null media URL.
     */
    protected final View.OnClickListener removeImageFromComment = view -> {
        commentImageUrl = null;
        commentImageAspectRatio = null;
        onCommentMediaItemsUpdated();
    };

    @Override
    public void onBackPressed() {

        // Only the negative choice leaves the screen; the positive choice does nothing here, so
        // the user stays on the form.
        showDialog(WarningDialogUtils.getChangesNotSavedDialog(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // The qualified super call is needed inside the anonymous listener; calling
                // onBackPressed() would show this dialog again.
                AddIdeaCommentActivity.super.onBackPressed();
            }
        }));
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.leftButton) {
            // The left button hides the keyboard and hands GO_BACK to the base class, without the
            // unsaved-changes dialog that the back key shows.
            KeyboardUtils.hideKeyboard(this, getCurrentFocus());
            acceptOperation(GO_BACK);
        } else if (viewId == R.id.rightButton) {
            validateAndSendComment();
        }
    }

    protected void validateAndSendComment() {
        // requireNonNull throws if the field returns null text. Trimming makes whitespace-only
        // input such as "   " count as empty.
        String comment = Objects.requireNonNull(addCommentTextView.getText()).toString().trim();
        if (TextUtils.isEmpty(comment)) {
            addCommentTextView.setError(getString(R.string.comment_required));
            addCommentTextView.requestFocusFromTouch();
            return;
        }
        saveComment(comment);
    }

    protected void saveComment(String comment) {
        // Progress is shown and the form fields are disabled for the duration of the task;
        // onSaveCommentError turns them back on.
        acceptOperation(SHOW_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(addIdeaCommentRoot, false);
        // In edit mode the stored reaction is updated through a detached copy, otherwise a new
        // Reaction is built; either way the lines below overwrite its entity, type, text and
        // media.
        Reaction reaction = reactionInEdit != null ? getOrCopyFromRealm(reactionInEdit) : new Reaction();
        reaction.setEntityType("Idea");
        reaction.setEntityId(currentIdea.getServerId());
        reaction.setReactionType("Comment");
        reaction.setText(comment);
        if (commentImageUrl != null) {
            reaction.setMediaUrl(commentImageUrl);
        } else {
            // Setting null explicitly clears the media of an edited reaction whose image was
            // removed.
            reaction.setMediaUrl(null);
        }

        // A previous save still in flight is disposed so that only the newest result reaches the
        // UI.
        if (saveCommentObserver != null) {
            saveCommentObserver.dispose();
        }
        saveCommentObserver = new SaveCommentSubscriber();
        // The idea's long feature id is cast to int, so a value above Integer.MAX_VALUE would wrap
        // around.
        SaveReactionTask task = new SaveReactionTask(realmProvider, this, (int) currentIdea.getFeatureId(), reaction, "Idea");
        task.execute(saveCommentObserver);
    }

    // Managed realm objects are detached so they can be modified outside a transaction.
    private Reaction getOrCopyFromRealm(@Nullable Reaction managedElement) {
        // An unmanaged or deleted (invalid) reaction is returned unchanged, and null passes
        // through; saveComment calls this only with a non-null value.
        return managedElement != null &&
                managedElement.isManaged() &&
                managedElement.isValid() ? realm.copyFromRealm(managedElement) : managedElement;
    }

    private void initView() {
        leftButton = findViewById(R.id.leftButton);
        rightButton = findViewById(R.id.rightButton);
        addCommentImageTextView = findViewById(R.id.addCommentImageTextView);
        addIdeaImageButton = findViewById(R.id.addIdeaImageButton);
        removeIdeaImageButton = findViewById(R.id.removeIdeaImageButton);
        commentImage = findViewById(R.id.commentImage);
        addCommentTextView = findViewById(R.id.addCommentTextView);
        commentTextSeparator = findViewById(R.id.commentTextSeparator);
        addIdeaCommentRoot = findViewById(R.id.addIdeaCommentRoot);
    }


    /**
     * The Boolean result is not inspected; any success closes the screen with RESULT_OK.
     */
    protected void onSaveCommentSuccessful(Boolean result) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        acceptOperation(HIDE_KEYBOARD);
        finishActivity();
    }

    private void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onSaveCommentError(Throwable e) {
        // The task can fail after the activity is destroyed; the UI calls are then skipped.
        if (isDestroyed()) {
            return;
        }
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        PlatformUtils.changeFieldState(addIdeaCommentRoot, true);
        showToast(getString(dk.alririo.bireactionstandardutils.R.string.comment_error), Toast.LENGTH_LONG);
    }

    /**
     * Forwards task results to the activity unless disposed by a newer save.
     */
    protected final class SaveCommentSubscriber extends DefaultSingleSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            // The base class handles the error before the disposal check, so that handling runs
            // even for a superseded save.
            super.onError(e);
            if (isDisposed())
                return;
            onSaveCommentError(e);
        }

        @Override
        public void onSuccess(Boolean result) {
            if (isDisposed())
                return;
            onSaveCommentSuccessful(result);
            // The analytics event uses the idea's server id as its value and is sent only after a
            // non-disposed success.
            trackAnalyticsActionCommentAdded(currentIdea.getServerId());
        }
    }

    public void enableEditMode() {
        isReactionInEditMode = true;
    }

    protected void prefillCommentToEdit() {
        // Without a reaction to edit, the form stays empty and edit mode stays off.
        if (reactionInEdit == null) {
            return;
        }

        enableEditMode();

        addCommentTextView.setText(reactionInEdit.getText());

        commentImageUrl = reactionInEdit.getMediaUrl();
        commentImageAspectRatio = reactionInEdit.getImageAspectRatio();
        // Refreshes the preview so the reaction's existing image, if any, shows with its aspect
        // ratio.
        onCommentMediaItemsUpdated();
    }

    protected void onCommentMediaItemsUpdated() {
        // A null or empty URL hides both the preview and the remove button.
        if (!TextUtils.isEmpty(commentImageUrl)) {
            commentImage.setVisibility(View.VISIBLE);
            removeIdeaImageButton.setVisibility(View.VISIBLE);
            // The application controller must implement IIdeasStandardApplication, otherwise this
            // cast throws.
            IIdeasStandardApplication app = (IIdeasStandardApplication) BaseApplicationController.getInstance();
            IdeasStandardApplicationHandler ideasStandardApplicationHandler = app.getIdeasStandardApplicationHandler();
            // Sizing by aspect ratio is applied only when a ratio is known, which is the case only
            // for an edited reaction's image.
            if (commentImageAspectRatio != null) {
                ideasStandardApplicationHandler.configureDetailsDynamicImageWithAspectRatio((View) commentImage.getParent(), commentImage, commentImageAspectRatio);
            }
            ideasStandardApplicationHandler.loadAddCommentImage(commentImageUrl, commentImage);
        } else {
            commentImage.setVisibility(View.GONE);
            removeIdeaImageButton.setVisibility(View.GONE);
        }
    }

    protected void updatePopupMenuColor(MenuItem menuItem, int color) {
        SpannableString spanString = new SpannableString(menuItem.getTitle().toString());
        // The span covers the whole title, from index 0 to its length.
        spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);
    }


    protected void tryOpenCamera() {
        // If a permission is missing the request is sent now, and the camera opens later from
        // onRequestPermissionsResult.
        if (!checkAndRequestTakePicturesPermission()) {
            return;
        }
        openPhotoImagePicker(true);
    }

    protected void onTakeImage() {
        Intent intent = dk.alririo.common.utils.ImagePickerHelper.getCameraPickImageIntent(this);
        // If no app can handle the camera intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKE_PICTURE_ACTION);
        }
    }

    protected void openPhotoImagePicker(boolean fromCamera) {
        if (fromCamera) {
            onTakeImage();
        } else {
            Intent intent = dk.alririo.common.utils.ImagePickerHelper.getExternalPickImageIntent(this);
            // Only a single image is asked for; onActivityResult keeps the first URI in any case.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, CHOOSE_PICTURE_ACTION);
        }
    }

    protected boolean checkAndRequestTakePicturesPermission() {
        List<String> permissionsRequired = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.CAMERA);
        }

        // The storage permissions are requested as a pair whenever either one is missing. For
        // example, with camera granted and read denied, the request is [WRITE, READ].
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
            permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionsRequired.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permissionsRequired.isEmpty()) {
            return true;
        }

        ActivityCompat.requestPermissions(this,
                permissionsRequired.toArray(new String[0]),
                CAMERA_IMAGE_PERMISSION_REQ);

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_IMAGE_PERMISSION_REQ) {
            boolean permissionsGranted = false;
            // An empty grantResults array counts as denied, and any single denial among the
            // results also counts as denied.
            if (grantResults.length > 0) {
                permissionsGranted = true;
                for (int grantedResult : grantResults) {
                    if (grantedResult != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                        break;
                    }
                }
            }
            if (permissionsGranted) {
                openPhotoImagePicker(true);
            } else {
                Toast.makeText(this,
                        R.string.camera_permission_warning,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or other results leave the current image unchanged.
        if (requestCode == TAKE_PICTURE_ACTION || requestCode == CHOOSE_PICTURE_ACTION) {
            if (resultCode == RESULT_OK) {
                ImagePickerHelper.getImageFromResult(this, resultCode, data, new ImagePickerHelper.Handler() {
                    @Override
                    public void onHandle(List<Uri> imagePathList, ImagePickerHelper.ActionType type) {
                        super.onHandle(imagePathList, type);
                        // Camera results are also copied to the file from getImageFile(true); a
                        // failed copy is only logged, and the URI is still used.
                        if (requestCode == TAKE_PICTURE_ACTION) {
                            for (Uri uri : imagePathList) {
                                try {
                                    FileUtils.copy(new File(uri.getPath()), FileUtils.getImageFile(true));
                                } catch (Exception e) {
                                    LogsHandler.logException(e);
                                }
                            }
                        }

                        // An empty list clears the image; otherwise only the first URI becomes the
                        // comment image.
                        if (imagePathList.isEmpty()) {
                            commentImageUrl = null;
                            commentImageAspectRatio = null;
                        } else {
                            commentImageUrl = imagePathList.get(0).toString();
                        }

                        onCommentMediaItemsUpdated();
                    }
                });
            }
        }
    }

    @Override
    public String getScreenName() {
        return getString(R.string.tpa_idea_add_comment);
    }

    public void trackAnalyticsActionCommentAdded(long currentIdeaServerId) {
        // The screen-name string doubles as the analytics label, with the idea's server id as the
        // event value.
        String trackingLabel = getString(R.string.tpa_idea_add_comment);
        BaseApplicationController.getInstance().getTrackingManager().trackEventWithName(trackingLabel, String.valueOf(currentIdeaServerId), (java.util.Map<String, String>) null);
    }

    @Override
    public boolean ignoreScreenTracking() {
        return true;
    }
}
