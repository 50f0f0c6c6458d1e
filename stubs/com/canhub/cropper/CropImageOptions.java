// Stand-in for the image cropper's CropImageOptions (com.canhub.cropper): where the crop is written, its aspect
// ratio and its size, handed to CropImageActivity in the intent.
package com.canhub.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {

    public Uri outputUri;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public int outputRequestWidth;
    public int outputRequestHeight;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;

    public CropImageOptions() {
    }

    /**
     * Only these seven fields are parcelled; the library's options carry many more, such as output
     * format and quality.
     */
    protected CropImageOptions(Parcel in) {
        outputUri = in.readParcelable(Uri.class.getClassLoader());
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(outputUri, flags);
        dest.writeInt(cropShape.ordinal());
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
