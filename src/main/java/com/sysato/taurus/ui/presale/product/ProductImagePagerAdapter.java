/*
 * Pager adapter that creates one zoomable PhotoView page for each string in the list. In user-icon
 * mode every entry is loaded through loadHolder with the default-user image as its last argument.
 * Otherwise, entries containing "http" are loaded as URLs and all others as local file paths.
 * Tapping any page finishes the hosting activity. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged rebuilds every page.
 */
package com.sysato.taurus.ui.presale.product;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.sysato.taurus.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.List;

import unnamed.ImageLoader;

/**
 * 功能描述:图片放大双击查看
 */

public class ProductImagePagerAdapter extends PagerAdapter {

    private List<String> imageIdList;
    private Activity activity;
    private boolean userIconMode;

    public ProductImagePagerAdapter(List<String> imageIdList, Activity activity, boolean userIconMode) {
        this.imageIdList = imageIdList;
        this.activity = activity;
        this.userIconMode = userIconMode;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return imageIdList != null ? imageIdList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        String url = imageIdList.get(position);
        PhotoView photoView = new PhotoView(activity);
        if (userIconMode) {
            ImageLoader.loadHolder(photoView,
                    url,
                    R.drawable.common_img_loading_normal,
                    R.mipmap.ic_user_default);
        } else {
            if (url.contains("http")) {
                ImageLoader.loadHolder(photoView,
                        url,
                        R.drawable.common_img_loading_normal,
                        -1);
            } else {
                // Non-URL entries are treated as file paths and wrapped in a File.
                ImageLoader.loadFileHolder(photoView, new File(url),
                        R.drawable.common_img_loading_normal,
                        -1);
            }
        }

        // Each page fills the whole pager.
        container.addView(photoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the PhotoView returned by instantiateItem, which isViewFromObject matches by
        // identity.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
