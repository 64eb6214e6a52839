/*
 * Hosts web pages in a WebActivity reachable at router path "/taurus/TWebActivity" and exposes a
 * fixed set of WebApi objects to their JavaScript. startUrl packs the url, the title and any extra
 * parameters into the launch intent. initData builds the API objects, calls onCreate on each, and
 * registers each on the web view under its namespace before the base class initializes. onDestroy
 * reverses that registration.
 */
package com.sysato.taurus.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sysato.utils.AppContextHolder;
import com.sysato.taurus_common.websupport.WebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Route(path = "/taurus/TWebActivity")
public class TWebActivity extends WebActivity {

    public static final String EXTRA_SUBSCRIPTION_CODE = "subscriptionCode";
    private static final String APP_NAME = "ACMEAPP ACMEAPP";

    public static void startUrl(Context context, String url, String title) {
        startUrl(context, url, title, new HashMap<String, String>());
    }


    public static void startUrl(Context context, String url, String title, Map<String, String> params) {
        // A non-activity context is replaced with the application context. Starting an activity
        // from outside an activity requires FLAG_ACTIVITY_NEW_TASK, which is added further down.
        if (!(context instanceof Activity)) {
            context = AppContextHolder.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, TWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // Extra parameters become string extras. A key of "url" or "title" overwrites the values
        // set just above.
        Set<Map.Entry<String, String>> entrySet = params.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private ArrayList<WebApi> mApiList;


    @Override
    public void initData() {

        // UserWebApi gets the subscription code extra, which may be null. ConnectionBridge is
        // handed the web view directly rather than finding it in onCreate.
        mApiList = new ArrayList<>(Arrays.asList(
                new UserWebApi(getIntent().getStringExtra(EXTRA_SUBSCRIPTION_CODE)),
                new PageApi(),
                new ConnectionBridge(binding.webView),
                new SystemWebApi(),
                new TrackerApi(),
                new ImageApi(),
                new AppApi()
        ));

        // This is a hook where subclasses can change the list before registration; it does nothing
        // here.
        initApi(mApiList);

        // onCreate runs before registration, so objects that look up the web view or store the
        // activity are ready before JavaScript can call them.
        for (WebApi api : mApiList) {
            api.onCreate(this);
            binding.webView.addJavascriptObject(api, api.getNamespace());
        }

        binding.webView.setAppInfoForUserAgentString(APP_NAME, "1.18.1");

        // The base initialization runs only after all objects are registered.
        super.initData();
    }

    public void initApi(ArrayList<WebApi> apiList) {

    }

    @Override
    protected void onDestroy() {
        // Each object releases its references, and its namespace is removed from the web view
        // before the base class tears down.
        for (WebApi api : mApiList) {
            api.onDestroy();
            binding.webView.removeJavascriptObject(api.getNamespace());
        }
        super.onDestroy();
    }
}
