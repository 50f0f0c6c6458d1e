/*
 * getSystemDetails builds an ordered map of five labelled values; the protobuf and e-mail forms
 * are both made from it, so they always share the same keys in the same order.
 */
package io.tpa.tpalib.utils;

import android.content.Intent;
import android.os.Build;

import io.tpa.tpalib.ext.Constants;
import io.tpa.tpalib.protobuf.nano.ProtobufMessages;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Details of the device and the app, for session starts and for reports that the user e-mails.
 */
public class ReportUtils {

    public static Map<String, String> getSystemDetails() {
        // LinkedHashMap keeps insertion order, so pairs and e-mail lines follow the put order
        // below.
        Map<String, String> details = new LinkedHashMap<>();
        // String.valueOf turns a null constant into the text null instead of storing null.
        details.put("App package", String.valueOf(Constants.APP_PACKAGE));
        details.put("App version", String.valueOf(Constants.APP_VERSION));
        details.put("Android version", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        details.put("Device", Build.MANUFACTURER + " " + Build.MODEL);
        details.put("Locale", Locale.getDefault().toString());
        return details;
    }

    public static ProtobufMessages.StringPair[] getSystemDetailsAsProtobufStringPair() {
        Map<String, String> details = getSystemDetails();
        // Sized from the map, so every slot is filled; i moves on only after the value is set.
        ProtobufMessages.StringPair[] pairs = new ProtobufMessages.StringPair[details.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : details.entrySet()) {
            pairs[i] = new ProtobufMessages.StringPair();
            pairs[i].key = entry.getKey();
            pairs[i++].value = entry.getValue();
        }
        return pairs;
    }

    /**
     * An e-mail with the system details, for the user to send.
     */
    public static Intent getReportIntent() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : getSystemDetails().entrySet()) {
            // One line per detail, e.g. Locale: en_US.
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits matching apps to those that handle e-mail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Report");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        return intent;
    }
}
