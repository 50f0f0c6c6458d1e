// Stand-in for ADAL's TokenCacheItem: one cached token of a user for a resource and client.
package com.microsoft.aad.adal;

import java.io.Serializable;
import java.util.Date;

/**
 * Unlike ADAL's item, this stub has no setters or getAccessToken; its access token comes back only
 * through toResult.
 */
public class TokenCacheItem implements Serializable {

    private String mResource;
    private String mClientId;
    private String mAccessToken;
    private String mRefreshToken;
    private Date mExpiresOn;
    private UserInfo mUserInfo;

    TokenCacheItem(String clientId, AuthenticationResult result) {
        mResource = result.getResource();
        mClientId = clientId;
        mAccessToken = result.getAccessToken();
        mRefreshToken = result.getRefreshToken();
        mExpiresOn = result.getExpiresOn();
        mUserInfo = result.getUserInfo();
    }

    public String getResource() {
        return mResource;
    }

    public String getClientId() {
        return mClientId;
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

    AuthenticationResult toResult() {
        return new AuthenticationResult(mResource, mAccessToken, mRefreshToken, mExpiresOn, mUserInfo);
    }
}
