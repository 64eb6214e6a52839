/*
 * Abstract binding for the user's own summary card, holding an icon, avatar, badge, nickname,
 * score and unit texts, a star widget and one data variable of type AsyncPkEndingEntity. setData
 * is left to the subclass, which stores the entity and schedules a rebind; getData returns
 * whatever was last stored. The static factories inflate or bind the self info layout and fill in
 * DataBindingUtil's default component when the caller passes none.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.workout.ending.entity.AsyncPkEndingEntity;
import com.sysato.taurus.widget.StarWidget;

public abstract class SelfInfoSplashBinding extends ViewDataBinding {

    /**
     * Root container from slot 0.
     */
    public final ConstraintLayout rootView;

    /**
     * Background view reached by id; nothing is bound to it.
     */
    public final View bgView;

    public final ImageView selfCronIcon;

    public final ImageView avatarImage;

    public final ImageView familyBadge;

    /**
     * Score container; exposed but never given a value.
     */
    public final LinearLayout scoreLayout;

    public final com.sysato.taurus_common.widget.TaurusTextView nicknameText;

    public final com.sysato.taurus_base.widget.SysatoNumberView scoreView;

    public final com.sysato.taurus_common.widget.TaurusTextView scoreUnitText;

    /**
     * Star row whose count the subclass sets from the entity's star size for the user's grade.
     */
    public final StarWidget starWidget;

    /**
     * Entity from the last setData; null until then.
     */
    protected AsyncPkEndingEntity data;

    /**
     * This parameter order, with bgView and starWidget last, fixes which slot each subclass cast
     * must supply.
     */
    protected SelfInfoSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView, ImageView selfCronIcon, ImageView avatarImage, ImageView familyBadge, LinearLayout scoreLayout, com.sysato.taurus_common.widget.TaurusTextView nicknameText, com.sysato.taurus_base.widget.SysatoNumberView scoreView, com.sysato.taurus_common.widget.TaurusTextView scoreUnitText, View bgView, StarWidget starWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.selfCronIcon = selfCronIcon;
        this.avatarImage = avatarImage;
        this.familyBadge = familyBadge;
        this.scoreLayout = scoreLayout;
        this.nicknameText = nicknameText;
        this.scoreView = scoreView;
        this.scoreUnitText = scoreUnitText;
        this.bgView = bgView;
        this.starWidget = starWidget;
    }
    /**
     * Implementations store the value and request a rebind; views update on the next binding pass.
     */
    public abstract void setData(AsyncPkEndingEntity data);
    public AsyncPkEndingEntity getData() {
        return data;
    }
  public static SelfInfoSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SelfInfoSplashBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflate, no parent.
        return (SelfInfoSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_training_complete_room_splash_self_info, null, false, component);
  }
  public static SelfInfoSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SelfInfoSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (SelfInfoSplashBinding) ViewDataBinding
      .inflateInternal(inflater, R.layout.view_training_complete_room_splash_self_info, root, attachToRoot, component);
  }
  public static SelfInfoSplashBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SelfInfoSplashBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout.
        return (SelfInfoSplashBinding)bind(component, view, R.layout.view_training_complete_room_splash_self_info);  }
}
