/*
 * Mutable pair of colour strings, either of which may be null if the service omits it;
 * Serializable lets it travel whole in a Bundle or Intent extra.
 */
package dk.alririo.common.service.model;

import java.io.Serializable;

/**
 * A theme colour as hex strings, with an optional dark mode variant.
 */
public class ColorDTO implements Serializable {

    private String normal;
    private String dark;

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public String getDark() {
        return dark;
    }

    public void setDark(String dark) {
        this.dark = dark;
    }
}
