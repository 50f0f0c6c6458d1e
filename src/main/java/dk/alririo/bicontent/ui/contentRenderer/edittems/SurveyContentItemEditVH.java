/*
 * Edits a survey content item. The question text and the answer list both live in the
 * ContentItemModel's additional-field JSON, which Gson parses and re-serialises on every change.
 * bindView wires a debounced listener for the question, builds a fresh answer adapter and fills in
 * the question text. The add button and the answer rows' click and delete callbacks all route back
 * into this holder, which allows at most five answers and stops deleting at two. Clicking an
 * answer syncs the choice on an io thread, then stores the answer id as the model's value in Realm
 * and refreshes the list.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.services.utils.SyncContentManager;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorSurveyAnswerBlock;
import dk.alririo.bicontent.ui.blocks.ContentCreatorSurveyQuestionBlock;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidatorEnum;
import dk.alririo.bicontent.ui.contentRenderer.SurveyContentAnswerCreateAdapter;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.common.views.Controller;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.LongMixedButtonComponent;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * view holder  for content item creator survey edit view
 */
public class SurveyContentItemEditVH extends BaseContentItemEditVH
        implements View.OnClickListener, SimpleListItemClick, SurveyContentAnswerEditVH.Listener {

    /**
     * Subscription on the question text; a new one is made on each bind and it is disposed in
     * recycleView.
     */
    protected Disposable textUpdateSubscriber;

    final ContentCreatorSurveyQuestionBlock contentCreatorTextBlock;
    final RecyclerView surveyAnswersRecyclerView;
    final LongMixedButtonComponent addSurveyAnswerButton;
    final View root;

    /**
     * Create  a new  SurveyContentItemEditVH i.e inflate the xml layout wrap in holder
     *
     * @param parent   the parent view
     * @param listener item click listener
     * @return property SurveyContentItemEditVH
     */
    public static SurveyContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick listener) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_edit_survey, parent, false);
        SurveyContentItemEditVH surveyContentComponent = new SurveyContentItemEditVH(rootView);
        surveyContentComponent.setItemClickListener(listener);
        return surveyContentComponent;
    }


    private SurveyContentItemEditVH(View rootView) {
        super(rootView);
        contentCreatorTextBlock = itemView.findViewById(R.id.contentEditInputLayout);
        surveyAnswersRecyclerView = itemView.findViewById(R.id.surveyAnswersList);
        addSurveyAnswerButton = itemView.findViewById(R.id.addSurveyAnswerButton);
        root = rootView;
        initUI();
    }

    @Override
    public void showError(List<ContentCreatorError> errors) {
        // Answer errors are keyed by the answer index carried in the error's data, so each row can
        // look up its own error. A question error is kept apart, and if several are reported the
        // last one wins.
        Map<Integer, ContentCreatorError> answersError = new HashMap<>();
        ContentCreatorError questionError = null;
        for (ContentCreatorError error : errors) {
            if (ContentCreatorValidatorEnum.EMPTY_SURVEY_QUESTION.equals(error.getErrorType())) {
                questionError = error;
            } else if (ContentCreatorValidatorEnum.EMPTY_SURVEY_ANSWER_VALUE.equals(error.getErrorType())) {
                answersError.put(((Integer) error.getData()).intValue(), error);
            }
        }

        // A question error left from an earlier validation is cleared when none is reported now.
        if (questionError == null)
            contentCreatorTextBlock.clearError();
        else
            contentCreatorTextBlock.showError(questionError);


        // Rows are reached through the RecyclerView's current child views. A missing child or
        // block is skipped, and a row with no matching entry in the map has its error cleared.
        if (surveyAnswersRecyclerView != null && surveyAnswersRecyclerView.getAdapter().getItemCount() > 0) {
            for (int i = 0; i < surveyAnswersRecyclerView.getAdapter().getItemCount(); i++) {
                View view = surveyAnswersRecyclerView.getChildAt(i);

                if (view != null) {
                    ContentCreatorSurveyAnswerBlock answersBlock = (ContentCreatorSurveyAnswerBlock) view.findViewById(R.id.contentSurveyAddAnswerEditInputLayout);
                    if (answersBlock != null) {
                        ContentCreatorError currentError = answersError.get(i);
                        if (currentError == null)
                            answersBlock.clearError();
                        else
                            answersBlock.showError(currentError);
                    }
                }
            }
        }
    }

    /**
     * UI initialization
     */
    void initUI() {
        itemView.setBackgroundColor(BIColor.contentBackground());
        contentCreatorHeader.setHeaderText(context.getString(R.string.contentCreatorSurveyTitle));
        addSurveyAnswerButton.showLeftIcon(false);
        addSurveyAnswerButton.setRightIconAction(R.drawable.ic_baseline_add_circle_24);
        addSurveyAnswerButton.setText(context.getString(R.string.contentCreatorSurveyAddAnswerButton));

    }


    /**
     * Same pattern as the answer rows: each debounced change parses the additional field, replaces
     * only the question text and writes the whole JSON back, so the answers are kept.
     */
    protected void addTextListener() {
        textUpdateSubscriber = RxTextView.textChanges(contentCreatorTextBlock.getEditText()).debounce(100, TimeUnit.MILLISECONDS).map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    ContentItemAdditionalFieldDTO data = new Gson().fromJson(displayedModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
                    data.setText(value);
                    displayedModel.setAdditionalField(new Gson().toJson(data));

                });

    }


    /**
     * Cleared in recycleView, which disposes running syncs while keeping the composite usable, so a
     * sync started after the holder is rebound still runs.
     */
    protected final CompositeDisposable actionSubscriber = new CompositeDisposable();

    @Override
    public void recycleView() {
        super.recycleView();
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed())
            textUpdateSubscriber.dispose();
        if (actionSubscriber != null)
            actionSubscriber.clear();
    }

    @Override
    public void bindView(ContentItemModel data) {
        // Runs before the steps below, which read displayedModel.
        super.bindView(data);
        addTextListener();
        // A new adapter is built on every bind, so the list is filled from the model now being
        // bound and not kept from an earlier item.
        initAnswersList();
        addSurveyAnswerButton.setOnClickListener(this);

        //set data
        ContentItemAdditionalFieldDTO additionalFieldDTO = new Gson().fromJson(displayedModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        String surveyIntroText = additionalFieldDTO != null ? additionalFieldDTO.getText() : null;
        if (!TextUtils.isEmpty(surveyIntroText)) {
            contentCreatorTextBlock.setText(surveyIntroText);
        } else {
            contentCreatorTextBlock.setText("");
        }
    }


    SurveyContentAnswerCreateAdapter surveyAnswerAdapter;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addSurveyAnswerButton) {
            // Adding is allowed while there are at most four answers, so five is the maximum. With
            // four rows, a click adds the fifth, and onAnswersListUpdated then hides the button.
            if (surveyAnswerAdapter.getItemCount() <= 4) {
                surveyAnswerAdapter.addNewItem();
                onAnswersListUpdated();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Keeps the add button's visibility in step with the limit in onClick; it runs after every
     * add, delete and refresh.
     */
    private void onAnswersListUpdated() {
        if (surveyAnswerAdapter.getItemCount() <= 4) {
            addSurveyAnswerButton.setVisibility(View.VISIBLE);
        } else {
            addSurveyAnswerButton.setVisibility(View.GONE);
        }
    }

    /**
     * Initialize the answers  list
     */
    protected void initAnswersList() {
        // This holder is passed for both callbacks, since it implements SimpleListItemClick and
        // SurveyContentAnswerEditVH.Listener.
        surveyAnswerAdapter = new SurveyContentAnswerCreateAdapter(displayedModel, this, this);
        surveyAnswersRecyclerView.setAdapter(surveyAnswerAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        surveyAnswersRecyclerView.setLayoutManager(linearLayoutManager);
        surveyAnswersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        onAnswersListUpdated();
    }


    @Override
    public void onItemClick(int position, View view) {
        // A click on an answer row selects that answer for the survey.
        updateSurveyQuestion(position);
    }

    /**
     * update survey sync data
     *
     * @param position answer position
     */
    protected void updateSurveyQuestion(int position) {
        // Progress and error feedback go through whichever activity is active at the moment of the
        // click.
        BaseActivity activity = (BaseActivity) BaseApplicationController.getInstance().getCurrentActiveActivity();
        ContentItemAdditionalFieldDTO featureData = new Gson().fromJson(displayedModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        // The answer is read from the model's JSON at the clicked position, so the position must
        // lie within the answer list.
        ContentItemAdditionalFieldAnswerDTO featureAnswer = featureData.getAnswers().get(position);

        long featureId = activity.getResources().getInteger(R.integer.about_content_feature_id);
        int solutionID = activity.getResources().getInteger(R.integer.solutionId);


        // The sync runs on an io thread and results come back on the main thread; a null answer
        // skips the sync call.
        actionSubscriber.add(Completable.fromAction(() -> {
            // block the screen while syncing
            activity.acceptOperation(Controller.SHOW_INDETEREMINATE_PROGRESS);
            if (featureAnswer != null) {
                SyncContentManager.syncContentSurvey(solutionID, featureId, featureData.getId(), featureAnswer.getId());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> {
                    // This is the only place the error is handled. The empty error consumer in
                    // subscribe keeps RxJava from reporting it again as unhandled.
                    activity.acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    activity.showToast(R.string.general_error, Toast.LENGTH_LONG);
                })
                .doOnComplete(() -> {
                    activity.acceptOperation(Controller.HIDE_INDETEREMINATE_PROGRESS);
                    // Inside one Realm transaction, the selected answer id becomes the value both
                    // on displayedModel and on the stored ContentItemModel with the same id.
                    // Try-with-resources closes the Realm instance afterwards.
                    try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
                        realm.executeTransaction((Realm.Transaction) realm1 -> {
                            displayedModel.setValue(featureAnswer.getId().toString());
                            ContentItemModel item = realm1.where(ContentItemModel.class).equalTo("id", displayedModel.getId()).findFirst();
                            item.setValue(displayedModel.getValue());

                        });
                    }
                    // Redraws the rows from the updated model.
                    surveyAnswerAdapter.notifyDataSetChanged();
                    onAnswersListUpdated();
                }).subscribe(() -> {
                }, e -> {
                }));
    }

    @Override
    public void onItemLongClick(int position, View view) {

    }

    @Override
    public void onDeleteAnswer(int position) {
        // Deleting is refused once only two answers remain, so this path never takes the list
        // below two. For example, with three answers one delete leaves two, and further deletes
        // are ignored.
        if (surveyAnswerAdapter.getItemCount() > 2) {
            surveyAnswerAdapter.removeItem(position);
            // Shows the add button again once the count falls back to four or fewer.
            onAnswersListUpdated();
        }
    }
}
