/*
 * Reads an image file's dimensions once, at construction, and keeps them as two immutable ints. A
 * shared helper handles equality and hashing, so two sizes compare by value.
 */
package com.cysavio.androidsizes;

import android.graphics.BitmapFactory;

/**
 * The size of an image file, read from its header without decoding the pixels; 0 x 0 when the
 * file is no image.
 */
public final class SizeFromImage implements ISize {
    private final int width;
    private final int height;

    public SizeFromImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag set, decodeFile fills outWidth and outHeight and returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // BitmapFactory reports -1 when it cannot read the file; the clamp turns that into 0.
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    @Override
    public int width() {
        return width;
    }

    @Override
    public int height() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return SizeEqualsAndHashCode.equals(this, o);
    }

    @Override
    public int hashCode() {
        return SizeEqualsAndHashCode.hashCode(this);
    }
}
