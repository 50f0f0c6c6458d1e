/*
 * Set once in the constructor and only read after that. The value is typed Object, so any kind of
 * value can be passed.
 */
package dk.alririo.biideas.services.model;

/**
 * One condition of a find request: the field and the value it must have.
 */
public class FindFieldValueDTO {
    private String fieldName;
    private Object fieldValue;

    public FindFieldValueDTO(String fieldName, Object fieldValue) {
        this.fieldName = fieldName;
        this.fieldValue = fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Object getFieldValue() {
        return fieldValue;
    }
}
