/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by the registry):
 * only the members the app's binding classes, its callers and BindingCollectionAdapter call. */
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of every generated binding. Observed fields are registered per local field id; a change calls
 * onFieldChange and, if the subclass marks itself dirty, a rebind is posted to the main looper, where
 * executeBindings pushes the values to the views.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {

    final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final Registration[] mLocalFieldObservers;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private List<OnRebindCallback> mRebindCallbacks;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mRegistering;

    /**
     * Rebinds go through a handler on the main looper. The real runtime posts a Choreographer
     * frame callback, and uses a handler on the creating thread's looper only before API 16.
     */
    private final Handler mUiThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        // Runs even when the root is not attached to a window, whereas the real runtime waits for
        // the root to be attached again before rebinding.
        executePendingBindings();
    };

    private final LifecycleEventObserver mOnStart = (source, event) -> {
        if (event == Lifecycle.Event.ON_START) {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // A component that is not a DataBindingComponent fails here with ClassCastException, where
        // the real runtime throws IllegalArgumentException.
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Registration[localFieldCount];
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Evaluates the pending bindings now (on the calling thread). */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        List<OnRebindCallback> callbacks = mRebindCallbacks == null ? null : new ArrayList<>(mRebindCallbacks);
        boolean canceled = false;
        if (callbacks != null) {
            for (OnRebindCallback cb : callbacks) {
                if (!cb.onPreBind(this)) {
                    canceled = true;
                }
            }
        }
        if (canceled) {
            for (OnRebindCallback cb : callbacks) {
                cb.onCanceled(this);
            }
        } else {
            executeBindings();
            if (callbacks != null) {
                for (OnRebindCallback cb : callbacks) {
                    cb.onBound(this);
                }
            }
        }
        mIsExecutingPendingBindings = false;
    }

    /** Runs the bindings of an included or stub binding as part of this binding's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other != null) {
            other.executeBindingsInternal();
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // bound again on ON_START
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUiThreadHandler.post(mRebindRunnable);
    }

    public void addOnRebindCallback(OnRebindCallback listener) {
        if (mRebindCallbacks == null) {
            mRebindCallbacks = new ArrayList<>();
        }
        mRebindCallbacks.add(listener);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStart);
        }
        for (Registration r : mLocalFieldObservers) {
            if (r != null) {
                r.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    // ---- observed fields ----

    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, PropertyRegistration::new);
    }

    protected boolean updateRegistration(int localFieldId, ObservableList observable) {
        return updateRegistration(localFieldId, observable, ListRegistration::new);
    }

    protected boolean updateRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, LiveDataRegistration::new);
    }

    private interface RegistrationFactory {
        Registration create(ViewDataBinding binding, int localFieldId);
    }

    private boolean updateRegistration(int localFieldId, Object target, RegistrationFactory factory) {
        Registration current = mLocalFieldObservers[localFieldId];
        if (target == null) {
            return unregisterFrom(localFieldId);
        }
        if (current != null && current.target == target) {
            return false;
        }
        unregisterFrom(localFieldId);
        Registration r = factory.create(this, localFieldId);
        mLocalFieldObservers[localFieldId] = r;
        if (mLifecycleOwner != null) {
            r.owner = mLifecycleOwner;
        }
        mRegistering = true;
        try {
            r.setTarget(target);
        } finally {
            mRegistering = false;
        }
        return true;
    }

    protected boolean unregisterFrom(int localFieldId) {
        Registration r = mLocalFieldObservers[localFieldId];
        if (r == null) {
            return false;
        }
        r.setTarget(null);
        mLocalFieldObservers[localFieldId] = null;
        return true;
    }

    /** Stops observing every field this binding registered. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            unregisterFrom(i);
        }
    }

    void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mRegistering) {
            return; // a LiveData hands over its current value while it is being observed
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One observed object in one local field slot; holds the binding weakly so a long-lived model does not keep it. */
    private abstract static class Registration {
        final WeakReference<ViewDataBinding> binding;
        final int localFieldId;
        Object target;
        /**
         * Holds the lifecycle owner strongly, whereas the real runtime's LiveData listener keeps
         * it through a weak reference.
         */
        LifecycleOwner owner;

        Registration(ViewDataBinding binding, int localFieldId) {
            this.binding = new WeakReference<>(binding);
            this.localFieldId = localFieldId;
        }

        void setTarget(Object newTarget) {
            if (target != null) {
                removeListener(target);
            }
            target = newTarget;
            if (newTarget != null) {
                addListener(newTarget);
            }
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            owner = lifecycleOwner;
        }

        void changed(Object sender) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                // A collected binding is let go only when its next event arrives. The real runtime
                // also clears such listeners through a reference queue when it rebinds.
                setTarget(null);
            } else if (sender == target) {
                b.handleFieldChange(localFieldId, sender, 0);
            }
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding b = binding.get();
            if (b == null) {
                setTarget(null);
            } else if (sender == target) {
                b.handleFieldChange(localFieldId, sender, fieldId);
            }
        }

        abstract void addListener(Object target);

        abstract void removeListener(Object target);
    }

    private static final class PropertyRegistration extends Registration {
        private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                changed(sender, propertyId);
            }
        };

        PropertyRegistration(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void addListener(Object t) {
            ((Observable) t).addOnPropertyChangedCallback(callback);
        }

        @Override
        void removeListener(Object t) {
            ((Observable) t).removeOnPropertyChangedCallback(callback);
        }
    }

    private static final class ListRegistration extends Registration {
        private final ObservableList.OnListChangedCallback<ObservableList> callback =
                new ObservableList.OnListChangedCallback<ObservableList>() {
                    @Override
                    public void onChanged(ObservableList sender) {
                        changed(sender);
                    }

                    @Override
                    public void onItemRangeChanged(ObservableList sender, int start, int count) {
                        changed(sender);
                    }

                    @Override
                    public void onItemRangeInserted(ObservableList sender, int start, int count) {
                        changed(sender);
                    }

                    @Override
                    public void onItemRangeMoved(ObservableList sender, int from, int to, int count) {
                        changed(sender);
                    }

                    @Override
                    public void onItemRangeRemoved(ObservableList sender, int start, int count) {
                        changed(sender);
                    }
                };

        ListRegistration(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        @SuppressWarnings("unchecked")
        void addListener(Object t) {
            ((ObservableList) t).addOnListChangedCallback(callback);
        }

        @Override
        @SuppressWarnings("unchecked")
        void removeListener(Object t) {
            ((ObservableList) t).removeOnListChangedCallback(callback);
        }
    }

    /** A LiveData is only observed while the binding has a lifecycle owner, as with the real runtime. */
    private static final class LiveDataRegistration extends Registration implements Observer<Object> {
        LiveDataRegistration(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        @SuppressWarnings("unchecked")
        void addListener(Object t) {
            if (owner != null) {
                ((LiveData<Object>) t).observe(owner, this);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        void removeListener(Object t) {
            ((LiveData<Object>) t).removeObserver(this);
        }

        @Override
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (target != null) {
                removeListener(target);
            }
            owner = lifecycleOwner;
            if (target != null) {
                addListener(target);
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(target);
        }
    }

    // ---- included layouts and contained bindings ----

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Which layouts are included under which bound parent view (index of the parent in the bindings array). */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Collects the views of an inflated layout into an array: the root and views tagged "layout/..._N"
     * or "binding_N" go to slot N, views whose id is in viewsWithIds go to the mapped slot, and the root of
     * an included layout is bound with its own binding class, which goes to the slot the includes name.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        // Accepts only "layout/" root tags. The real runtime also takes qualified tags such as
        // "layout-land/..._0", which here get no slot from their tag.
        if (tagString != null && isRoot && tagString.startsWith("layout/")) {
            index = parseIndex(tagString, tagString.lastIndexOf('_') + 1);
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = parseIndex(tagString, "binding_".length());
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        // An index past the end of the array is skipped here, whereas the real runtime would fail
        // with an index error.
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object childTag = child.getTag();
            if (childTag instanceof String && ((String) childTag).startsWith("layout/")) {
                // the root of another layout: bound by its own binding class if the includes name it
                if (includes != null) {
                    bindInclude(component, child, (String) childTag, bindings, includes, index);
                }
                // A child tagged "layout/..." is never descended into here. The real runtime walks
                // into such a child like any other view when no include names it.
                continue;
            }
            mapBindings(component, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Looks for the include under its bound parent first, then under any parent, taking the first empty slot. */
    private static void bindInclude(DataBindingComponent component, View child, String tag, Object[] bindings,
                                    IncludedLayouts includes, int parentIndex) {
        int cut = tag.lastIndexOf('_');
        if (cut < 7) {
            return;
        }
        String name = tag.substring(7, cut);
        // The second pass, over every other parent, goes beyond the real runtime, which looks for
        // an include only among those listed under the parent's own slot.
        for (int pass = 0; pass < 2; pass++) {
            for (int p = 0; p < includes.layouts.length; p++) {
                if ((pass == 0) != (p == parentIndex) || includes.layouts[p] == null) {
                    continue;
                }
                for (int k = 0; k < includes.layouts[p].length; k++) {
                    int slot = includes.indexes[p][k];
                    if (includes.layouts[p][k].equals(name) && bindings[slot] == null) {
                        bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[p][k]);
                        return;
                    }
                }
            }
        }
    }

    private static int parseIndex(String s, int from) {
        try {
            return Integer.parseInt(s.substring(from));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- root tag, inflation ----

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(androidx.databinding.library.R.id.dataBinding);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
                                                                   ViewGroup parent, boolean attachToParent,
                                                                   Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    // ---- helpers called from executeBindings ----

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Always calls Context.getColor, which exists only from API 23. The real helper falls back
        // to Resources.getColor on older releases.
        return view.getContext().getColor(resourceId);
    }

    protected static android.graphics.drawable.Drawable getDrawableFromResource(View view, int resourceId) {
        // Context.getDrawable exists only from API 21, and the real helper falls back to
        // Resources.getDrawable below it.
        return view.getContext().getDrawable(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
