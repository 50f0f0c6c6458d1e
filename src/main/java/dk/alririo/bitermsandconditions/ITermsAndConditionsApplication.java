/*
 * Lets an application expose its shared terms-and-conditions handler to other code.
 */
package dk.alririo.bitermsandconditions;

public interface ITermsAndConditionsApplication {

    TermsAndConditionsApplicationHandler getTermsAndConditionsApplicationHandler();
}
