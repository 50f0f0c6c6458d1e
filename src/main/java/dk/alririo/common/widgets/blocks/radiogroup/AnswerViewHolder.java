/*
 * A list row showing one answer through a radio-button component. `bindView` sets the label and
 * remembers the item. `applySelectionBackground` passes the correctness flag, the selection state
 * and a formatted percentage to the component so it can style the row. Taps on the component go to
 * this holder's click handling.
 */
package dk.alririo.common.widgets.blocks.radiogroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicommon.R;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.listUtils.BaseViewHolder;

import java.text.DecimalFormat;

import org.apache.commons.lang.StringUtils;

public class AnswerViewHolder extends BaseViewHolder<AnswerDTO> {
    public final RadioButtonStandardComponent radioButtonStandardComponent;
    /**
     * Set in `bindView`. The adapter reads it back to look at the bound answer's flags.
     */
    public AnswerDTO item;

    /**
     * The quoted '%' is a literal suffix, not the percent multiplier, and '#' allows no decimals.
     * So 66.7 formats as "67%" and a null percentage (taken as 0) as "0%".
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("#'%'");

    public static AnswerViewHolder newInstance(ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.answer_item, viewGroup, false);
        return new AnswerViewHolder(itemView);
    }

    public AnswerViewHolder(View itemView) {
        super(itemView);
        radioButtonStandardComponent = itemView.findViewById(R.id.longMixedButton);
        itemView.setBackgroundColor(BIColor.contentBackground());
        initClickListener();
    }

    @Override
    public void bindView(AnswerDTO item) {
        this.item = item;
        String textInfo = item.getLabel();
        radioButtonStandardComponent.setTextInfoTV(textInfo);
        // Null or "" labels hide the info text view. Because recycled rows can carry a previous
        // answer's state, visibility is set both ways.
        if(StringUtils.isEmpty(textInfo)){
            radioButtonStandardComponent.getInfoTextView().setVisibility(View.GONE);
        }
        else {
            radioButtonStandardComponent.getInfoTextView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Protected so subclasses can wire clicks differently. It is called from the constructor, so
     * an override runs before the subclass's own fields are assigned.
     */
    protected void initClickListener() {
        radioButtonStandardComponent.setOnClickListener(this);
    }

    public void applySelectionBackground(AnswerDTO item, int maxSelection, boolean questionHasBeenAnswered, boolean currentlySelected) {
        Boolean isCorrect = item.getIsCorrect();
        String percentageString ;
        try {
            Double percentageVal = item.getPercentage() == null ? 0d : item.getPercentage().doubleValue();
            percentageString = decimalFormat.format(percentageVal);
        }catch (IllegalArgumentException ex){
            LogsHandler.logException(ex);
            percentageString = "0";
        }
        radioButtonStandardComponent.applySelection(isCorrect, maxSelection, questionHasBeenAnswered, currentlySelected, percentageString);
    }
}
