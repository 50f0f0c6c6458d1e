/*
 * Subtype of the base contact extra that adds no fields, so it parcels exactly the same five
 * strings in the same order by delegating to the base class.
 */
package dk.alririo.bichat.ui.create.adapters;

import android.os.Parcel;

public class ContactItemExtra extends BaseContactItemExtra {

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ContactItemExtra() {
        super();
    }

    protected ContactItemExtra(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared separately so unparcelling through this class yields ContactItemExtra rather than
     * the base type.
     */
    public static final Creator<ContactItemExtra> CREATOR = new Creator<ContactItemExtra>() {
        @Override
        public ContactItemExtra createFromParcel(Parcel source) {
            return new ContactItemExtra(source);
        }

        @Override
        public ContactItemExtra[] newArray(int size) {
            return new ContactItemExtra[size];
        }
    };
}
