/* Stand-in for Skeleton (not served by the registry): only the members this app calls; no shimmer. */
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Covers a view with a placeholder layout: show() puts the placeholder in the view's place in its
 * parent (once the view has a parent), hide() puts the view back.
 */
public class ViewSkeletonScreen implements SkeletonScreen, View.OnAttachStateChangeListener {
    private final View actualView;
    private final int skeletonResId;
    private View skeletonView;
    private boolean showing;

    ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonResId = builder.skeletonLayoutResID;
    }

    @Override
    public void show() {
        showing = true;
        if (actualView.getParent() instanceof ViewGroup) {
            swap(actualView, placeholder());
        } else {
            actualView.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public void hide() {
        showing = false;
        actualView.removeOnAttachStateChangeListener(this);
        if (skeletonView != null && skeletonView.getParent() instanceof ViewGroup) {
            swap(skeletonView, actualView);
        }
    }

    private View placeholder() {
        if (skeletonView == null) {
            skeletonView = LayoutInflater.from(actualView.getContext())
                    .inflate(skeletonResId, (ViewGroup) actualView.getParent(), false);
        }
        return skeletonView;
    }

    /** Puts replacement where current is, with current's layout params. */
    private static void swap(View current, View replacement) {
        ViewGroup parent = (ViewGroup) current.getParent();
        int index = parent.indexOfChild(current);
        ViewGroup.LayoutParams params = current.getLayoutParams();
        parent.removeView(current);
        if (replacement.getParent() instanceof ViewGroup) {
            ((ViewGroup) replacement.getParent()).removeView(replacement);
        }
        parent.addView(replacement, index, params);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        actualView.removeOnAttachStateChangeListener(this);
        if (showing) {
            actualView.post(() -> {
                if (showing && actualView.getParent() instanceof ViewGroup) {
                    swap(actualView, placeholder());
                }
            });
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;

        public Builder(View view) {
            this.view = view;
        }

        /** The placeholder layout. */
        public Builder load(int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        /** The stand-in never shimmers. */
        public Builder shimmer(boolean shimmer) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
