/*
 * Declares an empty class with no fields or methods.
 */
package dk.alririo.biideasstandard.models;

public class IdeasKeyValues {
}
