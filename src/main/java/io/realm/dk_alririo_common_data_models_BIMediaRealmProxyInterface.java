/*
 * Declares get/set pairs for a media record: a local id and a separate server id, several URL
 * fields, the MIME type, an image aspect ratio and an uploaded flag.
 */
package io.realm;

public interface dk_alririo_common_data_models_BIMediaRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$uploadURL();
    public void realmSet$uploadURL(String value);
    public String realmGet$downloadURL();
    public void realmSet$downloadURL(String value);
    public String realmGet$contentURL();
    public void realmSet$contentURL(String value);
    public String realmGet$thumbnailDownloadURL();
    public void realmSet$thumbnailDownloadURL(String value);
    public long realmGet$serverId();
    public void realmSet$serverId(long value);
    public String realmGet$mimeType();
    public void realmSet$mimeType(String value);
    /**
     * The aspect ratio is a double, so a fractional value such as 1.5 for a 3:2 image keeps its
     * precision.
     */
    public double realmGet$imageAspectRatio();
    public void realmSet$imageAspectRatio(double value);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean value);
}
