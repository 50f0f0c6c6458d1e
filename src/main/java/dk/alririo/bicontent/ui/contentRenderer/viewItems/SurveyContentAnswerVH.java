/*
 * Binds one selectable answer row of a survey question: the answer text goes into a checkbox
 * component, and the box is ticked when that answer's id matches the numeric value stored on the
 * parent question model. Taps on the checkbox button are routed into the holder's own onClick, and
 * the row click listener is the SimpleListItemClick passed in. The checked state is recomputed
 * from the model on every bind, so rows only change after the parent saves a choice and re-binds
 * them.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.List;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.CheckBoxButtonComponent;

import io.reactivex.disposables.Disposable;

public class SurveyContentAnswerVH extends BaseViewHolder<ContentItemAdditionalFieldAnswerDTO> {

    final CheckBoxButtonComponent contentSurveyAnswerCheckBox;
    protected Disposable textUpdateSubscriber;

    protected final SimpleListItemClick listItemClick;
    /**
     * Parent question model shared by every answer row; its additional field JSON holds the answer
     * list, and its value holds the chosen answer id as text.
     */
    final ContentItemModel contentItemModel;

    public static SurveyContentAnswerVH newInstance(ViewGroup parent, ContentItemModel contentItemModel,
                                                    SimpleListItemClick listItemClick) {
        final View rootView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_survey_answer, parent, false);
        return new SurveyContentAnswerVH(rootView, contentItemModel, listItemClick);
    }

    public SurveyContentAnswerVH(View rootView, ContentItemModel contentItemModel, SimpleListItemClick listItemClick) {
        super(rootView);
        this.contentItemModel = contentItemModel;

        contentSurveyAnswerCheckBox = rootView.findViewById(R.id.contentSurveyAnswerCheckBox);
        this.listItemClick = listItemClick;
        // Forwards taps on the checkbox button to the holder's onClick, so the button acts like a
        // tap on the row.
        contentSurveyAnswerCheckBox.setButtonListener(() -> {
            this.onClick(contentSurveyAnswerCheckBox);
        });

        setItemClickListener(listItemClick);
    }

    @Override
    public void bindView(ContentItemAdditionalFieldAnswerDTO item) {
        String answerText = item.getText();
        // A null answer text leaves whatever text the recycled view already shows.
        if (answerText != null) {
            contentSurveyAnswerCheckBox.setTextCheckBox(answerText);
        }

        // The answer list is parsed again from the model's JSON on each bind, and the entry is
        // chosen by adapter position rather than by the bound item, so row order must match the
        // JSON answer order.
        ContentItemAdditionalFieldDTO contentItemAdditionalField =
                new Gson().fromJson(contentItemModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        List<ContentItemAdditionalFieldAnswerDTO> answers = contentItemAdditionalField.getAnswers();

        final ContentItemAdditionalFieldAnswerDTO contentItemAdditionalFieldAnswerDTO =
                answers.get(getAdapterPosition());

        // A null value means nothing is chosen, so every row is unchecked; otherwise the value
        // must parse as a base-10 int or Integer.parseInt throws NumberFormatException. For
        // example, value "7" checks only the row whose answer id is 7.
        boolean checked = contentItemModel.getValue() != null &&
                contentItemAdditionalFieldAnswerDTO.getId() == Integer.parseInt(contentItemModel.getValue());

        contentSurveyAnswerCheckBox.getCheckBox().setChecked(checked);
    }

    /**
     * When ViewHolder is recycling its is important to clear all references
     * <p>
     * In this ViewHolder we realize that we are using subscribers on this ViewHolder that could potentially be trying
     * to access UI while its containing activity is destroyed.
     */
    public void recycleView() {
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed()) {
            textUpdateSubscriber.dispose();
        }
    }

}
