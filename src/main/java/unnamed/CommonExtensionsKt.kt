/*
 * Null-tolerant helpers for lists, nullable values, Booleans and Activities, plus View visibility
 * setters that return the view for chaining.
 */
@file:JvmName("CommonExtensionsKt")

package unnamed

import android.app.Activity
import android.view.View

fun List<String>?.getSafe(index: Int) = this?.run {
        // Gives "" for a null list or for an index at or past the end; for example, a 2-element
        // list at index 2 yields "".
        if (size > index) get(index) else ""
    } ?: ""


fun <T> List<T>?.getSafe(index: Int, operation: (T) -> Unit) {
    this?.run {
        if (size > index) {
            val key = get(index)
            // Null elements are skipped, so operation only receives non-null values.
            if (key != null) {
                operation(key)
            }
        }
    }
}

@Suppress("DEPRECATION")
inline fun <reified T> T?.isNull(nullOp: () -> Unit, notNullOp: (T) -> Unit): T? {
    when (this == null) {
        true -> {
            nullOp()
        }
        false -> {
            this?.let(notNullOp)
        }
    }
    // Returns the receiver unchanged so calls can be chained.
    return this
}

@Suppress("DEPRECATION")
inline fun <reified T> T?.isNull(nullOp: () -> Unit): T? {
    if (this == null) {
        nullOp()
    }
    return this
}

inline fun Boolean?.isTrue(operation: () -> Unit) {
    if (this == true) {
        operation()
    }
}
inline fun Boolean?.isFalse(operation: () -> Unit) {
    // Runs for both false and null.
    if (this != true) {
        operation()
    }
}

inline fun Activity?.isNull(operation: () -> Unit) {
    // A destroyed or finishing Activity is treated the same as null.
    if (isNull() || this!!.isDestroyed || this.isFinishing) {
        operation()
    }
}

inline fun Activity?.isNotNull(operation: (Activity) -> Unit) {
    if (isNotNull() && !this!!.isDestroyed && !this.isFinishing) {
        operation(this)
    }
}

fun View.visible() = apply {
    // Writes only when the value differs, which avoids a redundant visibility change.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.gone() = apply {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.inVisible() = apply {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun visible(view: View?) { view?.visible() }

fun gone(view: View?) { view?.gone() }

fun inVisible(view: View?) { view?.inVisible() }

inline fun Activity.runOnNotFinished(
    crossinline operation: () -> Unit
) {
    if (!isFinishing && !isDestroyed) {
        operation()
    }
}

inline infix fun <T> T.instance(
    operation: () -> T
): T {
    // Supplies a fallback lazily: operation runs only when the receiver is null.
    return this ?: operation()
}

inline fun Any?.isNotNull(): Boolean {
    return this != null
}
inline fun Any?.isNull(): Boolean {
    return this == null
}
