/* Stand-in for AndroidAutoSize (not served by the registry): only the members this app calls; it changes no density. */
package me.jessyan.autosize.internal;

/** Implemented by pages that pick their own adaptation basis and design size (dp). */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
