package lib.ui.kit.ext

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

/** Click listener that lets one click through per 500 ms. */
fun View.onceClick(block: (View) -> Unit) {
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe { block(this) }
}
