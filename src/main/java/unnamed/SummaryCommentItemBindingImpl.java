/*
 * Fills a comment item's views from a CourseComment whenever the comment is set or the binding is
 * invalidated. setCourseComment stores the comment, marks flag bit 1, notifies property 38 and
 * requests a rebind. executeBindings then copies and clears the flags under the lock, reads every
 * needed value from the comment, derives two visibilities and the level-image URL, and pushes them
 * to the views. The helpers it calls are ImageLoader, TextViewAdapter and ViewBindingAdapter2. A
 * null comment leaves every value at its default, so texts and URLs are bound as null and the like
 * count is hidden.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.entity.CourseComment;
import com.sysato.taurus.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.datasource.entity.CommentInfo;
import com.sysato.taurus_common.widget.TaurusTextView;

public class SummaryCommentItemBindingImpl extends SummaryCommentItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only slots 7 to 9 are found by id; the other views, including the root at slot 0, are found
     * through binding tags. Two of the ids come from a different R class than the first one.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_username, 7);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.ll_like, 8);
        sViewsWithIds.put(com.sysato.taurus.international.R.id.like_anim, 9);
    }

    
    private final ConstraintLayout rootLayout;

    /**
     * Held only in this class because the base binding exposes no handle for it; it is taken from
     * slot 4.
     */
    private final TaurusTextView commentText;
    
    /**
     * All bits set at first so a pass is pending before invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public SummaryCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SummaryCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the like layout and slot 9 the animation, both reached by id. The like
        // background comes last from slot 6.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[3], (SafeLottieAnimationView) bindings[9], (ConstraintLayout) bindings[8], (LinearLayout) bindings[7], (TaurusTextView) bindings[5], (TaurusTextView) bindings[2], (View)bindings[6]);
        avatarImage.setTag(null);
        levelImage.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        commentText = (TaurusTextView)bindings[4];
        commentText.setTag(null);
        likeCountText.setTag(null);
        usernameText.setTag(null);
        likeBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the invalidate-all bit and 1 the course-comment bit. executeBindings tests
                // both at once with the mask 3.
                mDirtyFlags = 2L;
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
        // 38 is the variable id for the course comment; setCourseComment notifies the same id, and
        // any other id returns false.
        if (38 == variableId) {
            setCourseComment((com.sysato.taurus.entity.CourseComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCourseComment(@Nullable CourseComment CourseComment) {
        // The field must be written before the flag is set. The pass triggered by requestRebind
        // then reads the new comment.
        this.mCourseComment = CourseComment;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter call made during this pass sets
            // fresh flags and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one consistent comment reference.
        com.sysato.taurus.entity.CourseComment courseComment = mCourseComment;
        java.lang.String numberImgCourseCommentCurrentLevelResourcesGetNumberImg = null;
        java.lang.String commentInfoLevelImageUrl = null;
        java.lang.String commentInfoAvatarUlr = null;
        boolean courseCommentDeleted = false;
        CommentInfo.CurrentLevelResources courseCommentCurrentLevelResources = null;
        int countLikeCountTextAndGroup = 0;
        java.lang.String likeCount = null;
        boolean courseCommentIsCoach = false;
        java.lang.String commentInfoComment = null;
        java.lang.String username = null;
        int countLikeCountTextAndDelete = 0;
        Drawable courseCommentLikeRes = null;

        // Either source bit recomputes everything. With a null comment, deleted and coach stay
        // false, the liked count stays 0, and the strings and drawable stay null.
        if ((dirtyFlags & 3) != 0) {


                if (courseComment != null) {
                        courseCommentDeleted = courseComment.getDeleted();
                        countLikeCountTextAndGroup = courseComment.getLikedCount();
                        username = courseComment.getUsername();
                        likeCount = courseComment.getLikeCount();
                        courseCommentIsCoach = courseComment.isCoach();
                        commentInfoAvatarUlr = courseComment.getAvatarUrl();
                        commentInfoComment = courseComment.getComment();
                        courseCommentLikeRes = courseComment.getLikeRes();
                }

                if ((dirtyFlags & 3) != 0) {
                        // Bits 64 and 128 are only ORed into the local copy and are never tested
                        // later. The level-image visibility is computed next: deleted true gives 8
                        // (View.GONE) and false gives 0 (View.VISIBLE).
                        if (courseCommentDeleted) {
                                // read courseComment.deleted ? View.GONE : View.VISIBLE
                                dirtyFlags |= 128L;// courseComment.deleted
                        }
                        else {
                                // read courseComment.deleted ? View.GONE : View.VISIBLE
                                dirtyFlags |= 64L;// !courseComment.deleted
                        }
                }
                if ((dirtyFlags & 3) != 0) {
                        // A non-coach comment sets bit 4. That is the only bit tested later, so
                        // current level resources are fetched only for non-coaches.
                        if (courseCommentIsCoach) {
                                // read courseComment.coach ? null : courseComment.currentLevelResources.numberImg
                                dirtyFlags |= 8L;// courseComment.coach
                        }
                        else {
                                // read courseComment.coach ? null : courseComment.currentLevelResources.numberImg
                                dirtyFlags |= 4L;// !courseComment.coach
                        }
                }
                // read courseComment.deleted ? View.GONE : View.VISIBLE
                countLikeCountTextAndDelete = ((courseCommentDeleted) ? (8) : (0));

                // read courseComment.likedCount > 0
                countLikeCountTextAndGroup = (countLikeCountTextAndGroup > 0) ? 1 : 0;
                // The liked count is first reduced to 1 or 0, then turned into a visibility. For
                // example 3 becomes 1 and then 0 (visible), while 0 stays 0 and then becomes 8
                // (gone).
                if ((dirtyFlags & 3) != 0) {
                        if (countLikeCountTextAndGroup != 0) {
                                // read !countLikeCountTextAndGroup ? View.GONE : View.VISIBLE
                                dirtyFlags |= 32L;// countLikeCountTextAndGroup
                        }
                        else {
                                // read !countLikeCountTextAndGroup ? View.GONE : View.VISIBLE
                                dirtyFlags |= 16L;// !countLikeCountTextAndGroup
                        }
                }
                // read !countLikeCountTextAndGroup ? View.GONE : View.VISIBLE
                countLikeCountTextAndGroup = ((countLikeCountTextAndGroup != 0) ? (0) : (8));
        }
        // Also reached with a null comment, since coach then stays false; the resources and the
        // number image both stay null in that case.
        if ((dirtyFlags & 4) != 0) {


                if (courseComment != null) {
                        // read courseComment.CurrentLevelResources
                        courseCommentCurrentLevelResources = courseComment.getCurrentLevelResources();
                }


                // If the comment has no current level resources, the number image URL stays null.
                if (courseCommentCurrentLevelResources != null) {
                        // read courseComment.CurrentLevelResources.numberImg
                        numberImgCourseCommentCurrentLevelResourcesGetNumberImg = courseCommentCurrentLevelResources.getNumberImg();
                }
        }
        if ((dirtyFlags & 3) != 0) {

                // read courseComment.coach ? null : courseComment.currentLevelResources.numberImg
                commentInfoLevelImageUrl = ((courseCommentIsCoach) ? (null) : (numberImgCourseCommentCurrentLevelResourcesGetNumberImg));
        }
        // Applies every value in one block. The level image is still passed its URL while hidden
        // for a deleted comment.
        if ((dirtyFlags & 3) != 0) {
                // Loads the avatar with the same arguments as the level image below, except that
                // the boolean passed here is true.
                ImageLoader.showImgUrl(this.avatarImage, commentInfoAvatarUlr, 0, 0, 0f, true, (android.widget.ImageView.ScaleType) (null));
                this.levelImage.setVisibility(countLikeCountTextAndDelete);
                ImageLoader.showImgUrl(this.levelImage, commentInfoLevelImageUrl, 0, 0, 0f, false, (android.widget.ImageView.ScaleType) (null));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentInfoComment);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, likeCount);
                // Hides only the count text; the like layout and animation are left untouched by
                // this pass.
                this.likeCountText.setVisibility(countLikeCountTextAndGroup);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameText, username);
                // The drawable comes straight from the comment's getLikeRes; null when no comment
                // is bound.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.likeBackground, courseCommentLikeRes);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
