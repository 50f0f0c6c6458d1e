package dk.alririo.bitermsandconditions.data.model.common;

/**
 * Common base of the terms and conditions models.
 */
public abstract class BaseModel {
}
