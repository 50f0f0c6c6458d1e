/*
 * Shows a plain text content item by inflating a layout that holds a TextContentComponent and
 * handing both display and recycling to that component.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.TextContentComponent;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

public class TextContentItemVH extends BaseContentItemVH {

    final TextContentComponent textContentComponent;

    public static TextContentItemVH newInstance(ViewGroup parent, SimpleListItemClick listItemClick) {
        final View rootView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.base_item_text, parent, false);
        final TextContentItemVH textContentItemVH = new TextContentItemVH(rootView);
        textContentItemVH.setItemClickListener(listItemClick);
        return textContentItemVH;
    }

    private TextContentItemVH(View rootView) {
        super(rootView);
        textContentComponent = rootView.findViewById(R.id.insertTextComponent01);
        initUI();
    }

    protected void initUI(){
        // Configures the component once at construction; per-item text is only set in bindView.
        textContentComponent.updateUI(false);
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Lets the component release its own resources after the base cleanup when the row is
        // recycled.
        textContentComponent.recycleView();
    }

    @Override
    public void bindView(ContentItemModel item) {
        super.bindView(item);
        // The item's value is passed as is, including null, and is the only per-item data shown.
        String contentText = item.getValue();
        textContentComponent.updateUI2(contentText);

    }
}
