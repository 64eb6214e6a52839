/*
 * Reads the Google advertising id through Play services' AdvertisingIdClient, looked up by
 * reflection so the logger does not need the ads-identifier library at build time. Blocking: call
 * it off the main thread. Throws when Play services or the library is unavailable.
 */
package com.sysato.android.logger.info;

import android.content.Context;

public class GoogleAdIdProvider {

    public static String getGoogleAdId(Context context) throws Exception {
        Class<?> client = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
        Object info = client.getMethod("getAdvertisingIdInfo", Context.class).invoke(null, context);
        return (String) info.getClass().getMethod("getId").invoke(info);
    }
}
