/*
 * Abstract binding for fragment_message_container. It exposes the message list, its refresh
 * layout, the empty-state text and a skeleton view as public fields, and holds the
 * MessageAlertViewModel for the subclass. The constructor receives views the subclass has already
 * located. The static inflate() and bind() methods let the data binding library build that
 * subclass from the layout id, using DataBindingUtil's default component when none is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysato.taurus.R;
import com.sysato.taurus.ui.personal.message.fragment.MessageAlertViewModel;
import com.sysato.taurus_common.widget.TaurusTextView;
import com.sysato.taurus_common.widget.refresh.TaurusRefreshLayout;

public abstract class MessageContainerBinding extends ViewDataBinding {
    public final RecyclerView messageList;
    public final TaurusRefreshLayout messageRefreshLayout;
    public final TaurusTextView tvMsgNull;
    public final View skeletonView;
    /**
     * Set through the subclass's setViewModel(); it is null until then.
     */
    protected MessageAlertViewModel mViewModel;

    protected MessageContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView messageList, TaurusRefreshLayout messageRefreshLayout, TaurusTextView tvMsgNull
        , View skeletonView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageList = messageList;
        this.messageRefreshLayout = messageRefreshLayout;
        this.tvMsgNull = tvMsgNull;
        this.skeletonView = skeletonView;
    }

    public abstract void setViewModel(MessageAlertViewModel viewModel);

    public MessageAlertViewModel getViewModel() {
        return mViewModel;
    }

    public static MessageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passing root lets the inflated views take their layout parameters from it, and
        // attachToRoot decides whether they are also added to it.
        return ViewDataBinding.<MessageContainerBinding>inflateInternal(inflater, R.layout.fragment_message_container, root, attachToRoot, component);
    }

    public static MessageContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageContainerBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the layout_ attributes on the layout's root element have no container to
        // be resolved against.
        return ViewDataBinding.<MessageContainerBinding>inflateInternal(inflater, R.layout.fragment_message_container, null, false, component);
    }

    public static MessageContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageContainerBinding bind(View view, Object component) {
        // Binds an existing view, already inflated from this layout, instead of inflating a new
        // one.
        return (MessageContainerBinding)bind(component, view, R.layout.fragment_message_container);
    }
}
