/*
 * Backs the editable list of survey answers and lets the author add and remove answer rows. Like
 * the read-only adapter, it reads the answers from the item's JSON additional field in the
 * constructor. Each bound row also gets an answer listener and a flag saying whether it may be
 * deleted. Adding an answer writes the updated JSON back into the model, so later parses of that
 * field include it.
 */
package dk.alririo.bicontent.ui.contentRenderer;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldAnswerDTO;
import dk.alririo.bicontent.data.dto.ContentItemAdditionalFieldDTO;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.contentRenderer.edittems.SurveyContentAnswerEditVH;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import java.util.List;

public class SurveyContentAnswerCreateAdapter extends RecyclerView.Adapter<SurveyContentAnswerEditVH> {
    protected List<ContentItemAdditionalFieldAnswerDTO> data;
    protected final SimpleListItemClick listItemClick;
    protected final ContentItemModel contentItemModel;
    /**
     * Handed to every row in onBindViewHolder, not at creation.
     */
    protected SurveyContentAnswerEditVH.Listener answerlistener;

    public SurveyContentAnswerCreateAdapter(ContentItemModel contentItemModel,
                                            SimpleListItemClick listItemClick,
                                            SurveyContentAnswerEditVH.Listener answerListener) {
        ContentItemAdditionalFieldDTO answers =
                new Gson().fromJson(contentItemModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        this.listItemClick = listItemClick;
        this.answerlistener = answerListener;
        if (answers != null) {
            this.data = answers.getAnswers();
        }
        this.contentItemModel = contentItemModel;
    }

    @NonNull
    @Override
    public SurveyContentAnswerEditVH onCreateViewHolder(@NonNull ViewGroup parent,
                                                        int viewType) {
        return SurveyContentAnswerEditVH.newInstance(parent, contentItemModel, listItemClick);
    }

    @Override
    public void onBindViewHolder(@NonNull SurveyContentAnswerEditVH viewHolder,
                                 int position) {
        ContentItemAdditionalFieldAnswerDTO dto = data.get(position);
        viewHolder.bindView(dto);
        // Set after bindView on every bind, so a reused holder always carries this adapter's
        // listener.
        viewHolder.setSurveyAnswerListener(answerlistener);
        // Worked example: with 4 answers, positions 2 and 3 get deletion enabled. The flag is
        // recomputed each time a holder is bound at a position.
        viewHolder.setAllowDelete(position >= 2); //the first two answers cannot be deleted
    }

    @Override
    public void onViewRecycled(@NonNull SurveyContentAnswerEditVH holder) {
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
        return data != null && position <= data.size() - 1 ? data.get(position) : null;
    }

    public void addNewItem() {
        // Reparses the model's JSON instead of reusing data. addAnswer returns the new answer,
        // which is then appended to data, and the whole fields object is serialised back into the
        // model. This needs the additional field to parse to a non-null object and data to be
        // non-null.
        ContentItemAdditionalFieldDTO fields = new Gson().fromJson(contentItemModel.getAdditionalField(), ContentItemAdditionalFieldDTO.class);
        ContentItemAdditionalFieldAnswerDTO newItem = fields.addAnswer();
        this.data.add(newItem);
        contentItemModel.setAdditionalField(new Gson().toJson(fields));
        // Notifies only the new last position, so existing rows are not rebound. For example,
        // going from 2 to 3 answers inserts at position 2.
        notifyItemInserted(this.data.size() - 1);
    }

    public void removeItem(int position) {
        // Changes only the adapter's list. Unlike addNewItem, it does not rewrite the model's
        // additional field.
        this.data.remove(position);
        this.notifyItemRemoved(position);
    }
}
