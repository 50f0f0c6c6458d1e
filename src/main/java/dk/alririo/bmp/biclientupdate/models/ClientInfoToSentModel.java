/*
 * Request body for the update check. Gson serializes its private fields under their own names, so
 * these names are the JSON keys the service receives. ClientUpdateManager sets five of the fields.
 */
package dk.alririo.bmp.biclientupdate.models;

public class ClientInfoToSentModel {

    private String platform;
    /**
     * The all-lowercase names become the keys "appversion" and "bmpversion", so renaming them
     * changes the request.
     */
    private String appversion;
    private String bmpversion;
    private String deviceInfo;
    private String osVersion;
    /**
     * ClientUpdateManager never sets this field, so it stays null and Gson leaves it out of the
     * JSON.
     */
    private String distributionPlatform;

    public ClientInfoToSentModel() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setBmpversion(String bmpversion) {
        this.bmpversion = bmpversion;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDistributionPlatform(String distributionPlatform) {
        this.distributionPlatform = distributionPlatform;
    }

    public String getAppversion() {
        return appversion;
    }

    public String getBmpversion() {
        return bmpversion;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDistributionPlatform() {
        return distributionPlatform;
    }
}
