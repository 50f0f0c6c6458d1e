/*
 * Shows attached media in a wrapping grid, up to maxItems entries, with a trailing add cell while
 * there is room. The constructors read the add icon and the removeAddButton flag from XML
 * attributes, then init builds the adapter from those values. After each add, set or remove
 * through the adapter, addEnabled is recomputed as size < maxItems. Taps on the add cell call
 * onAdd or show a limit toast. Taps on a delete button reach onClick, which removes the item and
 * records the server ids of media already stored on the server.
 */
package dk.alririo.common.widgets.attachMedia;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.widgets.DynamicMediaList;
import dk.alririo.common.widgets.WrappingGridView;

import java.util.ArrayList;
import java.util.List;

public class AttachMediaWidget extends WrappingGridView implements View.OnClickListener {
    private AttachMediaAdapter<BaseMedia> mAttachMediaAdapter;
    private DynamicMediaList.EventListener eventListener;
    private int maxItems = 3;
    private Toast toast;
    private final List<Long> removedMediaServerIds = new ArrayList<>();
    private int attachImageResource = R.drawable.camera_insertimage_icon;
    private boolean removeAddButton = false;

    public interface EventListener {
        void onAdd();

        void onDelete(BaseMedia baseMedia);
    }

    public AttachMediaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachMediaWidget);
        attachImageResource = a.getResourceId(R.styleable.AttachMediaWidget_add_image_resource,
                R.drawable.camera_insertimage_icon);
        removeAddButton = a.getBoolean(R.styleable.AttachMediaWidget_removeAddButton, false);
        a.recycle();
        init();
    }

    public AttachMediaWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachMediaWidget, defStyle, 0);
        attachImageResource = a.getResourceId(R.styleable.AttachMediaWidget_add_image_resource,
                R.drawable.camera_insertimage_icon);
        removeAddButton = a.getBoolean(R.styleable.AttachMediaWidget_removeAddButton, false);
        a.recycle();
        init();
    }

    private void init() {
        // The picture comes from the upload URL when it is set, otherwise from the download URL.
        mAttachMediaAdapter = new AttachMediaAdapter<BaseMedia>(getContext(), this, attachImageResource) {
            @Override
            public String getImageUrl(BaseMedia baseMedia) {
                return TextUtils.isEmpty(baseMedia.getUploadURL()) ? baseMedia.getDownloadURL() : baseMedia.getUploadURL();
            }
        };
        // The flag read from XML reaches the adapter only here, during construction.
        mAttachMediaAdapter.setRemoveAddButton(removeAddButton);
        setAdapter(mAttachMediaAdapter);
        setOnItemClickListener((parent, view, position, id) -> {
            if (mAttachMediaAdapter.isAddItem(position)) {
                // Example with maxItems 3: with 2 items a tap calls onAdd, and with 3 items it
                // shows "Max 3 allowed".
                if (mAttachMediaAdapter.getSize() < maxItems) {
                    if (eventListener != null)
                        eventListener.onAdd();
                } else {
                    showToast(getContext(), "Max " + maxItems + " allowed", Toast.LENGTH_SHORT);
                }
            }
        });
        setOnItemLongClickListener((parent, view, position, id) -> {
            // A long press enters the grid's edit mode at that position, and a drop ends it.
            startEditMode(position);
            return true;
        });
        setOnDropListener(this::stopEditMode);
    }

    public List<BaseMedia> getItems() {
        return mAttachMediaAdapter.getItems();
    }

    public ArrayList<String> getAddedImages() {
        List<BaseMedia> mediaList = mAttachMediaAdapter.getItems();
        ArrayList<String> addedImageList = new ArrayList<>();
        for (BaseMedia baseMedia : mediaList) {
            // A server id of 0 marks media not yet stored on the server; their upload URLs are
            // returned in list order.
            if (baseMedia.getServerId() == 0)
                addedImageList.add(baseMedia.getUploadURL());
        }
        return addedImageList;
    }

    public void addItem(BaseMedia baseMedia) {
        mAttachMediaAdapter.add(baseMedia);
        // No limit is checked here; the add cell is hidden once the size reaches maxItems.
        mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
    }

    public void addItems(List<BaseMedia> baseMediaList) {
        if (baseMediaList == null)
            return;
        // if max item count not reached
        int remainingCount = maxItems - mAttachMediaAdapter.getSize();
        if (remainingCount > 0) {
            if (baseMediaList.size() > remainingCount) {
                mAttachMediaAdapter.add(baseMediaList.subList(0, remainingCount));
                // show toast that only the first remainingCount items are added
                String msg = String.format(getContext().getString(R.string.attach_media_limit_reached_message),
                        remainingCount, maxItems);
                showToast(getContext(), msg, Toast.LENGTH_SHORT);
            } else {
                mAttachMediaAdapter.add(baseMediaList);
            }
        }

        mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
    }

    public void setItems(List<BaseMedia> baseMediaList) {
        // Replaces all items without trimming to maxItems; the add cell is hidden when the new
        // size is maxItems or more.
        mAttachMediaAdapter.set(baseMediaList);
        mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
    }

    public BaseMedia remove(int position) {
        BaseMedia baseMedia = mAttachMediaAdapter.remove(position);
        mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
        return baseMedia;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deleteMediaImageView) {
            // The tag is the position the adapter set when it built this cell.
            int position = (int) v.getTag();

            BaseMedia baseMedia = remove(position);
            if (baseMedia != null) {
                // Remember the server ids of removed media that were already stored on the server
                if (baseMedia.getServerId() > 0)
                    removedMediaServerIds.add(baseMedia.getServerId());
            }
            // onDelete receives the removed item for every delete tap, whether or not it had a
            // server id.
            if (eventListener != null)
                eventListener.onDelete(baseMedia);
        }
    }

    /**
     * Re-evaluates the add cell against the new limit without removing items already past it.
     */
    public void setMaxItems(int maxItems, int numColumns) {
        this.maxItems = maxItems;
        setNumColumns(numColumns);
        if (mAttachMediaAdapter != null) {
            mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
        }
    }

    public void setRemoveAddButton(boolean removeAddButton) {
        // Only stored: init has already run from the constructor, so this does not reach the
        // adapter.
        this.removeAddButton = removeAddButton;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public List<Long> getRemovedMediaServerIds() {
        // Returns the live list, which grows with each deletion of stored media and is not cleared
        // here.
        return removedMediaServerIds;
    }

    public void setEventListener(DynamicMediaList.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    protected void showToast(Context context, int resourceId, int duration) {
        showToast(context, context.getString(resourceId), duration);
    }

    protected void showToast(Context context, String message, int duration) {
        // Cancelling the previous toast lets the new message replace it at once instead of waiting
        // behind it.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

}
