/*
 * Horizontal divider lines between the items of a vertical RecyclerView (none after the last
 * item): colour, thickness and left/right margins come from resources given to the Builder.
 */
package com.sysato.taurus_common.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The colour is set once in the constructor. If colorResId is never called, the colour stays
     * 0, which is fully transparent.
     */
    private final Paint paint = new Paint();
    private final int size;
    private final int marginLeft;
    private final int marginRight;

    private DividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        size = builder.size;
        marginLeft = builder.marginLeft;
        marginRight = builder.marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Reserves size pixels under every item except the last. onDraw paints into exactly this
        // gap, so the two last-item tests must agree.
        boolean last = parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? 0 : size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // All dividers share this horizontal extent: the list padding plus the Builder margins.
        // For example, width 1080, padding 0 and margins 48 and 0 give a divider from 48 to 1080.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        // Only attached children are visited, so dividers are drawn just for the items currently
        // laid out.
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (parent.getAdapter() != null && position == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            // The divider starts below the item's bottom margin. With size 2 and a child ending at
            // 400 with margin 0, it fills 400 to 402.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color;
        /**
         * One pixel unless sizeResId sets a dimension.
         */
        private int size = 1;
        private int marginLeft;
        private int marginRight;

        /**
         * Resources are resolved through this Context as each setter is called.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder colorResId(int colorResId) {
            color = ContextCompat.getColor(context, colorResId);
            return this;
        }

        public Builder sizeResId(int sizeResId) {
            size = context.getResources().getDimensionPixelSize(sizeResId);
            return this;
        }

        public Builder marginResId(int leftMarginResId, int rightMarginResId) {
            marginLeft = context.getResources().getDimensionPixelSize(leftMarginResId);
            marginRight = context.getResources().getDimensionPixelSize(rightMarginResId);
            return this;
        }

        /**
         * The decoration copies the values, so later Builder calls do not change it.
         */
        public DividerItemDecoration build() {
            return new DividerItemDecoration(this);
        }
    }
}
