/* Stand-in for the com.zhy baseAdapter RecyclerView adapter (not served by the registry): only the members this app calls. */
package com.zhy.adapter.recyclerview;

import android.content.Context;

import java.util.List;

/** Single-layout adapter: every row uses layoutId and is bound by convert(holder, item, position). */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    int layoutId(int viewType) {
        return mLayoutId;
    }
}
