package dk.alririo.common.widgets.blocks.radiogroup;

import android.view.ViewGroup;

import dk.alririo.common.views.adapters.SelectionAdapter;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

/**
 * Feeds answers to a selectable list and picks a plain or free-text row for each. Editable answers
 * get the free-text holder; the others get the plain holder. It keeps two shared states: whether
 * any answer arrived already selected (this locks the free-text fields), and one custom answer
 * text that is put into every editable row on bind. The selection logic and item storage come from
 * `SelectionAdapter`.
 */
public class AnswersAdapter extends SelectionAdapter<AnswerDTO, AnswerViewHolder> {
    private static final int ANSWER_TYPE = 0;
    private static final int ANSWER_FREE_TEXT_TYPE = 1;
    /**
     * True when at least one incoming item was already selected. It is passed to every row as
     * "question has been answered".
     */
    private boolean alreadyAnswered = false;
    private final ItemValueChangeListener itemValueChangeListener;
    private String customAnswerValue;

    public AnswersAdapter(List<AnswerDTO> items, SimpleListItemClick simpleListItemClick, ItemValueChangeListener itemValueChangeListener) {
        super(simpleListItemClick);
        this.itemValueChangeListener = itemValueChangeListener;
        setItems(items);
    }

    @Override
    public void setItems(List<AnswerDTO> items) {
        // Reset on each new list, so an empty list gives false. `items` must not be null, or the
        // loop throws. The flag is computed before `super.setItems`, so it is current when the
        // base class takes the list.
        alreadyAnswered = false;
        for (AnswerDTO answerDTO : items) {
            if (answerDTO.isSelected()) {
                alreadyAnswered = true;
                break;
            }
        }
        super.setItems(items);
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==ANSWER_FREE_TEXT_TYPE){
            return AnswerFreeTextViewHolder.newInstance(parent);
        }
        return AnswerViewHolder.newInstance(parent);
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The free-text holder is only created for editable items. It reads `holder.item`, which
        // `bindView` sets, so the base bind has to run first. Non-editable rows get "" so recycled
        // fields don't show stale text.
        if(holder instanceof AnswerFreeTextViewHolder){
            AnswerFreeTextViewHolder freeTextViewHolder = (AnswerFreeTextViewHolder) holder;
            freeTextViewHolder.setCustomAnswerValue(Boolean.TRUE.equals(holder.item.getEditable()) ? customAnswerValue : "");
            freeTextViewHolder.setItemValueChangeListener(itemValueChangeListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        AnswerDTO item = getItem(position);
        // Must agree with `onCreateViewHolder`: only an explicit TRUE editable flag maps to the
        // free-text type.
        return Boolean.TRUE.equals(item.getEditable()) ? ANSWER_FREE_TEXT_TYPE : ANSWER_TYPE;
    }

    @Override
    protected void applySelectionBackground(int position, AnswerViewHolder viewHolder) {
        final int maxSelection = getMaxSelection();
        final AnswerDTO item = getItem(position);
        // A row counts as selected if the data marks it selected or the adapter's own selection
        // state includes its position. So answers loaded as already selected stay highlighted
        // without a tap.
        final boolean currentlySelected = item.isSelected() || isSelected(position);
        viewHolder.applySelectionBackground(item, maxSelection, alreadyAnswered, currentlySelected);
    }

    /**
     * The value is read only when rows bind, so rows already on screen keep their old text until
     * they are rebound.
     */
    public void setCustomAnswerValue(String customAnswerValue){
        this.customAnswerValue = customAnswerValue;
    }
}
