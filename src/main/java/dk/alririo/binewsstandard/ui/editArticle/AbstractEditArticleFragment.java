/*
 * Base fragment for the article editor. It reads the article and the group flag from its
 * arguments, inflates the subclass layout, checks the mandatory views and wires up the toolbar and
 * the category picker. onViewCreated runs the init steps in a fixed order, then either prefills
 * from the article or shows the default view. Back and the toolbar's left button finish through
 * the host controller, first asking for confirmation when hasUnsavedChanges returns true, while
 * the right button validates and then saves. Save results arrive on SaveNewsArticleSubscriber, and
 * a success marks the host AbstractEditArticleActivity as saved before finishing; image results
 * are forwarded to imageSelectionHandler.
 */
package dk.alririo.binewsstandard.ui.editArticle;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import dk.alririo.bicontent.ui.blocks.ContentCreatorTitleBlock;
import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.binewsstandard.models.NewsSourceModel;
import dk.alririo.binewsstandard.models.NewsUIProperties;
import dk.alririo.binewsstandard.utils.AppController;
import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.model.BINewsSource;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.DefaultSingleSubscriber;
import dk.alririo.common.ui.ViewModelFragment;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.utils.DefaultImageSelectionHandler;
import dk.alririo.common.views.utils.ImageSelectionHandler;
import dk.alririo.common.widgets.ConfirmationDialog;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

import io.realm.Realm;

import java.io.File;
import java.util.List;

/**
 *
 * This class should be extended when creating or editing CategoryArticles
 */

public abstract class AbstractEditArticleFragment extends ViewModelFragment implements View.OnClickListener
{

    /**
     * Argument keys whose strings match the activity's intent extra keys.
     */
    protected static final String IS_GROUP_DISCUSSION = "IS_GROUP_DISCUSSION";
    protected static final String ITEM_EXTRA = "itemExtra";

    protected LinearLayout mainEditArticle;

    //VIEWS
    protected ToolbarComponent toolbarComponent;
    protected ContentCreatorTitleBlock contentCreatorTitleBlock;
    protected NestedScrollView mainScrollView;
    /**
     * The category label, image and divider are optional in subclass layouts and stay null when
     * absent, so the code that touches them checks for null first.
     */
    protected View dividerUnderSelectCategory;
    protected TextView selectCategoryLabel;
    protected View selectCategoryImage;

    //OTHERS
    protected String initialItemAsJson;
    /**
     * True for a new article (server id 0 or less); selects the screen name.
     */
    protected boolean isInsertItemMode = true;
    protected boolean isGroupDiscussion;
    /**
     * The article being created or edited, taken from the arguments; onCreate dereferences it, so
     * the arguments must include ITEM_EXTRA.
     */
    protected BINewsArticle item;
    /**
     * Created in initData; it receives every activity result and permission result this fragment
     * gets.
     */
    protected ImageSelectionHandler imageSelectionHandler;

    /**
     * Per-feature UI settings looked up in onCreate by the article's feature id; they decide
     * whether category selection is shown.
     */
    protected NewsUIProperties uiProperties;


    //SUBSCRIBERS
    protected SaveNewsArticleSubscriber newsArticleSubscriber;

    //______________________________________________________________________//
    //							Lifecycle                                   //
    //______________________________________________________________________//
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
        {
            if (args.containsKey(ITEM_EXTRA))
            {
                item = args.getParcelable(ITEM_EXTRA);
            }
            if (args.containsKey(IS_GROUP_DISCUSSION))
            {
                isGroupDiscussion = args.getBoolean(IS_GROUP_DISCUSSION);
            }
        }
        // The application object must implement INewsStandardApplication for this cast to succeed.
        uiProperties = ((INewsStandardApplication)BaseApplicationController.getInstance()).getNewsStandardsApplicationHandler()
                .getNewsArticleUIProperties(getContext(), item.getFeatureId());

        // Example: a server id of 0 means insert mode, and any positive id means editing.
        isInsertItemMode = item.getServerId() <= 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment framework adds the returned view to its
        // container itself.
        View v = inflater.inflate(getLayoutId(), container, false);

        //MAIN

        mainEditArticle = v.findViewById(R.id.mainEditArticle);

        toolbarComponent = (ToolbarComponent)v.findViewById(R.id.toolbar);

        mainScrollView = v.findViewById(R.id.mainScrollView);

