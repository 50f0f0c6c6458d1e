/*
 * Copies a stream to another through a fixed 8 KB buffer.
 */
package dk.alririo.bmp.bicore.utils;

import dk.alririo.bmp.bicore.log.LogsHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
public class IOUtilities {

    private static final int IO_BUFFER_SIZE = 8 * 1024;

    /**
     * Copies the rest of the input to the output; a read or write failure is logged and ends the copy.
     * Neither stream is closed.
     */
    public static void copy(InputStream in, OutputStream out) {
        byte[] buffer = new byte[IO_BUFFER_SIZE];
        int read;
        try {
            // read returns -1 at the end of the stream and may return fewer bytes than the buffer
            // holds, so only the bytes read are written. A 20 KB input goes out as writes of 8, 8
            // and 4 KB.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            LogsHandler.logException(e);
        }
    }
}
