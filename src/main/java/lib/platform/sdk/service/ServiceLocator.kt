package lib.platform.sdk.service

import com.alibaba.android.arouter.launcher.ARouter

/** Finds a service (a router provider) by its path; null when none is registered. */
object ServiceLocator {
    fun get(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
