/*
 * RecyclerView that lists attached media up to maxItems, with an add cell while there is room, and
 * supports drag reordering and swipe removal through an ItemTouchHelper. The constructors read XML
 * attributes and then call init. init builds the adapter with the widget as both drag starter and
 * delete listener, routes swipe removal through remove(), and attaches the touch helper with a
 * callback that keeps the add cell fixed. After each add, set or remove, addEnabled is recomputed
 * as size < maxItems. Deleting media already stored on the server records its id for
 * getRemovedMediaServerIds.
 */
package dk.alririo.common.widgets.attachMedia;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.widgets.DynamicMediaList;
import dk.alririo.common.widgets.recyclerview.helper.OnStartDragListener;
import dk.alririo.common.widgets.recyclerview.helper.SimpleItemTouchHelperCallback;

import java.util.ArrayList;
import java.util.List;

public class NewAttachMediaWidget extends RecyclerView
        implements View.OnClickListener, OnStartDragListener {
    private NewAttachMediaAdapter<BaseMedia> mAttachMediaAdapter;
    private DynamicMediaList.EventListener eventListener;
    private int maxItems = 3;
    private Toast toast;
    private final List<Long> removedMediaServerIds = new ArrayList<>();
    private int attachImageResource = R.drawable.camera_insertimage_icon;
    private boolean removeAddButton = false;
    private ItemTouchHelper mItemTouchHelper;

    public interface EventListener {
        void onAdd();

        void onDelete(BaseMedia baseMedia);
    }

    public NewAttachMediaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachMediaWidget);
        attachImageResource = a.getResourceId(R.styleable.AttachMediaWidget_add_image_resource,
                R.drawable.camera_insertimage_icon);
        removeAddButton = a.getBoolean(R.styleable.AttachMediaWidget_removeAddButton, false);
        a.recycle();
        init();
    }

    public NewAttachMediaWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // defStyle is passed as the default style attribute, so themed values apply where the XML
        // sets none.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttachMediaWidget, defStyle, 0);
        attachImageResource = a.getResourceId(R.styleable.AttachMediaWidget_add_image_resource,
                R.drawable.camera_insertimage_icon);
        removeAddButton = a.getBoolean(R.styleable.AttachMediaWidget_removeAddButton, false);
        a.recycle();
        init();
    }

    private void init() {
        // The widget is passed twice: as OnStartDragListener, so touching a cell's handle reaches
        // onStartDrag, and as click listener, so delete taps reach onClick.
        mAttachMediaAdapter = new NewAttachMediaAdapter<BaseMedia>(getContext(), this, this) {
            @Override
            public String getImageUrl(BaseMedia baseMedia) {
                return TextUtils.isEmpty(baseMedia.getUploadURL()) ? baseMedia.getDownloadURL() : baseMedia.getUploadURL();
            }

            @Override
            public void onItemDismiss(int position) {
                // A swiped item is removed as by the delete button: remove() brings the add cell back
                // below the limit, and a stored item's server id is kept and onDelete sent
                BaseMedia baseMedia = NewAttachMediaWidget.this.remove(position);
                if (baseMedia != null && baseMedia.getServerId() > 0) {
                    removedMediaServerIds.add(baseMedia.getServerId());
                    if (eventListener != null)
                        eventListener.onDelete(baseMedia);
                }
            }
        };
        // The flag read from XML reaches the adapter only here, during construction.
        mAttachMediaAdapter.setRemoveAddButton(removeAddButton);
        setAdapter(mAttachMediaAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mAttachMediaAdapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
                // The add cell has no item in the list, so it is neither dragged nor swiped away
                return viewHolder instanceof NewAttachMediaAdapter.AddItemViewHolder ? 0 : super.getMovementFlags(recyclerView, viewHolder);
            }
        };
        mItemTouchHelper = new ItemTouchHelper(callback);
        // Attaching installs the helper's touch handling on this list; onStartDrag relies on it to
        // begin a drag.
        mItemTouchHelper.attachToRecyclerView(this);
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
        // No limit check: with maxItems 3, adding a third item is accepted and hides the add cell.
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
            // The tag holds the holder's adapter position, which the adapter sets just before
            // calling this.
            int position = (int) v.getTag();

            BaseMedia baseMedia = remove(position);
            if (baseMedia != null) {
                // Remember the server ids of removed media that were already stored on the server
                if (baseMedia.getServerId() > 0) {
                    removedMediaServerIds.add(baseMedia.getServerId());
                    // Only stored media reach onDelete; removing a not yet stored item makes no
                    // callback.
                    if (eventListener != null)
                        eventListener.onDelete(baseMedia);
                }
            }
        }
    }

    @Override
    public void onStartDrag(ViewHolder viewHolder) {
        // Starts dragging the holder at once; the adapter calls this on ACTION_DOWN on the
        // holder's handle.
        mItemTouchHelper.startDrag(viewHolder);
    }

    public void setMaxItems(int maxItems, int numColumns) {
        this.maxItems = maxItems;
        // Items past a lowered limit stay in the list; only the add cell is hidden.
        if (mAttachMediaAdapter != null) {
            mAttachMediaAdapter.setAddEnabled(mAttachMediaAdapter.getSize() < maxItems);
        }
    }

    public void setRemoveAddButton(boolean removeAddButton) {
        // Only stored: init has already passed the XML value to the adapter, so this does not
        // change it.
        this.removeAddButton = removeAddButton;
    }

    public int getMaxItems() {
        return maxItems;
    }

    public List<Long> getRemovedMediaServerIds() {
        // Returns the live list, which grows with each stored item removed by tap or swipe and is
        // not cleared here.
        return removedMediaServerIds;
    }

    public void setEventListener(DynamicMediaList.EventListener eventListener) {
        this.eventListener = eventListener;
    }

    protected void showToast(Context context, int resourceId, int duration) {
        showToast(context, context.getString(resourceId), duration);
    }

    protected void showToast(Context context, String message, int duration) {
        // Cancelling the last toast lets the new message show at once instead of after it.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(context, message, duration);
        toast.show();
    }

}
