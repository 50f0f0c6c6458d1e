// Stand-in for ADAL's AuthenticationCallback: the answer of an interactive acquireToken, on the main thread.
package com.microsoft.aad.adal;

public interface AuthenticationCallback<T> {

    void onSuccess(T result);

    void onError(Exception exc);
}
