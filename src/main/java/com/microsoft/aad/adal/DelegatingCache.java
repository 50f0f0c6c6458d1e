/*
 * Decorator around another ITokenCacheStore that exposes the wrapped store through
 * getDelegateCache and keeps the Context only so that removeAll can reach a second cache.
 */
package com.microsoft.aad.adal;

import android.content.Context;

import java.util.Iterator;

/**
 * Passes all calls on to the wrapped cache store; removeAll also clears the MSAL token cache.
 */
class DelegatingCache implements ITokenCacheStore {

    private final ITokenCacheStore mDelegate;

    private final Context mContext;

    /**
     * Neither argument is checked, so a null cache only fails when a call is first forwarded to
     * it.
     */
    DelegatingCache(final Context context, final ITokenCacheStore cache) {
        mContext = context;
        mDelegate = cache;
    }

    public ITokenCacheStore getDelegateCache() {
        return mDelegate;
    }

    @Override
    public TokenCacheItem getItem(String id) {
        return mDelegate.getItem(id);
    }

    @Override
    public Iterator<TokenCacheItem> getAll() {
        return mDelegate.getAll();
    }

    @Override
    public boolean contains(String id) {
        return mDelegate.contains(id);
    }

    @Override
    public void setItem(String id, TokenCacheItem item) {
        mDelegate.setItem(id, item);
    }

    @Override
    public void removeItem(String id) {
        mDelegate.removeItem(id);
    }

    @Override
    public void removeAll() {
        mDelegate.removeAll();
        // This runs after the delegate is cleared, so if the delegate's removeAll throws, the MSAL
        // cache is left as it was.
        TokenCacheAccessor.getMsalOAuth2TokenCache(mContext).clearAll();
    }
}
