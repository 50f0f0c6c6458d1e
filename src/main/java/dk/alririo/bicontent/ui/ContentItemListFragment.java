/*
 * Shows an ordered list of content items in a RecyclerView, either read-only or editable, and in
 * edit mode adds a footer of buttons for appending new items whose types are limited by
 * per-feature UI properties. The arguments built by newInstance are read in onCreate, which loads
 * those properties and builds the adapter once; onCreateView, then onViewCreated, bind the views,
 * the listeners and the theme in that order. The adapter forwards item taps, which are dispatched
 * by view id to file download and open, deep links, web links or a sign-off toggle. The download
 * and sign-off work runs on an io thread and reports back on the main thread, tracked by one
 * shared CompositeDisposable. Back presses go first to a fullscreen video client, which exists
 * only when the hosting activity provides the tagged layouts.
 */
package dk.alririo.bicontent.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.configs.ContentUIProperties;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.bicontent.interfaces.IContentStandardApplication;
import dk.alririo.bicontent.ui.contentRenderer.ContentItemRenderAdapter;
import dk.alririo.bireactions.services.model.reaction.ReactionDTO;
import dk.alririo.bireactions.services.utils.SyncReactionsManager;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.deeplink.DeepLinkManager;
import dk.alririo.common.service.SyncMediaManager;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.utils.AppUtils;
import dk.alririo.common.utils.FullscreenChromeClient;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.fragments.BaseFragment;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.DefaultFilePickerHandler;
import dk.alririo.common.views.utils.DefaultImageSelectionHandler;
import dk.alririo.common.views.utils.FilePickerHandler;
import dk.alririo.common.views.utils.ImageSelectionHandler;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.blocks.CheckBoxButtonComponent;
import dk.alririo.common.widgets.blocks.DeepLinkComponent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * View.OnClickListener handles the footer add buttons, and SimpleListItemClick receives taps the
 * adapter forwards from rendered items.
 */
public class ContentItemListFragment extends BaseFragment implements View.OnClickListener, SimpleListItemClick {

    /**
     * Bundle keys written by newInstance and read back in onCreate; a key must be the same in both
     * places or the value is silently lost.
     */
    protected static final String EDIT_MODE_EXTRA = "EDIT_MODE_EXTRA";
    protected static final String ITEM_EXTRA = "itemExtra";
    protected static final String PARENT_FEATURE_ID = "FEATURE_ID";

    /**
     * Created only once in initData and kept across view recreation, because the fragment retains
     * its instance.
     */
    protected ContentItemRenderAdapter contentItemRenderAdapter;
    protected Button addRichTextButton;
    protected Button addSurveyButton;
    protected Button addSignOffButton;
    protected Button addPhotoButton;
    protected Button addVideoButton;
    protected Button addFileButton;
    protected Button addLinkButton;
    protected RecyclerView contentEditorList;
    protected ViewGroup contentAddFooter;
    /**
     * Both handlers receive the results forwarded from onActivityResult and
     * onRequestPermissionsResult.
     */
    protected ImageSelectionHandler imageSelectionHandler;
    protected FilePickerHandler filePickerHandler;
    /**
     * Kept so that opening the menu again first dismisses the one already showing.
     */
    protected PopupMenu popupMenu;

    /**
     * Holds the argument list, or a new empty list when none was passed; updateData clears and
     * refills this same list in place before handing it to the adapter.
     */
    protected List<ContentItemModel> initialArrayList;
    /**
     * Read once in onCreate; setInEditMode changes only this field, while the adapter keeps the
     * mode it was constructed with.
     */
    protected boolean inEditMode;
    /**
     * Zero when the caller gave no feature id; it selects which UI properties apply.
     */
    protected Long parentFeatureId;
    private View rootView;
    protected final CompositeDisposable actionSubscriber = new CompositeDisposable();
    /**
     * These three stay null unless initFullscreenVideoSupport finds both tagged views in the
     * activity.
     */
    protected FrameLayout fullScreenVideo;
    protected View nonVideoRoot;
    protected FullscreenChromeClient fullscreenChromeClient;
    /**
     * Set in onCreate only when arguments exist; onCreateView dereferences it, so the fragment
     * relies on having arguments, which every newInstance overload sets.
     */
    ContentUIProperties uiProperties;


    /**
     * Read-only or editable list with no starting items and feature id 0.
     */
    public static ContentItemListFragment newInstance(boolean inEditMode) {
        return newInstance(null, inEditMode);
    }

