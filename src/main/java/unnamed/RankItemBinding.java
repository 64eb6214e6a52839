/*
 * Binds one ranking row to a RankItem. When the item is set or everything is invalidated, a rebind
 * reads the item and its rank info and pushes an avatar image, three texts, a background drawable,
 * a click command and three visibility states into the views the superclass holds. setItem and
 * invalidateAll record what changed in dirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those flags and, if either low bit is set, recomputes
 * every value from scratch. A null item or null rank info leaves every value at its default.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.RankInfo;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.widget.TaurusTextView;

import java.util.List;

public class RankItemBinding extends ItemWorkoutResultRankInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by a binding tag, and the two ids land in slots 9
     * and 10 of the array mapBindings fills. There are no included layouts, so sIncludes stays
     * null.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 9);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.like_anim, 10);
    }
    private final ConstraintLayout rootView;

    /**
     * Bit 0x1 means the item changed and bit 0x2 means invalidate everything, and executeBindings
     * acts when either is set. The -1 start value is replaced by 0x2 in the constructor's
     * invalidateAll call.
     */
    private long dirtyFlags = -1;

    public RankItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array; the private constructor reads slots 0 through 10,
        // and slot 0 is the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SafeLottieAnimationView) bindings[10]
            , (ConstraintLayout) bindings[6]
            , (TaurusTextView) bindings[9]
            , (TaurusTextView) bindings[7]
            , (TaurusTextView) bindings[4]
            , (TaurusTextView) bindings[5]
            , (View) bindings[8]
            );
        // Clears the tags these views carried so mapBindings could place them in the array; the
        // two views found by id are not touched.
        this.rankIcon.setTag(null);
        this.crownIcon.setTag(null);
        this.medalIcon.setTag(null);
        this.rankInfoLayout.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        this.unitText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first rebind fills every view even if setItem is
        // never called, and the views then show the null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment is enough, because 0x2 alone satisfies the 0x3 test, so a
                // pending 0x1 bit would add nothing.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 45 is the only variable id this binding takes; any other id returns false and the value
        // is ignored.
        if (45 == variableId) {
            setItem((com.sysato.taurus.ui.workout.result.entity.RankItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.sysato.taurus.ui.workout.result.entity.RankItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to take the flags, so a
            // change made during a rebind is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so no
        // field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step; everything after this works on the
            // local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemRankInfoAvatarUrl = null;
        Drawable itemLikeRes = null;
        String itemRankInfoScoreStr = null;
        com.sysato.taurus.ui.workout.result.entity.RankItem item = this.mItem;
        String itemRankInfoLikeCountStr = null;
        boolean itemRankInfoDeleted = false;
        List<Integer> itemRankInfoTag = null;
        String itemRankInfoNickname = null;
        boolean castedFamily = false;
        BindingCommand itemOnClickBindCommand = null;
        RankInfo itemRankInfo = null;
        boolean itemIsSelf = false;
        int crownIconVisibility = 0;
        int medalIconVisibility = 0;
        int rankInfoLayoutVisibility = 0;
        int FamilyDrawableInt1Int0 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item all four reads are skipped, so the click command, like drawable and
            // rank info stay null and isSelf stays false.
            if(item != null) {
                // read item.likeRes
                itemLikeRes = item.getLikeRes();
                // read item.onClickBindCommand
                itemOnClickBindCommand = item.getOnClickBindCommand();
                // read item.rankInfo
                itemRankInfo = item.getRankInfo();
                // read item.isSelf
                itemIsSelf = item.isSelf();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelf) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.isSelf ? View.VISIBLE : View.GONE
                crownIconVisibility = ((itemIsSelf) ? (View.VISIBLE) : (View.GONE));


            // The crown was just set VISIBLE only when isSelf is true, otherwise GONE. Every
            // rank-info read below is skipped when rank info is null, which leaves null strings, a
            // null tag list and deleted false.
            if (itemRankInfo != null) {
                // read item.rankInfo.avatarUrl
                itemRankInfoAvatarUrl = itemRankInfo.getAvatarUrl();
                // read item.rankInfo.scoreStr()
                itemRankInfoScoreStr = itemRankInfo.scoreStr();


                // read item.rankInfo.deleted
                itemRankInfoDeleted = itemRankInfo.getDeleted();
                // read item.rankInfo.tag
                itemRankInfoTag = itemRankInfo.getTag();
                // read item.rankInfo.likeCountStr()
                itemRankInfoLikeCountStr = itemRankInfo.likeCountStr();


                // read item.rankInfo.nickname
                itemRankInfoNickname = itemRankInfo.getNickname();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemRankInfoDeleted) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A deleted entry hides the info block with INVISIBLE rather than GONE, so the row
            // keeps its space. For example, deleted true gives INVISIBLE, and deleted false or no
            // rank info gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
        // read item.rankInfo.deleted ? View.INVISIBLE : View.VISIBLE
                        rankInfoLayoutVisibility = (itemRankInfoDeleted) ? (View.INVISIBLE) : (View.VISIBLE);
            }
            // read com.sysato.taurus.utils.FamilyChecker.INSTANCE.isFamily(item.rankInfo.tag)
                castedFamily = com.sysato.taurus.utils.FamilyChecker.INSTANCE.isFamily(itemRankInfoTag);
            if((dirtyFlags & 0x3L) != 0) {
                if(castedFamily) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read com.sysato.taurus.utils.FamilyChecker.INSTANCE.isFamily(item.rankInfo.tag) ? 1 : 0
            FamilyDrawableInt1Int0 = ((castedFamily) ? (1) : (0));
        // The family check is first turned into 1 or 0 and then into a visibility, so isFamily
        // returning true shows the medal and false gives GONE.
        if (FamilyDrawableInt1Int0 != 0) {

        medalIconVisibility = View.VISIBLE;
        }
        else {

        medalIconVisibility = View.GONE;
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written on each pass, null values included. The avatar loader is
            // passed a default user image resource along with the URL.
            ImageLoader.showImgUrl(this.rankIcon, itemRankInfoAvatarUrl, 0, R.mipmap.icon_training_default_user, 0.0F, true, (ImageView.ScaleType) null);
            this.crownIcon.setVisibility(crownIconVisibility);
            this.medalIcon.setVisibility(medalIconVisibility);
            this.rankInfoLayout.setVisibility(rankInfoLayoutVisibility);
            ClickCommandAdapter.onClickCommand(this.rootView, itemOnClickBindCommand, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemRankInfoLikeCountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemRankInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, itemRankInfoScoreStr);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, itemLikeRes);
        }
    }

}
