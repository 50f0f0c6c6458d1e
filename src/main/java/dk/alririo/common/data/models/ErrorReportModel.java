/*
 * Holds debug facts for a user-facing error report. Callers fill it through setters, then
 * toString(Context) renders a text template that first asks the user to describe the problem and
 * then lists each value on its own line. The app package is not stored here; it is read from the
 * Context at render time.
 */
package dk.alririo.common.data.models;

import android.content.Context;

import dk.alririo.common.utils.DateUtils;

/*
 Included in report:
 + app package name
 + app version
 + app name
 + server URL
 + push token
 + username
 + device model
 + device language
 + device OS version
 + current time
 + last sync time
 */
public class ErrorReportModel {

    private String appName;
    private String appVersion;
    private String serverURL;
    private String username;
    private String devicePushToken;
    private String deviceModel;
    private String deviceLanguageCode;
    private String osVersion;
    /**
     * Boxed Longs, so they can stay null when unset. String concatenation then prints "null" for
     * the raw value.
     */
    private Long currentTimeStamp;
    private Long lastSyncTimestamp;

    public Long getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }

    public void setLastSyncTimestamp(Long lastSyncTimestamp) {
        this.lastSyncTimestamp = lastSyncTimestamp;
    }

    public Long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(Long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getDevicePushToken() {
        return devicePushToken;
    }

    public void setDevicePushToken(String devicePushToken) {
        this.devicePushToken = devicePushToken;
    }

    public String getServerURL() {
        return serverURL;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getDeviceLanguageCode() {
        return deviceLanguageCode;
    }

    public void setDeviceLanguageCode(String deviceLanguageCode) {
        this.deviceLanguageCode = deviceLanguageCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * An overload that takes a Context, not an override of Object.toString, which stays inherited.
     * Any unset String field is printed as "null".
     */
    public String toString(Context context) {
        String errorReportFormat = "Please describe what you are having problems with. The more info you provide the easier it will be for us to help you.\n\nDescription:\n\n\nDebug info:\n\nApp name: " + getAppName();
        errorReportFormat += "\nApp package: " + context.getPackageName();
        errorReportFormat += "\nApp version: " + getAppVersion();
        errorReportFormat += "\nUsername: " + getUsername();
        errorReportFormat += "\nServer path: " + getServerURL();
        errorReportFormat += "\nDevice notification token: " + getDevicePushToken();
        errorReportFormat += "\nDevice model: " + getDeviceModel();
        errorReportFormat += "\nDevice language: " + getDeviceLanguageCode();
        errorReportFormat += "\nDevice OS version: " + getOsVersion();
        // Each timestamp is written twice: the raw number first, then the form returned by
        // DateUtils.getReportFormatDate, separated by " - ".
        errorReportFormat += "\nCurrent timestamp: " + getCurrentTimeStamp() + " - " + DateUtils.getInstance().getReportFormatDate(getCurrentTimeStamp());
        errorReportFormat += "\nLast sync timestamp: " + getLastSyncTimestamp() + " - " + DateUtils.getInstance().getReportFormatDate(getLastSyncTimestamp());
        return errorReportFormat;
    }
}
