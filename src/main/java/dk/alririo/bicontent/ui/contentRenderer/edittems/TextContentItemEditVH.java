/*
 * Binds a plain text content item. The text component is switched to its editable state once, in
 * the constructor. Each bind shows the item's value and installs a listener that copies edits into
 * the model's value. recycleView forwards to both the base holder and the component.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.TextContentComponent;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

/**
 * view holder  for content item creator text edit view
 */
public class TextContentItemEditVH extends BaseContentItemEditVH {
    final TextContentComponent textContentComponent;

    /**
     * Create  a new  TextContentItemEditVH i.e inflate the xml layout wrap in holder
     *
     * @param parent   the parent view
     * @param listener item click listener
     * @return TextContentItemEditVH
     */
    public static TextContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick listener) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_edit_text, parent, false);
        TextContentItemEditVH textContentItemEditVH = new TextContentItemEditVH(rootView);
        textContentItemEditVH.setItemClickListener(listener);
        return textContentItemEditVH;
    }

    private TextContentItemEditVH(View view) {
        super(view);
        textContentComponent = view.findViewById(R.id.insertTextComponent01);
        initUI();
    }

    protected void initUI() {
        textContentComponent.updateUI(true);
    }


    @Override
    public void recycleView() {
        super.recycleView();
        textContentComponent.recycleView();
    }

    @Override
    public void bindView(ContentItemModel data) {
        super.bindView(data);
        // The listener is set again on every bind, so edits go to the model this holder currently
        // shows.
        textContentComponent.setTextChangeListener(true, valueEditText -> {
            displayedModel.setValue(valueEditText);
        });
        String value = data.getValue();
        textContentComponent.updateUI2(value);
    }
}
