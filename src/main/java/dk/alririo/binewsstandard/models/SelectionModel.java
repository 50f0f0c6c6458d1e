/*
 * Carries a row id, two selection flags, a name and a feature id across Android components by
 * writing itself into a Parcel and rebuilding from one; both directions must touch the fields in
 * one order because a Parcel is read sequentially.
 */
package dk.alririo.binewsstandard.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectionModel implements Parcelable{
    public long rowId;
    public int selected = 0;
    public int selectedForSync = 0;
    public String name = "";
    public int featureId = 0;

    public SelectionModel()
    {
    }

    public static final Parcelable.Creator<SelectionModel> CREATOR = new Parcelable.Creator<SelectionModel>() {


        @Override
        public SelectionModel createFromParcel(Parcel parcel) {
            return new SelectionModel(parcel);
        }

        @Override
        public SelectionModel[] newArray(int size) {
            return new SelectionModel[size];
        }

    };

    /**
     * Reads long, int, int, String, int, mirroring writeToParcel; a null name written there reads
     * back as null, overriding its initializer.
     */
    public SelectionModel(Parcel source) {
        rowId = source.readLong();
        selected = source.readInt();
        selectedForSync = source.readInt();
        name = source.readString();
        featureId = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rowId);
        dest.writeInt(selected);
        dest.writeInt(selectedForSync);
        dest.writeString(name);
        dest.writeInt(featureId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
