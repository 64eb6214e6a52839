/* Stand-in for AndroidAutoSize (not served by the registry): only the members this app calls; it changes no density. */
package me.jessyan.autosize.internal;

/** Marks pages that are not adapted. */
public interface CancelAdapt {
}
