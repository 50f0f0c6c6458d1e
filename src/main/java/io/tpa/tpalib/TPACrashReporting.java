/*
 * Keeps fatal crash reports as files under tpa_crashes in the app's files folder, and hands
 * non-fatal issues to PersistHelper's store. Both kinds build one Issue message from a header, the
 * stack trace and the exception class name, wrapped in a base message. init must run before saving
 * or listing, because it sets reportsDir. listErrorReports feeds shipAllErrorReportsToTPA and
 * deleteStackTraces, and a report stays on disk until the server takes it or it is deleted.
 */
package io.tpa.tpalib;

import android.content.Context;
import android.util.Log;

import io.tpa.tpalib.protobuf.nano.ProtobufMessages;
import io.tpa.tpalib.utils.IOUtils;
import io.tpa.tpalib.utils.PersistHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/**
 * Stores crash reports as files (one Issue message each), lists, deletes and sends them, and
 * reports non-fatal issues.
 */
public class TPACrashReporting {
    private static final String TAG = "TPACrashReporting";
    private static File reportsDir;

    public static void init(Context context) {
        reportsDir = new File(context.getFilesDir(), "tpa_crashes");
        reportsDir.mkdirs();
    }

    /**
     * Writes the report at once, on the crashing thread, as the process may end right after.
     */
    public static void saveCrashReport(Thread thread, Throwable throwable) {
        ProtobufMessages.BaseMessage wrapper = issueMessage("Thread: " + thread.getName() + "\n", throwable, true);
        // Naming the file by the current time in milliseconds lets listErrorReports put reports in
        // order by name.
        File file = new File(reportsDir, System.currentTimeMillis() + ".stacktrace");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PersistHelper.delimited(wrapper));
        } catch (Exception e) {
            Log.e(TAG, "Crash report not stored", e);
        }
    }

    public static void reportNonFatalIssue(String title, Map<String, Object> extras, Throwable throwable) {
        // The title and the string form of the extras map each get a line above the trace, and a
        // null one is left out. Title "Sync" with extras {id=3} gives "Sync\n{id=3}\n".
        String header = (title == null ? "" : title + "\n") + (extras == null ? "" : extras + "\n");
        PersistHelper.saveProtobufMessage(issueMessage(header, throwable, false), true);
    }

    private static ProtobufMessages.BaseMessage issueMessage(String header, Throwable throwable, boolean fatal) {
        StringWriter trace = new StringWriter();
        // The throwable must not be null, because its trace is printed here.
        throwable.printStackTrace(new PrintWriter(trace));
        ProtobufMessages.Issue issue = new ProtobufMessages.Issue();
        issue.report = header + trace;
        issue.fatal = fatal;
        issue.kind = throwable.getClass().getName();
        ProtobufMessages.BaseMessage wrapper = PersistHelper.initializedBaseMessageInstance();
        wrapper.issue = issue;
        return wrapper;
    }

    /**
     * @return the paths of the stored reports, oldest first
     */
    public static String[] listErrorReports() {
        String[] names = reportsDir.list();
        if (names == null) {
            return new String[0];
        }
        // All names are milliseconds plus the same suffix, so when the digit counts are equal the
        // string sort is the time order.
        java.util.Arrays.sort(names);
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(reportsDir, names[i]).getPath();
        }
        return names;
    }

    public static void deleteStackTraces() {
        for (String path : listErrorReports()) {
            new File(path).delete();
        }
    }

    /**
     * Posts each report to the tracking server and deletes those that it took.
     */
    public static void shipAllErrorReportsToTPA(String[] traces) {
        for (String path : traces) {
            File file = new File(path);
            try {
                // A report is deleted only when post returns true. A false result or an exception
                // keeps the file for a later call.
                if (PersistHelper.post(IOUtils.readFile(file))) {
                    file.delete();
                }
            } catch (Exception e) {
                if (Config.debug()) Log.e(TAG, "Crash report not sent: " + path, e);
            }
        }
    }
}