    public static ContentItemListFragment newInstance(ArrayList<ContentItemModel> currentArrayList, boolean inEditMode) {
        return newInstance(currentArrayList, inEditMode, 0);
    }

    /**
     * A null or empty list is not put in the bundle, so onCreate falls back to a fresh empty list.
     * Retaining the instance keeps the adapter and the other fields alive across configuration
     * changes.
     */
    public static ContentItemListFragment newInstance(ArrayList<ContentItemModel> currentArrayList, boolean inEditMode, long parentfeatureID) {
        ContentItemListFragment fragment = new ContentItemListFragment();
        Bundle bundle = new Bundle();
        if(currentArrayList != null && !currentArrayList.isEmpty()) {
            bundle.putParcelableArrayList(ITEM_EXTRA, currentArrayList);
        }
        bundle.putBoolean(EDIT_MODE_EXTRA, inEditMode);
        bundle.putLong(PARENT_FEATURE_ID, parentfeatureID);
        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if(arguments != null) {
            if(arguments.containsKey(ITEM_EXTRA)) {
                initialArrayList = arguments.getParcelableArrayList(ITEM_EXTRA);
            } else {
                initialArrayList = new ArrayList<>();
            }
            inEditMode = arguments.getBoolean(EDIT_MODE_EXTRA, false);
            parentFeatureId = arguments.getLong(PARENT_FEATURE_ID, 0L);
            // Casts the application to IContentStandardApplication, so an application that does
            // not implement it fails here with a ClassCastException.
            uiProperties = ((IContentStandardApplication)BaseApplicationController.getInstance()).getContentStandardApplicationHandler().getUIProperties(BaseApplicationController.getInstance(), parentFeatureId.longValue());
            // Must come after uiProperties is set, because initData filters items by the allowed
            // types.
            initData();
        }
    }

    /**
     * Starts enabled. When there is no fullscreen client, or the client does not consume the
     * press, the callback disables itself and re-dispatches the back press to the activity so the
     * next handler runs; while still enabled it would catch that press again.
     */
    final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {

        @Override
        public void handleOnBackPressed() {
            if (fullscreenChromeClient == null || !fullscreenChromeClient.onBackPressed()) {
                this.setEnabled(false);

                ContentItemListFragment.this.requireActivity().onBackPressed();
            }
        }
    };

    // for full screen video
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

            View view = layoutInflater.inflate(R.layout.content_list_fragment_layout, container, false);
            contentAddFooter = view.findViewById(R.id.contentAddFooter);
            contentAddFooter.setBackgroundColor(BIColor.generalBackground());
            // The allowed types decide which add buttons stay visible; each type maps to exactly
            // one button below.
            List<ContentItemType> allowedContentTypes = uiProperties.getAllowedContentTypes();
            addRichTextButton = view.findViewById(R.id.addRichTextItemButton);
            processAddContentButton(addRichTextButton, allowedContentTypes.contains(ContentItemType.RICH_TEXT));
            addPhotoButton = view.findViewById(R.id.addPhotosItemButton);
            processAddContentButton(addPhotoButton, allowedContentTypes.contains(ContentItemType.MEDIA));
            addSurveyButton = view.findViewById(R.id.addSurveyItemButton);
            processAddContentButton(addSurveyButton, allowedContentTypes.contains(ContentItemType.SURVEY));
            addFileButton = view.findViewById(R.id.addFileItemButton);
            processAddContentButton(addFileButton, allowedContentTypes.contains(ContentItemType.FILE));
            addSignOffButton = view.findViewById(R.id.addSignOffItemButton);
            processAddContentButton(addSignOffButton, allowedContentTypes.contains(ContentItemType.SIGN_OFF));
            addLinkButton = view.findViewById(R.id.addLinkItemButton);
            processAddContentButton(addLinkButton, allowedContentTypes.contains(ContentItemType.LINK));
            addVideoButton = view.findViewById(R.id.addVideoItemButton);
            processAddContentButton(addVideoButton, allowedContentTypes.contains(ContentItemType.VIDEO_EMBED));
            contentEditorList = view.findViewById(R.id.contentListView);
            contentEditorList.setBackgroundColor(BIColor.generalBackground());

