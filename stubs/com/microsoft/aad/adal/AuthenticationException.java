// Stand-in for ADAL's AuthenticationException: a sign-in or token refresh that failed, with the reason.
package com.microsoft.aad.adal;

public class AuthenticationException extends Exception {

    public AuthenticationException(String message) {
        super(message);
    }
}
