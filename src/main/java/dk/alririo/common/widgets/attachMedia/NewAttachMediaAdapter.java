/*
 * RecyclerView adapter that owns a list of media items and appends one add cell after them while
 * addEnabled is true. View type 2 marks the add cell and 0 a media cell, and onCreateViewHolder
 * chooses the layout and holder from that type. Binding wires each cell's handle view to start a
 * drag through the OnStartDragListener, and each delete button to the weakly held click listener.
 * onItemMove and onItemDismiss apply ItemTouchHelper's reorder and swipe results to the list. The
 * widget drives the add cell from outside through setAddEnabled and setRemoveAddButton.
 */
package dk.alririo.common.widgets.attachMedia;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.widgets.recyclerview.helper.ItemTouchHelperAdapter;
import dk.alririo.common.widgets.recyclerview.helper.ItemTouchHelperViewHolder;
import dk.alririo.common.widgets.recyclerview.helper.OnStartDragListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NewAttachMediaAdapter<D> extends RecyclerView.Adapter<NewAttachMediaAdapter.BaseItemViewHolder> implements ItemTouchHelperAdapter {

    private WeakReference<View.OnClickListener> clickListenerWeakReference;
    private int addButtonResource;

    private boolean addEnabled = true;
    private boolean removeAddButton;
    private final OnStartDragListener mDragStartListener;

    private final List<D> mItems = new ArrayList<>();

    public NewAttachMediaAdapter(Context context, OnStartDragListener dragStartListener, View.OnClickListener clickListener) {
        mDragStartListener = dragStartListener;
        clickListenerWeakReference = new WeakReference<>(clickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 2 items and addEnabled true, positions 0 and 1 get type 0 and position 2
        // gets type 2.
        if (isAddItem(position))
            return 2;
        else
            return 0;
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 2) {
            // Inflating with the parent but without attaching lets the layout params from the XML
            // apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_media_item_view, parent, false);
            return new AddItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item_view, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final BaseItemViewHolder holder, int position) {
        if (holder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) holder).bindView(addButtonResource);
        } else {
            // Called through the base holder type; ItemViewHolder overrides bindView to load the
            // picture.
            holder.bindView(mItems.get(position));
            // At the tap the tag gets the item's current position (drags move items without
            // rebinding), so the click listener knows which item to delete
            ((ItemViewHolder) holder).deleteButton.setOnClickListener(v -> {
                View.OnClickListener clickListener = clickListenerWeakReference.get();
                // NO_POSITION means the holder is being removed or is not laid out yet, so the tap
                // is dropped.
                if (clickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    v.setTag(holder.getAdapterPosition());
                    clickListener.onClick(v);
                }
            });
        }

        // Start a drag whenever the handle view is touched
        holder.handleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN starts the drag, and returning false leaves the event to other
                // touch handling. The add cell gets this listener too; whether it can move depends
                // on the movement flags that the touch helper callback gives it.
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public void onItemDismiss(int position) {
        // Swipe removal does not update addEnabled here; the widget, which knows the limit, does.
        mItems.remove(position);
        // notifyItemRemoved animates just this removal, whereas remove redraws the whole list.
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A move reported to the adjacent position is a single swap: dragging from 0 to 1 turns
        // [A, B, C] into [B, A, C].
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        // Example: 3 items give 4 positions with addEnabled true, or 3 with it false.
        return mItems.size() + (addEnabled ? 1 : 0);
    }

    public abstract String getImageUrl(D baseMedia);

    public int getSize() {
        return mItems.size();
    }

    public boolean isAddItem(int position) {
        return position == getItemCount() - 1 && addEnabled;
    }

    public void setAddEnabled(boolean addEnabled) {
        // Has no effect while removeAddButton is set, and sends no notify itself. The widget calls
        // it right after an add, set or remove, which does notify.
        if (!removeAddButton)
            this.addEnabled = addEnabled;
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    public void setRemoveAddButton(boolean removeAddButton) {
        this.removeAddButton = removeAddButton;
        // Passing false later does not bring the add cell back until setAddEnabled is called
        // again.
        if (removeAddButton)
            addEnabled = false;
        notifyDataSetChanged();
    }

    public void add(D item) {
        // Adds with no limit check; the widget enforces maxItems.
        mItems.add(item);
        notifyDataSetChanged();
    }

    public void add(List<D> itemList) {
        mItems.addAll(itemList);
        notifyDataSetChanged();
    }

    public D remove(int position) {
        // Throws IndexOutOfBoundsException for a position that is not an item index, including the
        // add cell's position.
        D item = mItems.remove(position);
        notifyDataSetChanged();
        return item;
    }

    public void set(List<D> baseMediaList) {
        mItems.clear();
        mItems.addAll(baseMediaList);
        notifyDataSetChanged();
    }

    public List<D> getItems() {
        // Returns the backing list itself, so changes made through it are not followed by a notify
        // call.
        return mItems;
    }

    public static abstract class BaseItemViewHolder<D> extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        /**
         * Found by the mediaImageView id. Touching it starts a drag, and ItemViewHolder loads the
         * picture into it.
         */
        public final ImageView handleView;

        public BaseItemViewHolder(View itemView) {
            super(itemView);
            handleView = (ImageView) itemView.findViewById(R.id.mediaImageView);
        }

        /**
         * Does nothing by default; ItemViewHolder overrides it to load the item's picture.
         */
        public void bindView(D baseMedia) {

        }

        @Override
        public void onItemSelected() {
            // Light grey marks the cell while it is picked up; onItemClear resets it to 0, which
            // is fully transparent.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    public static class AddItemViewHolder<D> extends BaseItemViewHolder<D> {


        public AddItemViewHolder(View itemView) {
            super(itemView);
        }

        public void bindView(int addButtonResource) {
            // A resource of 0 or below means none was chosen, so the camera icon is used.
            if (addButtonResource <= 0) {
                addButtonResource = R.drawable.camera_insertimage_icon;
            }

            handleView.setImageResource(addButtonResource);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    public static class ItemViewHolder<D> extends BaseItemViewHolder<D> {
        public final ImageView deleteButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // onBindViewHolder gives the delete button its click listener and position tag.
            deleteButton = (ImageView) itemView.findViewById(R.id.deleteMediaImageView);
        }

        @Override
        public void bindView(D baseMedia) {
            super.bindView(baseMedia);

            boolean isVid = false;
            if (baseMedia instanceof BaseMedia) {
                String mimeType = ((BaseMedia) baseMedia).getMimeType();
                // A MIME type such as video/mp4 loads a video thumbnail; a missing or other type
                // loads as an image.
                if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
                    isVid = true;
                }
            }

            if (isVid) {
                ImageLoadUtils.loadVideoToImageView(handleView, getImageUrl(baseMedia));
            } else {
                ImageLoadUtils.loadImageToImageView(handleView, getImageUrl(baseMedia));
            }
        }

        /**
         * This static holder cannot reach the adapter's abstract getImageUrl, so it picks the URL
         * itself. It takes the upload URL when set, else the download URL, and gives no URL for
         * items that are not BaseMedia.
         */
        private String getImageUrl(D baseMedia) {
            String url = "";

            if (baseMedia instanceof BaseMedia) {
                BaseMedia media = (BaseMedia) baseMedia;
                url = TextUtils.isEmpty(media.getUploadURL()) ? media.getDownloadURL() : media.getUploadURL();
            }

            return url;
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }
}