            // Runs before onViewCreated so that initUI can hand the client, or null, to the
            // adapter.
            initFullscreenVideoSupport();
        rootView = view;
        return view;
    }

    protected void initFullscreenVideoSupport() {
        // Searches the activity's content root, so this needs the fragment to be attached when the
        // view is created.
        ViewGroup contentLayoutGroup = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentLayoutGroup == null) {
            return;
        }
        // The tags come from string resources; the host layout has to put the matching tags on its
        // FrameLayout and on its other root view.
        fullScreenVideo = contentLayoutGroup.findViewWithTag(getString(R.string.fullScreenVideoViewTag));
        nonVideoRoot = contentLayoutGroup.findViewWithTag(getString(R.string.nonVideoViewTag));

        if (fullScreenVideo == null || nonVideoRoot == null) {
            Log.w(ContentItemListFragment.class.getName(), "Fullscreen video support not enabled because root activity lacks: fullScreenVideoViewTag on a frame layout or nonVideoViewTag on the other root layout");
            return;
        }
        fullscreenChromeClient = new FullscreenChromeClient(nonVideoRoot, fullScreenVideo);
        // Passes the sensor-landscape and portrait orientation constants to the default toggle
        // implementation.
        fullscreenChromeClient.setOnToggledFullscreen(new FullscreenChromeClient.DefaultTogledFullscreenImplementation(requireActivity(), ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            @Override
            public void toggledFullscreen(boolean fullscreen) {
                if (fullscreen) {
                    // Entering fullscreen from non fullscreen state, enable back press event
                    backPressedCallback.setEnabled(true);
                }
                // The default toggle work runs after the callback has been re-enabled, so a back
                // press during fullscreen reaches the client first.
                super.toggledFullscreen(fullscreen);
            }
        });
    }

    /**
     * A disallowed button is only set to GONE; it is still styled and given a listener later, but
     * a GONE view cannot be tapped.
     */
    protected void processAddContentButton(View button, boolean isAllowed) {
        if (!isAllowed) {
            button.setVisibility(View.GONE);
            return;
        }
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initUI needs the views from onCreateView and the adapter from onCreate, and applyTheme
        // needs rootView, so all three must run after the view exists.
        initUI();
        initListeners();
        applyTheme();
    }

    @Override
    protected void applyTheme() {

        // The root takes the content background, while the footer and the list received the
        // general background in onCreateView.
        rootView.setBackgroundColor(BIColor.contentBackground());
        styleButton(addRichTextButton);
        styleButton(addPhotoButton);
        styleButton(addSurveyButton);
        styleButton(addFileButton);
        styleButton(addSignOffButton);
        styleButton(addLinkButton);
        styleButton(addVideoButton);
    }

    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
    }

    /**
     * Getting the compound drawables in relative order makes index 0 the start drawable. mutate()
     * gives this button its own drawable state, so the color filter does not spread to other
     * buttons sharing the same resource.
     */
    private void styleButton(Button button){
        button.setBackgroundTintList(ColorStateList.valueOf(BIColor.buttonBackgroundColor()));
        Drawable[] drawables = button.getCompoundDrawablesRelative();
        if(drawables[0] != null){
            drawables[0].mutate().setColorFilter(BIColor.colorCallToAction(), PorterDuff.Mode.SRC_ATOP);
        }
        button.setTextColor(BIColor.colorCallToAction());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing clears any running download or reaction stream, so their callbacks do not
        // touch a view that has been torn down. Clearing keeps the CompositeDisposable usable, so
        // the retained fragment can add new streams to it later.
        if (actionSubscriber != null) {
            actionSubscriber.clear();
        }
    }

    /**
     * The picker handlers are rebuilt on each call, but the adapter only when none exists yet. In
     * edit mode, items of disallowed types are removed from the list itself; for example, with
     * RICH_TEXT and LINK allowed, the items RICH_TEXT, SURVEY, LINK become RICH_TEXT, LINK.
     */
    protected void initData(){
        filePickerHandler = new DefaultFilePickerHandler(this);
        imageSelectionHandler = new DefaultImageSelectionHandler(this);
        if(contentItemRenderAdapter == null) {
            contentItemRenderAdapter = new ContentItemRenderAdapter(inEditMode, this, imageSelectionHandler, filePickerHandler);
            if(initialArrayList != null && !initialArrayList.isEmpty()) {
                if (inEditMode) {
                    initialArrayList.removeIf(contentItemModel -> !uiProperties.getAllowedContentTypes().contains(ContentItemType.valueOfTypeString(contentItemModel.getType())));
                }
                contentItemRenderAdapter.addItems(initialArrayList);
            }
            // Gives the adapter the fragment's lifecycle rather than the view's lifecycle.
            contentItemRenderAdapter.setParentLifecycle(getLifecycle());
        }
    }

    protected void initUI() {
        // The client may be null when the host activity lacks the fullscreen tags.
        contentItemRenderAdapter.setFullscreenChromeClient(this.fullscreenChromeClient);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        contentEditorList.setLayoutManager(mLayoutManager);
        // The list grows as items are added, so RecyclerView must not assume a fixed size.
        contentEditorList.setHasFixedSize(false);
        contentEditorList.setItemAnimator(new DefaultItemAnimator());
        contentEditorList.setAdapter(contentItemRenderAdapter);
        if(inEditMode) {
            contentAddFooter.setVisibility(View.VISIBLE);
        } else {
            contentAddFooter.setVisibility(View.GONE);
        }

    }

    protected void initListeners(){
        addRichTextButton.setOnClickListener(this);
        addPhotoButton.setOnClickListener(this);
        addSurveyButton.setOnClickListener(this);
        addFileButton.setOnClickListener(this);
        addSignOffButton.setOnClickListener(this);
        addLinkButton.setOnClickListener(this);
        addVideoButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        @IdRes int viewId = v.getId();
        if(viewId == R.id.addRichTextItemButton) {
            // The new item's position is the current item count, so it is appended at the end;
            // with 3 items present, the new one gets position 3.
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.RICH_TEXT, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addPhotosItemButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.MEDIA, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addFileItemButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.FILE, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addSignOffItemButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.SIGN_OFF, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addSurveyItemButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.SURVEY, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addLinkItemButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.LINK, contentItemRenderAdapter.getItemCount()));
        }
        else if(viewId == R.id.addVideoItemButton) {
            // The video button adds an embed item directly, with no type menu.
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.VIDEO_EMBED, contentItemRenderAdapter.getItemCount()));
        }
    }

    /**
     * Shows a menu anchored to the video button to choose between embedded and local video; the
     * selection is handled by onAddVideoItemTypeSelected.
     */
    protected void onAddVideoButtonClick() {
        if(popupMenu != null) {
            popupMenu.dismiss();
        }
        popupMenu = new PopupMenu(getContext(), addVideoButton);
        popupMenu.inflate(R.menu.select_video_type_menu);
        popupMenu.setOnMenuItemClickListener(this::onAddVideoItemTypeSelected);
        popupMenu.show();
    }

    /**
     * Always returns true so the menu treats the click as consumed; choosing local video only
     * shows a not-available toast.
     */
    protected boolean onAddVideoItemTypeSelected(MenuItem menuItem) {
        @IdRes int id = menuItem.getItemId();
        if(id == R.id.videoEmbedButton) {
            contentItemRenderAdapter.addItem(ContentItemModel.empty(ContentItemType.VIDEO_EMBED, contentItemRenderAdapter.getItemCount()));
        } else if(id == R.id.videoLocalButton) {
            showToast(getContext(), R.string.not_available, Toast.LENGTH_LONG);
        }
        return true;
    }

    /**
     * Does nothing before onCreate has built the adapter. Copying out of Realm gives the adapter
     * detached objects that stay readable after the Realm instance is closed at the end of the
     * try-with-resources block.
     */
    public void updateData(List<ContentItemModel> items) {
        if(contentItemRenderAdapter == null) {
            return;
        }
        BaseApplicationController application = BaseApplicationController.getInstance();
        try (Realm realm = application.getRealm()) {
            try {
                items = realm.copyFromRealm(items);
            } catch (IllegalArgumentException e) {
                // items are not managed by Realm, use them as they are
            }
            initialArrayList.clear();
            initialArrayList.addAll(items);

            contentItemRenderAdapter.replaceItems(initialArrayList);
        }
    }

    /**
     * The selection handlers only see results forwarded from here, so an override that skips super
     * breaks image and file picking.
     */
    @CallSuper
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageSelectionHandler.onActivityResult(requestCode, resultCode, data);
        filePickerHandler.onActivityResult(requestCode, resultCode, data);
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        imageSelectionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
        filePickerHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Dispatches by the id of the tapped view; a tap on the root layout opens a web address only
     * when the item's type is LINK.
     */
    @Override
    public void onItemClick(int position, View view) {
        ContentItemModel model = contentItemRenderAdapter.getItem(position);
        @IdRes int viewId = view.getId();
        if(viewId == R.id.fileViewModeRoot) {
            // An item with no attached media ignores the tap; only the first media entry is
            // opened.
            if(model.getMedia().isEmpty()){
                return;
            }
            BIMedia media = model.getMedia().get(0);
            if(media != null) {
                downloadAndOpenPdf(media.getDownloadURL(), media.getMimeType());
                // findViewById also matches the view itself, so this returns the tapped component
                // when its id matches.
                DeepLinkComponent itemView = view.findViewById(R.id.fileViewModeRoot);
                itemView.analyticsTrackWriteEvent("FilePDFTapped");
            }
        } else if(viewId == R.id.deepLinkComponent) {
            DeepLinkManager.decodeDeepLinkUrl(getActivity(), model.getValue() );
            DeepLinkComponent itemView = view.findViewById(R.id.deepLinkComponent);
            itemView.analyticsTrackWriteEvent("DeepLinkTapped");
        } else if(viewId == R.id.contentSignOffCheckBox) {
            updateSignOffElement(model);
            CheckBoxButtonComponent itemView = view.findViewById(R.id.contentSignOffCheckBox);
            itemView.analyticsTrackWriteEvent("CheckBoxTapped");
        } else if (ContentItemType.LINK.getTypeString().equals(model.getType()) && viewId == R.id.rootConstraintLayout) {
            AppUtils.openWebAddress(getContext(), model.getValue());
        }
    }

    public List<ContentItemModel> getContentItemList(){
        return contentItemRenderAdapter.getItems();
    }

    @Override
    public void onItemLongClick(int position, View view) {
    }

    @Override
    protected boolean usePrimaryToolbarColor() {
        return true;
    }

    /**
     * Shows progress before the download starts; doFinally hides it on success, on error and on
     * dispose. With no connection an IOException is thrown, and it ends like any download failure,
     * in a general error toast.
     */
    protected void downloadAndOpenPdf(String url, String mimeType){
        getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
            actionSubscriber.add(Single.fromCallable(() -> {
                if (Utils.getInstance().getInternetConnection(BaseApplicationController.getInstance().getApplicationContext())) {
                    return SyncMediaManager.downloadMedia(BaseApplicationController.getInstance().getApplicationContext(), url);
                } else {
                    throw new IOException("no active internet");
                }
            })
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> getActivityController()
                            .acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS))
                    .subscribe(filePath -> {
                                openDownloadedPdf(filePath, mimeType);
                    }, throwable -> showToast(getContext(), R.string.general_error, Toast.LENGTH_LONG)));
    }

    /**
     * Builds a content URI through FileProvider with the application's authority and grants read
     * and write access to each package that can handle the intent, because the intent itself
     * carries no grant flags. When no activity can handle the mime type, the user is asked whether
     * to search a store instead.
     */
    protected void openDownloadedPdf(String filePath, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(getContext(), BaseApplicationController.getInstance().getFileAuthority(), new File(filePath));
        intent.setDataAndType(uri, mimeType);
        List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(intent,0);

        if (resInfoList.size() > 0) {
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageNameShareTo = resolveInfo.activityInfo.packageName;
                getContext().grantUriPermission(packageNameShareTo, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            startActivity(intent);
        } else {
            Uri openPlayStore = FileProvider.getUriForFile(getContext(), BaseApplicationController.getInstance().getFileAuthority(), new File(filePath));
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageNameOpenPlayStore = resolveInfo.activityInfo.packageName;
                getContext().grantUriPermission(packageNameOpenPlayStore, openPlayStore, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // Asks the user whether to look for an app that can open this mime type.
            confirmOpenPlayStore(mimeType);
        }
    }

    /**
     * A positive answer opens a store search URI with the mime type as the query; a negative
     * answer just closes the dialog.
     */
    protected void confirmOpenPlayStore(String mimeType){
        ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(
                getString(R.string.confirmation_open_playstore_title),
                getString(R.string.confirmation_open_playstore_message),
                getString(R.string.confirmation_open_playstore_search_button),
                getString(R.string.confirmation_open_playstore_cancel_button));
        confirmationDialog.setDialogListener(new ConfirmationDialog.DialogListener() {
            @Override
            public void onPositive() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=" + mimeType));
                startActivity(intent);
            }

            @Override
            public void onNegative() {

            }
        });
        showDialog(confirmationDialog);
    }

    /**
     * Toggles a sign-off item. An empty value means not signed: a Check reaction is saved and its
     * id is stored as the item's value. A non-empty value is parsed as a reaction id, that
     * reaction is deleted, and the value is set to null. For example, an empty value with a saved
     * reaction id of 42 becomes "42", and the next tap deletes reaction 42 and clears the value.
     */
    protected void updateSignOffElement(ContentItemModel contentModelArg){
        getActivityController().acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
        long contentModelId = contentModelArg.getId();
        String value = contentModelArg.getValue();

        Action action;
        // A one-element array lets the io-thread action write the result that the completion
        // action later reads on the main thread.
        final String[] modelValue = new String[1];
        Action onCompleteAction;
        if(TextUtils.isEmpty(value)) {
            action = () -> {
                ReactionDTO reactionDTO = new ReactionDTO();
                reactionDTO.setEntityType("ContentItem");
                reactionDTO.setReactionType("Check");
                reactionDTO.setEntityId(contentModelId);
                // The reactions feature id comes from an integer resource, not from
                // parentFeatureId.
                long reactionsFeatureId = getContext().getResources().getInteger(R.integer.reactions_feature_id);
                modelValue[0] = SyncReactionsManager.saveReaction(getContext(), reactionsFeatureId, reactionDTO).getId().toString();
                Log.d("ModelValue if", "new " + modelValue[0]);
            };
            onCompleteAction = () -> {
                BaseApplicationController application = BaseApplicationController.getInstance();
                // Writes the value to the stored row found by id and then to the passed object
                // through its own Realm; each write logs its own failure, so one failing does not
                // stop the other.
                try (Realm realm = application.getRealm()) {
                    realm.executeTransaction(realmAsync -> {
                        ContentItemModel asyncData = realmAsync.where(ContentItemModel.class).equalTo("id", contentModelId).findFirst();
                        Objects.requireNonNull(asyncData).setValue(modelValue[0]);
                    });
                } catch (Exception e) {
                    LogsHandler.logException(e);
                }
                try {
                    contentModelArg.getRealm().executeTransaction(realm -> contentModelArg.setValue(modelValue[0]));
                } catch (Exception e) {
                    LogsHandler.logException(e);
                }
            };
        } else {
            // delete Reaction
            long reactionId;
            // A value that is not a number is logged, and no delete request is made.
            try {
                reactionId = Long.parseLong(value);
            } catch (NumberFormatException e) {
                LogsHandler.logException(e);
                return;
            }
            Log.d("ModelValue else", "deleted " + reactionId);
            action = () -> SyncReactionsManager.deleteReaction(getContext(), reactionId);

            onCompleteAction = () -> {
                modelValue[0] = null;
                BaseApplicationController application = BaseApplicationController.getInstance();
                try (Realm realm = application.getRealm()) {
                    realm.executeTransaction(realmAsync -> {
                        ContentItemModel asyncData = realmAsync.where(ContentItemModel.class).equalTo("id", contentModelId).findFirst();
                        Objects.requireNonNull(asyncData).setValue(modelValue[0]);
                    });
                } catch (Exception e) {
                    LogsHandler.logException(e);
                }
                try {
                    contentModelArg.getRealm().executeTransaction(realm -> contentModelArg.setValue(modelValue[0]));
                } catch (Exception e) {
                    LogsHandler.logException(e);
                }
            };
        }


        Action finalOnCompleteAction = onCompleteAction;
        // Progress is hidden on both the error path and the completion path. The local updates run
        // on the main thread after the network call, and the adapter refresh is posted 50 ms later
        // instead of running at once. The empty consumers exist because all side effects happen in
        // the doOn callbacks, while the error consumer keeps RxJava from treating the failure as
        // undelivered.
        actionSubscriber.add(Completable.fromAction(action)
                .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    showToast(getContext(), R.string.general_error, Toast.LENGTH_LONG);
                    Log.d("ContentItemListFragment", "action error " + throwable.getMessage());
                })
                .doOnComplete(() -> {
                    getActivityController().acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    Log.d("ContentItemListFragment", "action complete ");
                    try {
                        finalOnCompleteAction.run();
                        new Handler().postDelayed(() -> contentItemRenderAdapter.notifyDataSetChanged(), 50);
                    } catch (Exception e) {
                        LogsHandler.logException(e);
                    }

                }).subscribe(() -> { }, throwable -> { }));

    }

    /**
     * Reports valid when no adapter exists yet; otherwise the adapter's own check decides, with
     * the debug flag passed through.
     */
    public boolean validateSave(boolean debug){
        if(contentItemRenderAdapter != null) {
            return contentItemRenderAdapter.validateSave(debug);
        }
        return true;
    }


}
