package lib.ui.kit.ext

import android.view.View
import app.welcome.startup.OnceClickKt

/** Click listener that lets one click through per 500 ms (the app's OnceClickKt). */
fun View.onceClick(block: (View) -> Unit) {
    OnceClickKt.onceClick(this, block)
}
