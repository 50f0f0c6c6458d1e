package dk.alririo.common.widgets.blocks.radiogroup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicommon.R;
import dk.alririo.common.ui.themes.BIColor;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.listUtils.SpaceItemDecoration;
import dk.alririo.common.widgets.blocks.BIBuildingBlock;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupStandardComponent extends RecyclerView implements BIBuildingBlock {

    private AnswersAdapter adapter;
    @Override
    public AnswersAdapter getAdapter() {
        return adapter;
    }

    public RadioGroupStandardComponent(Context context) {
        super(context);
        initUI();
    }

    public RadioGroupStandardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI();
    }

    public RadioGroupStandardComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI();
    }

    /**
     * Set adapter with answers list and click listeners
     *
     * @param itemClick call-back for click on list items
     * @param changeListener call-back for item value change
     */
    public void init(SimpleListItemClick itemClick, ItemValueChangeListener changeListener) {
        // ---------- prepare recycler view ----------
        if (adapter == null) {
            // The adapter is created only once, so the listeners passed on later calls are not
            // used.
            adapter = new AnswersAdapter(new ArrayList<>(), itemClick, changeListener);
            // Must be set before setAdapter, because RecyclerView rejects a stable-id change once
            // the adapter has observers.
            adapter.setHasStableIds(true);
        }

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);
        // The list height can change with its content.
        setHasFixedSize(false);
        setItemAnimator(new DefaultItemAnimator());
        setAdapter(adapter);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.radio_group_recycle_view_item_spacing_size), true, true);
        itemDecoration.setBackgroundColor(BIColor.contentBackground());
        // Each call to init adds one more decoration.
        addItemDecoration(itemDecoration);

    }

    // ---------- apply theme  ----------
    @Override
    public void applyTheme() {
    }

    public void initUI() {
        // ---------- apply theme  ----------
        applyTheme();
    }

    /**
     * Marks each answer as selected or not, depending on whether its id is in the selected ids
     *
     * @param answers list of all possible answers
     * @param selectedAnswerIDs list of ids for the selected answers
     */
    public void getAnswerIds(List<AnswerDTO> answers, List<Long> selectedAnswerIDs) {
        // Answers are changed in place; contains relies on Long.equals, so ids must match as Long
        // values. Null lists are not handled.
        List<AnswerDTO> selectedAnswers = new ArrayList<>();

        for (AnswerDTO itemValue : answers) {
            boolean isSelected = selectedAnswerIDs.contains(itemValue.getId());
            itemValue.setSelected(isSelected);
            if (isSelected) {
                selectedAnswers.add(itemValue);
            }
        }
    }

}
