/*
 * Wraps the result of an Azure configuration lookup: a success flag, an error message, a main
 * AzureDetailsDTO and a list of alternatives. All four are written to a Parcel and read back in
 * the same order.
 */
package dk.alririo.bilogin.data.tasks.DTO;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AzureInfoDTO implements Parcelable {
    public boolean success;
    public String errorMessage;
    public AzureDetailsDTO azureDetails;
    public List<AzureDetailsDTO> optionalAzureDetails;

    public AzureInfoDTO() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean is stored as one byte, and any non-zero byte reads back as true.
        dest.writeByte(this.success ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMessage);
        dest.writeParcelable(this.azureDetails, flags);
        dest.writeTypedList(this.optionalAzureDetails);
    }

    protected AzureInfoDTO(Parcel in) {
        this.success = in.readByte() != 0;
        this.errorMessage = in.readString();
        this.azureDetails = in.readParcelable(AzureDetailsDTO.class.getClassLoader());
        // The list is rebuilt with AzureDetailsDTO.CREATOR; a null list written by writeTypedList
        // comes back as null.
        this.optionalAzureDetails = in.createTypedArrayList(AzureDetailsDTO.CREATOR);
    }

    public static final Creator<AzureInfoDTO> CREATOR = new Creator<AzureInfoDTO>() {
        @Override
        public AzureInfoDTO createFromParcel(Parcel in) {
            return new AzureInfoDTO(in);
        }

        @Override
        public AzureInfoDTO[] newArray(int size) {
            return new AzureInfoDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
