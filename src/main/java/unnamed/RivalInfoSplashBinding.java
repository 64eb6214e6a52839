/*
 * Abstract binding for a rival's summary card: an icon, avatar, badge, nickname, score and unit
 * texts, a star widget, and one bound variable of type AsyncPkEndingEntity. Subclasses implement
 * setData to store the entity and schedule a rebind that copies its rival fields into these views;
 * getData returns the stored value. Static factories inflate or bind the rival info layout,
 * filling in DataBindingUtil's default component when none is given.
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

public abstract class RivalInfoSplashBinding extends ViewDataBinding {

    /**
     * Slot-0 root container of the card.
     */
    public final ConstraintLayout rootView;

    /**
     * Background view reached by id; nothing is bound to it.
     */
    public final View bgView;

    public final ImageView rivalCronIcon;

    public final ImageView avatarImage;

    public final ImageView familyBadge;

    /**
     * Container of the score texts; referenced only, never given a value.
     */
    public final LinearLayout scoreLayout;

    public final com.sysato.taurus_common.widget.TaurusTextView nicknameText;

    public final com.sysato.taurus_base.widget.SysatoNumberView scoreView;

    public final com.sysato.taurus_common.widget.TaurusTextView scoreUnitText;

    public final StarWidget starWidget;

    /**
     * Last value passed to setData; null until set, and the subclass's binding pass treats null as
     * missing rival info.
     */
    protected AsyncPkEndingEntity data;

    /**
     * Parameter order differs from field order (bgView comes near the end), so subclass casts must
     * follow this list, not the field list.
     */
    protected RivalInfoSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootView, ImageView rivalCronIcon, ImageView avatarImage, ImageView familyBadge, LinearLayout scoreLayout, com.sysato.taurus_common.widget.TaurusTextView nicknameText, com.sysato.taurus_base.widget.SysatoNumberView scoreView, com.sysato.taurus_common.widget.TaurusTextView scoreUnitText, View bgView, StarWidget starWidget
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.rivalCronIcon = rivalCronIcon;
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
     * Implementations store the value and request a rebind; the views change only on the next
     * executeBindings.
     */
    public abstract void setData(AsyncPkEndingEntity data);
    public AsyncPkEndingEntity getData() {
        return data;
    }
  public static RivalInfoSplashBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RivalInfoSplashBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflate with no parent.
        return (RivalInfoSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_training_complete_room_splash_rival_info, null, false, component);
  }
  public static RivalInfoSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RivalInfoSplashBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RivalInfoSplashBinding) ViewDataBinding
      .inflateInternal(inflater, R.layout.view_training_complete_room_splash_rival_info, root, attachToRoot, component);
  }
  public static RivalInfoSplashBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static RivalInfoSplashBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout.
        return (RivalInfoSplashBinding)bind(component, view, R.layout.view_training_complete_room_splash_rival_info);  }
}
