/*
 * Two-method contract: take an Intent to redirect, and open a page, returning a boolean.
 */
package com.sysato.router;

import android.content.Intent;

public interface PageNavigator {

    void redirect(Intent intent);

    boolean openPage();
}
