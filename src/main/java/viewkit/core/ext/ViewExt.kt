/*
 * Small Context and View extensions for converting dp to pixels, setting a background colour from
 * a resource and replacing only the top padding.
 */
package viewkit.core.ext

import android.content.Context
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Adds 0.5 before truncating, so it rounds: at density 2.75, 3 dp gives 8.25 + 0.5 = 8.75, which
 * becomes 8 px.
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun View.setTopPadding(top: Int) {
    setPadding(paddingLeft, top, paddingRight, paddingBottom)
}
