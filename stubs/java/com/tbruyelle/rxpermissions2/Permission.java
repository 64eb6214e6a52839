/* Stand-in for RxPermissions (not served by the registry): only the members this app calls. */
package com.tbruyelle.rxpermissions2;

/** The answer for one permission (or for several, combined). */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
