/*
 * Messages are serialised with a varint length prefix on the caller's thread, then appended to one
 * file by a single background thread; the same thread posts the whole file and deletes it only
 * after a 2xx answer. Because every append and send in this class runs on that one thread, a send
 * never races an append. initializePersistThreads must run first: until then saving and rolling
 * are silently skipped.
 */
package io.tpa.tpalib.utils;

import android.util.Log;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import io.tpa.tpalib.Config;
import io.tpa.tpalib.ext.Constants;
import io.tpa.tpalib.ext.TpaLog;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the messages of the library (sessions, logs, events, issues, feedback) in a file, each
 * with its length before it, and posts that file to the tracking server.
 */
public class PersistHelper {
    private static final String TAG = "PersistHelper";
    /**
     * Null until initializePersistThreads; one single-thread executor for the life of the process,
     * never shut down here.
     */
    private static ExecutorService persistThread;

    /**
     * Synchronized so two first callers cannot each create an executor.
     */
    public static synchronized void initializePersistThreads() {
        if (persistThread == null) {
            persistThread = Executors.newSingleThreadExecutor();
        }
    }

    /**
     * A message stamped with the time and the current session.
     */
    public static ProtobufMessages.BaseMessage initializedBaseMessageInstance() {
        long now = System.currentTimeMillis();
        // A new formatter per call, since SimpleDateFormat is not thread-safe; the pattern gives
        // UTC with milliseconds, marked Z.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ProtobufMessages.BaseMessage message = new ProtobufMessages.BaseMessage();
        message.date = format.format(new Date(now));
        // Seconds as a fraction, e.g. now = 1500 ms gives 1.5.
        message.timestamp = now / 1000.0;
        message.sessionUuid = TpaLog.getSessionUuid();
        return message;
    }

    /**
     * Appends the message to the unsent ones; sendNow also posts them at once instead of at the
     * next roll. Messages are dropped while the library is not started or has no server.
     */
    public static void saveProtobufMessage(ProtobufMessages.BaseMessage message, final boolean sendNow) {
        if (persistThread == null || !Config.canReport()) {
            return;
        }
        // Serialised now, before queuing, so later changes to the message do not reach the stored
        // bytes.
        final byte[] bytes = delimited(message);
        persistThread.execute(() -> {
            // Opened in append mode, so each message lands after the ones not yet sent; a failed
            // write is logged and, with sendNow, the older messages are still posted.
            try (FileOutputStream out = new FileOutputStream(unsentFile(), true)) {
                out.write(bytes);
            } catch (IOException e) {
                Log.e(TAG, "Message not stored", e);
            }
            if (sendNow) {
                sendUnsent();
            }
        });
    }

    /**
     * Posts the unsent messages.
     */
    public static void rollLogs() {
        if (persistThread != null) {
            persistThread.execute(PersistHelper::sendUnsent);
        }
    }

    private static File unsentFile() {
        // One fixed file name, so this file is the whole unsent queue.
        return new File(Constants.FILES_PATH, "tpa_messages");
    }

    private static void sendUnsent() {
        File file = unsentFile();
        try {
            // A missing file has length 0, so nothing is posted; the file is deleted only when the
            // server answers 2xx, otherwise it stays for the next send.
            if (file.length() > 0 && post(IOUtils.readFile(file))) {
                file.delete();
            }
        } catch (IOException e) {
            // kept for the next roll
            if (Config.debug()) Log.d(TAG, "Messages not sent", e);
        }
    }

    public static byte[] delimited(MessageNano message) {
        int size = message.getSerializedSize();
        // Prefix plus body, e.g. a 300-byte message needs a 2-byte varint, so 302 bytes, and the
        // buffer is filled exactly.
        byte[] bytes = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(size) + size];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(bytes);
        try {
            output.writeRawVarint32(size);
            message.writeTo(output);
        } catch (IOException e) {
            // An IOException from the fixed buffer is rethrown unchecked, so callers need no
            // catch.
            throw new IllegalStateException(e);
        }
        return bytes;
    }

    /**
     * Posts length-delimited messages to the tracking server.
     *
     * @return true when the server took them
     */
    public static boolean post(byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Config.getTrackingUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-protobuf");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Only 2xx counts: 204 gives true, while 304 or 500 gives false and leaves the file in
            // place.
            return code >= 200 && code < 300;
        } finally {
            // Runs whether the write or the response read throws.
            connection.disconnect();
        }
    }
}
