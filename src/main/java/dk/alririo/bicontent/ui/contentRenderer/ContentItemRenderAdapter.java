/*
 * A RecyclerView adapter that renders ContentItemModel rows in view or edit mode, creating holders
 * through ContentItemVHFactory keyed by the type's enum ordinal. It keeps its own copy of the
 * list, sorts it by sortOrder on bulk loads, and handles header actions (delete, move, file
 * replace) itself while forwarding other clicks to the parent listener. Moves write new sortOrder
 * values inside a Realm transaction before swapping the rows. validateSave runs
 * ContentCreatorValidator on every item and stores errors per item. When asked, it pushes them to
 * edit holders as partial-bind payloads and rebinds rows whose errors have gone. The lifecycle and
 * fullscreen client are read in onCreateViewHolder, so they only reach holders created after they
 * are set.
 */
package dk.alririo.bicontent.ui.contentRenderer;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.bicontent.R;
import dk.alririo.bicontent.data.models.ContentItemModel;
import dk.alririo.bicontent.data.models.ContentItemType;
import dk.alririo.bicontent.ui.blocks.ContentCreatorError;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidator;
import dk.alririo.bicontent.ui.blocks.ContentCreatorValidatorEnum;
import dk.alririo.bicontent.ui.contentRenderer.edittems.BaseContentItemEditVH;
import dk.alririo.bicontent.ui.contentRenderer.viewItems.BaseContentItemVH;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.models.BIMedia;
import dk.alririo.common.utils.FileUtils;
import dk.alririo.common.utils.FullscreenChromeClient;
import dk.alririo.common.utils.ImagePickerHelper;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.views.utils.ImageSelectionHandler;
import dk.alririo.common.widgets.blocks.ContentCreatorHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class ContentItemRenderAdapter extends RecyclerView.Adapter<BaseContentItemVH> implements SimpleListItemClick {

    protected final boolean inEditMode;
    protected final SimpleListItemClick parentListener;
    /**
     * The adapter's own list; the constructor copies the given entries into it. getItems returns
     * this live list, so changes made through it bypass the adapter's notifications.
     */
    protected final List<ContentItemModel> internalData = new ArrayList<>();
    protected final ImageSelectionHandler parentImageSelectionHandler;
    protected final dk.alririo.common.views.utils.FilePickerHandler parentFileSelectionHandler;
    protected FullscreenChromeClient fullscreenChromeClient;
    protected Lifecycle parentLifecycle;
    /**
     * The number of isFixed items, passed with the last index to edit holders to bound their move
     * buttons. Only replaceItems and addItems recompute it.
     */
    protected int fixedElementsCount = 0;
    /**
     * Positions that showed errors after the last validateSave with display enabled. It is used to
     * find rows whose errors must be reset.
     */
    private final List<Integer> itemPositionsWithError = new ArrayList<>();
    /**
     * Keyed by model, so lookups depend on ContentItemModel equality. Insertion follows list
     * order.
     */
    private final Map<ContentItemModel, List<ContentCreatorError>> errorsMap = new LinkedHashMap<>();

    public ContentItemRenderAdapter(boolean inEditMode, SimpleListItemClick parentListener, ImageSelectionHandler parentImageSelectionHandler, dk.alririo.common.views.utils.FilePickerHandler parentFileSelectionHandler) {
        this(null, inEditMode, parentListener, parentImageSelectionHandler, parentFileSelectionHandler);
    }

    public ContentItemRenderAdapter(List<ContentItemModel> data,
                                    boolean inEditMode,
                                    SimpleListItemClick parentListener,
                                    ImageSelectionHandler parentImageSelectionHandler,
                                    dk.alririo.common.views.utils.FilePickerHandler parentFileSelectionHandler) {
        this.parentListener = parentListener;
        if (data != null) {
            this.internalData.addAll(data);
        }
        this.inEditMode = inEditMode;
        this.parentImageSelectionHandler = parentImageSelectionHandler;
        this.parentFileSelectionHandler = parentFileSelectionHandler;
    }

    /**
     * Set Parent Lifecycle, which will be attached to the view holders created by this adapter
     */
    public void setParentLifecycle(Lifecycle parentLifecycle) {
        this.parentLifecycle = parentLifecycle;
    }

    /**
     * Set Fullscreen Chrome Client, which will be passed to the view holders created by this adapter
     */
    public void setFullscreenChromeClient(FullscreenChromeClient fullscreenClient) {
        this.fullscreenChromeClient = fullscreenClient;
    }

    @Override
    public BaseContentItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1 maps back to a null type, mirroring getItemViewType for unknown type strings; the
        // factory decides which holder that gets. Other values come from ordinal(), so indexing
        // values() returns the same constant.
        ContentItemType type = viewType == -1 ? null : ContentItemType.values()[viewType];
        BaseContentItemVH contentItemVH = ContentItemVHFactory.getContentItemVH(type,
                inEditMode,
                parent,
                this,
                parentImageSelectionHandler,
                fullscreenChromeClient);
        // The lifecycle is applied once at creation, so a lifecycle set later never reaches
        // holders already created.
        contentItemVH.setParentLifecycle(parentLifecycle);
        return contentItemVH;
    }

    @Override
    public void onBindViewHolder(BaseContentItemVH holder, int position) {
        ContentItemModel element = internalData.get(position);
        holder.bindView(element);

        // Only edit holders get move bounds and errors. Cleared errors are filtered out. An item
        // with no map entry gets an empty list, so a full rebind erases earlier error display.
        if (holder instanceof BaseContentItemEditVH) {
            BaseContentItemEditVH editVH = (BaseContentItemEditVH) holder;
            editVH.updateMoveButtons(fixedElementsCount, getItemCount() - 1);
            List<ContentCreatorError> errors = errorsMap.get(element);
            editVH.setError(errors != null ? errors.stream().filter(new Predicate<ContentCreatorError>() {
                @Override
                public boolean test(ContentCreatorError error) {
                    return !error.isCleared();
                }
            }).collect(Collectors.toList()) : new ArrayList<>());
        }
    }

    @Override
    public void onBindViewHolder(BaseContentItemVH holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind; super routes it to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {

            // Non-edit holders ignore payloads and keep their current content.
            if (!(holder instanceof BaseContentItemEditVH)) {
                return;
            }

            for (Object payload : payloads) {
                // Payloads that are not a List are ignored here.
                if (payload instanceof List<?>) {
                    BaseContentItemEditVH editVH = (BaseContentItemEditVH) holder;
                    //noinspection unchecked
                    editVH.showError((List<ContentCreatorError>) payload);
                }
            }
        }
    }

    @Override
    public void onViewRecycled(BaseContentItemVH holder) {
        // Lets the holder release what it holds before its view is reused for another row.
        holder.recycleView();
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return internalData.size();
    }

    @Override
    public int getItemViewType(int position) {
        ContentItemModel element = internalData.get(position);
        // A type string with no matching ContentItemType yields -1, which onCreateViewHolder turns
        // back into null.
        ContentItemType type = ContentItemType.valueOfTypeString(element.getType());
        return type != null ? type.ordinal() : -1;
    }

    public ContentItemModel getItem(int index) {
        return internalData.get(index);
    }

    public List<ContentItemModel> getItems() {
        return internalData;
    }

    @Override
    public void onItemClick(final int innerPosition, View view) {
        final int viewId = view.getId();
        View parent = (View) view.getParent();

        // Clears focus on the clicked view's parent first, so a focused field inside the row loses
        // focus before the action runs.
        if (parent.hasFocus()) {
            parent.clearFocus();
        }

        int action = ContentCreatorHeader.findClickAction(view);

        // header actions: 33 delete, 34 move up, 35 move down, 36 camera
        if (action == 33) {
            removeItem(innerPosition);
        } else if (action == 34) {
            // Clamped at 0. For example, moving up from position 3 gives 2, while moving up from 0
            // calls moveItem(0, 0), which swaps the item with itself.
            int newIndex = Math.max(0, innerPosition - 1);
            moveItem(innerPosition, newIndex);
        } else if (action == 35) {
            // Clamped at the last index, so moving down from the last row targets that same row.
            int newIndex = Math.min(getItemCount() - 1, innerPosition + 1);
            moveItem(innerPosition, newIndex);
        } else if (action == 36) {
            Log.d("TAG", "camera action");
        } else if (viewId == R.id.uploadFileButton) {
            onReplaceFileSelection(innerPosition);
        } else {
            parentListener.onItemClick(innerPosition, view);
        }
    }

    /**
     * position is captured when the picker opens, so the callback updates whichever item sits at
     * that index when it answers. Each returned Uri becomes a BIMedia whose upload URL is the Uri
     * string and whose MIME type FileUtils resolves. The new list replaces the item's media
     * entirely. The row is rebound even when no Uris come back.
     */
    protected void onReplaceFileSelection(int position) {
        final Context context = BaseApplicationController.getInstance().getApplicationContext();
        parentFileSelectionHandler.onFileSelect(new ImagePickerHelper.Handler() {
            @Override
            public void onHandle(List<Uri> uris, ImagePickerHelper.ActionType type) {
                if (uris != null && !uris.isEmpty()) {
                    List<BIMedia> mediaList = new ArrayList<>(uris.size());
                    for (Uri uri : uris) {
                        String uploadURL = uri.toString();
                        BIMedia media = new BIMedia();
                        media.setMimeType(FileUtils.getUriContentType(context, uri));
                        media.setUploadURL(uploadURL);
                        mediaList.add(media);
                    }
                    getItem(position).setMedia(mediaList);
                }

                ContentItemRenderAdapter.this.notifyItemChanged(position);

            }
        });
    }

    @Override
    public void onItemLongClick(int position, View view) {
        parentListener.onItemLongClick(position, view);
    }

    /**
     * Items with a null sortOrder, or null items, compare as equal to any other item. Non-null
     * orders sort ascending.
     */
    protected void resortDisplayedData() {
        if (internalData != null && internalData.size() > 0) {
            Collections.sort(internalData, (element1, element2) -> {
                if (element1 != null && element2 != null && element1.getSortOrder() != null && element2.getSortOrder() != null) {
                    return element1.getSortOrder().compareTo(element2.getSortOrder());
                }
                return 0;
            });
        }
    }

    /**
     * Replaces the {@link #internalData} with the new data list.
     */
    public void replaceItems(List<ContentItemModel> items) {
        internalData.clear();
        internalData.addAll(items);
        resortDisplayedData();
        // Counted after sorting the new list, so stale counts from earlier data do not carry over.
        fixedElementsCount = (int) internalData.stream().filter(ContentItemModel::isFixed).count();
        notifyDataSetChanged();
    }

    /**
     * Adds new {@link ContentItemModel}'s to the {@link #internalData}
     */
    public void addItems(List<ContentItemModel> items) {
        internalData.addAll(items);
        resortDisplayedData();
        notifyDataSetChanged();
        // Counted after the items are merged, so fixed items from earlier calls are included.
        // replaceItems recounts as well.
        fixedElementsCount = (int) internalData.stream().filter(ContentItemModel::isFixed).count();
    }

    /**
     * Adds a single {@link ContentItemModel} to the {@link #internalData} at the last position
     */
    public void addItem(ContentItemModel item) {
        // position is the old size. The former last row is rebound because its move-down bound
        // changes once a row follows it.
        int position = getItemCount();
        if (position > 0) {
            notifyItemChanged(position - 1);
        }
        internalData.add(item);
        notifyItemInserted(position);
    }

    /**
     * Moves an item from 'index' to 'newIndex'.
     * A transaction is launched to update sortOrder of the significant items.
     *
     * @param index    current index
     * @param newIndex new index
     */
    public void moveItem(final int index, final int newIndex) {

        // Both indexes must be valid list positions, or get throws IndexOutOfBoundsException.
        final ContentItemModel currentItem = internalData.get(index);
        final ContentItemModel updatedItem = internalData.get(newIndex);

        try {
            // The list indexes themselves become the new sortOrder values. For example, moving row
            // 2 to 1 sets the moved item to 1 and the displaced item to 2. The writes sit inside
            // executeTransaction because Realm-managed fields can only change in a write
            // transaction. A failure is logged and the list swap still happens.
            BaseApplicationController.getInstance().getRealm().executeTransaction(realm -> {
                currentItem.setSortOrder(newIndex);
                updatedItem.setSortOrder(index);
            });
        } catch (Exception e) {
            LogsHandler.logException(e);
        }

        Collections.swap(internalData, index, newIndex);
        notifyItemMoved(index, newIndex);

        // Both rows are rebound after the move so their move-button states and content match their
        // new positions.
        notifyItemChanged(index);
        notifyItemChanged(newIndex);
    }

    /**
     * Remove item at index of the {@link #internalData}
     *
     * @param index the index to be removed
     */
    public void removeItem(int index) {
        // Once the row is removed, the row before it may now be last and the row that takes this
        // index may now be first. Both are rebound so their move buttons update.
        internalData.remove(index);
        notifyItemRemoved(index);
        int previousIndex = index - 1;
        if (previousIndex >= 0) {
            notifyItemChanged(previousIndex);
        }

        if (index < getItemCount()) {
            notifyItemChanged(index);
        }
    }

    /**
     * Returns the index of the element in the list, if the item doesn't exist, -1 is returned.
     *
     * @param item the item to be looked for in the list.
     * @return index of the item or -1
     */
    public int getItemPosition(ContentItemModel item) {
        // Uses equals on ContentItemModel, returning the first match or -1.
        return internalData.indexOf(item);
    }

    /**
     * Validates all of the {@link ContentItemModel} elements in {@link #internalData}
     *
     * @return true if no input errors from any {@link ContentItemModel} elements
     */
    public boolean validateSave(boolean showErrorsOnFail) {
        // Earlier results are dropped on every call, so rows bound afterwards use only this run's
        // errors.
        errorsMap.clear();

        if (internalData != null) {
            for (ContentItemModel element : internalData) {
                List<ContentCreatorError> validationResult = ContentCreatorValidator.isContentValidForSave(element);
                // A null or empty result means the item is valid and gets no map entry.
                if (validationResult != null && !validationResult.isEmpty()) {
                    errorsMap.put(element, validationResult);
                }
            }
        }

        // Computed before any display work and returned whether or not errors are shown.
        boolean saveValid = errorsMap.isEmpty();

        if (showErrorsOnFail) {
            List<Integer> newErrors = new ArrayList<>();

            for (Map.Entry<ContentItemModel, List<ContentCreatorError>> errors : errorsMap.entrySet()) {
                int itemPosition = getItemPosition(errors.getKey());
                newErrors.add(itemPosition);
                // The error list travels as a payload to the three-argument bind, which hands it
                // to the edit holder's showError without a full rebind.
                notifyItemChanged(itemPosition, errors.getValue());
            }

            // Rows that had errors before but have none now are fully rebound, which resets their
            // error display; then the old error positions are replaced.
            for (Integer itemErrorPosition : itemPositionsWithError) {
                if (!newErrors.contains(itemErrorPosition)) {
                    notifyItemChanged(itemErrorPosition);
                }
            }

            itemPositionsWithError.clear();
            itemPositionsWithError.addAll(newErrors);
        }

        return saveValid;
    }
}
