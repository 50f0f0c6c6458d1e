/*
 * Stores one group's notification settings as a Realm record keyed by groupId, which
 * IdeaGroup.fromDTO sets to the group's serverId when it first creates the group. The Parcel form
 * writes groupId and then each flag as 1 or 0, and the Parcel constructor reads them back in that
 * order.
 */
package dk.alririo.biideas.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Comparator;

public class IdeaGroupSettings extends RealmObject implements Parcelable, Serializable, Comparable<IdeaGroupSettings> {

	public static final Parcelable.Creator<IdeaGroupSettings> CREATOR = new Parcelable.Creator<IdeaGroupSettings>() {
		public IdeaGroupSettings createFromParcel(Parcel source) {
			return new IdeaGroupSettings(source);
		}

		public IdeaGroupSettings[] newArray(int size) {
			return new IdeaGroupSettings[size];
		}
	};
	@PrimaryKey
	private long groupId;
	private boolean notificationsEnabled;
	private boolean notificationsCanBeDisabled;

	public boolean isNotificationsEnabled() {
		return notificationsEnabled;
	}

	public void setNotificationsEnabled(boolean notificationsEnabled) {
		this.notificationsEnabled = notificationsEnabled;
	}

	public boolean isNotificationsCanBeDisabled() {
		return notificationsCanBeDisabled;
	}

	public void setNotificationsCanBeDisabled(boolean notificationsCanBeDisabled) {
		this.notificationsCanBeDisabled = notificationsCanBeDisabled;
	}

	public long getGroupId() {
		return groupId;
	}

	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	/**
	 * Realm needs a public no-argument constructor.
	 */
	public IdeaGroupSettings() {
	}

	/**
	 * The reads must match the order in writeToParcel; any int other than 1 reads back as false.
	 */
	public IdeaGroupSettings(Parcel parcel) {
		this.groupId = parcel.readLong();
		this.notificationsEnabled = parcel.readInt() == 1;
		this.notificationsCanBeDisabled = parcel.readInt() == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.groupId);
		dest.writeInt(this.notificationsEnabled ? 1 : 0);
		dest.writeInt(this.notificationsCanBeDisabled ? 1 : 0);
	}

	@Override
	public int compareTo(IdeaGroupSettings another) {
		return Comparators.ID.compare(this, another);
	}

	public static class Comparators {
		/**
		 * Derives the order from the groupId difference cast to int; 3 compared with 7 gives -4,
		 * so the lower id comes first. compareTo delegates here.
		 */
		public static final Comparator<IdeaGroupSettings> ID =
				(lhs, rhs) -> (int) (lhs.getGroupId() - rhs.getGroupId());
	}
}
