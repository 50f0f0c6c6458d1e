/*
 * Shared equality and hashing for ISize values, so that any two implementations with the same
 * width and height compare equal and hash alike whatever their concrete classes are.
 */
package com.cysavio.androidsizes;

/**
 * Part of Android sizes.
 */
class SizeEqualsAndHashCode {
    private SizeEqualsAndHashCode() {
    }

    static boolean equals(ISize thisDimensions, Object o) {
        if (thisDimensions == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof ISize) {
            ISize other = (ISize) o;
            if (thisDimensions.width() != other.width()) {
                return false;
            }
            if (thisDimensions.height() != other.height()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * The result is width times 31 plus height, so 2x3 gives 65, and so does 0x65, which means
     * distinct sizes can collide.
     */
    static int hashCode(ISize dimensions) {
        return dimensions.width() * 31 + dimensions.height();
    }
}
