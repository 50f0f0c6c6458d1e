/*
 * Lets the user create a new idea or edit an existing one stored in Realm, choosing a group, a
 * badge, a title, a description and an optional image. onCreate opens the Realm, reads the intent
 * extras in initData, builds group and badge tabs whose positions mirror the Realm query results,
 * and prefills the form in edit mode. An image flows from the add-image popup to the camera (after
 * runtime permissions) or the gallery, then through onActivityResult and an optional crop into
 * onMediaItemUpdated and updateMediaUI, which keeps it in currentMedia. onSave validates the form,
 * may ask about a missing badge or image, then builds the Idea and runs SaveIdeaTask with an
 * UpdateIdeaSubscriber whose callbacks either finish with a result or re-enable the form.
 */
package dk.alririo.biideasstandard.ui.add;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.model.IdeaBadge;
import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideas.preferences.BIIdeaUserPreferences;
import dk.alririo.biideasstandard.R;
import dk.alririo.biideasstandard.data.tasks.SaveIdeaTask;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.interfaces.IdeasStandardApplicationHandler;
import dk.alririo.biideasstandard.models.IdeasUIProperties;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.biideasstandard.utils.WarningDialogUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.ViewModelBaseActivity;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.CustomFontUtil;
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

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * An Activity enabling the creation of new ideas and modifying of existing ideas.
 */
public class AddIdeaActivity extends ViewModelBaseActivity implements View.OnClickListener {

    /**
     * When this key is present in the launch intent of a new idea, onCreate starts the camera flow
     * right away. Only the key's presence is checked, not its value.
     */
    public static final String OPEN_NEW_IMAGE_SCREEN_EXTRA = "OPEN_NEW_IMAGE_SCREEN_EXTRA";
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * the camera and storage permission answer apart from others.
     */
    public static final int CAMERA_IMAGE_PERMISSION_REQ = 26;
    /**
     * Request codes 10, 20 and 30 let onActivityResult tell camera, gallery and crop results
     * apart. Taking and choosing share one branch; cropping has its own.
     */
    protected final int TAKE_PICTURE_ACTION = 10;
    protected final int CHOOSE_PICTURE_ACTION = 20;
    private final int CROP_IMAGE_ACTION = 30;
    /**
     * Set to true only in initData, when the intent carries IDEA_SERVER_ID_KEY. It decides between
     * prefilling and a fresh Idea in onCreate, and between UPDATE and CREATE in doSave.
     */
    protected boolean inEditMode;
    /**
     * Opened from realmProvider in onCreate and closed last in onDestroy. Every query and every
     * copyFromRealm call in this activity goes through it.
     */
    protected Realm realm;

    @Inject
    public RealmProvider realmProvider;

    /**
     * Replaced on each save attempt. The previous instance is disposed first, so its callbacks see
     * isDisposed() and return without acting.
     */
    protected UpdateIdeaSubscriber updateIdeaObserver;
    /**
     * Created on the first save and reused on later attempts, with its feature id, idea and media
     * list reset through setters.
     */
    protected SaveIdeaTask saveIdeaTask;
    /**
     * In edit mode this is an unmanaged copy of the stored idea, so it can be changed outside a
     * Realm transaction before being turned into a DTO for saving.
     */
    protected Idea currentIdea;
    /**
     * Records whether the last save started was a CREATE or an UPDATE. It stays null until doSave
     * runs.
     */
    protected IdeaOperation ongoingOperation =  null;
    /**
     * Unmanaged copy of the group whose tab is selected, or of the group named by the intent
     * before the tabs exist. It is the single group written into the saved idea and whose server
     * id is returned on success.
     */
    protected IdeaGroup currentGroup;
    protected IdeasUIProperties uiProperties;
    /**
     * The one image attached to the form, or null. Only updateMediaUI assigns it, and onSave wraps
     * it in a list of zero or one item.
     */
    protected BIMedia currentMedia;
    /**
     * Live results backing the group tabs. Tab positions equal indices in these results because
     * initGroupsUI adds one tab per result in order, so updateCurrentGroup can map a tab position
     * straight to a group.
     */
    protected RealmResults<IdeaGroup> ideaGroups;
    /**
     * Badges ordered by creation time. Like the groups, badge tab positions equal indices here,
     * which updateCurrentBadge relies on.
     */
    protected RealmResults<IdeaBadge> ideaBadges;
    /**
     * Unmanaged copy of the selected badge, or null when no badge tab has been selected.
     */
    private IdeaBadge currentBadge;

