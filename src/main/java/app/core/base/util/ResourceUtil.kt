/*
 * Reads colors and drawables through the application context, so theme-dependent resources resolve
 * against the application theme and not an activity's.
 */
package app.core.base.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Resources of the application context. */
object ResourceUtil {
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContext.get(), id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(AppContext.get(), id)
}
