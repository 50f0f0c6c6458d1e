// Stand-in for ADAL's ITokenCacheStore (Microsoft Azure AD library for Android): a store of token cache items by key.
package com.microsoft.aad.adal;

import java.io.Serializable;
import java.util.Iterator;

public interface ITokenCacheStore extends Serializable {

    TokenCacheItem getItem(String key);

    Iterator<TokenCacheItem> getAll();

    boolean contains(String key);

    void setItem(String key, TokenCacheItem item);

    void removeItem(String key);

    void removeAll();
}
