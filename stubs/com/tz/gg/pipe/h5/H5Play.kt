package com.tz.gg.pipe.h5

import android.content.Context
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider

/** Stand-in for the H5 play SDK's service (the SDK cannot be had here). */
interface H5Play : IProvider {
    fun start(context: Context)
}

/** Stand-in provider under "/h5/play": there is no H5 page to open, so it says so. */
@Route(path = "/h5/play")
class H5PlayStandIn : H5Play {
    override fun init(context: Context?) {}

    override fun start(context: Context) {
        Toast.makeText(context, "H5", Toast.LENGTH_SHORT).show()
    }
}
