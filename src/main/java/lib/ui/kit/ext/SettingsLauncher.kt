package lib.ui.kit.ext

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the settings page through the router. */
object SettingsLauncher {
    const val PATH = "/setting/page"

    fun open(context: Context) {
        ARouter.getInstance().build(PATH).navigation(context)
    }
}
