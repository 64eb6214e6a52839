/*
 * Shows a web page in a DWebView inside a native title bar, configured by intent extras. initData
 * reads the extras and finishes at once if the url extra is empty; otherwise it sets up the title
 * bar, installs the chrome and view clients, and loads either inline HTML or the URL. The page can
 * take over the title bar through setJSTitle: its handler names are then called through
 * callHandler for back, close and right-side buttons, and pause and resume are forwarded as
 * handlers too. mJSTitle, mDealBack and mShowClose decide how back and close are routed,
 * mLastLoadUrl feeds the retry button, and mUploadMessage carries a file-chooser callback from
 * onShowFileChooser to onActivityResult. Load errors are reported to LogRouter under one metric,
 * and main-frame failures replace the WebView with an error layout.
 */
package com.sysato.taurus_common.websupport;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sysato.taurus_common.BR;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.ToastUtils;
import com.sysato.taurus_base.utils.TokenGlideUrl;
import com.sysato.taurus_base.utils.StatusBarUtils;
import com.sysato.taurus_common.R;
import com.sysato.taurus_common.datasource.entity.JSTitle;
import com.sysato.taurus_common.datasource.entity.JSTitleRightBtn;
import com.sysato.utils.AppContextHolder;
import com.sysato.utils.LogRouter;
import com.sysato.utils.LogUtils;
import com.sysato.utils.NetworkUtil;
import com.sysato.utils.StringUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import unnamed.ActivityWebBinding;
import unnamed.ScreenShotUtil;
import unnamed.ImageLoader;
import unnamed.AppSettingsNavigator;
import unnamed.ListUtils;
import androidx.collection.ArrayMap;
import io.reactivex.functions.Consumer;
import wendu.dsbridge.DWebView;

