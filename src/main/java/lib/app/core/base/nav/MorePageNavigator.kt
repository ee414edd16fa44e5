package lib.app.core.base.nav

import com.alibaba.android.arouter.launcher.ARouter

/** Opens the "more" page through the router. */
object MorePageNavigator {
    const val PATH = "/more/page"

    fun open() {
        ARouter.getInstance().build(PATH).navigation()
    }
}
