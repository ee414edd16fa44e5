package app.core.base.util

import android.content.Intent
import android.provider.Settings

/** Location settings. */
object LocationUtil {
    /** Opens the system location settings; newTask starts them from the application context. */
    fun openLocationSetting(newTask: Boolean) {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AppContext.get().startActivity(intent)
    }
}
