/*
 * A RecyclerView adapter over a list of Model rows. Each row's type ordinal serves as its view
 * type, and onCreateViewHolder maps that number back to one of three holder classes.
 * onBindViewHolder binds the model, then gives double-switch holders the SettingsRowBlock listener
 * and every other holder the item-click callback. setItems replaces the whole list and redraws all
 * rows.
 */
package dk.alririo.common.ui.settings.notifications;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dk.alririo.common.views.listUtils.BaseViewHolder;
import dk.alririo.common.views.listUtils.SimpleListItemClick;
import dk.alririo.common.widgets.blocks.SettingsRowBlock;

import java.util.ArrayList;
import java.util.List;

public class NotificationsListAdapter extends RecyclerView.Adapter<BaseViewHolder>  {

    /**
     * Not final, because setItems swaps in the caller's list.
     */
    private List<Model> items;
    private final SettingsRowBlock.Listener listener;
    private final SimpleListItemClick listItemClick;

    public NotificationsListAdapter(final @Nullable List<Model> items,
                                    final SettingsRowBlock.Listener listener,
                                    final SimpleListItemClick listItemClick) {

        // The constructor copies the given items into its own list, so later changes to the
        // caller's list do not reach the adapter. A null argument gives an empty list.
        this.items = new ArrayList<>();

        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        this.listener = listener;
        this.listItemClick = listItemClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {


        // The ordinals are CATEGORY 0, DOUBLE_SWITCH 1 and BUTTON 2. A button model therefore
        // reports view type 2 and gets a NotificationsButtonViewHolder. Both sides use ordinal(),
        // so reordering the enum stays consistent.
        if (viewType == NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_DOUBLE_SWITCH_ITEM.ordinal()) {
            return NotificationsSettingsRowBlockViewHolder.newInstance(parent);
        } else if (viewType == NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_BUTTON.ordinal()) {
            return NotificationsButtonViewHolder.newInstance(parent);
        } else {
            // Covers the category type and any other value.
            return NotificationsCategoryViewHolder.newInstance(parent);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

        // The listener is set on every bind because holders are recycled between rows of different
        // positions.
        holder.bindView(items.get(position));

        if (holder instanceof NotificationsSettingsRowBlockViewHolder) {
            ((NotificationsSettingsRowBlockViewHolder) holder).setListener(listener);
        } else {
            holder.setItemClickListener(listItemClick);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // A new Model defaults to the category type, so this fails only after an explicit
        // setType(null).
        return items.get(position).getType().ordinal();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Get item on position
     *
     * @param position get from position
     * @return item
     */
    public Model getItem(final int position) {
        return items.get(position);
    }

    /**
     * Unlike the constructor, this keeps the caller's list object itself. The list must not be
     * null, because getItemCount calls size() on it.
     */
    public void setItems(final List<Model> items) {
        this.items = items;
        // Rebinds every visible row, with no item-level change animations.
        notifyDataSetChanged();
    }

    public int getItemPosition(final Model notification) {
        // Model does not override equals, so this finds the same instance and returns -1 when it
        // is absent.
        return items.indexOf(notification);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Types
    ///////////////////////////////////////////////////////////////////////////

    public enum NotificationAdapterItemType {
        TYPE_ITEM_CATEGORY,
        TYPE_ITEM_DOUBLE_SWITCH_ITEM,
        TYPE_ITEM_BUTTON
    }

    ///////////////////////////////////////////////////////////////////////////
    // Model
    ///////////////////////////////////////////////////////////////////////////

    public static class SwitchModel {

        /**
         * Switches start unchecked and enabled.
         */
        private boolean checked = false;
        private boolean enabled = true;

        public void setChecked(final boolean checked) {
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class Model {

        private NotificationAdapterItemType type;
        private String title;
        private SwitchModel subscriptionSwitchModel;
        private SwitchModel notificationsSwitchModel;
        /**
         * An untyped per-row payload that the adapter never reads; it is carried for the owning
         * screen.
         */
        private Object data;

        /**
         * New rows render as category headers until setType is called.
         */
        public Model() {
            type = NotificationAdapterItemType.TYPE_ITEM_CATEGORY;
        }

        public NotificationAdapterItemType getType() {
            return type;
        }

        public void setType(final NotificationAdapterItemType type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }

        public void setSubscriptionSwitchModel(final SwitchModel subscriptionSwitchModel) {
            this.subscriptionSwitchModel = subscriptionSwitchModel;
        }

        public SwitchModel getSubscriptionSwitchModel() {
            return subscriptionSwitchModel;
        }

        public void setNotificationsSwitchModel(final SwitchModel notificationsSwitchModel) {
            this.notificationsSwitchModel = notificationsSwitchModel;
        }

        public SwitchModel getNotificationsSwitchModel() {
            return notificationsSwitchModel;
        }

        public void setData(final Object data) {
            this.data = data;
        }

        public Object getData() {
            return data;
        }
    }
}
