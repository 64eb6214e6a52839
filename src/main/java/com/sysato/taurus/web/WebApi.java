/*
 * Defines the contract for objects exposed to page JavaScript. The host calls onCreate, registers
 * the object under getNamespace, and calls onDestroy when it tears down.
 */
package com.sysato.taurus.web;

import android.app.Activity;

public interface WebApi {

    void onCreate(Activity activity);
    void onDestroy();

    String getNamespace();

}
