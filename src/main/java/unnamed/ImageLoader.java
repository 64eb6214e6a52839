/*
 * Loads images with Glide into ImageView targets from four kinds of source: web address strings,
 * Uri, drawable resource ids and File objects. Each family of public wrappers fixes some arguments
 * and forwards to one show method per source kind. That method checks its inputs, builds a
 * RequestOptions from the placeholder, error, circle and corner-radius settings, and starts the
 * load with a listener that adjusts the view's scale type when the result arrives. Only the string
 * path keeps Glide's memory and disk caches; the other three skip both. The last two methods build
 * a row of circular avatars and load a string into a caller-supplied CustomTarget.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.sysato.taurus_base.utils.ScreenUtils;
import com.sysato.taurus_base.utils.TokenGlideUrl;
import com.sysato.taurus_common.R;
import com.sysato.utils.StringUtils;

import java.io.File;
import java.util.List;

/**
 * <p>
 * PS:请不要传错误的图片类型
 * one point, must use the right context to avoid the context suicide.
 */
public class ImageLoader {


    /*_______________________________________________________用url加载_____________________________________________________________*/


    /**
     * load the default image showing
     *
     * @param imageView
     * @param url
     */
    public static void loadDefault(ImageView imageView, String url) {
        // Passes -1 for both drawables and 0 for the radius, which the show method's "> 0" checks
        // treat as not set. No placeholder, error drawable or shape transformation is applied, and
        // a null scale type leaves the view's own scale type in place.
        showImgUrl(imageView, url, -1, -1, 0, false, null);
    }

