/*
 * Edits a sign-off content item, whose text is stored as the model's caption, not its value.
 * bindView subscribes a debounced listener on the sign-off field and then sets the field from the
 * caption, so that text flows back through the same path. recycleView disposes the subscription.
 */
package dk.alririo.bicontent.ui.contentRenderer.edittems;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorSignOffBuildingBlock;
import dk.alririo.common.views.listUtils.SimpleListItemClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignOffContentItemEditVH extends BaseContentItemEditVH {

    protected final ContentCreatorSignOffBuildingBlock contentCreatorSignOffBuildingBlock;

    /**
     * Only the latest subscription is kept; each bind replaces it.
     */
    protected Disposable textUpdateSubscriber;

    public static SignOffContentItemEditVH newInstance(ViewGroup parent, SimpleListItemClick itemClickListener) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_item_edit_signoff, parent, false);
        SignOffContentItemEditVH signOffContentItemEditVH = new SignOffContentItemEditVH(view);
        signOffContentItemEditVH.setItemClickListener(itemClickListener);
        return signOffContentItemEditVH;
    }

    private SignOffContentItemEditVH(View itemView) {
        super(itemView);
        contentCreatorSignOffBuildingBlock = itemView.findViewById(R.id.contentSignOffEditInputLayout);
    }


    protected void addTextListener() {

        // The 100 ms debounce collapses fast typing into one update. observeOn(mainThread) moves
        // it back from RxJava's computation scheduler before the caption changes.
        textUpdateSubscriber = RxTextView.textChanges(contentCreatorSignOffBuildingBlock.getEditText())
                .debounce(100, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    displayedModel.setCaption(s);
                });


    }

    @Override
    public void recycleView() {
        super.recycleView();
        // Null until the first bind, hence the check.
        if (textUpdateSubscriber != null && !textUpdateSubscriber.isDisposed()) {
            textUpdateSubscriber.dispose();
        }
    }

    @Override
    public void bindView(ContentItemModel model) {
        super.bindView(model);

        contentCreatorHeader.setHeaderText(context.getString(R.string.contentItemSignOffBlockHeader));

        // Subscribing first means the text set below is also written to the caption once the
        // debounce passes.
        addTextListener();
        String text = model.getCaption();

        // TextUtils.isEmpty also covers null, so a missing caption shows as an empty field.
        if (!TextUtils.isEmpty(text)) {
            contentCreatorSignOffBuildingBlock.setText(text);
        } else {
            contentCreatorSignOffBuildingBlock.setText("");
        }
    }

    @Override
    public void showError(List<ContentCreatorError> parts) {
        // Only the first error is shown; the list must be non-empty or get(0) throws.
        contentCreatorSignOffBuildingBlock.showError(parts.get(0));
    }
}
