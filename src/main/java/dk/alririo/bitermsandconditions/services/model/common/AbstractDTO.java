package dk.alririo.bitermsandconditions.services.model.common;

/**
 * Common base of the terms and conditions DTOs.
 */
public abstract class AbstractDTO {
}
