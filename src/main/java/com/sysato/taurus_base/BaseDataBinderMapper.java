/*
 * Builds data-binding objects for the base_loading and dialog_loading layouts. A layout resource
 * ID is first turned into a local index, then the root view's tag is checked against the expected
 * tag, and then the matching binding class is built. Reverse lookups turn tags into layout IDs and
 * BR IDs into names, and collectDependencies chains to the base-adapters mapper.
 */
package com.sysato.taurus_base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseLoadingBindingImpl;
import unnamed.DialogLoadingBindingImpl;

public class BaseDataBinderMapper extends DataBinderMapper {
    /**
     * Maps layout resource IDs to local indexes 1 and 2. SparseIntArray.get gives 0 for unknown
     * IDs, and every lookup treats 0 as not handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);
    static {
        layoutIds.put(R.layout.base_loading, 1);
        layoutIds.put(R.layout.dialog_loading, 2);
    }
    @SuppressWarnings("unchecked")
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A root without a tag cannot be matched to a layout variant, so a known layout
                // with no tag raises an error instead of giving a null result.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal the expected string exactly; any other tag throws instead
                    // of falling back.
                    if ("layout/base_loading_0".equals(tag)) {
                        return new BaseLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_loading is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // For multi-root views only the first view is checked for a tag, and the result is still
        // null for both known layouts.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same not-found value that layoutIds uses.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // An unknown BR ID gives null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/base_loading_0", R.layout.base_loading);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
        }
    }
}
