/*
 * Glide model URL whose cache key drops the query string, so requests that differ only in query
 * parameters share one cache entry.
 */
package com.sysato.taurus_base.utils;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.net.URL;

public class TokenGlideUrl extends GlideUrl {

    private String url;

    public TokenGlideUrl(URL url) {
        super(url);
        this.url = url.toString();
    }

    public TokenGlideUrl(String url) {
        super(url);
        this.url = url;
    }

    public TokenGlideUrl(URL url, Headers headers) {
        super(url, headers);
        this.url = url.toString();
    }

    public TokenGlideUrl(String url, Headers headers) {
        super(url, headers);
        this.url = url;
    }

    @Override
    public String getCacheKey() {
        // For example, "a.png?token=x" gives the key "a.png".
        return url.replace(findTokenParam(), "");
    }

    private String findTokenParam() {
        String tokenParam = "";
        // With more than one "?", only the text between the first and second "?" is taken. With no
        // "?", "?"+url is not found in url, and the key stays the full URL.
        String[] paramsArray = url.split("\\?");
        if (paramsArray.length > 1) {
            tokenParam = paramsArray[1];
        } else {
            tokenParam = url;
        }
        return "?" + tokenParam;
    }

}
