// Stand-in for ADAL's DefaultTokenCacheStore: keeps the token cache items as JSON in SharedPreferences.
package com.microsoft.aad.adal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultTokenCacheStore implements ITokenCacheStore {

    private static final Gson GSON = new Gson();
    private final transient SharedPreferences mPrefs;

    public DefaultTokenCacheStore(Context context) {
        mPrefs = context.getSharedPreferences("com.microsoft.aad.adal.cache", Context.MODE_PRIVATE);
    }

    @Override
    public TokenCacheItem getItem(String key) {
        String json = mPrefs.getString(key, null);
        return json == null ? null : GSON.fromJson(json, TokenCacheItem.class);
    }

    @Override
    public Iterator<TokenCacheItem> getAll() {
        List<TokenCacheItem> items = new ArrayList<>();
        for (String key : mPrefs.getAll().keySet()) {
            items.add(getItem(key));
        }
        return items.iterator();
    }

    @Override
    public boolean contains(String key) {
        return mPrefs.contains(key);
    }

    @Override
    public void setItem(String key, TokenCacheItem item) {
        // This stub writes the item as plain JSON, while ADAL's DefaultTokenCacheStore encrypts
        // each serialized item before putting it in SharedPreferences.
        mPrefs.edit().putString(key, GSON.toJson(item)).apply();
    }

    @Override
    public void removeItem(String key) {
        mPrefs.edit().remove(key).apply();
    }

    @Override
    public void removeAll() {
        mPrefs.edit().clear().apply();
    }

    public List<TokenCacheItem> getTokensForResource(String resource) {
        List<TokenCacheItem> items = new ArrayList<>();
        for (Iterator<TokenCacheItem> it = getAll(); it.hasNext(); ) {
            TokenCacheItem item = it.next();
            if (resource != null && resource.equals(item.getResource())) {
                items.add(item);
            }
        }
        return items;
    }
}
