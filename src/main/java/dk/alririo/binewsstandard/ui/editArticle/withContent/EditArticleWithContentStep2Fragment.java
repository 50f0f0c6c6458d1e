/*
 * Runs the second edit step: choosing the category and saving, backed by
 * EditArticleWithContentViewModel. The article and the group-discussion flag arrive as fragment
 * arguments. onViewCreated wires the toolbar and the category button, then observes the save
 * result and the single-source lookup; the lookup is requested only while the article has no
 * source. Saving is refused with a dialog until a source is set. A successful save marks the
 * article as saved on the host activity and finishes it, while an error shows a toast. The
 * category label is refreshed on every resume.
 */
package dk.alririo.binewsstandard.ui.editArticle.withContent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dk.alririo.binewsstandard.R;
import dk.alririo.binewsstandard.databinding.ArticleWithContentEditStep2ItemBinding;
import dk.alririo.binewsstandard.ui.editArticle.AbstractEditArticleActivity;
import dk.alririo.binewsstandard.utils.AppController;
import dk.alririo.binewsstandard.utils.NewsUtils;
import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.common.ui.ViewModelFragment;
import dk.alririo.common.widgets.InfoDialog;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;
import dk.alririo.common.widgets.blocks.ToolbarComponent;

/**
 * Second step of an article with content: the category (news source) it is written on, then
 * saving. A feature with a single writable source gets it chosen at once.
 */
public class EditArticleWithContentStep2Fragment extends ViewModelFragment {

    /**
     * newInstance and onCreate must use the same argument keys.
     */
    protected static final String ITEM_EXTRA = "itemExtra";
    protected static final String IS_GROUP_DISCUSSION = "IS_GROUP_DISCUSSION";

    protected ArticleWithContentEditStep2ItemBinding binding;
    protected EditArticleWithContentViewModel viewModel;
    protected BINewsArticle item;
    protected boolean isGroupDiscussion;

    public static EditArticleWithContentStep2Fragment newInstance(BINewsArticle newsArticle, boolean isGroupDiscussion) {
        EditArticleWithContentStep2Fragment fragment = new EditArticleWithContentStep2Fragment();
        Bundle args = new Bundle();
        args.putParcelable(ITEM_EXTRA, newsArticle);
        args.putBoolean(IS_GROUP_DISCUSSION, isGroupDiscussion);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // item must be set here, before onViewCreated reads its source.
        item = requireArguments().getParcelable(ITEM_EXTRA);
        isGroupDiscussion = requireArguments().getBoolean(IS_GROUP_DISCUSSION);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ArticleWithContentEditStep2ItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The factory is injected once the fragment is created.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(EditArticleWithContentViewModel.class);
        binding.toolbar.setLeftImageButtonAction(ToolbarComponent.ActionType.IMAGE_BUTTON, R.drawable.ic_arrow_back);
        binding.toolbar.setRightButtonAction1(ToolbarComponent.ActionType.TEXT_BUTTON, R.string.add_news_save_button);
        binding.toolbar.setToolbarListener(new ToolbarComponent.ToolbarListener() {
            @Override
            public void leftButtonAction() {
                getActivityController().acceptOperation(BIController.GO_BACK);
            }

            @Override
            public void firstRightButtonAction() {
                save();
            }

            @Override
            public void secondRightButtonAction() {
            }
        });
        binding.selectCategoryButton.setListener(new LongMixedButtonComponent.LongMixedButtonComponentListener() {
            @Override
            public void bodyAction() {
                getActivityController().acceptOperation(AppController.SELECT_NEWS_CATEGORY); // open category selection
            }

            @Override
            public void secondRightIconAction() {
            }
        });

        viewModel.getLoadingData().observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case LOADING:
                    // The progress indicator stays up until SUCCESS or ERROR hides it.
                    getActivityController().acceptOperation(BIController.SHOW_INDETEREMINATE_PROGRESS);
                    break;
                case SUCCESS:
                    getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS);
                    ((AbstractEditArticleActivity) requireActivity()).setArticleSaved(item);
                    getActivityController().acceptOperation(BIController.FINISH); // finish activity
                    break;
                case ERROR:
                    getActivityController().acceptOperation(BIController.HIDE_INDETEREMINATE_PROGRESS);
                    // Only the progress indicator is hidden and a toast shown, so the screen stays
                    // open and save can be tapped again.
                    showToast(getContext(), R.string.edit_news_error_message, Toast.LENGTH_SHORT);
                    break;
            }
        });
        viewModel.getSingleSourceAddArticleOn().observe(getViewLifecycleOwner(), resource -> {
            // The lookup result fills in only an empty source, so a category picked in the
            // meantime is not overwritten. Null data leaves the choice to the user.
            if (item.getSource() == null && resource.getData() != null) {
                item.setSource(resource.getData());
                showSelectedCategory();
            }
        });
        if (item.getSource() == null) {
            // The long feature id is narrowed to int for the lookup.
            viewModel.checkSingleSourceAddArticleOn((int) item.getFeatureId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The category screen sets the chosen source on the same article.
        showSelectedCategory();
    }

    /**
     * Falls back to the select-category prompt when the name is null or empty, which includes the
     * case of a null source.
     */
    protected void showSelectedCategory() {
        String sourceName = NewsUtils.getNewsSourceNameLocalized(item.getSource());
        binding.selectCategoryButton.setText(TextUtils.isEmpty(sourceName) ?
                getString(R.string.select_news_category_title) : sourceName);
    }

    protected void save() {
        // A save without a source shows an info dialog and sends nothing to the view model.
        if (item.getSource() == null) {
            showDialog(InfoDialog.newInstance(getString(R.string.general_error), getString(R.string.warning_select_category_title),
                    getString(R.string.btn_title_ok)), "infoDialog");
            return;
        }
        // The outcome arrives through the getLoadingData observer set up in onViewCreated.
        viewModel.saveArticle(item);
    }

    @Override
    protected boolean usePrimaryToolbarColor() {
        return true;
    }
}
