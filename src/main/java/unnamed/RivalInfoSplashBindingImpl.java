/*
 * Copies a rival's ranking info from the bound entity into the card views. setData, or setVariable
 * with id 23, stores the entity, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, derives every display value from the
 * entity's rival rank info, falling back to null, 0 or GONE when the entity or its rank info is
 * missing, and then writes all seven bound views in one block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.RankInfo;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus.utils.FamilyChecker;
import com.sysato.taurus.widget.WidgetBindings;

import java.util.List;

public class RivalInfoSplashBindingImpl extends RivalInfoSplashBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expression are reached by id at slots 8 and 9; slots 1 to 7 hold the views
        // that receive values, and slot 0 is the root, giving 10 slots.
        sViewsWithIds.put(R.id.view_rival_bg, 8);
        sViewsWithIds.put(R.id.ll_score, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public RivalInfoSplashBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RivalInfoSplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: the icon is slot 2 and the avatar slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[4]
            , (com.sysato.taurus_base.widget.SysatoNumberView) bindings[5]
            , (com.sysato.taurus_common.widget.TaurusTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.sysato.taurus.widget.StarWidget) bindings[7]
            );
        // Only the root and the views that receive values have their tags cleared.
        this.rootView.setTag(null);
        this.rivalCronIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.familyBadge.setTag(null);
        this.nicknameText.setTag(null);
        this.scoreView.setTag(null);
        this.scoreUnitText.setTag(null);
        this.starWidget.setTag(null);
        setRootTag(root);
        // The first pass uses bit 0x2, so the views get their null-data values even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind; 0x1 is left for data changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the only id this binding handles; any other id is refused with false.
        if (23 == variableId) {
            setData((AsyncPkEndingEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(AsyncPkEndingEntity Data) {
        // Assigned before the dirty bit is set, so a pass triggered by the bit reads this value.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 23, then schedules the view update.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AsyncPkEndingEntity data = this.data;
        // 0x1: data was set, 0x2: full rebind requested
        long dataDirty = dirtyFlags & 0x3L;
        int rivalCronVisible;
        String avatarUrl;
        String scoreUnit;
        int familyVisibility;
        int starSize;
        String scoreStr;
        String nickname;
        if (dataDirty != 0) {
            RankInfo rivalRankInfo;
            // A null entity yields icon visibility 0, which is View.VISIBLE, and no rank info, so
            // every text below becomes null.
            if (data != null) {
                rivalCronVisible = data.rivalCronVisible();
                rivalRankInfo = data.getRivalRankInfo();
            }
            else {
                rivalRankInfo = null;
                rivalCronVisible = 0;
            }
            String grade;
            List<Integer> tag;
            if (rivalRankInfo != null) {
                avatarUrl = rivalRankInfo.getAvatarUrl();
                grade = rivalRankInfo.getGrade();
                scoreUnit = rivalRankInfo.scoreUnit();
                scoreStr = rivalRankInfo.scoreStr();
                tag = rivalRankInfo.getTag();
                nickname = rivalRankInfo.getNickname();
            }
            else {
                tag = null;
                avatarUrl = null;
                grade = null;
                scoreUnit = null;
                scoreStr = null;
                nickname = null;
            }
            // Receives a null tag list when rank info is absent.
            boolean isFamily = FamilyChecker.INSTANCE.isFamily(tag);
            if (dataDirty != 0) {
                dirtyFlags |= isFamily ? 0x8L : 0x4L;
            }
            // Star count comes from the entity's mapping of grade; with no entity it is 0, and
            // with no rank info the entity is given a null grade.
            starSize = data != null ? data.getStarSize(grade) : 0;
            // The badge is visible only when isFamily returns true; false gives View.GONE.
            familyVisibility = isFamily ? View.VISIBLE : View.GONE;
        }
        else {
            nickname = null;
            scoreStr = null;
            avatarUrl = null;
            scoreUnit = null;
            familyVisibility = 0;
            rivalCronVisible = 0;
            starSize = 0;
        }
        // Same test as dataDirty, so views are written only on passes that computed fresh values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rivalCronIcon.setVisibility(rivalCronVisible);
            // The avatar URL, possibly null, is passed with the default user image resource.
            ImageLoader.showImgUrl(this.avatarImage, avatarUrl, R.mipmap.ic_user_default, 0, 0f, true, (ImageView.ScaleType) null);
            this.familyBadge.setVisibility(familyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, nickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreView, scoreStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreUnitText, scoreUnit);
            // starSize is 0 when there is no entity.
            WidgetBindings.setStarWidgetCount(this.starWidget, starSize);
        }
    }
}
