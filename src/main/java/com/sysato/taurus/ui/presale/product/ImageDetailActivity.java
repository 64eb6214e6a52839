/*
 * Full-screen image viewer. startActivity stores an optional delete callback in a static field and
 * passes the image list as an intent extra. initData reads that list, fills a ViewPager with
 * ProductImagePagerAdapter pages and, when there is more than one image, builds a row of dot
 * indicators kept in sync with the selected page. When a callback is present, a delete control is
 * shown and the back icon becomes a close icon. Tapping delete calls the callback and closes the
 * screen.
 */
package com.sysato.taurus.ui.presale.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.sysato.taurus.BR;
import com.sysato.taurus.R;
import com.sysato.taurus.widget.DebouncedClickListener;
import com.sysato.taurus_base.base.BaseActivity;
import com.sysato.taurus_base.base.BaseViewModel;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageDetailBinding;
import unnamed.ListUtils;

public class ImageDetailActivity extends BaseActivity<ImageDetailBinding, BaseViewModel> {

    /**
     * The dot currently highlighted. It is reset to the normal image when another page is
     * selected.
     */
    private ImageView mCurrentIndicator;

    public interface ImageDeleteListener{
        void deleteImage();
    }
    /**
     * Static, so it is shared by every instance. startActivity sets it, onDestroy clears it, and a
     * later startActivity call replaces it.
     */
    public static ImageDeleteListener listener;
    /**
     * A null listener leaves the delete control hidden.
     */
    public static void startActivity(Context context, ArrayList<String> imageDatas, ImageDeleteListener listener){
        ImageDetailActivity.listener = listener;
        Intent intent = new Intent(context,ImageDetailActivity.class);
        intent.putStringArrayListExtra("KeyExtras", imageDatas);
        context.startActivity(intent);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_image_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initStatusBarColor() {
        // 设置透明状态栏
        StatusBarUtils.setTranslucentForImageViewInFragment(this,0,null);
    }

    @Override
    public void initStatusMode() {
        StatusBarUtils.setLightMode(this);
    }

    @Override
    public void initData() {
        List<String> imageDatas = getIntent().getStringArrayListExtra("KeyExtras");
        // startActivity in this class never puts this extra, so the pager opens on the first image
        // unless another caller supplies it.
        int index = getIntent().getIntExtra("KeyExtrasData",0);
        boolean userIconDetail = getIntent().getBooleanExtra("userIconDetail",false);
        // A missing or empty list closes the screen at once.
        if (ListUtils.isEmpty(imageDatas)){
            finish();
            return;
        }
        // A negative index, or one at or above the list size, falls back to the first image.
        if (index >= imageDatas.size() || index < 0){
            index = 0;
        }
        // A single image gets no dots, and later selectorIndicator calls return early because the
        // indicator row has no children.
        if (imageDatas.size() > 1){
            initIndicator(imageDatas.size());
            selectorIndicator(index);
        }
        if (listener != null){
            binding.ivBack.setImageResource(R.mipmap.icon_nav_close);
            binding.vDelete.setVisibility(View.VISIBLE);
        }
        ProductImagePagerAdapter productImagePagerAdapter = new ProductImagePagerAdapter(imageDatas,this, userIconDetail);
        binding.viewPager.setAdapter(productImagePagerAdapter);
        binding.viewPager.setCurrentItem(index);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted dot in step with swipes.
                selectorIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    private void initIndicator(int imageCount){
        int margin = ScreenUtils.dp2px(this,4);
        // Clearing the row first prevents duplicate dots if this method is called again.
        binding.llIndicator.removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            ImageView view = new ImageView(this);
            //默认都为未选中状态
            view.setImageResource(R.mipmap.banner_contor);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(margin);
            view.setLayoutParams(params);
            binding.llIndicator.addView(view);
        }
    }
    private void selectorIndicator(int position) {
        int indicatorCount = binding.llIndicator.getChildCount();
        // Guards against positions with no matching dot, including every position when only one
        // image is shown.
        if (position < 0 || position >= indicatorCount){
            return;
        }
        ImageView currentIndicator = (ImageView) binding.llIndicator.getChildAt(position);
        // The previous dot is dimmed before the new one is lit, so only one dot is highlighted at
        // a time.
        if (mCurrentIndicator != null) {
            mCurrentIndicator.setImageResource(R.mipmap.banner_contor);
        }
        currentIndicator.setImageResource(R.mipmap.banner_contor_light);
        this.mCurrentIndicator = currentIndicator;
    }

    @Override
    public void initViewObservable() {
        binding.vDelete.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                // The listener is called only if it is still set, and the screen closes in either
                // case.
                if (listener != null){
                    listener.deleteImage();
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the static callback so it is not kept after this screen is gone.
        listener = null;
    }
}
