/* Stand-in for Skeleton (not served by the registry): only the members this app calls; no shimmer. */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
