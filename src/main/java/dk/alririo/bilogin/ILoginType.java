/*
 * Login kinds, as returned by each handler's getLoginType.
 */
package dk.alririo.bilogin;

public enum ILoginType {
    BMP,
    AZURE,
    OPENID,
    CUSTOM
}
