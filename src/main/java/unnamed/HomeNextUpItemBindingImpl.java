/*
 * Fills the next-up card from one NextUpContent: cover image, course name, label text and
 * background, course tag, prompt, a click command on the card, and a membership button whose
 * colour and background depend on isBecomeMember. setNextUpContent and invalidateAll set dirty
 * bits and ask for a rebind. executeBindings snapshots and clears those bits, reads all values,
 * and writes them to the views. It then rebinds the offline stub's own binding once the stub has
 * been inflated.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.sysato.taurus_common.widget.PressAnimCardView;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_main.BR;
import com.sysato.taurus_main.R;
import com.sysato.taurus_main.datasource.entity.NextUpContent;

public class HomeNextUpItemBindingImpl extends HomeNextUpItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 6 hold the views written in executeBindings; the guideline and the stub only need
     * id lookups, so they take slots 7 and 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guide_line, 7);
        sViewsWithIds.put(R.id.vs_offline, 8);
    }
    private final PressAnimCardView card;
    private final ImageView coverImage;
    private final TaurusTextView courseNameText;

    public HomeNextUpItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private HomeNextUpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub at slot 8 is wrapped in a ViewStubProxy here, so the base class holds the proxy
        // rather than the raw ViewStub.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[7], (TaurusTextView) bindings[2], (TaurusTextView) bindings[3], (TaurusTextView) bindings[4], (TaurusTextView) bindings[6], new ViewStubProxy((ViewStub) bindings[8]));
        this.card = (PressAnimCardView) bindings[0];
        this.card.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.courseNameText = (TaurusTextView) bindings[5];
        this.courseNameText.setTag(null);
        this.labelText.setTag(null);
        this.courseTagText.setTag(null);
        this.coursePromptText.setTag(null);
        this.membershipButton.setTag(null);
        // Links the proxy to this binding, so a binding created when the stub inflates is tied to
        // this one.
        this.offlineStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending per-variable bit folds into one full refresh
            // that still passes the 0x3 check.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.nextUpContent == variableId) {
            setNextUpContent((NextUpContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNextUpContent(NextUpContent NextUpContent) {
        this.mNextUpContent = NextUpContent;
        synchronized (this) {
            // ORs the bit so that a pending full invalidation from invalidateAll is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nextUpContent);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so changes made during
            // the bind set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NextUpContent nextUpContent = mNextUpContent;
        int icon_img_error_place_holder = 0;
        // read nextUpContent.getStartCourseLabel()
        int nextUpContentGetStartCourseLabel = 0;
        // read nextUpContent.coursePrompt()
        StringBuilder nextUpContentCoursePrompt = null;
        // read nextUpContent.isBecomeMember()
        boolean nextUpContentIsBecomeMember = false;
        // read nextUpContent.courseTag()
        String nextUpContentCourseTag = null;
        // read nextUpContent.getLabelBackground()
        Drawable nextUpContentGetLabelBackground = null;
        // read nextUpContent.getPreviewCommand()
        BindingCommand nextUpContentGetPreviewCommand = null;
        // read nextUpContent.getLabelText()
        int nextUpContentGetLabelText = 0;
        // read nextUpContent.getOverviewImgUrl()
        String nextUpContentGetOverviewImgUrl = null;
        // read nextUpContent.getCourseName()
        String nextUpContentGetCourseName = null;
        int membershipButtonTextColor = 0;
        Drawable membershipButtonBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            icon_img_error_place_holder = com.sysato.taurus_common.R.mipmap.icon_img_error_place_holder;

            // With a null NextUpContent every value keeps its default: null strings, drawable and
            // command, 0 for both int label values, and false for isBecomeMember.
            if (nextUpContent != null) {
                nextUpContentGetStartCourseLabel = nextUpContent.getStartCourseLabel();
                nextUpContentCoursePrompt = nextUpContent.coursePrompt();
                nextUpContentIsBecomeMember = nextUpContent.isBecomeMember();
                nextUpContentCourseTag = nextUpContent.courseTag();
                nextUpContentGetLabelBackground = nextUpContent.getLabelBackground();
                nextUpContentGetPreviewCommand = nextUpContent.getPreviewCommand();
                nextUpContentGetLabelText = nextUpContent.getLabelText();
                nextUpContentGetOverviewImgUrl = nextUpContent.getOverviewImgUrl();
                nextUpContentGetCourseName = nextUpContent.getCourseName();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (nextUpContentIsBecomeMember) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }

            // Member state selects color_222222 text on the bg_btn_vip background; otherwise
            // color_FFFFFF text on common_rect_r6_ff6554 is used, so the button always gets a
            // colour and a background.
            if (nextUpContentIsBecomeMember) {
                membershipButtonTextColor = getColorFromResource(this.membershipButton, R.color.color_222222);
            }
            else {
                membershipButtonTextColor = getColorFromResource(this.membershipButton, R.color.color_FFFFFF);
            }
            if (nextUpContentIsBecomeMember) {
                membershipButtonBackground = getDrawableFromResource(this.membershipButton, R.drawable.bg_btn_vip);
            }
            else {
                membershipButtonBackground = getDrawableFromResource(this.membershipButton, R.drawable.common_rect_r6_ff6554);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content's preview command becomes the card's click action; with a null content a
            // null command is passed.
            ClickCommandAdapter.onClickCommand(this.card, nextUpContentGetPreviewCommand, false);
            ImageLoader.showImgUrl(this.coverImage, nextUpContentGetOverviewImgUrl, 0, icon_img_error_place_holder, 0.0f, false, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameText, nextUpContentGetCourseName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.labelText, nextUpContentGetLabelBackground);
            // Both label values are ints, so setText takes its resource-id overload and the value
            // must name a string resource.
            this.labelText.setText(nextUpContentGetLabelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTagText, nextUpContentCourseTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coursePromptText, nextUpContentCoursePrompt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.membershipButton, membershipButtonBackground);
            this.membershipButton.setText(nextUpContentGetStartCourseLabel);
            this.membershipButton.setTextColor(membershipButtonTextColor);
        }
        // The offline stub's binding exists only after the stub is inflated; once it does, it is
        // rebound in the same pass as this layout.
        if (offlineStub.getBinding() != null) {
            executeBindingsOn(offlineStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    // dirty flags: 0x1 nextUpContent changed, 0x2 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
