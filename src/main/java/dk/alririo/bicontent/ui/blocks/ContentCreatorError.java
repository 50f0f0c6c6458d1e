/*
 * Describes one validation failure of a content creator block: its type, optional serializable
 * data and a cleared flag. It can be put into a Parcel and rebuilt from one.
 */
package dk.alririo.bicontent.ui.blocks;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ContentCreatorError implements Parcelable {
    private ContentCreatorValidatorEnum errorType;
    private Serializable data;
    /**
     * Starts false for a new error and is set only through setCleared.
     */
    private boolean cleared;


    public ContentCreatorError(ContentCreatorValidatorEnum errorType) {
        this.errorType = errorType;
    }

    public ContentCreatorError(ContentCreatorValidatorEnum errorType, Serializable data) {
        this.errorType = errorType;
        this.data = data;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: type, data, then the flag
     * byte. Changing one order without the other mixes up the fields.
     */
    protected ContentCreatorError(Parcel in) {
        errorType = (ContentCreatorValidatorEnum) in.readSerializable();
        data = in.readSerializable();
        cleared = in.readByte() != 0;
    }

    public ContentCreatorValidatorEnum getErrorType() {
        return errorType;
    }

    public void setErrorType(ContentCreatorValidatorEnum errorType) {
        this.errorType = errorType;
    }

    public Serializable getData() {
        return data;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    public static final Creator<ContentCreatorError> CREATOR = new Creator<ContentCreatorError>() {
        @Override
        public ContentCreatorError createFromParcel(Parcel in) {
            return new ContentCreatorError(in);
        }

        @Override
        public ContentCreatorError[] newArray(int size) {
            return new ContentCreatorError[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(errorType);
        dest.writeSerializable(data);
        // The flag goes out as 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte((byte) (cleared ? 1 : 0));
    }

    public boolean isCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        this.cleared = cleared;
    }
}
