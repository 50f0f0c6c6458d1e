/*
 * Feeds a RecyclerView with the answer options of one survey content item, in read-only form. The
 * constructor parses the item's JSON additional field once with Gson and keeps its answer list.
 * Every row uses the same holder type, built with the item model and the click listener and bound
 * to one answer DTO.
 */
package dk.alririo.bicontent.ui.contentRenderer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.SurveyContentAnswerVH;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

public class SurveyContentAnswerAdapter extends RecyclerView.Adapter<SurveyContentAnswerVH> {
    protected List<ContentItemAdditionalFieldAnswerDTO> data;
    protected final SimpleListItemClick listItemClick;
    protected final ContentItemModel contentItemModel;

    public SurveyContentAnswerAdapter(ContentItemModel contentItemModel, SimpleListItemClick listItemClick) {
        // Gson returns null for a null or empty JSON string. In that case data stays null and the
        // list shows zero rows instead of failing.
        ContentItemAdditionalFieldDTO answers = new Gson().fromJson(contentItemModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        this.listItemClick = listItemClick;
        if (answers != null) {
            this.data = answers.getAnswers();
        }
        this.contentItemModel = contentItemModel;
    }

    @NonNull
    @Override
    public SurveyContentAnswerVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SurveyContentAnswerVH.newInstance(parent, contentItemModel, listItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyContentAnswerVH viewHolder, int position) {
        // data is non-null here, because RecyclerView binds only positions below getItemCount, and
        // that count is 0 when data is null.
        ContentItemAdditionalFieldAnswerDTO dto = data.get(position);
        viewHolder.bindView(dto);
    }

    @Override
    public void onViewRecycled(@NonNull SurveyContentAnswerVH holder) {
        // The holder releases what it set up during binding before the adapter's default recycling
        // runs.
        holder.recycleView();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public ContentItemAdditionalFieldAnswerDTO getItem(int position) {
        // Returns null when no answers were parsed or the position is past the end. For example,
        // with 3 answers, position 3 gives null.
        return data != null && position <= data.size() - 1 ? data.get(position) : null;
    }

}
