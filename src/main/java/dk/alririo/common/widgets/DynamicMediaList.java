/*
 * A horizontal strip of media thumbnails, each with a delete button, followed by an add slot that
 * stays last and shows while the list holds fewer than maxItems entries. The data list and the
 * container's children are kept in the same order, so a list index also finds its view. Every
 * change ends with updateEmptyElement to reposition or hide the add slot. Tapping the add slot
 * calls onAdd, and deletes are reported through onDelete.
 */
package dk.alririo.common.widgets;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.utils.ImageLoadUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicMediaList extends HorizontalScrollView {

    private List<BaseMedia> data;

    ViewGroup imageContainer;
    private LayoutInflater inflater;

    private int maxItems = 10;

    private View emptyElement;

    private EventListener eventListener;

    public DynamicMediaList(Context context) {
        super(context);
        initConfig(context);
    }

    public DynamicMediaList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initConfig(context);
    }

    public DynamicMediaList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initConfig(context);
    }

    private void initConfig(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.dynamic_media_list_layout, this, true);
        imageContainer = (ViewGroup) findViewById(R.id.imageContainer);
        // The add slot reuses the item layout, with its button showing the add icon instead of the
        // delete icon.
        emptyElement = inflater.inflate(R.layout.dynamic_media_list_item, null);
        ImageView button = (ImageView) emptyElement.findViewById(R.id.imageButton);
        button.setImageResource(R.drawable.add_photo);
        emptyElement.findViewById(R.id.imageButton).setOnClickListener(
                view -> {
                    if (eventListener != null) {
                        eventListener.onAdd();
                    }
                }
        );

        addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs once: on the first layout it scrolls to the right end, where the add slot
                // sits.
                removeOnLayoutChangeListener(this);
                fullScroll(View.FOCUS_RIGHT);
            }
        });

        updateEmptyElement();
    }

    /**
     * Changing the limit shows or hides the add slot right away.
     */
    public void setMaxItems(int maxItems) {
        this.maxItems = maxItems;
        updateEmptyElement();
    }

    public int getMaxItems() {
        return maxItems;
    }

    public List<BaseMedia> getItems() {
        return data;
    }

    public void setItems(List<BaseMedia> data) {
        imageContainer.removeAllViews();
        // Keeps the caller's list itself, so later adds and deletes change that list.
        this.data = data;

        for (BaseMedia media : data) {
            addElementWithMedia(media);
        }

        updateEmptyElement();
    }


    public void addItem(BaseMedia media) {
        if (data == null) {
            data = new ArrayList<>();
        }

        boolean exist = false;
        for (BaseMedia it : data) {
            // Duplicates are detected by upload URL; an existing item without one never matches.
            if (it.getUploadURL() != null && it.getUploadURL().equals(media.getUploadURL())) {
                exist = true;
                break;
            }

        }
        if (!exist) {
            data.add(media);
            addElementWithMedia(media);
        }

        updateEmptyElement();
    }

    private void updateEmptyElement() {
        // Removing before adding moves the slot to the end and avoids adding a view that already
        // has a parent, which throws. Example: with maxItems 10, nine items show the slot and ten
        // hide it.
        if (data == null || data.size() < maxItems) {
            imageContainer.removeView(emptyElement);
            imageContainer.addView(emptyElement);
        } else {
            imageContainer.removeView(emptyElement);
        }
    }

    private void addElementWithMedia(BaseMedia media) {

        View element = inflater.inflate(R.layout.dynamic_media_list_item, null);
        element.setTag(media);

        // The new view is appended, possibly after the add slot; the caller's updateEmptyElement
        // then moves the slot back to the end.
        imageContainer.addView(element);

        ImageView imageView = (ImageView) element.findViewById(R.id.imageView);

        ImageView deleteButton = (ImageView) element.findViewById(R.id.imageButton);
        deleteButton.setImageResource(R.drawable.icon_delete_trash);
        // The index is looked up at click time, since earlier deletes shift positions.
        deleteButton.findViewById(R.id.imageButton).setOnClickListener(
                v -> deleteItem(data.indexOf(media))
        );

        String url = media.getUploadURL();
        // Prefers the upload URL and falls back to the download URL; with neither, no image is
        // loaded.
        if (TextUtils.isEmpty(media.getUploadURL())) {
            url = media.getDownloadURL();
        }

        if (!TextUtils.isEmpty(url)) {
            ImageLoadUtils.loadImageToImageView(imageView, Uri.parse(url));
        }
    }

    private void deleteItem(int index) {
        // Relies on the child at index being this item's view, which holds because the add slot is
        // always last.
        imageContainer.removeViewAt(index);
        BaseMedia media = data.remove(index);

        if (eventListener != null) {
            eventListener.onDelete(media);
        }

        updateEmptyElement();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface EventListener {
        void onAdd();

        void onDelete(BaseMedia media);
    }

}
