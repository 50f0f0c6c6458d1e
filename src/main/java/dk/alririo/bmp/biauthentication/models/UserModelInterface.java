/*
 * Getter and setter pairs for a username and a password, with no rules on their values.
 */
package dk.alririo.bmp.biauthentication.models;

/**
 * Credentials of a user.
 */
public interface UserModelInterface {

    String getUsername();

    void setUsername(String username);

    String getPassword();

    void setPassword(String password);
}
