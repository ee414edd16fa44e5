package lib.app.core.common.log

import android.util.Log

/** Debug log of the magic camera module. */
class AppLogger private constructor(private val tag: String) {

    fun d(msg: String) {
        Log.d(tag, msg)
    }

    companion object {
        private val default = AppLogger("MagicCamera")

        fun get(): AppLogger = default
    }
}
