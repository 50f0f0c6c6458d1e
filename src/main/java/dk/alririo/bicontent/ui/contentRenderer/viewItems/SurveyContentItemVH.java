/*
 * Renders a survey question as a text heading plus a nested list of answer rows, and saves the
 * answer the user taps. Each bind parses the model's additional field JSON for the question text
 * and builds a fresh answer adapter that reports clicks back to this holder. A tap runs the sync
 * call on an IO thread with a progress indicator. On success it writes the chosen answer id into
 * both the displayed model and its stored Realm row on the main thread, then refreshes the answer
 * list so the checkmark moves.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.List;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.services.utils.SyncContentManager;
import dk.alririo.bicontent.ui.contentRenderer.SurveyContentAnswerAdapter;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.branding.FontUtils;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.ui.themes.BIFont;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

public class SurveyContentItemVH extends BaseContentItemVH implements View.OnClickListener, SimpleListItemClick {

    final TextView         contentTextView;
    final RecyclerView    surveyAnswersRecyclerView;
    final View root;

    /**
     * Replaced on every bind; the sync completion refreshes whichever adapter is current at that
     * moment.
     */
    SurveyContentAnswerAdapter surveyAnswerAdapter;
    protected Disposable textUpdateSubscriber;

    /**
     * Holds every in-flight answer sync started by this holder, so recycling can cancel them.
     */
    protected final CompositeDisposable actionSubscriber = new CompositeDisposable();

    private SurveyContentItemVH(View rootView) {
        super(rootView);
        contentTextView = rootView.findViewById(R.id.contentTextView);
        surveyAnswersRecyclerView = rootView.findViewById(R.id.surveyAnswersList);

        root = rootView;
        initUI();
    }

    public static SurveyContentItemVH newInstance(ViewGroup parent, SimpleListItemClick listItemClick) {
        final View rootView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_survey, parent, false);
        final SurveyContentItemVH SurveyContentItemVH = new SurveyContentItemVH(rootView);
        SurveyContentItemVH.setItemClickListener(listItemClick);
        return SurveyContentItemVH;
    }

    void initUI(){
        contentTextView.setTextColor(BIColor.generalText());
        FontUtils.applyNewFont(contentTextView, BIFont.body);
        itemView.setBackgroundColor(BIColor.contentBackground());

    }

    /**
     * We are clearing subscribers and disposable.
     */
    @Override
    public void recycleView() {
        super.recycleView();
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed()) {
            textUpdateSubscriber.dispose();
        }

        // Clearing keeps the CompositeDisposable usable, so after recycling, a later answer tap
        // on this holder still runs its sync.
        if (actionSubscriber != null) {
            actionSubscriber.clear();
        }
    }

    @Override
    public void bindView(ContentItemModel item) {
        super.bindView(item);

        // Both the adapter and the JSON parse read displayedModel, so they run after
        // super.bindView. The adapter gets this holder as its click listener, which is how answer
        // taps reach onItemClick.
        initAnswersList();

        ContentItemAdditionalFieldDTO contentItemAdditionalField = new Gson().fromJson(displayedModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);

        String contentText = null;
        // Gson returns null for a null or empty JSON string, so a missing additional field leaves
        // the question text empty.
        if (contentItemAdditionalField != null) {
            contentText = contentItemAdditionalField.getText();
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentTextView.setText(contentText);
        } else {
            //We need to do this to avoid flickering when refreshing old data into a new view.
            contentTextView.setText("");
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        updateSurveyQuestion(position);
    }

    @Override
    public void onItemLongClick(int position, View view) {
        // nothing for now
    }

    /**
     * The position is the tapped answer row's index and selects the same index in the parsed
     * answer list; for example, a tap on the third row sends the id of answers.get(2) together
     * with the question id to the sync manager.
     */
    protected void updateSurveyQuestion(int position) {

        // The current foreground activity must be a BaseActivity; the progress indicator, the
        // toast and the resource lookups all go through it.
        BaseActivity baseActivity = (BaseActivity) BaseApplicationController.getInstance().getCurrentActiveActivity();

        ContentItemAdditionalFieldDTO contentItemAdditionalField = new Gson().fromJson(displayedModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        List<ContentItemAdditionalFieldAnswerDTO> answers = contentItemAdditionalField.getAnswers();

        final ContentItemAdditionalFieldAnswerDTO contentItemAdditionalFieldAnswerDTO = answers.get(position);

        final long aboutContentFeatureId = baseActivity.getResources().getInteger(R.integer.about_content_feature_id);
        int solutionId = baseActivity.getResources().getInteger(R.integer.solutionId);

        // Both the progress call and the sync run on the IO scheduler; only the error and
        // completion callbacks run on the main thread.
        actionSubscriber.add(Completable.fromAction(() -> {
                    baseActivity.acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
                    if (contentItemAdditionalFieldAnswerDTO != null)
                        SyncContentManager.syncContentSurvey(solutionId, aboutContentFeatureId,
                                contentItemAdditionalField.getId(), contentItemAdditionalFieldAnswerDTO.getId());
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    baseActivity.acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    baseActivity.showToast(R.string.general_error, Toast.LENGTH_LONG);

                })
                .doOnComplete(() -> {
                    baseActivity.acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    // try-with-resources closes this Realm instance once the transaction ends;
                    // executeTransaction commits the block, or cancels it if the block throws.
                    try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                        realm.executeTransaction(realm1 -> {
                            // The id is stored as its decimal string, the form the answer rows
                            // parse back. The managed row is looked up by the displayed model's id
                            // so the choice persists beyond this holder.
                            displayedModel.setValue(contentItemAdditionalFieldAnswerDTO.getId().toString());
                            ContentItemModel updatedContentModel = realm1.where(ContentItemModel.class).equalTo("id", displayedModel.getId()).findFirst();
                            updatedContentModel.setValue(displayedModel.getValue());
                        });
                    }
                    // Re-binds every answer row, so each one recomputes its checked state from the
                    // new value.
                    surveyAnswerAdapter.notifyDataSetChanged();
                })
                .subscribe(() -> { }, throwable -> { }));

    }

    protected void initAnswersList() {

        surveyAnswerAdapter = new SurveyContentAnswerAdapter(displayedModel, this);
        surveyAnswersRecyclerView.setAdapter(surveyAnswerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        surveyAnswersRecyclerView.setLayoutManager(linearLayoutManager);
        surveyAnswersRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

}
