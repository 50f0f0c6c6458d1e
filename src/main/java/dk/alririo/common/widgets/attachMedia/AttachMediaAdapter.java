/*
 * Adapts a list of media items for a grid and adds one trailing add cell after the items while
 * addEnabled is true. getCount and isAddItem both depend on that flag, and callers keep it in step
 * with their own limit through setAddEnabled. setRemoveAddButton hides the add cell and makes
 * later setAddEnabled calls ineffective. getView inflates either the add cell with its icon, or a
 * media cell whose picture comes from the subclass's getImageUrl and whose delete button carries
 * its position.
 */
package dk.alririo.common.widgets.attachMedia;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dk.alririo.bicommon.R;
import dk.alririo.common.data.models.BaseMedia;
import dk.alririo.common.utils.ImageLoadUtils;
import dk.alririo.common.widgets.dynamicgrid.BaseDynamicGridAdapter;

import java.lang.ref.WeakReference;

public abstract class AttachMediaAdapter<D> extends BaseDynamicGridAdapter<D> {

    private final Context mContext;
    /**
     * Held weakly, so the adapter does not keep the listener alive; once it is collected, delete
     * buttons get no listener.
     */
    private final WeakReference<View.OnClickListener> clickListenerWeakReference;
    private int addButtonResource;

    private boolean addEnabled = true;
    private boolean removeAddButton;

    public AttachMediaAdapter(Context context, View.OnClickListener clickListener, int addButtonResource) {
        super(context);
        mContext = context;
        clickListenerWeakReference = new WeakReference<>(clickListener);
        this.addButtonResource = addButtonResource;
    }

    @Override
    public int getCount() {
        // Example: 2 items with addEnabled true give 3 cells, positions 0 and 1 for the items and
        // 2 for the add cell.
        return mItems.size() + (addEnabled ? 1 : 0);
    }

    @Override
    public int getSize() {
        return mItems.size();
    }

    public boolean isAddItem(int position) {
        // The add cell can only be the last position. With 3 items and addEnabled false, position
        // 2 is an item.
        return position == getCount() - 1 && addEnabled;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mediaItemView;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (isAddItem(position)) {
            mediaItemView = layoutInflater.inflate(R.layout.add_media_item_view, null);

            // A resource id of 0 or below means none was given, so the camera icon is stored and
            // used from then on.
            if (addButtonResource <= 0) {
                addButtonResource = R.drawable.camera_insertimage_icon;
            }

            ImageView addImageView = mediaItemView.findViewById(R.id.addMediaImageView);
            addImageView.setImageResource(addButtonResource);
        } else {
            D baseMedia = mItems.get(position);
            boolean isVid = false;
            if (baseMedia instanceof BaseMedia) {
                String mimeType = ((BaseMedia) baseMedia).getMimeType();
                // A MIME type such as video/mp4 loads a video thumbnail; items that are not
                // BaseMedia or have no type load as images.
                if (!TextUtils.isEmpty(mimeType) && mimeType.contains("video")) {
                    isVid = true;
                }
            }
            mediaItemView = layoutInflater.inflate(R.layout.media_item_view, null);

            ImageView mediaImageView = mediaItemView.findViewById(R.id.mediaImageView);
            if (isVid) {
                ImageLoadUtils.loadVideoToImageView(mediaImageView, getImageUrl(mItems.get(position)));
            } else {
                ImageLoadUtils.loadImageToImageView(mediaImageView, getImageUrl(mItems.get(position)));
            }

            // The tag carries the position so the click listener knows which item to delete
            ImageView removeImageView = mediaItemView.findViewById(R.id.deleteMediaImageView);
            removeImageView.setTag(position);
            if (clickListenerWeakReference.get() != null) {
                removeImageView.setOnClickListener(clickListenerWeakReference.get());
            }
        }

        return mediaItemView;
    }

    public abstract String getImageUrl(D item);

    public void setAddEnabled(boolean addEnabled) {
        // Ignored once the add button was removed, so the cell stays hidden whatever the limit
        // says.
        if (!removeAddButton)
            this.addEnabled = addEnabled;
    }

    public boolean isAddEnabled() {
        return addEnabled;
    }

    public void setRemoveAddButton(boolean removeAddButton) {
        this.removeAddButton = removeAddButton;
        // Passing false later leaves addEnabled false until the next setAddEnabled call.
        if (removeAddButton)
            addEnabled = false;
        notifyDataSetChanged();
    }
}