    /**
     * load the default image showing
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadHolder(ImageView imageView, String url, int placeHolder, int errorPlaceHolder) {
        // Same as loadDefault but with both drawables. A value of 0 or below for either one
        // switches off just that drawable, because showImgUrl only sets ids above 0.
        showImgUrl(imageView, url, placeHolder, errorPlaceHolder, 0, false, null);
    }

    /**
     * load in a round fashion
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     */
    public static void loadRound(ImageView imageView, String url, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br) {
        // tl_tr_bl_br is a single radius in dp applied to all four corners, not four separate
        // values. showImgUrl runs center crop and then rounded corners for it, and 0 or a negative
        // radius loads the image unrounded.
        showImgUrl(imageView, url, placeHolder, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    /**
     * Rounded load with only a loading placeholder; the -1 for the error drawable fails the "> 0"
     * test in showImgUrl.
     */
    public static void loadRoundPlaceHolder(ImageView imageView, String url, int placeHolder, float tl_tr_bl_br) {
        showImgUrl(imageView, url, placeHolder, -1, tl_tr_bl_br, false, null);
    }

    /**
     * Rounded load with only an error drawable; the -1 placeholder fails the "> 0" test, so
     * nothing is shown while loading.
     */
    public static void loadRoundErrorHolder(ImageView imageView, String url, int errorPlaceHolder, float tl_tr_bl_br) {
        showImgUrl(imageView, url, -1, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadCircle(ImageView imageView, String url, int placeHolder, int errorPlaceHolder) {
        // With radius 0 the rounded-corner branch in showImgUrl is skipped, so CircleCrop stays
        // the only transformation and the image is cut to a circle.
        showImgUrl(imageView, url, placeHolder, errorPlaceHolder, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param placeHolder
     */
    public static void loadCirclePlaceHolder(ImageView imageView, String url, int placeHolder) {
        // Circle load with a loading placeholder only; the error drawable is switched off with -1.
        showImgUrl(imageView, url, placeHolder, -1, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param errorPlaceHolder
     */
    public static void loadCircleErrorHolder(ImageView imageView, String url, int errorPlaceHolder) {
        // Circle load with an error drawable only; the loading placeholder is switched off with
        // -1.
        showImgUrl(imageView, url, -1, errorPlaceHolder, 0, true, null);
    }


    /**
     * load into specially hodler
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     * @param toCircle
     * @param scaleType        applied in onResourceReady, once the image has loaded
     */
    public static void showImgUrl(ImageView imageView, String url, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br, boolean toCircle, final ImageView.ScaleType scaleType) {
        // An empty url or a missing view ends the call silently, leaving whatever the view already
        // shows; StringUtils.isEmpty decides what counts as empty.
        if (StringUtils.isEmpty(url) || imageView == null) {
            return;
        }

        // The view's own context is handed to Glide.with, so when that context is an Activity the
        // request is tied to that Activity's lifecycle.
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }

        // Starts with memory caching allowed and no animation. dontTransform clears
        // transformations from these base options; the transform calls below then add back only
        // what the arguments ask for.
        RequestOptions requestOptions = RequestOptions
                .skipMemoryCacheOf(false)
                .dontAnimate()
                .dontTransform();

        //circel once
        if (toCircle) {
            // Glide keeps one transformation per resource type, so when toCircle is true and the
            // radius is also above 0, the later transform call replaces this CircleCrop and the
            // image ends up with rounded corners rather than as a circle.
            requestOptions = requestOptions.transform(new CircleCrop());
        }
        // Resource ids are positive, so the -1 passed by the wrappers, or 0, leaves the
        // placeholder unset.
        if (placeHolder > 0) {
            requestOptions = requestOptions.placeholder(placeHolder);
        }
        if (errorPlaceHolder > 0) {
            requestOptions = requestOptions.error(errorPlaceHolder);
        }
        // The dp radius becomes pixels through ScreenUtils.dp2px and is cast to int, which
        // truncates, so 10.5 px becomes 10. Center crop runs before rounding, so the corners are
        // cut on the already cropped frame.
        if (tl_tr_bl_br > 0) {
            //using center crop and  round corners at once
            requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dp2px(context, tl_tr_bl_br)));
        }
        try {
            // setDefaultRequestOptions replaces the defaults on the RequestManager that Glide.with
            // returns for this context, so later loads through that manager start from these
            // options unless they set their own. The url is wrapped in TokenGlideUrl rather than
            // loaded as a plain string.
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(new TokenGlideUrl(url)).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    try {
                        // Only the shared error icon switches the view to CENTER, which draws it
                        // unscaled in the middle; the scale type it replaces is kept in a tag until
                        // the next successful load. Any other error drawable keeps the current scale
                        // type. Returning false lets Glide go on to show the error drawable
                        // itself.
                        if (errorPlaceHolder == R.mipmap.icon_img_error_place_holder) {
                            if (imageView.getTag(R.mipmap.icon_img_error_place_holder) == null) {
                                imageView.setTag(R.mipmap.icon_img_error_place_holder, imageView.getScaleType());
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    try {
                        // The caller's scale type is applied only after a successful load, so the
                        // placeholder is drawn with whatever scale type the view already had.
                        // Without one, a scale type kept by an earlier error icon is put back.
                        // Returning false lets Glide put the drawable on the view as usual.
                        if (scaleType != null) {
                            imageView.setScaleType(scaleType);
                        } else if (imageView.getTag(R.mipmap.icon_img_error_place_holder) != null) {
                            imageView.setScaleType((ImageView.ScaleType) imageView.getTag(R.mipmap.icon_img_error_place_holder));
                        }
                        imageView.setTag(R.mipmap.icon_img_error_place_holder, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            // Failures while starting the request are caught here and only printed, for example
            // Glide refusing a load for a destroyed Activity, so the caller never sees them and
            // the view stays as it was.
            e.printStackTrace();
        }
    }


    /*_______________________________________________________用Uri加载_____________________________________________________________*/

    /**
     * load the default image showing
     *
     * @param imageView
     * @param url
     */
    public static void loadDefaultUri(ImageView imageView, Uri url) {
        // Uri counterpart of loadDefault: no placeholder, no error drawable, no shape, no caching.
        showImgUri(imageView, url, -1, -1, 0, false, null);
    }

    /**
     * load the default image showing
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadUriHolder(ImageView imageView, Uri url, int placeHolder, int errorPlaceHolder) {
        // Both drawables are used only when their ids are above 0, as in showImgUri.
        showImgUri(imageView, url, placeHolder, errorPlaceHolder, 0, false, null);
    }

    /**
     * load in a round fashion
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     */
    public static void loadUriRound(ImageView imageView, Uri url, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br) {
        // Radius in dp for all four corners; 0 or below loads unrounded.
        showImgUri(imageView, url, placeHolder, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    public static void loadUriRoundPlaceHolder(ImageView imageView, Uri url, int placeHolder, float tl_tr_bl_br) {
        showImgUri(imageView, url, placeHolder, -1, tl_tr_bl_br, false, null);
    }

    public static void loadUriRoundErrorHolder(ImageView imageView, Uri url, int errorPlaceHolder, float tl_tr_bl_br) {
        showImgUri(imageView, url, -1, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadUriCircle(ImageView imageView, Uri url, int placeHolder, int errorPlaceHolder) {
        // Circle crop only, since radius 0 skips the rounded-corner branch.
        showImgUri(imageView, url, placeHolder, errorPlaceHolder, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param placeHolder
     */
    public static void loadUriCirclePlaceHolder(ImageView imageView, Uri url, int placeHolder) {
        showImgUri(imageView, url, placeHolder, -1, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param url
     * @param errorPlaceHolder
     */
    public static void loadUriCircleErrorHolder(ImageView imageView, Uri url, int errorPlaceHolder) {
        showImgUri(imageView, url, -1, errorPlaceHolder, 0, true, null);
    }


    /**
     * load into specially hodler
     *
     * @param imageView
     * @param url
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     * @param toCircle
     */
    public static void showImgUri(ImageView imageView, Uri url, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br, boolean toCircle, final ImageView.ScaleType scaleType) {
        // Only a null Uri is rejected; unlike the string path there is no emptiness test on the
        // Uri itself.
        if (url == null || imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        if (context == null) {
            return;
        }

        // The memory cache is skipped and the disk cache strategy is NONE, so every call decodes
        // from the Uri again. Loading the same Uri twice therefore shows its current content, at
        // the cost of a full decode each time.
        RequestOptions requestOptions = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform();

        //circel once
        if (toCircle) {
            // As in showImgUrl, a radius above 0 replaces this circle crop with center crop plus
            // rounded corners.
            requestOptions = requestOptions.transform(new CircleCrop());
        }
        if (placeHolder > 0) {
            requestOptions = requestOptions.placeholder(placeHolder);
        }
        if (errorPlaceHolder > 0) {
            requestOptions = requestOptions.error(errorPlaceHolder);
        }
        if (tl_tr_bl_br > 0) {
            //using center crop and  round corners at once
            requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dp2px(context, tl_tr_bl_br)));
        }
        try {
            // The Uri goes to Glide as it is. The listener matches showImgUrl: CENTER scale type
            // for the shared error icon on failure, and the caller's scale type on success.
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(url).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    try {
                        if (errorPlaceHolder == R.mipmap.icon_img_error_place_holder) {
                            if (imageView.getTag(R.mipmap.icon_img_error_place_holder) == null) {
                                imageView.setTag(R.mipmap.icon_img_error_place_holder, imageView.getScaleType());
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    try {
                        if (scaleType != null) {
                            imageView.setScaleType(scaleType);
                        } else if (imageView.getTag(R.mipmap.icon_img_error_place_holder) != null) {
                            imageView.setScaleType((ImageView.ScaleType) imageView.getTag(R.mipmap.icon_img_error_place_holder));
                        }
                        imageView.setTag(R.mipmap.icon_img_error_place_holder, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*_______________________________________________________用资源id加载_____________________________________________________________*/

    /**
     * load the default image showing
     *
     * @param imageView
     * @param res
     */
    public static void loadDefaultRes(ImageView imageView, int res) {
        // res 0 makes showImgRes return at once, because 0 is never a valid resource id.
        showImgRes(imageView, res, -1, -1, 0, false, null);
    }

    /**
     * load the default image showing
     *
     * @param imageView
     * @param res
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadResHolder(ImageView imageView, int res, int placeHolder, int errorPlaceHolder) {
        // Both drawables apply only when their ids are above 0.
        showImgRes(imageView, res, placeHolder, errorPlaceHolder, 0, false, null);
    }

    /**
     * load in a round fashion
     *
     * @param imageView
     * @param res
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     */
    public static void loadResRound(ImageView imageView, int res, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br) {
        // Radius in dp for all corners, applied after center crop.
        showImgRes(imageView, res, placeHolder, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    public static void loadResRoundPlaceHolder(ImageView imageView, int res, int placeHolder, float tl_tr_bl_br) {
        showImgRes(imageView, res, placeHolder, -1, tl_tr_bl_br, false, null);
    }

    public static void loadResRoundErrorHolder(ImageView imageView, int res, int errorPlaceHolder, float tl_tr_bl_br) {
        showImgRes(imageView, res, -1, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param res
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadResCircle(ImageView imageView, int res, int placeHolder, int errorPlaceHolder) {
        // Circle only, since radius 0 skips the corner branch.
        showImgRes(imageView, res, placeHolder, errorPlaceHolder, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param res
     * @param placeHolder
     */
    public static void loadResCirclePlaceHolder(ImageView imageView, int res, int placeHolder) {
        showImgRes(imageView, res, placeHolder, -1, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param res
     * @param errorPlaceHolder
     */
    public static void loadResCircleErrorHolder(ImageView imageView, int res, int errorPlaceHolder) {
        showImgRes(imageView, res, -1, errorPlaceHolder, 0, true, null);
    }


    /**
     * load into specially hodler
     *
     * @param imageView
     * @param res
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     * @param toCircle
     */
    public static void showImgRes(ImageView imageView, int res, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br, boolean toCircle, final ImageView.ScaleType scaleType) {
        // A res of 0 or a null view ends the call without touching the view.
        if (res == 0 || imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        if (context == null) {
            return;
        }

        // Caching is off here as in the Uri path, so a resource is decoded on every call, even
        // when the same id is loaded repeatedly.
        RequestOptions requestOptions = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform();

        //circel once
        if (toCircle) {
            requestOptions = requestOptions.transform(new CircleCrop());
        }
        if (placeHolder > 0) {
            requestOptions = requestOptions.placeholder(placeHolder);
        }
        if (errorPlaceHolder > 0) {
            requestOptions = requestOptions.error(errorPlaceHolder);
        }
        if (tl_tr_bl_br > 0) {
            //using center crop and  round corners at once
            requestOptions = requestOptions.transform(new CenterCrop(), new RoundedCorners((int) ScreenUtils.dp2px(context, tl_tr_bl_br)));
        }
        try {
            // The resource id is loaded directly, with the same listener behaviour as the other
            // show methods.
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(res).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    try {
                        if (errorPlaceHolder == R.mipmap.icon_img_error_place_holder) {
                            if (imageView.getTag(R.mipmap.icon_img_error_place_holder) == null) {
                                imageView.setTag(R.mipmap.icon_img_error_place_holder, imageView.getScaleType());
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    try {
                        if (scaleType != null) {
                            imageView.setScaleType(scaleType);
                        } else if (imageView.getTag(R.mipmap.icon_img_error_place_holder) != null) {
                            imageView.setScaleType((ImageView.ScaleType) imageView.getTag(R.mipmap.icon_img_error_place_holder));
                        }
                        imageView.setTag(R.mipmap.icon_img_error_place_holder, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*_______________________________________________________用File加载_____________________________________________________________*/

    /**
     * load the default image showing
     *
     * @param imageView
     * @param file
     */
    public static void loadDefaultFile(ImageView imageView, File file) {
        // File counterpart of loadDefault: nothing shown before or on failure.
        showImgFile(imageView, file, -1, -1, 0, false, null);
    }

    /**
     * load the default image showing
     *
     * @param imageView
     * @param file
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadFileHolder(ImageView imageView, File file, int placeHolder, int errorPlaceHolder) {
        showImgFile(imageView, file, placeHolder, errorPlaceHolder, 0, false, null);
    }

    /**
     * load in a round fashion
     *
     * @param imageView
     * @param file
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     */
    public static void loadFileRound(ImageView imageView, File file, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br) {
        // Unlike the other round wrappers, the radius here leads to rounded corners without center
        // crop; see showImgFile.
        showImgFile(imageView, file, placeHolder, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    public static void loadFileRoundPlaceHolder(ImageView imageView, File file, int placeHolder, float tl_tr_bl_br) {
        showImgFile(imageView, file, placeHolder, -1, tl_tr_bl_br, false, null);
    }

    public static void loadFileRoundErrorHolder(ImageView imageView, File file, int errorPlaceHolder, float tl_tr_bl_br) {
        showImgFile(imageView, file, -1, errorPlaceHolder, tl_tr_bl_br, false, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param file
     * @param placeHolder
     * @param errorPlaceHolder
     */
    public static void loadFileCircle(ImageView imageView, File file, int placeHolder, int errorPlaceHolder) {
        // Circle crop only, since radius 0 skips the corner branch.
        showImgFile(imageView, file, placeHolder, errorPlaceHolder, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param file
     * @param placeHolder
     */
    public static void loadFileCirclePlaceHolder(ImageView imageView, File file, int placeHolder) {
        showImgFile(imageView, file, placeHolder, -1, 0, true, null);
    }

    /**
     * load into circle mode
     *
     * @param imageView
     * @param file
     * @param errorPlaceHolder
     */
    public static void loadFileCircleErrorHolder(ImageView imageView, File file, int errorPlaceHolder) {
        showImgFile(imageView, file, -1, errorPlaceHolder, 0, true, null);
    }


    /**
     * load into specially hodler
     *
     * @param imageView
     * @param file
     * @param placeHolder
     * @param errorPlaceHolder
     * @param tl_tr_bl_br
     * @param toCircle
     */
    public static void showImgFile(ImageView imageView, File file, int placeHolder, int errorPlaceHolder, float tl_tr_bl_br, boolean toCircle, final ImageView.ScaleType scaleType) {
        // Only a null File is rejected; whether it exists or holds an image is left to Glide, and
        // failures arrive in onLoadFailed.
        if (file == null || imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        if (context == null) {
            return;
        }

        // No memory or disk caching, so a file rewritten under the same path shows its new content
        // on the next call.
        RequestOptions requestOptions = RequestOptions
                .skipMemoryCacheOf(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontAnimate()
                .dontTransform();

        //circel once
        if (toCircle) {
            requestOptions = requestOptions.transform(new CircleCrop());
        }
        if (placeHolder > 0) {
            requestOptions = requestOptions.placeholder(placeHolder);
        }
        if (errorPlaceHolder > 0) {
            requestOptions = requestOptions.error(errorPlaceHolder);
        }
        // The image keeps its own framing instead of being cropped to the view before rounding.
        // With toCircle also set, this transform still replaces CircleCrop.
        if (tl_tr_bl_br > 0) {
            //round corners only, no center crop
            requestOptions = requestOptions.transform(new RoundedCorners((int) ScreenUtils.dp2px(context, tl_tr_bl_br)));
        }
        try {
            // The File is handed to Glide as it is; the listener behaves as in the other show
            // methods.
            Glide.with(context).setDefaultRequestOptions(requestOptions).load(file).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    try {
                        if (errorPlaceHolder == R.mipmap.icon_img_error_place_holder) {
                            if (imageView.getTag(R.mipmap.icon_img_error_place_holder) == null) {
                                imageView.setTag(R.mipmap.icon_img_error_place_holder, imageView.getScaleType());
                            }
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    try {
                        if (scaleType != null) {
                            imageView.setScaleType(scaleType);
                        } else if (imageView.getTag(R.mipmap.icon_img_error_place_holder) != null) {
                            imageView.setScaleType((ImageView.ScaleType) imageView.getTag(R.mipmap.icon_img_error_place_holder));
                        }
                        imageView.setTag(R.mipmap.icon_img_error_place_holder, null);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*--------------------------------------------小Imgview------------需要在小圆圈内展示的头像列表有用---------------------------------------------*/

    /**
     * 展示圆头像组件
     *
     * @param context
     * @param linearLayout
     * @param imageList
     * @param image_size_dp     size
     * @param image_margin_dp   image margin
     */
    public static void showImageList(Context context, LinearLayout linearLayout, List<String> imageList, int image_size_dp, int image_margin_dp) {
        // Any missing input, an empty list or a size of 0 dp or below ends the call before
        // anything is added, and the layout's visibility is left untouched.
        if (context == null) {
            return;
        }
        if (linearLayout == null) {
            return;
        }
        if (ListUtils.isEmpty(imageList)) {
            return;
        }
        if (image_size_dp <= 0) {
            return;
        }

        LinearLayout.LayoutParams imageParams;

        // Both sizes go through dp2px and are truncated to int. The margin is not checked, so 0
        // gives circles that touch.
        final int imageSizePx = (int) ScreenUtils.dp2px(context, image_size_dp);
        int imageMarginPx = (int) ScreenUtils.dp2px(context, image_margin_dp);

        // One LayoutParams object is shared by every added view, and only the right margin is set.
        // For example, three urls at 24 dp with a 4 dp margin take 3 × (24 + 4) = 84 dp, trailing
        // gap included.
        imageParams = new LinearLayout.LayoutParams(imageSizePx, imageSizePx);

        //set cover image's margin
        imageParams.setMargins(0, 0, imageMarginPx, 0);

        // Existing children are not removed, so calling this twice on the same layout adds a
        // second set of images. An empty url still adds a blank ImageView, because loadCircle
        // returns early without touching it.
        for (String url : imageList) {
            ImageView imageView = new ImageView(context);
            ImageLoader.loadCircle(imageView, url, -1, -1);
            linearLayout.addView(imageView, imageParams);
        }
        // The layout is made visible only after at least one view has been added.
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载到自定义的Target中
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadIntoCustomTarget(Context context, String url, CustomTarget<Drawable> target) {
        // This path has no null checks: the context goes straight to Glide.with, and the plain
        // string is loaded without TokenGlideUrl. Memory caching stays on, it again replaces the
        // manager's default options, and the caller owns the target that receives the drawable.
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(false).dontAnimate().dontTransform();
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(url).into(target);
    }
}
