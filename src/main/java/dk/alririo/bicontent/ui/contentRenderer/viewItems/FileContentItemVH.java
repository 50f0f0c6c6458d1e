/*
 * Shows a file content item as one row whose text is the item's value, with a fixed PDF icon set
 * once at construction. The row component sends its clicks to this holder, and the factory sets
 * the list click listener. recycleView ends the textUpdateSubscriber subscription when one is set
 * and still active.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.DeepLinkComponent;

import io.reactivex.disposables.Disposable;

/**
 * UI for file items content.
 */
public class FileContentItemVH extends BaseContentItemVH {
    
    final DeepLinkComponent deepLinkComponent;

    /**
     * Subscription tied to this row; it is protected so subclasses can set it, and recycleView
     * disposes it.
     */
    protected Disposable textUpdateSubscriber; 

    public static FileContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_file, parent, false);
        FileContentItemVH vh = new FileContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }


    private FileContentItemVH(View itemView) {
        super(itemView);
        
        deepLinkComponent = itemView.findViewById(R.id.fileViewModeRoot);
        deepLinkComponent.setOnClickListener(this);

        initUI();
    }


    /**
     * Runs once from the constructor, so bindView never resets the icon. An override runs before
     * the subclass's own fields are initialised.
     */
    protected void initUI() {
        deepLinkComponent.getLeftImageView().setImageResource(R.drawable.ic_pdf_new);
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);

        String textVal = mObj.getValue();

        // Show in view mode
        boolean hasText = !TextUtils.isEmpty(textVal);
        // Null and empty values clear the text, so a recycled row does not keep the previous
        // item's text.
        if (hasText) {
            deepLinkComponent.setTextValue(mObj.getValue());
        } else {
            deepLinkComponent.setTextValue("");
        }
    }

    @Override
    public void recycleView() {
        super.recycleView();
        // The isDisposed check skips disposing a subscription that has already ended, for example
        // when the row is recycled again.
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed())
            textUpdateSubscriber.dispose();
    }
}