        contentCreatorTitleBlock = (ContentCreatorTitleBlock)v.findViewById(R.id.contentCreatorTitleBlock);
        // The placeholder, the missing-title error text and the H1 font are applied here, so every
        // subclass shares them.
        contentCreatorTitleBlock.setHint(requireContext().getString(R.string.contentAddTitlePlaceholder));
        contentCreatorTitleBlock.setErrorMessage(requireContext().getString(R.string.contentCreatorTitleMissingText));
        contentCreatorTitleBlock.setUsePlaceHolder(true);
        contentCreatorTitleBlock.setEditTextFont(BIFont.H1);
        selectCategoryLabel = (TextView)v.findViewById(R.id.selectCategoryLabel);
        selectCategoryImage = v.findViewById(R.id.selectCategoryImage);
        dividerUnderSelectCategory = v.findViewById(R.id.divider1);
        // Runs before onParentCreatedView, so subclasses can rely on the toolbar, scroll view and
        // title block existing.
        sanityCheck();
        onParentCreatedView(v, savedInstanceState);
        return v;
    }

    private void sanityCheck()
    {
        // A subclass layout that lacks any of these ids makes view creation throw.
        if (toolbarComponent == null || mainScrollView == null || contentCreatorTitleBlock == null)
        {
            throw new RuntimeException("Any extension of EditArticleFragment must have some mandatory views, please check sanityCheck()");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the image handler exists before any subclass hook runs, and
        // initCategorySelection may preselect a source before onPrefillView reads the article.
        initData();
        initUI();
        initListeners();
        initCategorySelection();
        if (item != null)
        {
            onPrefillView(item);
            // The title is set after onPrefillView, so it overrides anything the subclass wrote
            // into the title block.
            contentCreatorTitleBlock.setText(item.getTitle());
        }
        else
        {
            onDefaultView();
        }
    }

    /**
     * Defaults to false, so back and the left toolbar button finish straight away; subclasses
     * return true to get the discard confirmation.
     */
    protected boolean hasUnsavedChanges()
    {
        return false;
    }

    @Override
    public void onDestroyView()
    {
        // Disposing here makes the subscriber drop later results, so no save callback reaches a
        // destroyed view.
        if (newsArticleSubscriber != null)
        {
            newsArticleSubscriber.dispose();
        }
        super.onDestroyView();
    }
    //__________________________________________________________________________________________________//
    //														Init														//
    //__________________________________________________________________________________________________//

    /**
     * Initiate data
     */
    protected void initData()
    {
        imageSelectionHandler = new DefaultImageSelectionHandler(this);
    }

    /**
     * init UI
     */
    protected void initUI()
    {
        // The left button is a back-arrow image button and the first right button is a text save
        // button; the second right action is left empty in initListeners.
        toolbarComponent.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON,
                R.drawable.ic_arrow_back);
        toolbarComponent.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON,
                R.string.add_news_save_button);
        toolbarComponent.getRightImageButton1().setEnabled(true);

        mainScrollView.setBackgroundColor(BIColor.generalBackground());
        mainEditArticle.setBackgroundColor(BIColor.generalBackground());

        contentCreatorTitleBlock.setAlwaysShowValueAboveError(true);
    }

    protected void initCategorySelection()
    {
        // Example: with the dialog disabled and a new article that has no source, the first
        // writable source for the feature is chosen, while an edited article keeps its existing
        // source.
        boolean showCategorySelectionDialog =
                uiProperties.getShowCategorySelectionDialogInCreateArticle();
        //If no source set (ifs not an edit), and we should not show category selection dialog chose the first writable source
        if (!showCategorySelectionDialog
                && item.getSource() == null)
        {
            preselectSource();
        }
        // Visibility changes only when the layout contains all three optional views.
        if (selectCategoryLabel != null && selectCategoryImage != null && dividerUnderSelectCategory != null)
        {
            if (showCategorySelectionDialog)
            {
                selectCategoryLabel.setVisibility(View.VISIBLE);
                selectCategoryImage.setVisibility(View.VISIBLE);
                dividerUnderSelectCategory.setVisibility(View.VISIBLE);
            }
            else
            {
                selectCategoryLabel.setVisibility(View.GONE);
                selectCategoryImage.setVisibility(View.GONE);
                dividerUnderSelectCategory.setVisibility(View.GONE);
            }
        }
    }

    protected void initListeners()
    {
        toolbarComponent.setToolbarListener(new ToolbarComponent.ToolbarListener()
        {
            @Override
            public void leftButtonAction()
            {
                onLeftButtonClick();
            }


            @Override
            public void firstRightButtonAction()
            {
                onRightButtonClick();
            }

            @Override
            public void secondRightButtonAction()
            {

            }


        });
        // The category views become clickable only when both exist; onClick dispatches on the view
        // id.
        if (selectCategoryLabel != null && selectCategoryImage != null)
        {
            selectCategoryLabel.setOnClickListener(this);
            selectCategoryImage.setOnClickListener(this);
        }
    }

    //_________________________________________________________________________________________________________//
    //																Ui initializations														   //
    //_________________________________________________________________________________________________________//

    /**
     * Initialize UI for cases where article parsed to fragment is null
     */
    protected abstract void onDefaultView();

    /**
     * Initialize logic after all views have been inflated,
     * if extendees have available views they should be initialized in this method
     * @param view
     * @param savedInstanceState
     */
    protected abstract void onParentCreatedView(View view, Bundle savedInstanceState);

    protected abstract void onPrefillView(BINewsArticle article);

    @Override
    protected boolean usePrimaryToolbarColor()
    {
        return true;
    }

    @Override
    protected String getScreenName()
    {
        return isInsertItemMode ?
               (isGroupDiscussion ? getString(R.string.countly_groups_article_create_screen):getString(R.string.countly_news_article_create_screen)) :
                (isGroupDiscussion ? getString(R.string.countly_groups_article_edit_screen) : getString(R.string.countly_news_article_edit_screen));
    }

    /**
     * Layout resource inflated in onCreateView
     * @return
     */
    protected abstract int getLayoutId();

    //___________________________________________________________________________________________________//
    //																Click listeners 						 //
    //___________________________________________________________________________________________________//
    @Override
    public void onClick(View v)
    {
        // Only the two category views are handled; any other view using this listener is ignored.
        int id = v.getId();
        if (id == R.id.selectCategoryLabel || id == R.id.selectCategoryImage)
        {
            onSelectCategoryClick();
        }
    }

    /**
     * Left button click is handled like the hardware back button
     */
    protected void onLeftButtonClick()
    {
        //If there are unsaved changes,
        //confirm if user really wants to discard changes
        if (hasUnsavedChanges())
        {
            confirmCancelEdit();
        }
        else
        {
            getActivityController().acceptOperation(BIController.FINISH); // finish activity
        }
    }

    protected void onRightButtonClick()
    {
        // Saving starts only when the subclass validation passes; otherwise the click does nothing
        // here.
        if (validateSave())
        {
            saveNewsArticle();
        }
    }

    protected void onSelectCategoryClick()
    {
        // saveState runs before the switch to category selection, so subclasses can keep the
        // values entered so far.
        saveState();
        getActivityController().acceptOperation(AppController.SELECT_NEWS_CATEGORY); // open category selection
    }

    //__________________________________________________________________________________________________//
    //														Logic										//
    //__________________________________________________________________________________________________//
    protected abstract boolean validateSave();

    public abstract void saveNewsArticle();

    protected abstract void saveState();

    protected void onFinish()
    {
        // Used after a successful save to close the screen through the host controller.
        getActivityController().acceptOperation(BIController.FINISH); // finish activity
    }

    protected void confirmCancelEdit()
    {
        // The positive button (stay) does nothing and keeps the screen, while the negative button
        // (leave) finishes without saving.
        final ConfirmationDialog dialogFragment = ConfirmationDialog
                .newInstance(getString(R.string.add_news_cancel_popup_discard_changes_title),
                        getString(R.string.add_news_cancel_popup_discard_changes_message),
                        getString(R.string.btn_title_stay),
                        getString(R.string.btn_title_leave));

        dialogFragment.setDialogListener(new ConfirmationDialog.DialogListener()
        {

            @Override
            public void onPositive()
            {
                //Stay on screen
            }

            @Override
            public void onNegative()
            {
                getActivityController().acceptOperation(BIController.FINISH); // finish activity
            }
        });
        showDialog(dialogFragment);
    }

    /**
     * Preselect a source if no source has been selected.
     * This should be done if this fragment is used to create a new article, and the product should not use
     * a category selection screen for preselect
     */
    protected void preselectSource()
    {
        //Get writable source
        try (Realm realm = BaseApplicationController.getInstance().getRealm())
        {
            // Two lookups: first the first writable NewsSourceModel for the article's feature,
            // then the BINewsSource with that feature id and a server id equal to the model's id.
            // If either lookup finds nothing, the source stays null.
            NewsSourceModel sourceModel = realm.where(NewsSourceModel.class)
                    .equalTo("category.featureId", item.getFeatureId())
                    .equalTo("canWrite", true)
                    .findFirst();
            if (sourceModel != null)
            {
                BINewsSource writableSource = realm.where(BINewsSource.class)
                                                    .equalTo("featureId", item.getFeatureId())
                                                    .equalTo("serverId", sourceModel.getId())
                                                    .findFirst();
                if (writableSource != null)
                {
                    // copyFromRealm returns an unmanaged copy, which stays usable after the try
                    // block closes the Realm.
                    item.setSource(realm.copyFromRealm(writableSource));
                }
            }
        }
    }



    //_________________________________________________________________________________________________________________//
    //																Image handling																 //
    //_________________________________________________________________________________________________________________//

    protected final int CROP_IMAGE_ACTION = 30;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Every result goes to the image selection handler first; only the crop request code is
        // also handled here.
        imageSelectionHandler.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CROP_IMAGE_ACTION)
        {
            // The cropped image URIs are passed on to onImagesCropped after the base handler has
            // processed them.
            ImagePickerHelper.getImageFromResult(getContext(), resultCode, data,
                    new ImagePickerHelper.Handler()
                    {
                        @Override
                        public void onHandle(@Nullable List<Uri> uris, ImagePickerHelper.ActionType actionType)
                        {
                            super.onHandle(uris, actionType);
                            onImagesCropped(uris, actionType);
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Permission results are only forwarded; this fragment does not inspect them.
        imageSelectionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handler that subclasses can hand to image selection; it forwards the picked URIs to
     * onImagesSelectedCallback.
     */
    protected final ImagePickerHelper.Handler generalImageSelectCallback =
            new ImagePickerHelper.Handler()
            {
                @Override
                public void onHandle(List<Uri> uris, ImagePickerHelper.ActionType actionType)
                {
                    super.onHandle(uris, actionType);
                    onImagesSelectedCallback(uris, actionType);
                }
            };

    /**
     * Called with the selected images; extended code decides how to handle them, e.g. whether to crop
     *
     * @param uris
     * @param actionType
     */
    protected void onImagesSelectedCallback(List<Uri> uris, ImagePickerHelper.ActionType actionType)
    {
        //Extensions might want to handle specific result types before cropping
    }

    /**
     * Extended code should handle media items properly as implementation have differences between features
     * @param imageUris
     * @param actionType
     */
    protected void onImagesCropped(List<Uri> imageUris, ImagePickerHelper.ActionType actionType)
    {
        //Extensions might want to handle specific result types
    }

    protected void cropImage(File imageFile)
    {
        // A null file, or a failure building or starting the crop intent, ends in
        // onMediaItemsUpdated so the subclass can refresh without a crop result; a failure also
        // shows a general error toast.
        if (imageFile != null)
        {
            try
            {
                Intent cropIntent = ImagePickerHelper.getCropIntent(requireContext(), imageFile, null);
                startActivityForResult(cropIntent, CROP_IMAGE_ACTION);
            }
            catch (Exception e)
            {
                showToast(getContext(), R.string.general_error, Toast.LENGTH_LONG);
                onMediaItemsUpdated();
            }
        }
        else
        {
            onMediaItemsUpdated();
        }
    }

    /**
     * Method called after media items relative to article in edit mode has changed
     */
    protected void onMediaItemsUpdated()
    {
        //VIRTUAL
    }

    //
    //_________________________________________________________________________________________________________________//
    //																Saving article and media
    //_________________________________________________________________________________________________________________//
    public void showLoadingListData()
    {
        // Skipped when there is no activity controller.
        if (getActivityController() != null)
        {
            getActivityController().acceptOperation(BIController.SHOW_INDETEREMINATE_PROGRESS); // show loading
        }
    }

    public void hideLoadingListData()
    {
        if (getActivityController() != null)
        {
            getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS); // hide loading
        }
    }

    /**
     * The Boolean value is not read, so any successful emission counts as saved.
     */
    protected void onSaveNewsArticleSuccessful(Boolean result)
    {
        hideLoadingListData();
        // The cast requires the host to be an AbstractEditArticleActivity; the saved flag set
        // there is what the host's exit analytics reports.
        AbstractEditArticleActivity editArticleActivity = ((AbstractEditArticleActivity)getActivity());
        if (editArticleActivity != null)
        {
            editArticleActivity.setArticleSaved(item);
        }
        onFinish();
    }

    protected void onSaveNewsArticleError(Throwable e)
    {
        hideLoadingListData();
        // The screen stays open after the error toast.
        showToast(getContext(), getResources().getString(R.string.edit_news_error_message), Toast.LENGTH_SHORT);
    }

    @Override
    public boolean onBack()
    {
        if (hasUnsavedChanges())
        {
            confirmCancelEdit();
        }
        else
        {
            getActivityController().acceptOperation(BIController.FINISH); // finish activity
        }
        return true;
    }

    /**
     * Delivers save results to the fragment only while it is not disposed; onDestroyView disposes
     * it.
     */
    public final class SaveNewsArticleSubscriber extends DefaultSingleSubscriber<Boolean>
    {
        @Override
        public void onError(@NonNull Throwable e)
        {
            // The base handler sees every error, even after disposal; only the fragment callback
            // is skipped.
            super.onError(e);

            if (isDisposed())
            {
                return;
            }

            onSaveNewsArticleError(e);
        }

        @Override
        public void onSuccess(@NonNull Boolean successState)
        {
            if (isDisposed())
            {
                return;
            }

            onSaveNewsArticleSuccessful(successState);
        }
    }
}
