/*
 * Supplies one pager page per idea group from a live Realm result, so the page set follows changes
 * to that result. Each page fragment comes from the application's handler, and its title is
 * derived from the group. When the pager asks whether an existing page is still valid, the
 * fragment's remembered position and server id are checked against the current results. The page
 * the pager last made primary is tracked so that a parent becoming visible can be forwarded to it.
 */
package dk.alririo.biideasstandard.ui.list.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import dk.alririo.biideas.model.IdeaGroup;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.biideasstandard.ui.list.IdeasListPageFragment;
import dk.alririo.biideasstandard.utils.IdeaUtils;
import dk.alririo.common.BaseApplicationController;

import io.realm.RealmResults;

public class IdeaGroupsPageAdapter extends FragmentPagerAdapter {
	private final Context context;
	private final RealmResults<IdeaGroup> ideaGroups;
	/**
	 * Set by setPrimaryItem and stays null until the pager has chosen a primary page.
	 */
	private Fragment localCurrentPrimaryItem = null;

	public IdeaGroupsPageAdapter(Context context, FragmentManager fm, RealmResults<IdeaGroup> ideaGroups) {
		super(fm);
		this.context = context;
		this.ideaGroups = ideaGroups;
	}

	@Override
	public Fragment getItem(int position) {
		// Build the page's fragment through the application's handler, passing the group and the
		// position it was created at.
		IdeaGroup ideaGroup = ideaGroups.get(position);
		IIdeasStandardApplication app = (IIdeasStandardApplication) BaseApplicationController.getInstance();

		return app.getIdeasStandardApplicationHandler().
				getIdeasListPageFragment(ideaGroup, position);
	}

	@Override
	public int getCount() {
		return ideaGroups.size();
	}

	/**
	 * FragmentPagerAdapter names its retained fragments by this id, so a page follows its group's
	 * id rather than its slot in the list.
	 */
	@Override
	public long getItemId(int position) {
		return ideaGroups.get(position).getId();
	}

	@Override
	public int getItemPosition(Object object) {
		IdeasListPageFragment pageFragment = (IdeasListPageFragment) object;
		long ideaGroupServerId = pageFragment.getGroupServerId();
		int groupOriginalPosition = pageFragment.getGroupOriginalPosition();

		// If the list shrank, the old slot no longer exists; with groups [A, B] and A deleted, B's
		// fragment has position 1 and size is 1, so it is removed.
		if (groupOriginalPosition >= ideaGroups.size()) {
			return PagerAdapter.POSITION_NONE;
		}

		if (ideaGroups.get(groupOriginalPosition).getServerId() == ideaGroupServerId) {
			return PagerAdapter.POSITION_UNCHANGED;
		} else {
			return PagerAdapter.POSITION_NONE;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		IdeaGroup ideaGroup = ideaGroups.get(position);
		return IdeaUtils.getIdeaGroupText(context, ideaGroup);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		Fragment fragment = (Fragment) object;

		// Only records the reference; the pager itself still receives the call through super
		// first.
		if (fragment != localCurrentPrimaryItem) {
			localCurrentPrimaryItem = fragment;
		}
	}

	public Fragment getLocalCurrentPrimaryItem() {
		return localCurrentPrimaryItem;
	}

	/**
	 * Only a current page that is an IdeasListPageFragment receives the notification; with no
	 * primary page yet, nothing happens.
	 */
	public void onParentBecomeVisible() {
		if (localCurrentPrimaryItem instanceof IdeasListPageFragment) {
			((IdeasListPageFragment) localCurrentPrimaryItem).onParentVisible();
		}
	}
}
