/*
 * Edits one survey answer in a list. Binding puts the answer's text into the answer block, and a
 * debounced text subscription writes each change back into the answer at this holder's adapter
 * position, inside the ContentItemModel's additional-field JSON. The block's delete action is
 * passed to a Listener together with the current adapter position, and recycleView disposes the
 * text subscription. Edits reach the model only after bindView has created that subscription.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorSurveyAnswerBlock;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * view holder  for content item creator survey  answer  edit view
 */
public class SurveyContentAnswerEditVH extends BaseViewHolder<ContentItemAdditionalFieldAnswerDTO> {

    /**
     * Block that holds the answer's edit text and delete control; it is looked up once in the
     * constructor.
     */
    public final ContentCreatorSurveyAnswerBlock contentCreatorSurveyAnswerBlock;
    /**
     * Shared model whose additional-field JSON holds every answer; each text change here rewrites
     * the whole JSON, not only this answer.
     */
    final ContentItemModel contentItemModel;
    protected Disposable textUpdateSubscriber;
    protected final SimpleListItemClick listItemClick;

    private Listener surveyAnswerListener;


    /**
     * Create  a new  SurveyContentAnswerEditVH i.e inflate the xml layout wrap in holder
     *
     * @param parent   the parent view
     * @param model    the content item model
     * @param listener item click listener
     * @return SurveyContentAnswerEditVH
     */
    public static SurveyContentAnswerEditVH newInstance(ViewGroup parent, ContentItemModel model, SimpleListItemClick listener) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_edit_survey_answer, parent, false);
        return new SurveyContentAnswerEditVH(rootView, model, listener);
    }

    public SurveyContentAnswerEditVH(View itemView, ContentItemModel model, SimpleListItemClick listItemClick) {
        super(itemView);
        this.contentItemModel = model;
        contentCreatorSurveyAnswerBlock = itemView.findViewById(R.id.contentSurveyAddAnswerEditInputLayout);
        this.listItemClick = listItemClick;
        contentCreatorSurveyAnswerBlock.setListener(() -> {
            if (surveyAnswerListener != null) {
                // The position is read when delete is pressed rather than at bind time, so it
                // matches the adapter after earlier inserts or removals. Nothing happens until
                // setSurveyAnswerListener has been called.
                surveyAnswerListener.onDeleteAnswer(getAdapterPosition());
            }
        });
        setItemClickListener(listItemClick);
    }


    @Override
    public void bindView(ContentItemAdditionalFieldAnswerDTO data) {
        // A null answer text is shown as an empty field.
        contentCreatorSurveyAnswerBlock.setText(data.getText() != null ? data.getText() : "");
        // The subscription starts after the text is set, so the first value textChanges emits is
        // the bound text, and that same value is written back to the model after the debounce.
        addTextListener();

    }

    /**
     * Disposing stops this view's edits from writing into the model once the holder is reused; a
     * missing or already disposed subscription is left alone.
     */
    public void recycleView() {
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed())
            textUpdateSubscriber.dispose();
    }


    protected void addTextListener() {
        // debounce emits on a background scheduler, so observeOn brings the write back to the main
        // thread. Each value parses the JSON, updates the answer at the current adapter position
        // and serialises the whole object back. For example, typing "Yes" quickly gives one write
        // of "Yes" 100 ms after the last keystroke.
        textUpdateSubscriber = RxTextView.textChanges(contentCreatorSurveyAnswerBlock.getEditText()).debounce(100, TimeUnit.MILLISECONDS).map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
                    ContentItemAdditionalFieldDTO data = new Gson().fromJson(contentItemModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
                    ContentItemAdditionalFieldAnswerDTO answerDTO = data.getAnswers().get(getAdapterPosition());
                    answerDTO.setText(value);
                    contentItemModel.setAdditionalField(new Gson().toJson(data));

                });

    }


    public void setAllowDelete(boolean allowDelete) {
        contentCreatorSurveyAnswerBlock.setAllowDelete(allowDelete);
    }

    public void setSurveyAnswerListener(Listener surveyAnswerListener) {
        this.surveyAnswerListener = surveyAnswerListener;
    }


    /**
     * Listener for survey item
     */
    public interface Listener {
        void onDeleteAnswer(int position);
    }
}
