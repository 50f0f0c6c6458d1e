package io.tpa.tpalib.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class IOUtils {

    private final static String TAG = IOUtils.class.getSimpleName();

    /**
     * Read a file into a byte array
     *
     * @param file the file to slurp
     * @return the byte array read in
     * @throws IOException if the file cannot be read or is 2 GB or larger
     */
    public static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        try {
            // Get and check length
            long longlength = f.length();
            // The narrowing cast wraps for lengths above Integer.MAX_VALUE, e.g. 3 GB becomes a
            // negative int, so comparing it with the long length detects files too large for one
            // array.
            int length = (int) longlength;
            if (length != longlength) {
                throw new IOException("File size >= 2 GB");
            }
            // Read file and return data
            byte[] data = new byte[length];
            f.readFully(data);
            return data;
        } finally {
            f.close();
        }
    }


    /**
     * Convenience method for reading in the InputStream into a string
     *
     * @param stream any inputStream to consume
     * @return the string resulting from parsing the stream
     * @throws IOException if reading the stream fails
     */
    public static String streamAsString(InputStream stream) throws IOException {
        byte[] arr = new byte[8192];
        int size = 0;

        while (true) {
            // Reads into the unused tail only; a read of 0 or -1 ends the loop, so a stream that
            // returns 0 bytes stops early.
            int rlen = stream.read(arr, size, arr.length - size);
            if (rlen <= 0) {
                break;
            }
            size += rlen;
            // Doubles capacity once full (8192, 16384, 32768...), so there is always room for the
            // next read.
            if (size == arr.length) {
                byte[] newArr = new byte[size * 2];
                System.arraycopy(arr, 0, newArr, 0, size);
                arr = newArr;
            }
        }
        // Decodes only the filled bytes; a multibyte character split across reads is still whole
        // because decoding happens once at the end.
        return new String(arr, 0, size, "UTF-8");
    }

}
