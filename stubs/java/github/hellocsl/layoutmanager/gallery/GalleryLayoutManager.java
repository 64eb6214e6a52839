/* Stand-in for GalleryLayoutManager (github.hellocsl, not served by the registry): only the members this app calls. */
package github.hellocsl.layoutmanager.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in one scrolling row (or column) and snaps the item nearest the centre into the
 * centre; that item is the selected one. After every layout and scroll each visible item is given
 * to the ItemTransformer with its distance from the centre in item sizes (0 = centred); when the
 * scroll settles on a new item the OnItemSelectedListener is told.
 */
public class GalleryLayoutManager extends LinearLayoutManager {
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private int curSelectedPosition;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        // as the library lays out: the first and last items can stand in the centre, the first one there at rest
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View item, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(item);
                boolean horizontal = getOrientation() == HORIZONTAL;
                int size = horizontal ? item.getLayoutParams().width : item.getLayoutParams().height;
                if (size <= 0) {
                    item.measure(0, 0);
                    size = horizontal ? item.getMeasuredWidth() : item.getMeasuredHeight();
                }
                int edge = Math.max(0, ((horizontal ? getWidth() : getHeight()) - size) / 2);
                int start = position == 0 ? edge : 0, end = position == state.getItemCount() - 1 ? edge : 0;
                out.set(horizontal ? start : 0, horizontal ? 0 : start, horizontal ? end : 0, horizontal ? 0 : end);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transformItems();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                View snapped = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapped != null && getPosition(snapped) != curSelectedPosition) {
                    curSelectedPosition = getPosition(snapped);
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(rv, snapped, curSelectedPosition);
                    }
                }
            }
        });
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getCurSelectedPosition() {
        return curSelectedPosition;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformItems();
    }

    private void transformItems() {
        if (itemTransformer == null || recyclerView == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            itemTransformer.transformItem(this, child, size == 0 ? 0 : (childCenter - center) / size);
        }
    }

    public interface ItemTransformer {
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
