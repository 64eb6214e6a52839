/*
 * Registers the "app" namespace on the web view. It keeps the host activity and its webView
 * between onCreate and onDestroy and currently exposes no JavaScript methods.
 */
package com.sysato.taurus.web;

import android.app.Activity;

import com.sysato.taurus.R;

import wendu.dsbridge.DWebView;

public class AppApi implements WebApi {

    private Activity activity;
    private DWebView webView;

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        webView = activity.findViewById(R.id.webView);
    }

    @Override
    public void onDestroy() {
        webView = null;
        activity = null;
    }

    @Override
    public String getNamespace() {
        return "app";
    }

}
