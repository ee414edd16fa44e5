package lib.ui.kit.ext

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a route from an activity. */
object RouteLauncher {
    fun navigate(activity: Activity, path: String) {
        ARouter.getInstance().build(path).navigation(activity)
    }
}