    protected Barrier badgeBarrier;
    protected CusFontTextView badgeExplanationTitle;
    protected View badgeBottomSeparator;
    protected CusFontTextView groupTabTextView;
    protected CusFontTextView imageInfoLabel;
    protected CardView addImageButton;
    protected CardView removeImageButton;
    protected DynamicImageView ideaThumbnail;
    protected Guideline leftBigGuideline;
    protected Guideline rightBigGuideline;
    protected Guideline leftSmallGuideline;
    protected Guideline rightSmallGuideline;
    protected ToolbarComponent toolbarComponent;
    protected TabLayout ideaGroupTabs;
    protected TabLayout badgesTabs;
    protected View tabBottomSeparator;
    protected Barrier imageBarrier;
    protected Barrier imageTopBarrier;
    protected View imageTopSeparator;
    protected View imageBottomSeparator;
    protected TextInputLayout titleInputLayout;
    protected TextInputEditText titleEditText;
    protected View titleBottomSeparator;
    protected TextInputLayout descriptionInputLayout;
    protected TextInputEditText descriptionEditText;
    protected View descriptionBottomSeparator;
    protected ScrollView scrollView;
    protected LinearLayout addIdeaRoot;

    /**
     * Routes every select, unselect and reselect of a group tab to setTabState. Reselecting is
     * treated like selecting, so the styling and currentGroup are set again.
     */
    protected final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setTabState(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setTabState(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setTabState(tab, true);
        }
    };

    /**
     * Returns true only for the camera and gallery items, which tells PopupMenu the click was
     * handled. Any other item returns false.
     */
    protected final PopupMenu.OnMenuItemClickListener pickMediaPopupListener = item -> {
        if(item.getItemId() == R.id.cameraButton) {
            tryOpenCamera();
            return true;
        } else if(item.getItemId() == R.id.galleryButton) {
            openPhotoImagePicker(false);
            return true;
        }
        return false;
    };

    /**
     * Builds a fresh popup anchored to the tapped view on each click and tints both item titles
     * with the app's primary colour before showing it.
     */
    protected final View.OnClickListener addImageListener = view -> {
        final int dynamicColor = BaseApplicationController.getInstance().getColorPrimary();

        PopupMenu popupMenu = new PopupMenu(AddIdeaActivity.this, view);
        popupMenu.inflate(dk.alririo.bireactionstandardutils.R.menu.select_image_menu);
        final MenuItem cameraMenuItem = popupMenu.getMenu().findItem(R.id.cameraButton);
        updatePopupMenuColor(cameraMenuItem, dynamicColor);
        final MenuItem galleryMenuItem = popupMenu.getMenu().findItem(R.id.galleryButton);
        updatePopupMenuColor(galleryMenuItem, dynamicColor);
        popupMenu.setOnMenuItemClickListener(pickMediaPopupListener);
        popupMenu.show();
    };

