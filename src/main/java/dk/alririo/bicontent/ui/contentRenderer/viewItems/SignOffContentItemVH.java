/*
 * Shows a sign-off item as a checkbox whose checked state and label come from the item. A
 * non-empty value means signed off, and the caption, when present, becomes the checkbox label.
 */
package dk.alririo.bicontent.ui.contentRenderer.viewItems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.CheckBoxButtonComponent;

/**
 * View holder for sign off content items.
 */

public class SignOffContentItemVH extends BaseContentItemVH{

    private final CheckBoxButtonComponent checkBoxButtonComponent;

    public static SignOffContentItemVH newInstance(ViewGroup parent, SimpleListItemClick itemClick) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item_signoff, parent, false);
        SignOffContentItemVH vh = new SignOffContentItemVH(v);
        vh.setItemClickListener(itemClick);
        return vh;
    }

    private SignOffContentItemVH(View itemView) {
        super(itemView);

        checkBoxButtonComponent = itemView.findViewById(R.id.contentSignOffCheckBox);
        // The button listener calls onClick with the component as the view, so sign-off presses
        // take the same path as other row clicks.
        checkBoxButtonComponent.setButtonListener( () -> onClick(checkBoxButtonComponent));
    }


    @Override
    public void bindView(final ContentItemModel mObj) {
        super.bindView(mObj);
        
        String caption = mObj.getValue();
        
        String additionalInformation = mObj.getCaption();

        // Example: a value "x" checks the box, while null or empty leaves it unchecked. The
        // value's text itself is never displayed.
        checkBoxButtonComponent.getCheckBox().setChecked( !TextUtils.isEmpty(caption));
        if(!TextUtils.isEmpty(additionalInformation)){
            checkBoxButtonComponent.getCheckBox().setText(additionalInformation);
        }else{
            // Clearing the label keeps a recycled row from showing the previous item's caption.
            checkBoxButtonComponent.getCheckBox().setText("");
        }

    }

}