/**
 * The binding type gives direct access to the layout's views (webView, title bar, loading and
 * error layouts); no view model behaviour is used here.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, BaseViewModel> {
    private static final String TAG = "WebActivity";
    /**
     * Passed to startActivityForResult for the file chooser and matched again in onActivityResult;
     * the permission request uses the separate code below.
     */
    private static final int REQ_CODE_CHOOSE_FILE = 1;
    private static final int REQ_CODE_REQUEST_PERMISSION = 2;
    /**
     * All three monitor methods report under this one metric name. The K_ keys name the map
     * entries, and K_TYPE is set to V_HTTP for HTTP status errors or V_RES for load failures.
     */
    private static final String METRIC_WEB_ERROR = "web_err";
    private static final String K_URL = "url";
    private static final String K_HOST = "host";
    private static final String K_PATH = "path";
    private static final String K_CODE = "code";
    private static final String K_DESCRIPTION = "desc";
    private static final String K_MAIN_FRAME = "frm";
    private static final String K_TYPE = "type";
    private static final String V_HTTP = "http";
    private static final String V_RES = "res";
    /**
     * This extra must be non-empty even when EXTRA_URL_DATA is supplied, because initData finishes
     * the activity before loading anything if it is empty.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_DATA = "urlData";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TITLE_BG = "titleBg";//标题背景色
    public static final String EXTRA_TITLE_COLOR = "titleColor";//标题字体颜色
    public static final String EXTRA_SHOW_BACK = "showBack";
    public static final String EXTRA_SHOW_CLOSE = "showClose";
    /**
     * When true, back and close are not handled natively but sent to the page as page.onClose with
     * "close", and the page decides what happens.
     */
    public static final String EXTRA_DEAL_BACK = "deal_back";
    public static final String EXTRA_FULL_SCREEN = "fullscreen";
    /**
     * Compared case-insensitively with the EXTRA_FULL_SCREEN extra; any other value, or no extra,
     * keeps the title bar.
     */
    public static final String EXTRA_FULL_SCREEN_HIDE = "1";
    public static final String SUBMIT_SUCCESS = "#/success";
    public static final String LOGIN_ERROR = "#/login-error";

    private static final String ACTION_CLOSE = "close";
    /**
     * The pending file-chooser callback. At most one is kept, and it is always answered (with a
     * result or null) and then cleared.
     */
    private ValueCallback<Uri[]> mUploadMessage;

    /**
     * Set by setJSTitle. When present, its handler names take priority over mDealBack and over
     * native back and close.
     */
    private JSTitle mJSTitle;
    /**
     * Updated on every page start, so retry reloads the page that most recently began loading, not
     * necessarily the first URL.
     */
    private String mLastLoadUrl = null;
    /**
     * Stays true in fullscreen mode. initTitle sets it false only when both back and close icons
     * are hidden, and then onPageFinished shows the back icon only while the WebView has history.
     */
    private boolean mShowClose = true;
    private boolean mDealBack = false;
    private Disposable mPermissionDisposable;

    /**
     * Static and shared by every instance, so one listener hears every page finish in any open
     * WebActivity until it is replaced or nulled.
     */
    public static PageFinishedListener sWebViewPageFinishedListener;

    /**
     * A non-Activity context is swapped for the application context, and NEW_TASK is added because
     * starting an activity from outside an activity requires a new task.
     */
    @Deprecated
    public static void startWithUrl(Context context, String url, String title) {
        if (!(context instanceof Activity)) {
            context = AppContextHolder.getContext();
        }
        Intent intent = new Intent();
        intent.setClass(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    /**
     * The HTML string is loaded with a null base URL, so relative links in it have no page address
     * to resolve against.
     */
    protected void loadUrlData(String data) {
        binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        //加载布局文件
        return R.layout.activity_web;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sent with no arguments on every pause; resume below is the matching call.
        binding.webView.callHandler("app.onPause", new Object[]{});

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.webView.callHandler("app.onResume", new Object[]{});
    }


    /**
     * 初始化标题
     */
    private void initTitle(final Intent intent) {
        // Read before the fullscreen check, so the back-routing choice applies whether or not the
        // title bar is shown.
        mDealBack = intent.getBooleanExtra(WebActivity.EXTRA_DEAL_BACK, false);
        // equalsIgnoreCase returns false for a null argument, so a missing extra keeps the title
        // bar visible.
        if (EXTRA_FULL_SCREEN_HIDE.equalsIgnoreCase(intent.getStringExtra(EXTRA_FULL_SCREEN))) {
            StatusBarUtils.setTranslucentForImageView(this, 0, null);
            binding.layoutTitle.setVisibility(View.GONE);
        } else {
            binding.layoutTitle.setVisibility(View.VISIBLE);
            // These extras are read with getSerializableExtra and cast, so callers must put them
            // as Strings.
            String title = (String) intent.getSerializableExtra(EXTRA_TITLE);
            if (!StringUtils.isEmpty(title)) {
                binding.tvTitle.setText(title);
            }
            String titleBgColor = (String) intent.getSerializableExtra(EXTRA_TITLE_BG);
            if (!StringUtils.isEmpty(titleBgColor)) {
                // Color.parseColor accepts forms such as "#FFFFFF" or "#80FFFFFF"; an unparsable
                // value throws, is caught, and leaves the default status bar and title colours.
                try {
                    StatusBarUtils.setColor(this, Color.parseColor(titleBgColor), 0);
                    binding.layoutTitle.setBackgroundColor(Color.parseColor(titleBgColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String titleFontColor = (String) intent.getSerializableExtra(EXTRA_TITLE_COLOR);
            if (!StringUtils.isEmpty(titleFontColor)) {
                try {
                    binding.tvTitle.setTextColor(Color.parseColor(titleFontColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The back icon defaults to visible and the close icon to hidden when these extras are
            // absent.
            if (intent.getBooleanExtra(EXTRA_SHOW_BACK, true)) {
                binding.imgBack.setVisibility(View.VISIBLE);
            } else {
                binding.imgBack.setVisibility(View.GONE);
            }
            boolean showWhite = intent.getBooleanExtra("showBackWhite", false);
            binding.imgBack.setImageResource(showWhite ? R.mipmap.icon_nav_back_white : R.mipmap.icon_nav_back);
            if (intent.getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
                binding.imgClose.setVisibility(View.VISIBLE);
            } else {
                binding.imgClose.setVisibility(View.GONE);
            }
            // Example: showBack=false and showClose=false gives false, so the back icon later
            // follows the WebView's history.
            mShowClose = binding.imgClose.getVisibility() == View.VISIBLE || binding.imgBack.getVisibility() == View.VISIBLE;
        }
    }

    private void initWebView() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                LogUtils.v(TAG, "onProgressChanged - newProgress: %d", newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.v(TAG, "onReceivedTitle - title: %s", title);
                // Titles ending in .htm or .html are not shown, so the intent title stays; a null
                // title passes the check and clears the text.
                if (title == null || (!title.endsWith(".htm") && !title.endsWith(".html"))) {
                    binding.tvTitle.setText(title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // -1 is the result checkSelfPermission returns when the permission is not held. In
                // that case the request ends here: filePathCallback is not kept and the page has
                // to ask again after permission is given.
                if (ContextCompat.checkSelfPermission(WebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(WebActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // If the user has refused before, only a toast is shown; otherwise the
                        // system permission dialog is opened with REQ_CODE_REQUEST_PERMISSION.
                        ToastUtils.showToast(R.string.requst_permison_write_storage_fail);
                    } else {
                        ActivityCompat.requestPermissions(WebActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_CODE_REQUEST_PERMISSION);
                    }
                    return false;
                }
                // An earlier chooser that was never answered gets null first, so no callback is
                // left waiting when a new one replaces it.
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                }
                mUploadMessage = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null
                        || fileChooserParams.getAcceptTypes().length <= 0 || "".equals(fileChooserParams.getAcceptTypes()[0])) {
                    i.setType("*/*");
                } else {
                    i.setType(fileChooserParams.getAcceptTypes()[0]);
                }
                // The picked content comes back in onActivityResult under REQ_CODE_CHOOSE_FILE.
                startActivityForResult(Intent.createChooser(i, getString(R.string.dialog_title_choose_file)), REQ_CODE_CHOOSE_FILE);
                return true;
            }
        });

        binding.webView.setWebViewClient(new WebViewClient() {
            // Schemes other than http and https are given to the system and return true, so the
            // WebView does not try to load them. Example: "tel:123" takes the ACTION_VIEW branch.
            // http, https and null URLs return false and load in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断访问地址是否为mailto形式
                if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                    if (url.startsWith("mailto:")) {
                        try {
                            // mailto links open a send action, so a mail app is offered with the
                            // address filled in.
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                            WebActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("Failed to open mailbox");
                            LogUtils.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                        }
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // With the BROWSABLE category and no component or selector, the intent
                            // is resolved only by action, category and data.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            WebActivity.this.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.w(TAG, "shouldOverrideUrlLoading - url: %s, Exception: %s", url, e);
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.v(TAG, "onPageStarted - url: %s", url);
                // Shows the WebView again in case an earlier error page had hidden it.
                binding.webView.setVisibility(View.VISIBLE);
                mLastLoadUrl = url;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.v(TAG, "onPageFinished - url: %s", url);
                // Hides the loading overlay on every finished page, including pages that ended in
                // an error.
                binding.webLoadingLayout.setVisibility(View.GONE);
                if (sWebViewPageFinishedListener != null) {
                    sWebViewPageFinishedListener.onPageFinished(WebActivity.this, url);
                }
                if (url.contains(SUBMIT_SUCCESS)) {
                    finish();
                }
                // Only when both title icons were turned off by the intent does the back icon
                // follow history; otherwise its visibility is left unchanged.
                if (!mShowClose) {
                    binding.imgBack.setVisibility(binding.webView.canGoBack() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP status errors such as a 404 are only reported; they never show the error
                // layout, so the server's error page stays visible.
                monitorHttpError(request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The older overload carries no frame information, so every such error goes to
                // showErrorPage, which filters out URLs that are not the current page.
                super.onReceivedError(webView, errorCode, description, failingUrl);
                monitorResourceError(errorCode, description, failingUrl);
                showErrorPage(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError e) {
                // In the newer overload, errors from subresources are only reported; only
                // main-frame failures can show the error layout.
                monitorResourceError(request, e);
                if (request.isForMainFrame()) {
                    showErrorPage(webView, e.getErrorCode(), String.valueOf(e.getDescription()), request.getUrl().toString());
                }
            }

            private void showErrorPage(WebView webView, int errorCode, String description, String failingUrl) {
                if (failingUrl != null && !failingUrl.equals(webView.getUrl()) && !failingUrl.equals(webView.getOriginalUrl())
                        || failingUrl == null && errorCode != -12) {
                    // 失败的请求不是当前页面时不显示错误页
                    return;
                }
                // The comment above marks -1 as an unknown error, which never shows the error
                // layout.
                if (errorCode == -1) {
                    // 忽略未知错误
                    return;
                }
                binding.webLoadingLayout.setVisibility(View.GONE);
                binding.layoutError.setVisibility(View.VISIBLE);
                // With a network connection the message includes the error code and description;
                // without one it shows the no-network text and icon.
                if (NetworkUtil.isNetworkAvailable(WebActivity.this)) {
                    binding.imgError.setBackgroundResource(R.mipmap.ic_web_server_error);
                    binding.tvMsgTips.setText(getString(R.string.web_error_detail, errorCode, description));
                } else {
                    binding.tvMsgTips.setText(R.string.web_error_no_network);
                    binding.imgError.setBackgroundResource(R.mipmap.ic_web_disconnect);
                }
                // The WebView stays hidden until the next onPageStarted makes it visible, for
                // example after a retry.
                binding.webView.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void initData() {

        Intent intent = getIntent();
        String url = (String) intent.getSerializableExtra(EXTRA_URL);
        String urlData = intent.getStringExtra(EXTRA_URL_DATA);
        // An empty url closes the activity even when urlData is present, and the return keeps the
        // views and WebView untouched.
        if (com.sysato.utils.StringUtils.isEmpty(url)) {
            finish();
            return;
        }
        initTitle(intent);
        //1. 设置 WebView
        DWebView.setWebContentsDebuggingEnabled(false);

        // The clients are installed before loading, so the first page start, finish and errors are
        // seen.
        initWebView();
        // Fixing text zoom at 100 keeps page text from scaling with the system font size setting.
        binding.webView.getSettings().setTextZoom(100);
        binding.webLoadingLayout.setVisibility(View.VISIBLE);

        // Inline HTML wins when present; the url then only serves as the check above.
        if (!TextUtils.isEmpty(urlData)) {
            loadUrlData(urlData);
        } else {
            loadUrl(url);
        }

    }

    /**
     * Leaves the activity open; closing is up to the page's page.onClose handler.
     */
    public void callH5Back(String state) {
        binding.webView.callHandler("page.onClose", new Object[]{state});
    }

    @Override
    public void initViewObservable() {
        // Order of choice: a non-empty mJSTitle.onBackPress handler, then page.onClose when
        // mDealBack is set, then onBackPressed.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJSTitle != null && !StringUtils.isEmpty(mJSTitle.onBackPress)) {
                    binding.webView.callHandler(mJSTitle.onBackPress, new Object[]{});
                } else {
                    if (mDealBack) {
                        callH5Back(ACTION_CLOSE);
                    } else {
                        onBackPressed();
                    }
                }

            }
        });
        // Same order as back, but the native fallback finishes at once and skips WebView history.
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mJSTitle != null && !StringUtils.isEmpty(mJSTitle.onClosePress)) {
                    binding.webView.callHandler(mJSTitle.onClosePress, new Object[]{});
                } else {
                    if (mDealBack) {
                        callH5Back(ACTION_CLOSE);
                    } else {
                        finish();
                    }
                }
            }
        });
        // Hides the error layout and shows the loading overlay before reloading; onPageStarted
        // then makes the WebView visible again.
        binding.btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutError.setVisibility(View.GONE);
                binding.webLoadingLayout.setVisibility(View.VISIBLE);
                binding.webView.loadUrl(mLastLoadUrl);
            }
        });

        // Only long presses on images with an http or https address offer saving, so data: images
        // are left out. Returning false lets the WebView's own long-press handling go on.
        binding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = binding.webView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                    final String imgUrl = hitTestResult.getExtra();
                    if (!StringUtils.isEmpty(imgUrl) && URLUtil.isNetworkUrl(imgUrl)) {
                        new AlertDialog.Builder(WebActivity.this)
                                .setTitle(R.string.save_image_title)
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        saveToAlbum(imgUrl);
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                }
                return false;
            }
        });
    }

    //保存到相册
    private void saveToAlbum(String imgUrl) {
        // requestEachCombined emits a single Permission that is granted only if both permissions
        // are granted. shouldShowRequestPermissionRationale is set when a refusal can still be
        // asked again; otherwise the user is sent toward settings. Each call replaces the stored
        // disposable, which onDestroy disposes.
        mPermissionDisposable = new RxPermissions(this)
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startSaveAlbum(imgUrl);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showToast(getString(R.string.f_select_image_need_permission, getString(R.string.permission_write_external_storage)));
                        } else {
                            showPermissionDialog(getString(R.string.f_select_image_need_permission, getString(R.string.permission_write_external_storage)));
                        }
                    }
                });
    }

    /**
     * Has only a confirm button, which opens the app's permission settings page.
     */
    private void showPermissionDialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.please_authorize)
                .setMessage(msg)
                .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AppSettingsNavigator.goPermissionSettingPage(WebActivity.this);
                    }
                })
                .create()
                .show();
    }

    private void startSaveAlbum(String imgUrl) {
        // Glide is tied to this activity, so the load is cancelled with it. The bitmap is written
        // with ScreenShotUtil, and an empty returned path is shown as a failure.
        Glide.with(this)
                .asBitmap()
                .load(new TokenGlideUrl(imgUrl))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        String path = ScreenShotUtil.saveToFile(WebActivity.this, resource);
                        ToastUtils.showToast(StringUtils.isEmpty(path) ? R.string.save_img_fail : R.string.save_img_success);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        ToastUtils.showToast(R.string.save_img_fail);
                    }

                    // Left empty because the bitmap is used only inside onResourceReady and not
                    // kept afterwards.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

    @Override
    public int initVariableId() {
        return BR._all;
    }

    /**
     * Unlike the back icon, this checks only for null, so a JS title with an empty onBackPress
     * still calls a handler named "".
     */
    @Override
    public void onBackPressed() {
        if (mJSTitle != null && mJSTitle.onBackPress != null) {
            binding.webView.callHandler(mJSTitle.onBackPress, new Object[]{});
        } else {
            onBackByNative();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the file-chooser result is handled here; other request codes go just to super.
        if (requestCode == REQ_CODE_CHOOSE_FILE) {
            if (null == mUploadMessage) {
                return;
            }

            // A cancelled pick or missing data gives the page null, and the callback is cleared so
            // the next chooser starts fresh.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (result == null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            // The content Uri is turned into a file path by FileUriUtils; an empty path is
            // reported to the page as null.
            String path = FileUriUtils.getPath(this, result);
            if (TextUtils.isEmpty(path)) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
                return;
            }

            // The page receives a file Uri built from the resolved path, not the Uri the picker
            // returned, always as a single-element array.
            Uri uri = Uri.fromFile(new File(path));
            mUploadMessage.onReceiveValue(new Uri[]{uri});
            mUploadMessage = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending permission result from running accept, and so from starting an
        // image save, after the activity is gone.
        if (mPermissionDisposable != null && !mPermissionDisposable.isDisposed()) {
            mPermissionDisposable.dispose();
        }
        mJSTitle = null;
        super.onDestroy();
    }

    /**
     * With mDealBack the page decides. Otherwise a hidden back icon makes back do nothing, so the
     * user cannot leave this way; if it is shown, WebView history is used first and the activity
     * closes only when there is none.
     */
    private void onBackByNative() {
        if (mDealBack) {
            callH5Back(ACTION_CLOSE);
        } else {
            if (binding.imgBack.getVisibility() == View.GONE) {
                return;
            }
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Calls the native back path directly and ignores any handler in mJSTitle.
     */
    public void setOnPressBack() {
        onBackByNative();
    }

    /**
     * 设置当前activity 返回时调用h5的onPress方法。
     */
    public void setJSTitle(JSTitle jsTitle) {
        // A null argument only clears mJSTitle, so back and close return to native routing and the
        // title bar keeps its current look. A non-null title sets the text, the status bar mode
        // and the right buttons, and always shows the title bar, even in fullscreen mode.
        mJSTitle = jsTitle;
        if (mJSTitle != null) {
            binding.tvTitle.setText(mJSTitle.text);
            if (mJSTitle.isThemeLight()) {
                StatusBarUtils.setDarkMode(this);
            } else {
                StatusBarUtils.setLightMode(this);
            }
            // Clearing first lets repeated calls replace the buttons rather than add to them.
            binding.layoutTitleRight.removeAllViews();
            if (!ListUtils.isEmpty(mJSTitle.buttons)) {
                binding.layoutTitleRight.setVisibility(View.VISIBLE);
                createRightTitle(mJSTitle);
            } else {
                binding.layoutTitleRight.setVisibility(View.GONE);
            }
            binding.layoutTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A text button is 14sp with fake bold and a 20dp right margin; a tap calls the page handler
     * named by btn.onPress.
     */
    private void addRightBtnText(final JSTitleRightBtn btn) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = ScreenUtils.dp2px(this, 20);
        TextView tv = new TextView(this);
        tv.setTextSize(14);
        tv.getPaint().setFakeBoldText(true);
        tv.setText(btn.content);
        tv.setTextColor(ContextCompat.getColor(this, R.color.color_374D9D));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.callHandler(btn.onPress, new Object[]{});
            }
        });
        layoutParams.rightMargin = margin;
        binding.layoutTitleRight.addView(tv, layoutParams);
    }

    /**
     * An image button is a 24dp square, centred vertically, with the same 20dp right margin and
     * the same tap behaviour.
     */
    private void addRightBtnImg(final JSTitleRightBtn btn) {
        int margin = ScreenUtils.dp2px(this, 20);
        int iconSize = ScreenUtils.dp2px(this, 24);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        ImageView img = new ImageView(this);
        ImageLoader.loadDefault(img, btn.content);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.webView.callHandler(btn.onPress, new Object[]{});
            }
        });
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.rightMargin = margin;
        binding.layoutTitleRight.addView(img, layoutParams);
    }

    private void createRightTitle(JSTitle jsTitle) {
        for (JSTitleRightBtn btn : jsTitle.buttons) {
            // Buttons without content or a handler name are skipped, and buttons that are neither
            // text nor image are dropped.
            if (StringUtils.isEmpty(btn.content) || StringUtils.isEmpty(btn.onPress)) {
                continue;
            }
            if (btn.isText()) {
                addRightBtnText(btn);
            } else if (btn.isImage()) {
                addRightBtnImg(btn);
            }
        }
    }

    /**
     * This overload has no request object, so the main-frame flag is always "true" and no host or
     * path is sent; five entries.
     */
    private void monitorResourceError(int errorCode, String description, String url) {
        LogUtils.w(TAG, "monitorResourceError - url: %s, errorCode: %d, description: %s", url, errorCode, description);
        Map<String, String> params = new ArrayMap<>(5);
        params.put(K_URL, url);
        params.put(K_CODE, String.valueOf(errorCode));
        params.put(K_DESCRIPTION, description);
        params.put(K_MAIN_FRAME, Boolean.TRUE.toString());
        params.put(K_TYPE, V_RES);

        LogRouter.monitor(METRIC_WEB_ERROR, params);
    }

    /**
     * Both arguments are required. Host and path go through String.valueOf, so a missing value is
     * sent as the text "null"; seven entries.
     */
    private void monitorResourceError(WebResourceRequest request, WebResourceError e) {
        if (request == null || e == null) {
            return;
        }

        Uri uri = request.getUrl();
        LogUtils.w(TAG, "monitorResourceError - url: %s, for_main_frame: %s, errorCode: %d, description: %s",
                uri, request.isForMainFrame(), e.getErrorCode(), e.getDescription());

        Map<String, String> params = new ArrayMap<>(7);
        params.put(K_URL, uri.toString());
        params.put(K_HOST, String.valueOf(uri.getHost()));
        params.put(K_PATH, String.valueOf(uri.getPath()));
        params.put(K_CODE, String.valueOf(e.getErrorCode()));
        params.put(K_DESCRIPTION, e.getDescription().toString());
        params.put(K_MAIN_FRAME, String.valueOf(request.isForMainFrame()));
        params.put(K_TYPE, V_RES);

        LogRouter.monitor(METRIC_WEB_ERROR, params);
    }

    /**
     * HTTP errors send the status code as K_CODE, type "http" and no description; six entries.
     */
    private void monitorHttpError(WebResourceRequest request, WebResourceResponse response) {
        if (request == null || response == null) {
            return;
        }

        Uri uri = request.getUrl();
        int statusCode = response.getStatusCode();
        boolean forMainFrame = request.isForMainFrame();
        LogUtils.w(TAG, "monitorHttpError - url: %s, for_main_frame: %s, error: %s", uri, forMainFrame, statusCode);

        Map<String, String> params = new ArrayMap<>(6);
        params.put(K_URL, uri.toString());
        params.put(K_HOST, String.valueOf(uri.getHost()));
        params.put(K_PATH, String.valueOf(uri.getPath()));
        params.put(K_CODE, String.valueOf(statusCode));
        params.put(K_MAIN_FRAME, String.valueOf(forMainFrame));
        params.put(K_TYPE, V_HTTP);

        LogRouter.monitor(METRIC_WEB_ERROR, params);
    }
}
