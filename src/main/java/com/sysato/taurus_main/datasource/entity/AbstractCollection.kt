/*
 * Wires the favorite button and tag rows of a content card for the subclasses that bind card
 * views. initCollection sets the heart icon from the item's favorite overview. On click it plays a
 * Lottie segment, sends an add or cancel request through CommonRepository and records a tracking
 * event. The stored flag flips only when the subscriber's onSuccess runs. initLabel fills three
 * rows from the item's important tags, normal tags and equipment, skipping any list that is null.
 */
package com.sysato.taurus_main.datasource.entity

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.sysato.taurus_base.base.data.LoginManager
import com.sysato.taurus_base.utils.ToastUtils
import com.sysato.taurus_base.widget.SafeLottieAnimationView
import com.sysato.taurus_common.datasource.CommonRepository
import com.sysato.taurus_common.widget.SafeClickListener
import com.sysato.taurus_main.R
import unnamed.HomeTagViews
import unnamed.LoginAwareSubscriber

abstract class AbstractCollection {


    fun initCollection(
        flAnimView: FrameLayout,
        animView: SafeLottieAnimationView,
        homeIndex: HomeIndex
    ) {
        // Items without a favorite overview get neither an icon nor a click listener.
        homeIndex.favoriteOverview?.let {
            animView.setImageResource(
                if (it.isFavorite)
                    R.mipmap.icon_card_24_heart_pre
                else
                    R.mipmap.icon_card_24_heart_normal
            )
            flAnimView.setOnClickListener(
                SafeClickListener { _ ->
                    startAnimRes(it.isFavorite, animView)
                    favorite(homeIndex.contentId, it.isFavorite, homeIndex, object :LoginAwareSubscriber<Void?>(){
                        override fun onSuccess(data: Void?) {
                            super.onSuccess(data)
                            // Until this line isFavorite still holds the pre-click value, which is
                            // why favorite() received it to choose between add and cancel;
                            // flipping only in onSuccess keeps the flag matching what the request
                            // changed.
                            it.isFavorite = !it.isFavorite
                            if (it.isFavorite) {
                                // The first favorite shows a one-time tip and calls addFav; later
                                // favorites show the plain success toast.
                                if (!LoginManager.getInstance().isFirstAddFav()) {
                                    ToastUtils.showToast(R.string.tv_add_fav_success)
                                }else{
                                    ToastUtils.showToast(R.string.tv_tip_first_add_fav)
                                    LoginManager.getInstance().addFav()
                                }
                            } else {
                                ToastUtils.showToast(R.string.tv_cancel_fav)
                            }
                        }
                    })
                }
            )
        }
    }

    fun initLabel(
        label1: LinearLayout,
        label2: LinearLayout,
        label3: LinearLayout,
        homeIndex: HomeIndex
    ) {
        homeIndex.importTags?.also {
            HomeTagViews.createLabels(it, label1)
        }
        homeIndex.normalTags?.also {
            // Normal tags get the grey text colour and rounded border pair; important tags use the
            // default style of createLabels.
            HomeTagViews.createLabels(it, label2, R.color.color_777777 to R.drawable.common_border_r20_b3b3b3)
        }
        homeIndex.equipments?.also {
            HomeTagViews.createEquipmentList(it, label3)
        }
    }




    private fun favorite(id: Long, favorite: Boolean, homeIndex: HomeIndex, subscriber: LoginAwareSubscriber<Void?>) {
        // A true flag means the item is already a favorite, so the request cancels it and the undo
        // event is tracked.
        if (favorite) {
            CommonRepository.cancelFavorite(id, subscriber)
            homeIndex.track("click_undo_favorite_button")
        } else {
            CommonRepository.addFavorite(id,subscriber)
            homeIndex.track("click_favorite_button")
        }
    }

    private fun startAnimRes(favorite: Boolean, favoriteView: SafeLottieAnimationView) {
        favoriteView.setAnimation("ani/card/grey.json")
        // Both states load the same animation file; un-favoriting plays progress 0.625 to 1.0,
        // favoriting plays 0 to 0.26 (26/100).
        if (favorite) {
            favoriteView.setMinAndMaxProgress(0.625f, 1.0f)
        } else {
            favoriteView.setMinAndMaxProgress(0 * 1.0f, 26 * 1.0f / 100)
        }
        favoriteView.playAnimation()
    }
}
