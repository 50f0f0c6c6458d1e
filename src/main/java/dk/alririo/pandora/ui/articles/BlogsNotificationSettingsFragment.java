/*
 * Notification settings screen for blogs that places an extra button row above the inherited
 * notification items. loadData inserts the row at position 0, and onItemClick maps that position
 * to MyYammerGroupsActivity while sending every other position to the base handler.
 */
package dk.alririo.pandora.ui.articles;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import dk.alririo.binewsstandard.ui.settings.NewsNotificationSettingsFragment;
import dk.alririo.biyammerstandard.ui.settings.MyYammerGroupsActivity;
import dk.alririo.common.ui.settings.notifications.NotificationsListAdapter;
import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.R;

import java.util.List;

public class BlogsNotificationSettingsFragment extends NewsNotificationSettingsFragment {

  /**
   * Stores the feature id under "featureId" and the title resource under "TITLE_RES_INT_EXTRA".
   */
  public static BlogsNotificationSettingsFragment newInstance(int index, int feedTitle) {
    BlogsNotificationSettingsFragment blogsNotificationSettingsFragment =
        new BlogsNotificationSettingsFragment();
    Bundle args = new Bundle();
    args.putInt("featureId", index);
    args.putInt("TITLE_RES_INT_EXTRA", feedTitle);
    blogsNotificationSettingsFragment.setArguments(args);
    return blogsNotificationSettingsFragment;
  }

  @Override protected void loadData() {
    // The inherited item list is built first, and the button row is then inserted at index 0,
    // shifting every inherited item down by one.
    List<NotificationsListAdapter.Model> items = initAdapterData();
    NotificationsListAdapter.Model model = new NotificationsListAdapter.Model();
    model.setType(NotificationsListAdapter.NotificationAdapterItemType.TYPE_ITEM_BUTTON);
    model.setTitle(getString(R.string.my_yammer_groups_screen_title));
    items.add(0, model);
    listAdapter.setItems(items);
  }

  @Override public void onItemClick(int position, View v) {
    // Position 0 must stay in step with the index-0 insert in loadData; any other position goes to
    // the base class unchanged.
    switch (position) {
      case 0:
        Intent intent = new Intent(getContext(), MyYammerGroupsActivity.class);
        startActivityWithAnimation(intent, BaseActivity.AnimationType.SLIDE_RIGHT_TO_LEFT);
        break;
      default:
        super.onItemClick(position, v);
        break;
    }
  }
}
