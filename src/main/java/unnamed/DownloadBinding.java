/*
 * Holds the four views of layout_download (the lottie animation, the download and download-finished marks and the progress
 * bar) and offers the standard inflate and bind entry points. Inflation always goes through
 * ViewDataBinding.inflateInternal with layout_download. Overloads that lack a component pass
 * DataBindingUtil's default one. The subclass fills the public final fields once through the
 * protected constructor, so callers can read them as soon as inflate returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sysato.taurus_base.widget.SafeLottieAnimationView;
import com.sysato.taurus_common.R;

public abstract class DownloadBinding extends ViewDataBinding {



    /**
     * All four handles are final and set only in the constructor; none is replaced after
     * inflation.
     */
    public final SafeLottieAnimationView animationView;
    public final View download;
    public final View downloadFinish;
    public final ProgressBar progressDownload;





    /**
     * _localFieldCount is the number of observable fields this binding tracks; the subclass passes
     * 0.
     */
    protected DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SafeLottieAnimationView animationView
        , View download
        , View downloadFinish
        , ProgressBar progressDownload
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.download = download;
        this.downloadFinish = downloadFinish;
        this.progressDownload = progressDownload;
    }
    @NonNull
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_download, null, false, bindingComponent);
    }
    @NonNull
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated views are added to root; with false, root only
        // supplies layout params.
        return (DownloadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_download, root, attachToRoot, bindingComponent);
    }
    @Nullable
    public static DownloadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static DownloadBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DownloadBinding)bind(bindingComponent, view, R.layout.layout_download);
    }
}
