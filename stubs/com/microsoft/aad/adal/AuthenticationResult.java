// Stand-in for ADAL's AuthenticationResult: the tokens that the sign-in stand-in server issued for one resource.
package com.microsoft.aad.adal;

import java.io.Serializable;
import java.util.Date;

/**
 * Unlike ADAL's result, this stub has no status, ID token or tenant id, only these five values.
 */
public class AuthenticationResult implements Serializable {

    private final String mResource;
    private final String mAccessToken;
    private final String mRefreshToken;
    private final Date mExpiresOn;
    private final UserInfo mUserInfo;

    AuthenticationResult(String resource, String accessToken, String refreshToken, Date expiresOn, UserInfo userInfo) {
        mResource = resource;
        mAccessToken = accessToken;
        mRefreshToken = refreshToken;
        mExpiresOn = expiresOn;
        mUserInfo = userInfo;
    }

    public String getResource() {
        return mResource;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    public Date getExpiresOn() {
        return mExpiresOn;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }
}
