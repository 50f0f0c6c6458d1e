/*
 * Lets an application expose the login handler it uses.
 */
package dk.alririo.bilogin;

public interface ILoginApplication {

    BaseLoginApplicationHandler getLoginApplicationHandler();
}
