// Stand-in for ADAL's TokenCacheAccessor: gives the MSAL token cache (kept in SharedPreferences) that DelegatingCache clears.
package com.microsoft.aad.adal;

import android.content.Context;
import android.content.SharedPreferences;

class TokenCacheAccessor {

    static MsalOAuth2TokenCache getMsalOAuth2TokenCache(Context context) {
        return new MsalOAuth2TokenCache(context.getSharedPreferences(
                "com.microsoft.identity.client.account_credential_cache", Context.MODE_PRIVATE));
    }

    static final class MsalOAuth2TokenCache {
        private final SharedPreferences mPrefs;

        MsalOAuth2TokenCache(SharedPreferences prefs) {
            mPrefs = prefs;
        }

        void clearAll() {
            mPrefs.edit().clear().apply();
        }
    }
}
