/*
 * Makes a SparseBooleanArray passable through an Android Parcel by flattening it into a count, an
 * int array of keys and a boolean array of values. writeToParcel writes them in that order, and
 * CREATOR reads them back in the same order.
 */
package dk.alririo.common.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {

	public static Parcelable.Creator<SparseBooleanArrayParcelable> CREATOR =
			new Parcelable.Creator<SparseBooleanArrayParcelable>() {
				// Rebuilds the array from the count and the two arrays. readIntArray and
				// readBooleanArray fill arrays already sized to that count, so the read order must
				// match writeToParcel exactly.
				public SparseBooleanArrayParcelable createFromParcel(Parcel in) {
					SparseBooleanArrayParcelable arr = new SparseBooleanArrayParcelable();
					int size = in.readInt();
					int[] keys = new int[size];
					boolean[] values = new boolean[size];
					in.readIntArray(keys);
					in.readBooleanArray(values);
					for (int i = 0; i < size; i++) {
						arr.put(keys[i], values[i]);
					}
					return arr;
				}

				public SparseBooleanArrayParcelable[] newArray(int size) {
					return new SparseBooleanArrayParcelable[size];
				}
			};

	private SparseBooleanArrayParcelable() {

	}

	public SparseBooleanArrayParcelable(SparseBooleanArray original) {
		for (int i = 0; i < original.size(); i++)
			put(original.keyAt(i), original.valueAt(i));
	}

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Entry i of keys pairs with entry i of values. For keys 3 and 7 mapped to true and false,
		// this writes 2, then [3, 7], then [true, false].
		int[] keys = new int[size()];
		boolean[] values = new boolean[size()];
		for (int i = 0; i < size(); i++) {
			keys[i] = keyAt(i);
			values[i] = valueAt(i);
		}
		out.writeInt(size());
		out.writeIntArray(keys);
		out.writeBooleanArray(values);
	}
}
