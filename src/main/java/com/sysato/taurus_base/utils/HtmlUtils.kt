/*
 * Helpers that fill a string template with fields and parse the result as HTML into a Spanned,
 * plus mappers from a boolean to a View visibility constant.
 */
package com.sysato.taurus_base.utils

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.annotation.StringRes

/**
 * @param template format template, such as "Today <u>%s calories</u> have been burned"
 * @param fields the replaced fields of template
 */
fun buildHtmlSpanned(template: String, vararg fields: String): Spanned {
    // Fields are substituted before parsing, so any markup inside them is read as HTML too.
    val htmlText = String.format(template, *fields)
    // From API 24 the overload with flags is used in legacy mode; older releases only have the
    // single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(htmlText)
    }
}

/**
 * @param resId string resource of the format template
 * @param fields the replaced fields of template
 */
fun buildHtmlSpanned(context: Context, @StringRes resId: Int, vararg fields: String): Spanned {
    return buildHtmlSpanned(context.getString(resId), *fields)
}

/**
 * false gives GONE, which also frees the view's layout space, unlike the INVISIBLE returned by
 * getNotInvisible.
 */
fun getNotGone(value: Boolean): Int {
    return if (value) View.VISIBLE else View.GONE
}

fun getNotInvisible(value: Boolean): Int {
    return if (value) View.VISIBLE else View.INVISIBLE
}