    /**
     * Passing null clears currentMedia and hides the thumbnail and the remove button, so the next
     * save carries no image.
     */
    protected final View.OnClickListener removeimageListener = view -> updateMediaUI(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.add_idea_layout);
        // Views are looked up only after setContentView, because findViewById finds nothing before
        // the layout is inflated.
        initView();
        realm = realmProvider.getRealm();
        // Must run after realm is assigned, since initData queries Realm. A false result means the
        // requested idea or group was not found.
        boolean dataIsInitisalized = initData();
        if (dataIsInitisalized) {
            // Listeners are attached before initUI so that the tab selections made while building
            // the tabs reach the listeners. Those callbacks set currentGroup and currentBadge from
            // the tabs.
            initListeners();
            initUI();
            if (inEditMode) {
                // Runs after initUI because it selects a badge tab by searching the tabs that
                // bindBadgesTabs created.
                prefillViews();
            } else {
                currentIdea = new Idea();
                //Check for extra and pick an image
                if (getIntent().hasExtra(OPEN_NEW_IMAGE_SCREEN_EXTRA)) {
                    // Only new ideas honour the open-camera extra. On API 23 and up this may first
                    // ask for permissions and open the camera later from
                    // onRequestPermissionsResult.
                    tryOpenCamera();
                }
            }
        } else {
            //Show error and go back
            returnWithError();
        }
    }

    /**
     * Set the visual configuration to the activity.
     */
    @Override
    protected void applyTheme() {
        super.applyTheme();
        FontUtils.applyNewFont(titleInputLayout, BIFont.body);
        FontUtils.applyNewFont(descriptionInputLayout, BIFont.body);
        FontUtils.applyNewFont(titleEditText, BIFont.body);
        FontUtils.applyNewFont(descriptionEditText, BIFont.body);
    }

    @Override
    protected void onDestroy() {
        // The observer is disposed and the result listeners removed before realm.close(), because
        // RealmResults can only be checked with isValid and have their listeners removed while
        // their Realm is still open.
        PlatformUtils.hideKeyboard(this);

        super.onDestroy();

        if (updateIdeaObserver != null) {
            updateIdeaObserver.dispose();
        }
        if (ideaGroups != null && ideaGroups.isValid()) {
            ideaGroups.removeAllChangeListeners();
        }

        realm.close();
    }

    /**
     * Used when initData cannot find the requested idea or group. The caller gets RESULT_CANCELED
     * with no extras.
     */
    protected void returnWithError() {
        showToast(R.string.failed_to_load_idea, Toast.LENGTH_LONG);
        setResult(RESULT_CANCELED);
        finish();
    }

    private void initView() {
        toolbarComponent = (ToolbarComponent) findViewById(R.id.toolbar);
        leftSmallGuideline = (Guideline) findViewById(R.id.leftSmallGuideline);
        rightSmallGuideline = (Guideline) findViewById(R.id.rightSmallGuideline);
        leftBigGuideline = (Guideline) findViewById(R.id.leftBigGuideline);
        rightBigGuideline = (Guideline) findViewById(R.id.rightBigGuideline);
        ideaGroupTabs = (TabLayout) findViewById(R.id.ideaGroupTabs);
        tabBottomSeparator = findViewById(R.id.tabBottomSeparator);
        badgeExplanationTitle = (CusFontTextView) findViewById(R.id.badgeExplanationTitle);
        groupTabTextView = (CusFontTextView) findViewById(R.id.tabTitleTextView);
        badgeBarrier = (Barrier) findViewById(R.id.badgeBarrier);
        badgeBottomSeparator = (View) findViewById(R.id.badgeBottomSeparator);
        imageInfoLabel = (CusFontTextView) findViewById(R.id.imageInfoLabel);
        addImageButton = (CardView) findViewById(R.id.addImageButton);
        removeImageButton = (CardView) findViewById(R.id.removeImageButton);
        imageTopBarrier = (Barrier) findViewById(R.id.imageTopBarrier);
        imageTopSeparator = findViewById(R.id.imageTopSeparator);
        ideaThumbnail = (DynamicImageView) findViewById(R.id.ideaThumbnail);
        imageBarrier = (Barrier) findViewById(R.id.imageBarrier);
        imageBottomSeparator = findViewById(R.id.imageBottomSeparator);
        titleEditText = (TextInputEditText) findViewById(R.id.titleEditText);
        titleInputLayout = (TextInputLayout) findViewById(R.id.titleInputLayout);
        titleBottomSeparator = findViewById(R.id.titleBottomSeparator);
        descriptionEditText = (TextInputEditText) findViewById(R.id.descriptionEditText);
        descriptionInputLayout = (TextInputLayout) findViewById(R.id.descriptionInputLayout);
        descriptionBottomSeparator = findViewById(R.id.descriptionBottomSeparator);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        addIdeaRoot = (LinearLayout) findViewById(R.id.addIdeaRoot);
        badgesTabs = (TabLayout) findViewById(R.id.badgesTabs);
    }

    /**
     * Returns false only when an idea server id or a group local id is supplied but matches no
     * row. With no extras at all it still loads the groups, badges and UI properties and returns
     * true.
     */
    protected boolean initData() {
        Bundle args = getIntent().getExtras();

        if (args != null) {
            //Verify whether the activity is in edit mode or not based on ideaServerId param.
            if (args.containsKey("IDEA_SERVER_ID_KEY")) {
                inEditMode = true;

                //Get the idea from realm based on supplied server id.
                long serverIdKey = args.getLong("IDEA_SERVER_ID_KEY");
                currentIdea = realm.where(Idea.class).equalTo("serverId", serverIdKey).findFirst();
                if (currentIdea == null) {
                    return false;
                } else {
                    // The managed row is swapped for a detached copy, so later setters in doSave
                    // need no write transaction.
                    currentIdea = realm.copyFromRealm(currentIdea);
                }
            }

            //Configure the current group based on supplied group ID.
            if (args.containsKey("IDEA_GROUP_LOCAL_ID_KEY")) {
                final long groupId = args.getLong("IDEA_GROUP_LOCAL_ID_KEY");
                initCurrentGroupById(groupId);

                // A group id that matches no row fails the whole load. A missing group key instead
                // leaves currentGroup null until a tab is selected.
                if (currentGroup == null) {
                    return false;
                }
            }
        }

        //Get all groups open for new ideas (endDate = 0 || endDate > current date) ordered by sort order and title.
        ideaGroups = realm.where(IdeaGroup.class)
                .lessThanOrEqualTo("endDate", 0)
                .or()
                .greaterThan("endDate", System.currentTimeMillis())
                .sort(new String[]{"sortOrder", "title"}, new Sort[]{Sort.ASCENDING, Sort.ASCENDING})
                .findAll();

        // Every badge is loaded, with no open or closed filter like the one used for groups.
        ideaBadges = realm.where(IdeaBadge.class)
                .sort("createdTimestamp", Sort.ASCENDING)
                .findAll();

        IdeasStandardApplicationHandler ideasStandardApplicationHandler = ((IIdeasStandardApplication) BaseApplicationController.getInstance())
                .getIdeasStandardApplicationHandler();

        // Runs after the group key is handled, so it receives the group from the intent, or null
        // if none was given.
        uiProperties = ideasStandardApplicationHandler.getUiProperties(this, currentGroup);

        return true;
    }

    /**
     * The index comes from a tab position, which matches the index in ideaGroups. For example,
     * selecting the third tab reads ideaGroups.get(2) and stores a detached copy of it.
     */
    private void updateCurrentGroup(int groupTabIndex) {
        currentGroup = ideaGroups.get(groupTabIndex);
        if (currentGroup == null) {
            return;
        }
        currentGroup = realm.copyFromRealm(currentGroup);
    }

    /**
     * Looks the group up by its local "id", while initGroupsUI later matches tabs by server id. On
     * no match currentGroup stays null, which initData treats as a failure.
     */
    protected void initCurrentGroupById(final long groupId) {
        currentGroup = realm.where(IdeaGroup.class)
                .equalTo("id", groupId)
                .findFirst();
        if (currentGroup == null) {
            return;
        }
        currentGroup = realm.copyFromRealm(currentGroup);
    }

    /**
     * The toolbar is set up first, then the group tabs (which select one), then focus moves to the
     * group tabs so neither text field takes it first, and the badge tabs are built last.
     */
    protected void initUI() {
        setupToolbar();
        initGroupsUI();
        ideaGroupTabs.requestFocus();
        bindBadgesTabs();
    }

    /**
     * Each tab's tag holds the IdeaBadge itself, which prefillViews later casts back to compare
     * server ids. The plain text set first is then replaced by a custom view showing the same
     * localized title in colorAccent.
     */
    protected void bindBadgesTabs(){
        for (int counter = 0; counter < ideaBadges.size(); counter++) {
            IdeaBadge ideaBadge = ideaBadges.get(counter);
            TabLayout.Tab newTab = badgesTabs.newTab();
            newTab.setTag(ideaBadge);
            newTab.setText(IdeaUtils.getIdeaBadgeTitleLocalized(ideaBadge));

            String tabTitle = IdeaUtils.getIdeaBadgeTitleLocalized(ideaBadge);
            int greyColor = getColor(R.color.colorAccent);
            View tabView = IdeaUtils.getTabView(this, newTab.getPosition(), tabTitle, greyColor);
            newTab.setCustomView(tabView);

            // This overload of addTab selects the tab when it is the first one added. Since the
            // listener is already attached, the first badge becomes currentBadge at this point.
            badgesTabs.addTab(newTab);
        }
    }

    /**
     * Tabs are added unselected, and exactly one is selected at the end so the selection listener
     * fires once. If ideaGroups is empty, getTabAt(0) returns null and requireNonNull throws.
     */
    protected void initGroupsUI() {
        if (ideaGroups == null || !ideaGroups.isValid()) {
            return;
        }

        int indexToSelect = 0;
        for (int i = 0; i < ideaGroups.size(); i++) {
            IdeaGroup ideaGroup = ideaGroups.get(i);

            // Matching uses server ids, and the loop does not stop at a match. For example, if
            // currentGroup matches the group at index 1 of [A, B, C], then indexToSelect becomes
            // 1; with no match it stays 0.
            if (ideaGroup != null && currentGroup != null && ideaGroup.getServerId() == currentGroup.getServerId()) {
                indexToSelect = i;
            }

            TabLayout.Tab newTab = ideaGroupTabs.newTab();
            String ideaGroupTitle = IdeaUtils.getIdeaGroupText(this, ideaGroup);
            int color = IdeaUtils.getIdeaGroupColor(this, ideaGroup);
            View tabView = IdeaUtils.getTabView(this, newTab.getPosition(), ideaGroupTitle, color);
            newTab.setCustomView(tabView);

            if (ideaGroup != null) {
                // Group tabs are tagged with the group's local id, unlike badge tabs, which carry
                // the badge object.
                newTab.setTag(ideaGroup.getId());
            }
            ideaGroupTabs.addTab(newTab, false);
        }

        TabLayout.Tab tab = ideaGroupTabs.getTabAt(indexToSelect);
        Objects.requireNonNull(tab).select();
    }

    protected void setupToolbar() {
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, dk.alririo.bicontent.R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.ideas_add_idea_save_button_title);
    }

    /**
     * Only the first badge and the first media item of the idea are shown. Selecting the matching
     * badge tab fires the badge listener, which replaces currentBadge with a copy taken from
     * ideaBadges.
     */
    protected void prefillViews() {
        if (currentIdea == null) {
            return;
        }

        currentBadge = null;
        if(currentIdea.getBadges() != null && !currentIdea.getBadges().isEmpty()){
            currentBadge = currentIdea.getBadges().get(0);
        }

        if(currentBadge != null){
            for (int count = 0; count < badgesTabs.getTabCount(); count++) {
                TabLayout.Tab tab = badgesTabs.getTabAt(count);
                // The cast to IdeaBadge holds because bindBadgesTabs stores an IdeaBadge as every
                // badge tab's tag.
                if(tab != null && ((IdeaBadge) tab.getTag()).getServerId() == currentBadge.getServerId()){
                    tab.select();
                }
            }
        }

        titleEditText.setText(currentIdea.getTitle());
        descriptionEditText.setText(currentIdea.getDescription());

        // An idea without media still goes through updateMediaUI(null), so currentMedia is reset
        // and the thumbnail is hidden.
        if(currentIdea.getMedia() != null && !currentIdea.getMedia().isEmpty()){
            updateMediaUI(currentIdea.getMedia().get(0));
        }else{
            updateMediaUI(null);
        }
    }

    /**
     * currentMedia is set before the check, so media with an empty download URL is kept for saving
     * even though no thumbnail is shown.
     */
    protected void updateMediaUI(BIMedia media){
        currentMedia = media;

        if(media != null && !TextUtils.isEmpty(media.getDownloadURL())){
            updateThumbnail(media);
            ideaThumbnail.setVisibility(View.VISIBLE);
            removeImageButton.setVisibility(View.VISIBLE);
        }else{
            ideaThumbnail.setImageBitmap(null);
            ideaThumbnail.setVisibility(View.GONE);
            removeImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * The thumbnail's parent is sized to the media's aspect ratio before the image is loaded into
     * it from the download URL.
     */
    protected void updateThumbnail(BIMedia media){
        IdeasStandardApplicationHandler ideasStandardApplicationHandler = ((IIdeasStandardApplication) BaseApplicationController.getInstance())
                .getIdeasStandardApplicationHandler();
        ideasStandardApplicationHandler.configureDetailsDynamicImageWithAspectRatio((View)ideaThumbnail.getParent(), ideaThumbnail, media.getImageAspectRatio());
        ideasStandardApplicationHandler.loadAddCommentImage(media.getDownloadURL(), ideaThumbnail);
    }

    /**
     * The toolbar's left button goes through acceptOperation(GO_BACK) and the first right button
     * goes through onSave. The thumbnail, add and remove buttons and both tab layouts get their
     * listeners here.
     */
    protected void initListeners() {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                acceptOperation(GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {
                onSave();
            }

            @Override
            public void secondRightButtonAction() {
            }
        });

        ideaThumbnail.setOnClickListener(this);
        addImageButton.setOnClickListener(addImageListener);
        removeImageButton.setOnClickListener(removeimageListener);

        ideaGroupTabs.addOnTabSelectedListener(tabSelectedListener);
        badgesTabs.addOnTabSelectedListener(badgeTabSelectedListener);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Leaving with the back key always asks first. The dialog's negative choice calls the
     * superclass and leaves; the positive choice does nothing, so the user stays on the form.
     */
    @Override
    public void onBackPressed() {
        showDialog(WarningDialogUtils.getChangesNotSavedDialog(new ConfirmationDialog.DialogListener() {
            @Override
            public void onNegative() {
                AddIdeaActivity.super.onBackPressed();
            }

            @Override
            public void onPositive() {
            }
        }));
    }

    /**
     * Camera and gallery results are handled only on RESULT_OK. Crop results are always handed to
     * ImagePickerHelper along with their result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == TAKE_PICTURE_ACTION || requestCode == CHOOSE_PICTURE_ACTION) {
            if (resultCode == RESULT_OK) {
                ImagePickerHelper.getImageFromResult(this, resultCode, data, new ImagePickerHelper.Handler() {
                    @Override
                    public void onHandle(List<Uri> uris, ImagePickerHelper.ActionType actionType) {
                        super.onHandle(uris, actionType);

                        // For a camera result, each URI's file is copied to a new file from
                        // FileUtils.getImageFile(true) and the source file is added to files. A
                        // failed copy is logged and skipped. The first URI's string form is then
                        // appended.
                        List<File> files = new ArrayList<>();
                        if (requestCode == TAKE_PICTURE_ACTION) {
                            for (Uri uri : uris) {
                                try {
                                    File photo = FileUtils.getImageFile(true);
                                    File f = new File(uri.getPath());
                                    FileUtils.copy(f, photo);
                                    files.add(f);
                                } catch (Exception e) {
                                    LogsHandler.logException(e);
                                }
                            }
                        }
                        if (!uris.isEmpty()) {
                            files.add(new File(uris.get(0).toString()));
                        }
                        final String imageUri = uris.isEmpty() ? null : uris.get(0).toString();
                        // When cropping is allowed, the first file is cropped. For one camera URI,
                        // files holds [file at uri path, file from uri string], so the path-based
                        // file is cropped; for the gallery only the string-based file exists.
                        // Otherwise the first URI is used directly.
                        if (uiProperties.allowToCropImageOnCreateNewsArticle()) {
                            if (!files.isEmpty()) {
                                cropImage(files.get(0));
                            }
                        }else {
                            onMediaItemUpdated(imageUri);
                        }
                    }
                });
            }
        } else if (requestCode == CROP_IMAGE_ACTION) {

            // A crop result becomes the attached image through its first URI. An empty URI list
            // yields null, which clears any earlier image.
            ImagePickerHelper.getImageFromResult(this, resultCode, data, new ImagePickerHelper.Handler() {
                @Override
                public void onHandle(List<Uri> uris, ImagePickerHelper.ActionType actionType) {
                    super.onHandle(uris, actionType);
                    List<File> files = new ArrayList<>();

                    for (Uri uri : uris) {
                        try {
                            files.add(new File(uri.getPath()));
                        } catch (Exception e) {
                            LogsHandler.logException(e);
                        }
                    }
                    if (!uris.isEmpty()) {
                        files.add(new File(uris.get(0).toString()));
                    }
                    final String imageUri = uris.isEmpty() ? null : uris.get(0).toString();
                    onMediaItemUpdated(imageUri);
                }
            });
        }
    }

    /**
     * Selecting a tab first updates currentGroup, so the group colour below comes from the newly
     * selected group. Missing configured colours fall back to white for the selected tab and to
     * currentGroup's colour for unselected tabs.
     */
    protected void setTabState(TabLayout.Tab tab, final boolean selected) {

        if (selected){
            updateCurrentGroup(tab.getPosition());
        }

        View view = tab.getCustomView();
        // Group tabs always receive a custom view in initGroupsUI, so a null view here stops with
        // a NullPointerException.
        Objects.requireNonNull(view);
        CusFontTextView tabTitleTextView = (CusFontTextView) view.findViewById(R.id.tabTitleTextView);

        final Integer selectedIdeaGroupTabTextColor = uiProperties.getSelectedIdeaGroupTabTextColor();
        final Integer unselectedIdeaGroupTabTextColor = uiProperties.getUnselectedIdeaGroupTabTextColor();
        final int groupColor = IdeaUtils.getIdeaGroupColor(this, currentGroup);

        final int selectedTextColor = selectedIdeaGroupTabTextColor == null ? Color.WHITE : selectedIdeaGroupTabTextColor;
        final int unselectedTextColor = unselectedIdeaGroupTabTextColor == null ? groupColor : unselectedIdeaGroupTabTextColor;

        if (selected) {
            tabTitleTextView.setTextColor(selectedTextColor);
            tabTitleTextView.setCustomFontStyle(CustomFontUtil.Font.BOLD);
        } else {
            tabTitleTextView.setTextColor(unselectedTextColor);
            tabTitleTextView.setCustomFontStyle(CustomFontUtil.Font.REGULAR);
        }
    }

    /**
     * Upload and download URLs are both set to the same local URI, which lets updateMediaUI show
     * the thumbnail before anything is uploaded. A null or empty URI clears the image.
     */
    protected void onMediaItemUpdated(final String mediaUri) {
        BIMedia media = null;
        if(!TextUtils.isEmpty(mediaUri)){
            media = new BIMedia();
            media.setUploadURL(mediaUri);
            media.setDownloadURL(mediaUri);
        }
        updateMediaUI(media);
    }

    /**
     * If the crop intent cannot be built or started, or there is no file, the attached image is
     * cleared. Only a failed crop intent shows a toast.
     */
    private void cropImage(File imageFile) {
        if(imageFile != null) {
            try {
                final Intent cropIntent = ImagePickerHelper.getCropIntent(this, imageFile, null);
                startActivityForResult(cropIntent, CROP_IMAGE_ACTION);
            } catch (Exception e) {
                showToast(R.string.general_error, Toast.LENGTH_LONG);
                onMediaItemUpdated(null);
            }
        }else{
            onMediaItemUpdated(null);
        }
    }

    protected void updatePopupMenuColor(MenuItem menuItem, @ColorInt int color) {
        SpannableString spannableString = new SpannableString(menuItem.getTitle().toString());
        // The colour span covers the whole title. For a title of six characters it spans 0 to 6,
        // with flags 0.
        spannableString.setSpan(new ForegroundColorSpan(color), 0, spannableString.length(), 0);
        menuItem.setTitle(spannableString);
    }

    /**
     * Runtime permission checks exist only from API 23 (M). Below that, the camera opens at once.
     */
    protected void tryOpenCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A false result means permissions were just requested, and the camera is then opened
            // from onRequestPermissionsResult.
            if (checkAndRequestTakePicturesPermission()) {
                openPhotoImagePicker(true);
            }
        } else {
            openPhotoImagePicker(true);
        }
    }

    protected void onTakeImage() {

        final Intent intent = ImagePickerHelper.getCameraPickImageIntent(this);

        // If no app can handle the camera intent, nothing starts and the user gets no message.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, TAKE_PICTURE_ACTION);
        }
    }

    protected void openPhotoImagePicker(boolean shouldOpenCamera) {
        if (shouldOpenCamera) {
            onTakeImage();
        } else {
            Intent intent = ImagePickerHelper.getExternalPickImageIntent(this);
            // Limits the gallery picker to one image, matching the single currentMedia slot.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
            startActivityForResult(intent, CHOOSE_PICTURE_ACTION);
        }
    }

    /**
     * Returns true only when camera, write-storage and read-storage permissions are all granted.
     * Otherwise it asks for the missing ones and returns false. Both storage permissions are
     * requested together when either is missing; for example, camera and read granted but write
     * denied requests [WRITE, READ].
     */
    protected boolean checkAndRequestTakePicturesPermission() {
        List<String> permissionArrayList = new ArrayList<>();

        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionArrayList.add(Manifest.permission.CAMERA);
        }

        int writeStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        if (writeStoragePermission != PackageManager.PERMISSION_GRANTED || readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissionArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (permissionArrayList.isEmpty()) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, permissionArrayList.toArray(new String[0]), CAMERA_IMAGE_PERMISSION_REQ);
            return false;
        }
    }

    /**
     * The camera opens only if at least one result came back and every result is
     * PERMISSION_GRANTED. An empty result array, as when the request is interrupted, counts as
     * denied and shows the warning toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CAMERA_IMAGE_PERMISSION_REQ) {
            boolean isPermissionGranted = grantResults.length > 0;
            for (final int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isPermissionGranted = false;
                    break;
                }
            }
            if (isPermissionGranted) {
                //Open camera.
                openPhotoImagePicker(true);
            } else {
                Toast.makeText(this, R.string.camera_permission_warning, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first problem: empty title, empty description, a
     * missing badge when badges exist, then a missing image when the UI properties ask to confirm
     * that. Only when all checks pass, or the user chooses to continue without an image, does
     * doSave run.
     */
    private void onSave() {
        // Trimming makes whitespace-only input count as empty. For example, "   " becomes "" and
        // fails validation.
        String title = Objects.requireNonNull(titleInputLayout.getEditText()).getText().toString().trim();
        String description = Objects.requireNonNull(descriptionInputLayout.getEditText()).getText().toString().trim();

        List<BIMedia> mediaList = new ArrayList<>();
        if(currentMedia != null){
            mediaList.add(currentMedia);
        }

        // Errors from an earlier attempt are cleared before validating again, so only the current
        // problem is shown.
        titleInputLayout.setErrorEnabled(false);
        descriptionInputLayout.setErrorEnabled(false);

        if (validateField(title)) {
            titleInputLayout.setError(getString(R.string.title_required_message));
            titleInputLayout.requestFocusFromTouch();
            KeyboardUtils.showKeyboard(this, titleInputLayout.getEditText());
        } else if (validateField(description)) {
            descriptionInputLayout.setError(getString(R.string.description_required_message));
            descriptionInputLayout.requestFocusFromTouch();
            KeyboardUtils.showKeyboard(this, titleInputLayout.getEditText());
        }else if(currentBadge == null && badgesTabs.getTabCount() > 0){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.create_idea_no_badge_alert_title);
            builder.setMessage(R.string.ideas_add_idea_encourage_badge_text);

            builder.setPositiveButton(R.string.btn_title_ok, (dialogInterface, i) -> {
                dialogInterface.dismiss();
                KeyboardUtils.hideKeyboard(this, titleInputLayout.getEditText());
                scrollView.smoothScrollTo(0 ,0);
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        }else if (uiProperties.getShowConfirmationOnAddIdeaWithoutImage() && mediaList.size() <= 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.idea_dialog_title);
            builder.setMessage(R.string.ideas_add_idea_encourage_image_text);

            builder.setPositiveButton(R.string.ideas_add_idea_encourage_image_add_option, (dialogInterface, i) -> {
                // Reopens the same camera-or-gallery popup as the add-image button, anchored to
                // that button.
                addImageButton.callOnClick();
            });

            // Saves with the empty media list the user accepted.
            builder.setNegativeButton(R.string.btn_title_continue, (dialogInterface, i) -> {
                doSave(title, description, mediaList, currentBadge);
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            doSave(title, description, mediaList, currentBadge);
        }
    }

    /**
     * Checks if the input given is missing.
     *
     * @param value The value to be checked.
     * @return True if the input is null or empty, false otherwise.
     */
    private boolean validateField(String value) {
        return TextUtils.isEmpty(value);
    }

    /**
     * The form is disabled for the duration of the save and re-enabled only by onIdeaSaveError. On
     * success the activity finishes instead.
     */
    private void doSave(String title, String description, List<BIMedia> mediaList, IdeaBadge badge) {
        PlatformUtils.changeFieldState(addIdeaRoot, false);

        // A new idea gets its local id from a counter in the user preferences, and its created and
        // published times are both set to now. An edited idea keeps the values it was loaded with.
        if (!inEditMode) {
            currentIdea = new Idea();
            currentIdea.setId(BIIdeaUserPreferences.getInstance().incrementIdeaLastInsertId(this));
            currentIdea.setCreatedTimestamp(System.currentTimeMillis());
            currentIdea.setPublishedDate(System.currentTimeMillis());
        }

        // The groups and badges are replaced with exactly one entry each: the current group and
        // the chosen badge (none when the feature has no badges).
        currentIdea.setGroups(Collections.singletonList(currentGroup));
        // The feature id comes from the integer resource ideas_feature_id, the same value later
        // given to SaveIdeaTask.
        currentIdea.setFeatureId((long)getResources().getInteger(R.integer.ideas_feature_id));
        currentIdea.setBadges(badge == null ? null : Collections.singletonList(badge));
        currentIdea.setUpdatedTimestamp(System.currentTimeMillis());
        currentIdea.setTitle(title);
        currentIdea.setDescription(description);

        // Any earlier subscriber is disposed before the new one is created, so a late result from
        // an earlier attempt is ignored.
        if (updateIdeaObserver != null) {
            updateIdeaObserver.dispose();
        }
        updateIdeaObserver = new UpdateIdeaSubscriber();

        // A retry reuses the existing task and refreshes its data through setters. Each attempt
        // converts currentIdea to a new DTO, so edits made between attempts are included.
        if(saveIdeaTask != null){
            saveIdeaTask.setFeatureId(getResources().getInteger(R.integer.ideas_feature_id));
            saveIdeaTask.setIdea(Idea.toDTO(currentIdea));
            saveIdeaTask.setMediaList(mediaList);
        }else{
            saveIdeaTask = new SaveIdeaTask(realmProvider, AddIdeaActivity.this, getResources().getInteger(R.integer.ideas_feature_id), Idea.toDTO(currentIdea), mediaList);
        }

        ongoingOperation = inEditMode ? IdeaOperation.UPDATE : IdeaOperation.CREATE;

        showToast("Posting", Toast.LENGTH_SHORT);
        saveIdeaTask.execute(updateIdeaObserver);
    }

    /**
     * Hides the progress indicator, shows the save error with the throwable's message, and
     * re-enables the form so the user can edit and retry.
     */
    private void onIdeaSaveError(Throwable throwable) {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);
        acceptOperation(SHOW_ERROR_DIALOG, new String[]{getString(R.string.cannot_save_post), throwable.getMessage()});
        PlatformUtils.changeFieldState(addIdeaRoot, true);
    }

    /**
     * Returns RESULT_OK with the server id of the group the idea was saved to. currentGroup is
     * expected to be set by then, since doSave stores it in the idea.
     */
    private void onIdeaSaved() {
        acceptOperation(HIDE_INDETEREMINATE_PROGRESS);

        Intent extras = new Intent();
        extras.putExtra("ADDED_TO_GROUP_SERVER_ID", currentGroup.getServerId());

        setResult(RESULT_OK, extras);
        finish();
    }

    /**
     * Opens the shared image viewer, passing the media link under the "image_resource" extra.
     */
    protected void openImageScreen(String mediaLink) {
        Intent intent = new Intent(this, ImageViewerActivity.class);
        intent.putExtra("image_resource", mediaLink);
        startActivity(intent);
    }

    /**
     * Mirrors the group tab listener for badge tabs, so reselecting a badge also refreshes its
     * styling and currentBadge.
     */
    protected final TabLayout.OnTabSelectedListener badgeTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setBadgeTabState(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            setBadgeTabState(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setBadgeTabState(tab, true);
        }
    };

    /**
     * Uses the same configured colours as the group tabs. When the unselected colour is not
     * configured, it falls back to colorAccent rather than a group colour.
     */
    protected void setBadgeTabState(TabLayout.Tab tab, final boolean selected) {

        if (selected){
            updateCurrentBadge(tab.getPosition());
        }

        View view = tab.getCustomView();
        Objects.requireNonNull(view);
        CusFontTextView tabTitleTextView = (CusFontTextView) view.findViewById(R.id.tabTitleTextView);

        final Integer selectedIdeaGroupTabTextColor = uiProperties.getSelectedIdeaGroupTabTextColor();
        final Integer unselectedIdeaGroupTabTextColor = uiProperties.getUnselectedIdeaGroupTabTextColor();
        final int groupColor = getColor(R.color.colorAccent);

        final int selectedTextColor = selectedIdeaGroupTabTextColor == null ? Color.WHITE : selectedIdeaGroupTabTextColor;
        final int unselectedTextColor = unselectedIdeaGroupTabTextColor == null ? groupColor : unselectedIdeaGroupTabTextColor;

        if (selected) {
            tabTitleTextView.setTextColor(selectedTextColor);
            tabTitleTextView.setCustomFontStyle(CustomFontUtil.Font.BOLD);
        } else {
            tabTitleTextView.setTextColor(unselectedTextColor);
            tabTitleTextView.setCustomFontStyle(CustomFontUtil.Font.REGULAR);
        }
    }
    /**
     * The index is a tab position, which matches the index in ideaBadges because bindBadgesTabs
     * adds badges in result order. The badge is stored as a detached copy.
     */
    private void updateCurrentBadge(int badgeTabIndex) {
        currentBadge = ideaBadges.get(badgeTabIndex);
        if(currentBadge == null){
            return;
        }
        currentBadge = realm.copyFromRealm(currentBadge);
    }

    /**
     * doSave sets ongoingOperation to CREATE or UPDATE according to inEditMode.
     */
    public enum IdeaOperation {
        CREATE,
        UPDATE,
        DELETE
    }

    /**
     * Bridges the save task's single Boolean result back to the activity. The Boolean value itself
     * is not read; any success finishes the screen.
     */
    private final class UpdateIdeaSubscriber extends DefaultSingleSubscriber<Boolean> {
        @Override
        public void onError(Throwable t) {
            super.onError(t);
            // The superclass handler runs first. The activity is updated only if this subscriber
            // has not been disposed by onDestroy or by a newer save attempt.
            if (isDisposed()) {
                return;
            }
            onIdeaSaveError(t);
        }

        @Override
        public void onSuccess(Boolean aBoolean) {
            // A disposed subscriber belongs to an abandoned attempt or a destroyed activity, so
            // its success is dropped without finishing or setting a result.
            if (isDisposed()) {
                return;
            }
            onIdeaSaved();
        }
    }
}
