// Stand-in for the image cropper's CropImageView (com.canhub.cropper; the release served by Maven Central no longer
// has the CropImage calls that the app makes): only its crop shapes, which the options name.
package com.canhub.cropper;

public class CropImageView {

    public enum CropShape {
        /**
         * Only RECTANGLE; the library also has OVAL.
         */
        RECTANGLE
    }
}
