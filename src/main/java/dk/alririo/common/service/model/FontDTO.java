/*
 * Extends MediaDTO with a font family and weight; it is the value type of ThemeDTO's font maps.
 */
package dk.alririo.common.service.model;

public class FontDTO extends MediaDTO {

    public String fontFamily;
    public String fontWeight;
}
