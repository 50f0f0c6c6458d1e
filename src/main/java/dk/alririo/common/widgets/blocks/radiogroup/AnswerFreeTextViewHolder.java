/*
 * A list row for an answer that lets the user type their own text in addition to the radio-style
 * choice from the base holder. Each edit is sent, with the row's adapter position, to the listener
 * the adapter installs at bind time. The text field is shown only for editable answers that are
 * currently selected, and it is locked once the question counts as answered. Focusing the field
 * counts as a tap on the row, so typing also selects the answer.
 */
package dk.alririo.common.widgets.blocks.radiogroup;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.themes.BIColor;

public class AnswerFreeTextViewHolder extends AnswerViewHolder {
    public final EditText answerValueEditText;
    /**
     * Stays null until the adapter binds the row, so text set before that is not reported.
     */
    private ItemValueChangeListener itemValueChangeListener = null;

    public static AnswerFreeTextViewHolder newInstance(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.answer_free_text_item, viewGroup, false);
        return new AnswerFreeTextViewHolder(itemView);
    }

    public AnswerFreeTextViewHolder(View itemView) {
        super(itemView);
        answerValueEditText = (EditText) itemView.findViewById(R.id.answerValueEditText);
        answerValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reports the full current text, not the single change, keyed by
                // `getAbsoluteAdapterPosition` so the receiver can map it to the answer item.
                if(itemValueChangeListener!=null){
                    itemValueChangeListener.onValueChanged(getAbsoluteAdapterPosition(), s.toString());
                }
            }
        });
        answerValueEditText.setOnClickListener(this);
        // Gaining focus (for example by keyboard navigation) fires the same click handler as a
        // tap, so the row is selected however the field was entered.
        answerValueEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) v.callOnClick();
        });
        itemView.setBackgroundColor(BIColor.contentBackground());
    }

    @Override
    public void bindView(AnswerDTO item) {
        super.bindView(item);
        // A null `getEditable` counts as false, so the field shows only when the flag is
        // explicitly TRUE.
        boolean showFreeTextAnswer = Boolean.TRUE.equals(item.getEditable());
        answerValueEditText.setVisibility(showFreeTextAnswer ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applySelectionBackground(AnswerDTO item, int maxSelection, boolean questionHasBeenAnswered, boolean currentlySelected) {
        super.applySelectionBackground(item, maxSelection, questionHasBeenAnswered, currentlySelected);
        // Once the question has been answered the text can no longer be edited. A row that is not
        // selected has its field hidden even if it is editable.
        answerValueEditText.setEnabled(!questionHasBeenAnswered);
        // Hide freetext EditText if it is not selected
        if (!currentlySelected) {
            answerValueEditText.setVisibility(View.GONE);
        }
    }

    public void setItemValueChangeListener(ItemValueChangeListener itemValueChangeListener) {
        this.itemValueChangeListener = itemValueChangeListener;
    }

    public void setCustomAnswerValue(String customAnswerValue){
        answerValueEditText.setText(customAnswerValue);
    }
}
