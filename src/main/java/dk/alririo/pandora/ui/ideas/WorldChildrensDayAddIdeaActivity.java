/*
 * Runs a screen for creating or editing one idea with an image, a title, a description and three
 * extra fields: name, age and country. onCreate lays out the views, opens a Realm and calls
 * initData to load the target group and, when editing, a detached copy of the idea; then it wires
 * the listeners, builds the spinners and either prefills the form or starts a new idea. The image
 * flow goes from the add-image popup to the camera (after permission checks) or the gallery, then
 * through onActivityResult, an optional crop step and onMediaItemUpdated. Each of these ends in
 * updateMediaUI, which keeps the single current image in currentMedia. Saving runs onSave's
 * validation chain, then doSave, which stores the extra fields as JSON in the idea's key-values
 * and runs SaveIdeaTask. The task reports back through UpdateIdeaSubscriber, which either finishes
 * the screen with the group's server id or shows an error and re-enables the form.
 */
package dk.alririo.pandora.ui.ideas;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideasstandard.data.tasks.SaveIdeaTask;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.utils.WarningDialogUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.utils.KeyboardUtils;
import dk.alririo.common.utils.PlatformUtils;
import dk.alririo.common.utils.RealmProvider;
import dk.alririo.common.views.activities.ImageViewerActivity;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.CusFontTextView;
import dk.alririo.common.widgets.DynamicImageView;
import dk.alririo.common.widgets.blocks.ToolbarComponent;
import dk.alririo.pandora.R;
import dk.alririo.pandora.data.tasks.DTO.WorldChildrensDayIdeaExtra;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one Realm instance for the activity's lifetime, opened in onCreate and closed in
 * onDestroy. The idea and group read from it are turned into unmanaged copies with copyFromRealm,
 * so edits to them are not written straight into the database.
 */
public class WorldChildrensDayAddIdeaActivity extends ViewModelBaseActivity implements View.OnClickListener {
    /**
     * Request code for the runtime permission request. tryOpenCamera and
     * onRequestPermissionsResult act only on this value, and every caller in this class passes
     * this constant.
     */
    public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;
    /**
     * Only the presence of this Intent extra is checked, not its value. When creating a new idea
     * it makes onCreate start the camera flow at once; in edit mode it is ignored.
     */
    public static final String OPEN_NEW_IMAGE_SCREEN_EXTRA = "OPEN_NEW_IMAGE_SCREEN_EXTRA";

    /**
     * doSave records CREATE or UPDATE in ongoingOperation, depending on inEditMode.
     */
    public enum IdeaOperation {
        CREATE, UPDATE, DELETE
    }

