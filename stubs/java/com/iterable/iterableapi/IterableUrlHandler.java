/* Stand-in for Iterable's com.iterable.iterableapi.IterableUrlHandler (not served by the registry): only the members this app calls. */
package com.iterable.iterableapi;

import android.net.Uri;

public interface IterableUrlHandler {
    boolean handleIterableURL(Uri uri, IterableActionContext actionContext);
}
