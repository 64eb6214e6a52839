/*
 * Kotlin extension form of ImageLoader.loadHolder: loads url into this ImageView with a
 * placeholder and an error drawable.
 */
package unnamed

import android.widget.ImageView

fun ImageView.loadHolder(url: String?, placeHolder: Int, errorPlaceHolder: Int) {
    ImageLoader.loadHolder(this, url, placeHolder, errorPlaceHolder)
}