    /**
     * Both callbacks return early once the subscriber is disposed. A result that arrives after
     * onDestroy, or after a newer save has replaced this subscriber, therefore never reaches
     * onIdeaSaved or onIdeaSaveError.
     */
    private final class UpdateIdeaSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable e) {
            // The base error handling runs before the disposed check, so it still runs for a
            // discarded save; only this activity's reaction is skipped.
            super.onError(e);
            if (this.isDisposed())
                return;
            onIdeaSaveError(e);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            if (this.isDisposed())
                return;
            onIdeaSaved();
        }
    }


    /**
     * Must be injected before onCreate runs, because onCreate opens the realm from it before
     * initData queries that realm.
     */
    @Inject
    public RealmProvider realmProvider;

    /**
     * doSave disposes and replaces this subscriber on each save, and onDestroy disposes it, so at
     * most one save result is ever handled.
     */
    protected UpdateIdeaSubscriber updateIdeaObserver;
    /**
     * Created on the first save and reused afterwards; later saves only set a new feature id, idea
     * DTO and media list on it.
     */
    protected SaveIdeaTask saveIdeaTask;
    /**
     * In edit mode this is a detached copy of the stored idea. For a new idea, onCreate sets a
     * placeholder that doSave replaces with a fresh Idea carrying a new id.
     */
    protected Idea currentIdea;
    protected IdeaGroup currentGroup;
    protected Realm realm;
    /**
     * Set to true only when the Intent carried IDEA_SERVER_ID_KEY; initData fails if no idea
     * matches that server id, so a screen that stays open in edit mode always has a loaded idea.
     */
    protected boolean inEditMode;
    /**
     * The one attached image, or null. onSave refuses to save while this is null.
     */
    protected BIMedia currentMedia;
    protected IdeaOperation ongoingOperation = null;

    /**
     * Activity-result request codes. They are distinct from each other and from
     * CAMERA_IMAGE_PERMISSION_REQ, and onActivityResult routes on them.
     */
    protected final int TAKE_PICTURE_ACTION = 10;
    protected final int CHOOSE_PICTURE_ACTION = 20;
    private final int CROP_IMAGE_ACTION = 30;

    /* Views start */
    protected ToolbarComponent toolbarComponent;
    protected CusFontTextView groupTextView;
    protected CusFontTextView groupSubTitleTextView;
    protected CusFontTextView imageInfoLabel;
    protected View addImageButton;
    protected View removeImageButton;
    protected DynamicImageView ideaThumbnail;

    protected TextInputEditText titleEditText;
    protected TextInputLayout titleInputLayout;
    protected TextInputEditText descriptionEditText;
    protected TextInputLayout descriptionInputLayout;
    protected IdeasUIProperties uiProperties;
    protected ScrollView scrollView;
    protected ViewGroup addIdeaRoot;
    protected TextInputEditText customNameEditText;
    protected TextInputLayout customNameInputLayout;
    private ArrayAdapter<AgeModel> agesAdapter;
    protected Spinner customAgeSpinner;
    /**
     * The blank first entry is the spinner's default selection and fails the country check in
     * onSave. The chosen string itself is what gets saved, and prefillViews finds it again by
     * exact match, so renaming an entry leaves ideas saved with the old name unmatched.
     */
    private static final String[] ALL_COUNTRIES = new String[]{
            "",
            "Argentina",
            "Australia",
            "Austria",
            "Belgium",
            "Brazil",
            "Canada",
            "Chile",
            "China",
            "Czech Republic",
            "Denmark",
            "France",
            "Germany",
            "Hong Kong",
            "Hungary",
            "Ireland",
            "Italy",
            "Japan",
            "Luxembourg",
            "Macau",
            "Mexico",
            "Netherlands",
            "New Zealand",
            "Norway",
            "Poland",
            "Romania",
            "Singapore",
            "Slovakia",
            "South Africa",
            "Spain",
            "Sweden",
            "Switzerland",
            "Taiwan",
            "Turkey",
            "USA",
            "United Arab Emirates",
            "United Kingdom",
            "Other"
    };
    private ArrayAdapter<String> countriesAdapter;
    protected Spinner customCountrySpinner;
    protected View acceptLegalTermsCardView;
    protected CheckBox acceptLegalTermsCheck;
    protected TextView acceptLegalTermsText;

    /* Views end */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initView, because findViewById only finds views after the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        initView();

        // The realm is opened before initData, which queries ideas and groups from it.
        realm = realmProvider.getRealm();

        // If loading fails, listeners and adapters are never set up; returnWithError shows a toast
        // and finishes with RESULT_CANCELED.
        if(initData()) {
            initListeners();
            initUI();

            if(inEditMode) {
                prefillViews();
            }else{
                // The terms card appears only for new ideas; prefillViews hides it in edit mode,
                // and onSave checks the terms box only when not editing.
                acceptLegalTermsCardView.setVisibility(View.VISIBLE);
                currentIdea = new Idea();

                // The camera opens only after the views, adapters and listeners exist, so a
                // captured image can be shown when it returns.
                if(getIntent().hasExtra(OPEN_NEW_IMAGE_SCREEN_EXTRA)){
                    tryOpenCamera(CAMERA_IMAGE_PERMISSION_REQ);
                }
            }
        } else {
            returnWithError();
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the activity's window still exists.
        PlatformUtils.hideKeyboard(this);
        super.onDestroy();

        // Disposing the subscriber turns any late save callback into a no-op, so nothing calls
        // finish or touches views after destruction.
        if (updateIdeaObserver != null)
            updateIdeaObserver.dispose();

        // The realm is closed last; currentIdea and currentGroup are unmanaged copies and do not
        // depend on it.
        realm.close();
    }

    protected void returnWithError() {
        showToast(R.string.failed_to_load_idea, Toast.LENGTH_LONG);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Returns false when the Intent names an idea server id with no matching idea, or when no
     * group is resolved. For example, extras {IDEA_SERVER_ID_KEY: 42, IDEA_GROUP_LOCAL_ID_KEY: 7}
     * load idea 42 in edit mode and group 7. With no extras at all, currentGroup stays null and
     * loading fails.
     */
    protected boolean initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("IDEA_SERVER_ID_KEY")) {
                // inEditMode is set before the lookup; if the lookup fails, the method returns
                // false and the screen closes, so the flag is never used.
                inEditMode = true;
                long serverId = bundle.getLong("IDEA_SERVER_ID_KEY");
                currentIdea = realm.where(Idea.class).equalTo("serverId", serverId).findFirst();
                if (currentIdea == null){ return false; }
                currentIdea = realm.copyFromRealm(currentIdea);
            }
            // The idea is saved into this group, so a missing or unknown group makes loading fail.
            if (bundle.containsKey("IDEA_GROUP_LOCAL_ID_KEY")) {
                initCurrentGroupById(bundle.getLong("IDEA_GROUP_LOCAL_ID_KEY"));
            }
        }
        if (currentGroup == null)
            return false;
        // The UI properties depend on the resolved group. onActivityResult later reads them to
        // decide whether a picked image goes through cropping.
        uiProperties = ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler().getUiProperties(this, currentGroup);
        return true;
    }

    /**
     * Leaves currentGroup null when no group has this local id; initData turns that into a load
     * failure.
     */
    protected void initCurrentGroupById(long idLong) {
        currentGroup = realm.where(IdeaGroup.class).equalTo("id", idLong).findFirst();
        if (currentGroup == null)
            return;
        currentGroup = realm.copyFromRealm(currentGroup);
    }

    protected void initUI() {
        setupToolbar();

        String termsLabel = getString(R.string.world_children_day_accept_terms_label);

        if(!StringUtils.isEmpty(termsLabel)) {
            // The quoted part of the label becomes the link; without quotes the whole label is clickable
            int startIndex = termsLabel.indexOf("\"");
            int endIndex = termsLabel.lastIndexOf("\"");

            if (startIndex != -1 && endIndex != -1) {
                termsLabel = termsLabel.replaceAll("\"", "");
                // The -2 makes up for the two removed quote characters. Example: for the label
                // Accept "terms", the quotes are at 7 and 13; after removal the text is "Accept
                // terms", so the span runs from 7 to 11, which is "terms".
                endIndex = endIndex - 2;
            } else {
                // Without quotes the span covers the whole label, from 0 to the last character.
                startIndex = 0;
                endIndex = termsLabel.length() - 1;
            }

            SpannableString ss = new SpannableString(termsLabel);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WorldChildrensDayTermsDialogFragment termsDialogFragment = WorldChildrensDayTermsDialogFragment.newInstance();
                    showDialog(termsDialogFragment);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setFakeBoldText(true);
                }
            };

            // setSpan's end is exclusive, so 1 is added to the inclusive endIndex.
            ss.setSpan(clickableSpan, startIndex, endIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            acceptLegalTermsText.setText(ss);
            // The ClickableSpan only receives taps when LinkMovementMethod is set; the transparent
            // highlight stops the tapped link from showing a selection tint.
            acceptLegalTermsText.setMovementMethod(LinkMovementMethod.getInstance());
            acceptLegalTermsText.setHighlightColor(Color.TRANSPARENT);
        }

        // Each spinner position equals the age it holds: position 0 is the blank placeholder with
        // age 0, and positions 1 to 18 hold ages 1 to 18. This lets prefillViews select a saved
        // age directly by position, so age 7 selects position 7.
        List<AgeModel> agesList = new ArrayList<>();
        agesList.add(new AgeModel(0, ""));
        for(int i = 1; i < 19; ++i){
            agesList.add(new AgeModel(i, "" + i));
        }

        // The item layout has two text views. ArrayAdapter writes the value into text2, and this
        // override fills text1 with a fixed label. Only the closed spinner view is overridden; the
        // drop-down rows use the separate drop-down layout without the label.
        agesAdapter = new ArrayAdapter<AgeModel>(this, R.layout.world_childrens_day_spinner_item, android.R.id.text2, agesList){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = super.getView(position, convertView, parent);
                TextView text1 = rowView.findViewById(android.R.id.text1);
                text1.setText(R.string.world_children_day_details_age_label);
                return rowView;
            }
        };
        agesAdapter.setDropDownViewResource(R.layout.world_childrens_day_spinner_dropdown_item);
        customAgeSpinner.setAdapter(agesAdapter);

        // Same two-line layout as the ages spinner, with the country label in text1 and the
        // country name in text2.
        countriesAdapter = new ArrayAdapter<String>(this, R.layout.world_childrens_day_spinner_item, android.R.id.text2, ALL_COUNTRIES){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = super.getView(position, convertView, parent);
                TextView text1 = rowView.findViewById(android.R.id.text1);
                text1.setText(R.string.world_children_day_details_country_label);
                return rowView;
            }
        };
        countriesAdapter.setDropDownViewResource(R.layout.world_childrens_day_spinner_dropdown_item);
        customCountrySpinner.setAdapter(countriesAdapter);

        groupTextView.setText(currentGroup.getTitle());
    }

    protected void setupToolbar() {
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.ideas_add_idea_save_button_title);
    }

    /**
     * Runs only in edit mode, after initUI, because selecting spinner items needs the adapters
     * set.
     */
    protected void prefillViews() {
        if (currentIdea == null)
            return;

        acceptLegalTermsCardView.setVisibility(View.GONE);

        titleEditText.setText(currentIdea.getTitle());
        descriptionEditText.setText(currentIdea.getDescription());

        Gson gson = new Gson();
        // The name, age and country live as JSON in the idea's key-values; saveFormValuesToIdea
        // writes that JSON. If parsing yields null, those three fields keep their defaults.
        WorldChildrensDayIdeaExtra worldChildrensDayIdeaExtra = gson.fromJson(currentIdea.getKeyValues(), WorldChildrensDayIdeaExtra.class);
        if (worldChildrensDayIdeaExtra != null) {
            customNameEditText.setText(worldChildrensDayIdeaExtra.name);
            int age = worldChildrensDayIdeaExtra.age;
            // The age is used as the spinner position because positions equal ages; a stored 0
            // selects the blank placeholder.
            if(age >= 0){
                customAgeSpinner.setSelection(age);
            }

            // ArrayAdapter.getPosition returns -1 for a country not in ALL_COUNTRIES. The spinner
            // then stays on the blank entry, and onSave makes the user pick a country again.
            int country = countriesAdapter.getPosition(worldChildrensDayIdeaExtra.country);
            if(country >= 0){
                customCountrySpinner.setSelection(country);
            }
        }

        // Only the first media item is shown and edited; saving sends at most this one item.
        if (currentIdea.getMedia() != null && !currentIdea.getMedia().isEmpty()) {
            currentMedia = currentIdea.getMedia().get(0);
            updateMediaUI(currentMedia);
        } else {
            updateMediaUI(null);
        }
    }

    /**
     * currentMedia is assigned before the URL check. A media object without a download URL
     * therefore still counts as attached in onSave, while its thumbnail and remove button stay
     * hidden.
     */
    protected void updateMediaUI(BIMedia url) {
        currentMedia = url;
        if (url != null && !TextUtils.isEmpty(url.getDownloadURL())) {
            updateThumbnail(url);
            ideaThumbnail.setVisibility(View.VISIBLE);
            removeImageButton.setVisibility(View.VISIBLE);
        } else {
            // The bitmap is cleared so a removed image does not reappear if the view is shown
            // again.
            ideaThumbnail.setImageBitmap(null);
            ideaThumbnail.setVisibility(View.GONE);
            removeImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * The thumbnail's parent is sized to the media's aspect ratio before the image loads from its
     * download URL, which may be a local path set by onMediaItemUpdated.
     */
    protected void updateThumbnail(BIMedia media) {
        IdeasStandardApplicationHandler ideasStandardApplicationHandler = ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler();
        ideasStandardApplicationHandler.configureDetailsDynamicImageWithAspectRatio((View) ideaThumbnail.getParent(), ideaThumbnail, media.getImageAspectRatio());
        ideasStandardApplicationHandler.loadAddCommentImage(media.getDownloadURL(), ideaThumbnail);
    }

    /**
     * Must run after initView, because every listener here is attached to a view found there.
     */
    protected void initListeners() {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                // The toolbar back button goes through acceptOperation(GO_BACK), not through
                // onBackPressed below.
                acceptOperation(GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {
                onSave();
            }

            @Override
            public void secondRightButtonAction() {}
        });

        ideaThumbnail.setOnClickListener(this);
        addImageButton.setOnClickListener(addImageListener);
        removeImageButton.setOnClickListener(removeimageListener);
    }

    /**
     * Back shows the unsaved-changes warning every time, even when nothing was edited. The
     * positive choice does nothing and keeps the user on the screen; only the negative choice runs
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        showDialog(WarningDialogUtils.getChangesNotSavedDialog(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
            }

            @Override
            public void onNegative() {
                // The qualified super call is needed because this code runs inside an anonymous
                // listener class.
                WorldChildrensDayAddIdeaActivity.super.onBackPressed();
            }
        }));
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        switch (id) {

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURE_ACTION:
            case CHOOSE_PICTURE_ACTION:
                // A non-OK result from the camera or gallery is ignored, so the current image
                // stays as it was.
                if (resultCode == Activity.RESULT_OK) {
                    ImagePickerHelper.getImageFromResult(this, resultCode, data, new ImagePickerHelper.Handler() {
                        @Override public void onHandle(List<Uri> uri, ImagePickerHelper.ActionType type) {
                            super.onHandle(uri, type);
                            List<File> filesList = new ArrayList<>();
                            // For camera results, each returned file and a file from
                            // FileUtils.getImageFile(true) are passed to FileUtils.copy. A failure
                            // is logged and the loop moves on to the next Uri.
                            if (requestCode == TAKE_PICTURE_ACTION) {
                                for(final Uri mediaUri : uri) {
                                    try {
                                        final File folder = FileUtils.getImageFile(true);
                                        final File mediaFile = new File(mediaUri.getPath());
                                        FileUtils.copy(mediaFile, folder);
                                        filesList.add(mediaFile);
                                    } catch (Exception e) {
                                        LogsHandler.logException(e);
                                    }
                                }
                            }

                            // Only the first Uri's string becomes the path, so only one picked
                            // image is used. An empty list leaves the path null, which clears the
                            // image when no crop follows.
                            String pgPath = null;
                            if(uri.isEmpty()){
                            }else{
                                filesList.add(new File(uri.get(0).toString()));
                                pgPath = uri.get(0).toString();
                            }
                            // When cropping is allowed, the first entry of filesList goes to the
                            // crop screen and the result arrives later under CROP_IMAGE_ACTION.
                            if (uiProperties.allowToCropImageOnCreateNewsArticle()) {
                                cropImage(filesList.get(0));
                            } else {
                                onMediaItemUpdated(pgPath);
                            }
                        }
                    });
                }
                break;

            case CROP_IMAGE_ACTION:
                // resultCode is not checked here; it is passed to ImagePickerHelper. If the helper
                // hands back no Uris, path stays null and onMediaItemUpdated clears the current
                // image.
                ImagePickerHelper.getImageFromResult(this, resultCode, data, new ImagePickerHelper.Handler() {
                    @Override public void onHandle(List<Uri> uri, ImagePickerHelper.ActionType type) {
                        super.onHandle(uri, type);
                        List<File> filesList = new ArrayList<>();
                        for(final Uri mediaUri : uri) {
                            try {
                                final File mediaFile = new File(mediaUri.getPath());
                                filesList.add(mediaFile);
                            } catch (Exception e) {
                                LogsHandler.logException(e);
                            }
                        }
                        String path = null;
                        if(uri.isEmpty()){
                        }else{
                            filesList.add(new File(uri.get(0).toString()));
                            path = uri.get(0).toString();
                        }
                        onMediaItemUpdated(path);
                    }
                });
                break;
        }
    }

    /**
     * The same path is used as both upload and download URL: the thumbnail loads it locally, and
     * SaveIdeaTask receives it as the media to upload. A null or empty path clears the image.
     */
    protected void onMediaItemUpdated(String path) {
        BIMedia media = null;
        if(!TextUtils.isEmpty(path)) {
            media = new BIMedia();
            media.setUploadURL(path);
            media.setDownloadURL(path);
        }
        updateMediaUI(media);
    }

    /**
     * A null source file and a failure to build or start the crop Intent both clear the image;
     * only the failure also shows an error toast.
     */
    private void cropImage(File sourceFile) {
        if (sourceFile != null)
            try {
                Intent cropIntent = ImagePickerHelper.getCropIntent(this, sourceFile, null);
                startActivityForResult(cropIntent, CROP_IMAGE_ACTION);
            } catch (Exception e) {
                showToast(R.string.general_error, Toast.LENGTH_LONG);
                onMediaItemUpdated(null);
            }
        else
            onMediaItemUpdated(null);
    }

    /**
     * Colours the whole menu title by replacing it with a span-styled copy of its text.
     */
    protected void updatePopupMenuColor(MenuItem item, int color) {
        SpannableString spanString = new SpannableString(item.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(color), 0, spanString.length(), 0);
        item.setTitle(spanString);
    }

    protected PopupMenu.OnMenuItemClickListener pickMediaPopupListener = new PopupMenu.OnMenuItemClickListener() {
        @Override public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.cameraButton:
                    tryOpenCamera(CAMERA_IMAGE_PERMISSION_REQ);
                    return true;

                case R.id.galleryButton:
                    openPhotoImagePicker(false);
                    return true;
            }
            return false;
        }
    };

    /**
     * Builds a new popup on every tap and tints both entries with the app's primary colour before
     * showing it.
     */
    protected View.OnClickListener addImageListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            final int color = ((BaseApplicationController) BaseApplicationController.getInstance()).getColorPrimary();
            PopupMenu popup = new PopupMenu(WorldChildrensDayAddIdeaActivity.this, v);
            popup.inflate(R.menu.select_image_menu);
            updatePopupMenuColor(popup.getMenu().findItem(R.id.cameraButton), color);
            updatePopupMenuColor(popup.getMenu().findItem(R.id.galleryButton), color);
            popup.setOnMenuItemClickListener(pickMediaPopupListener);
            popup.show();
        }
    };

    /**
     * Below API 23, permissions are granted at install, so the camera opens directly. Otherwise it
     * opens only when every needed permission is already held. If not, a request goes out and
     * onRequestPermissionsResult continues the flow. Request codes other than
     * CAMERA_IMAGE_PERMISSION_REQ do nothing.
     */
    protected void tryOpenCamera(final int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            switch (requestCode) {
                case CAMERA_IMAGE_PERMISSION_REQ:
                    openPhotoImagePicker(true);
                    break;
            }
            return;
        }
        if (!checkAndRequestTakePicturesPermission(requestCode)) {
            return;
        } else {
            switch (requestCode) {
                case CAMERA_IMAGE_PERMISSION_REQ:
                    openPhotoImagePicker(true);
                    break;
            }
        }
    }

    /**
     * If no installed app can handle the camera Intent, nothing happens and no message is shown.
     */
    protected void onTakeImage() {
        Intent takePictureIntent = ImagePickerHelper.getCameraPickImageIntent(this);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(takePictureIntent, TAKE_PICTURE_ACTION);
        }
    }

    protected void openPhotoImagePicker(boolean fromCamera) {
        if (fromCamera) {
            onTakeImage();
        } else {
            Intent pickImageIntent = ImagePickerHelper.getExternalPickImageIntent(this);
            // Asks the picker for a single image, matching the single-image model of this screen.
            pickImageIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(pickImageIntent, CHOOSE_PICTURE_ACTION);
        }
    }

    /**
     * Returns true only when nothing is missing; otherwise it sends one request for all missing
     * permissions and returns false. Example: with camera and read granted but write denied, the
     * request lists WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE, because the storage pair is
     * always requested together.
     */
    protected boolean checkAndRequestTakePicturesPermission(int requestCode) {
        // Check if we have camera and read/write storage permissions
        List<String> permissionList = new ArrayList<>();

        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.CAMERA);
        }

        int permissionWriteStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (permissionWriteStorage != PackageManager.PERMISSION_GRANTED
                || permissionReadStorage != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!permissionList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionList.toArray(new String[permissionList.size()]), requestCode);
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case CAMERA_IMAGE_PERMISSION_REQ: {
                boolean haspermission = false;
                if (grantResults.length > 0) {
                    haspermission = true;
                    for (int grantResult : grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            haspermission = false;
                            break;
                        }
                    }
                }

                if (!haspermission) {
                    Toast.makeText(this, R.string.camera_permission_warning, Toast.LENGTH_SHORT).show();
                } else {
                    switch (requestCode) {
                        case CAMERA_IMAGE_PERMISSION_REQ:
                            openPhotoImagePicker(true);
                            break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Removing the image clears currentMedia through updateMediaUI, so the next save fails the
     * image check until a new image is chosen.
     */
    protected View.OnClickListener removeimageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            updateMediaUI(null);
        }
    };

    /**
     * Checks run in a fixed order and only the first failure is reported: image, title,
     * description, name, age, country, then terms (new ideas only). Text fields are trimmed, so
     * whitespace-only input counts as empty.
     */
    private void onSave() {
        String title = titleInputLayout.getEditText().getText().toString().trim();
        String description = descriptionInputLayout.getEditText().getText().toString().trim();
        String customName = customNameInputLayout.getEditText().getText().toString().trim();
        String customCountry = (String) customCountrySpinner.getSelectedItem();
        AgeModel customAge = (AgeModel)customAgeSpinner.getSelectedItem();

        // Holds at most one item, the current image.
        final List<BIMedia> mediaList = new ArrayList<>();
        if (currentMedia != null)
            mediaList.add(currentMedia);

        // Errors from an earlier attempt are cleared first, so only the first failure of this
        // attempt is shown.
        titleInputLayout.setErrorEnabled(false);
        descriptionInputLayout.setErrorEnabled(false);
        customNameInputLayout.setErrorEnabled(false);

        // The image check comes first; closing its dialog moves focus to the add-image button.
        if(mediaList.size() <= 0) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder( this );
            alertBuilder.setTitle( R.string.idea_dialog_title );
            alertBuilder.setMessage( R.string.world_children_day_missing_images );
            alertBuilder.setNeutralButton( R.string.btn_title_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    addImageButton.requestFocusFromTouch();
                }
            } );
            alertBuilder.create().show();
        }else if(!validateField(title)) {
            titleInputLayout.setError(getString(R.string.world_children_day_title_required_message));
            titleInputLayout.requestFocusFromTouch();
            KeyboardUtils.showKeyboard(this, titleInputLayout.getEditText());
        }else if(!validateField(description)) {
            descriptionInputLayout.setError(getString(R.string.world_children_day_description_required_message));
            descriptionInputLayout.requestFocusFromTouch();
            KeyboardUtils.showKeyboard(this, descriptionInputLayout.getEditText());
        }else if(!validateField(customName)) {
            customNameInputLayout.setError(getString(R.string.world_children_day_customName_required_message));
            customNameInputLayout.requestFocusFromTouch();
            KeyboardUtils.showKeyboard(this, customNameInputLayout.getEditText());
        }else if(customAge == null || customAge.age == 0) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder( this );
            alertBuilder.setTitle( R.string.idea_dialog_title );
            alertBuilder.setMessage( R.string.world_children_day_customAge_required_message );
            alertBuilder.setNeutralButton( R.string.btn_title_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    customAgeSpinner.requestFocusFromTouch();
                }
            } );
            alertBuilder.show();
        }else if(StringUtils.isEmpty(customCountry)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder( this );
            alertBuilder.setTitle( R.string.idea_dialog_title );
            alertBuilder.setMessage( R.string.world_children_day_customCountry_required_message );
            alertBuilder.setNeutralButton( R.string.btn_title_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    customCountrySpinner.requestFocusFromTouch();
                }
            } );
            alertBuilder.show();
        }else if(!inEditMode && !acceptLegalTermsCheck.isChecked()) {
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder( this );
            alertBuilder.setTitle( R.string.idea_dialog_title );
            alertBuilder.setMessage( R.string.world_children_day_terms_not_agreed );
            alertBuilder.setNeutralButton(R.string.btn_title_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            alertBuilder.show();
        }else{
            // Only the trimmed title and description are passed on; the name, age and country are
            // read again from the views inside saveFormValuesToIdea.
            doSave(title, description, mediaList);
        }
    }

    /**
     * Null and zero-length strings fail.
     */
    private boolean validateField(String value) {
        return !TextUtils.isEmpty(value);
    }

    /**
     * Builds the extra fields into a fresh object and stores its Gson JSON in the idea's
     * key-values, replacing whatever was there. prefillViews parses the same JSON back. A null age
     * selection is stored as 0, and a null idea is returned unchanged.
     */
    protected Idea saveFormValuesToIdea(Idea currentIdea) {
        if (currentIdea == null)
            return currentIdea;

        WorldChildrensDayIdeaExtra worldChildrensDayIdeaExtra = new WorldChildrensDayIdeaExtra();
        worldChildrensDayIdeaExtra.name = customNameEditText.getText().toString();
        worldChildrensDayIdeaExtra.country = (String)customCountrySpinner.getSelectedItem();

        AgeModel age = (AgeModel)customAgeSpinner.getSelectedItem();
        worldChildrensDayIdeaExtra.age = age == null ? 0 : age.age;

        Gson gson = new Gson();
        String json = gson.toJson(worldChildrensDayIdeaExtra);

        currentIdea.setKeyValues(json);

        return currentIdea;
    }

    private void doSave(String title, String text, List<BIMedia> mediaList) {
        // Form fields are disabled for the length of the save; only onIdeaSaveError re-enables
        // them, since success finishes the activity.
        PlatformUtils.changeFieldState(addIdeaRoot, false);
        // A new idea gets its id from the incremented counter in the user preferences and gets
        // both timestamps set now; the placeholder from onCreate is discarded.
        if (!inEditMode) {
            currentIdea = new Idea();
            currentIdea.setId(BIIdeaUserPreferences.getInstance().incrementIdeaLastInsertId(this));
            currentIdea.setCreatedTimestamp(System.currentTimeMillis());
            currentIdea.setPublishedDate(System.currentTimeMillis());
        }

        // The group list is replaced with the current group alone, including for edited ideas.
        currentIdea.setGroups(Collections.singletonList(currentGroup));
        currentIdea.setFeatureId((long) getResources().getInteger(R.integer.ideas_feature_id));
        currentIdea.setUpdatedTimestamp(System.currentTimeMillis());

        currentIdea.setTitle(title);
        currentIdea.setDescription(text);
        // The JSON must be written before Idea.toDTO below, since the DTO is built from the idea
        // as it is at that point.
        saveFormValuesToIdea(currentIdea);

        // A previous save's subscriber is disposed first, so only the newest save can finish or
        // report errors.
        if (updateIdeaObserver != null)
            updateIdeaObserver.dispose();

        updateIdeaObserver = new UpdateIdeaSubscriber();
        // The task is reused when it exists, with its inputs reset for this save.
        if (saveIdeaTask != null) {
            saveIdeaTask.setFeatureId(getResources().getInteger(R.integer.ideas_feature_id));
            saveIdeaTask.setIdea(Idea.toDTO(currentIdea));
            saveIdeaTask.setMediaList(mediaList);
        } else {
            saveIdeaTask = new SaveIdeaTask(realmProvider, this, getResources().getInteger(R.integer.ideas_feature_id), Idea.toDTO(currentIdea), mediaList);
        }

        ongoingOperation = inEditMode ? IdeaOperation.UPDATE : IdeaOperation.CREATE;
        showToast("Posting", Toast.LENGTH_SHORT);
        saveIdeaTask.execute(updateIdeaObserver);
    }

    /**
     * Hides the progress indicator, shows the failure with the exception's message and re-enables
     * the form so the user can try again.
     */
    private void onIdeaSaveError(Throwable e) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        acceptOperation(SHOW_ERROR_DIALOG, new String[] {getString(R.string.cannot_save_post), e.getMessage()});
        PlatformUtils.changeFieldState(addIdeaRoot, true);
    }

    /**
     * Returns RESULT_OK with the group's server id under ADDED_TO_GROUP_SERVER_ID, then closes the
     * screen.
     */
    private void onIdeaSaved() {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);

        Intent returnIntent = new Intent();
        returnIntent.putExtra("ADDED_TO_GROUP_SERVER_ID", currentGroup.getServerId());
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Opens the full-screen viewer, passing the URL under the "image_resource" extra.
     */
    protected void openImageScreen(String url) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putExtra("image_resource", url);
        startActivity(intent);
    }

    /**
     * The layout must contain every id that initView looks up.
     */
    protected int getLayout() {
        return R.layout.world_childrens_day_add_idea_layout;
    }

    /**
     * Must run after setContentView and before anything that touches the views; onCreate keeps
     * this order.
     */
    protected void initView() {
        toolbarComponent = findViewById(R.id.toolbar);

        groupTextView = findViewById(R.id.groupTextView);
        groupSubTitleTextView = findViewById(R.id.groupSubTitleTextView);

        imageInfoLabel = findViewById(R.id.imageInfoLabel);
        addImageButton = findViewById(R.id.addImageButton);
        removeImageButton = findViewById(R.id.removeImageButton);
        ideaThumbnail = findViewById(R.id.ideaThumbnail);

        titleEditText = findViewById(R.id.titleEditText);
        titleInputLayout = findViewById(R.id.titleInputLayout);

        descriptionEditText = findViewById(R.id.descriptionEditText);
        descriptionInputLayout = findViewById(R.id.descriptionInputLayout);

        scrollView = findViewById(R.id.scrollView);
        addIdeaRoot = findViewById(R.id.addIdeaRoot);

        customNameEditText = findViewById(R.id.customNameEditText);
        customNameInputLayout = findViewById(R.id.customNameInputLayout);

        customAgeSpinner = findViewById(R.id.customAgeSpinner);
        customCountrySpinner = findViewById(R.id.customCountrySpinner);

        acceptLegalTermsCardView = findViewById(R.id.acceptLegalTermsCardView);
        acceptLegalTermsCheck = findViewById(R.id.acceptLegalTermsCheck);
        acceptLegalTermsText = findViewById(R.id.acceptLegalTermsText);
    }

    /**
     * The ArrayAdapter shows toString, so ageString is the visible label, while age is the value
     * that gets saved. The entry with age 0 and a blank label is the placeholder.
     */
    private static class AgeModel{
        public int age;
        public String ageString;

        public AgeModel(int age, String ageString) {
            this.age = age;
            this.ageString = ageString;
        }

        @NonNull
        @Override
        public String toString() {
            return ageString;
        }
    }
}
