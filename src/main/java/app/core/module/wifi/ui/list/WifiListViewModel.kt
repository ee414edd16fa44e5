/*
 * Builds the rows of the Wi-Fi list from a WifiStatus and the scanned networks, and publishes them
 * through listData. It also asks for the location permission and starts a scan through
 * WifiRepository. loadAd logs the request and then clears and hides the ad container.
 */
package app.core.module.wifi.ui.list

import android.Manifest
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.data.wifi.model.WifiListType
import app.core.data.wifi.model.WifiRepository
import app.core.data.wifi.model.WifiStatus
import app.wifi.data.model.wifi.WifiInfo

/** The Wi-Fi list: status rows for what stops the scan, then the networks. */
class WifiListViewModel : ViewModel() {
    val refreshingData = MutableLiveData<Boolean>()
    /**
     * Holds mixed rows: WifiListType entries first, then WifiInfo networks; the list binders tell
     * them apart by type.
     */
    val listData = MutableLiveData<List<Any>>()
    val finishData = MutableLiveData<Boolean>()

    fun updateWifiList(status: WifiStatus?, list: List<WifiInfo>?) {
        val items = ArrayList<Any>()
        if (status != null) {
            // Permission comes first: the location-off row shows only once permission is granted,
            // so both are never shown together.
            if (!status.isLocationPermission) {
                items.add(WifiListType.TYPE_LOCATION_PERMISSION)
            } else if (!status.isLocationEnabled) {
                items.add(WifiListType.TYPE_LOCATION_DISABLE)
            }
            // Checked apart from location, so with nothing allowed the rows are the permission
            // row, then the Wi-Fi row, then any networks.
            if (!status.isWifiEnabled) items.add(WifiListType.TYPE_WIFI_DISABLE)
        }
        list?.let { items.addAll(it) }
        // A null status and a null list still publish an empty list. setValue must run on the main
        // thread.
        listData.value = items
    }

    fun requestLocationPermission(activity: FragmentActivity) {
        // Asks for fine and coarse location together; the answer reaches the activity's
        // onRequestPermissionsResult with code 1001.
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_LOCATION)
    }

    /** No ad SDK is served here: the slot is asked for and stays empty (no fill). */
    fun loadAd(activity: FragmentActivity, adId: String, container: ViewGroup) {
        Log.d(TAG, "loadAd: $adId in ${activity.javaClass.simpleName}")
        // The container is emptied and set to GONE, so the ad slot takes no space on the screen.
        container.removeAllViews()
        container.visibility = View.GONE
    }

    fun refresh() {
        WifiRepository.instance.startScan()
    }

    companion object {
        private const val TAG = "WifiListViewModel"
        private const val REQUEST_LOCATION = 1001
    }
}
