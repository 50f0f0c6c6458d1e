/*
 * Contract for any object that can report a width and a height in pixels.
 */
package com.cysavio.androidsizes;

/**
 * A width and a height in pixels.
 */
public interface ISize {
    int width();

    int height();
}
