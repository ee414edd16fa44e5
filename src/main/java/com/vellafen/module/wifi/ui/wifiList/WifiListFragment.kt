/*
 * Shows scanned Wi-Fi networks and status rows in a swipe-to-refresh list, and sends row taps to a
 * menu dialog, a connect call, or permission and settings actions. The repository's status data
 * and scanned-list data are merged in a MediatorLiveData. On each merge the fragment reads both
 * current values and passes them to the view model, whose listData comes back through submitList.
 * submitList delays each update and cancels the pending one, so rapid emissions collapse into one
 * adapter refresh. The view model is scoped to the activity, so its LiveData values outlive this
 * fragment's view.
 */
package com.vellafen.module.wifi.ui.wifiList

import android.os.Build
import android.view.View

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.core.base.ui.fragment.BaseFragment
import app.core.base.util.LocationUtil
import app.core.base.util.ResourceUtil
import app.core.base.util.WifiUtil
import app.core.data.wifi.model.WifiListType
import app.core.data.wifi.model.WifiRepository
import app.core.module.wifi.R
import app.core.module.wifi.databinding.WifiFragmentWifiListBinding
import app.core.module.wifi.ui.binder.WifiDataBinder
import app.core.module.wifi.ui.binder.WifiListTypeBinder
import app.core.module.wifi.ui.list.ViewModelFactory
import app.core.module.wifi.ui.list.WifiListViewModel
import app.lib.common.ad.config.AdConfig
import app.wifi.data.model.wifi.WifiInfo
import app.wifi.dialog.WifiMenuDialog
import app.wifi.feature.home.log.LogUtils
import app.wifi.menu.dialog.WifiMenuHelper
import com.app.common.adapter.BaseItemBinder
import com.drakeet.multitype.MultiTypeAdapter

@Route(path = "/wi/fragment/wifi_list")
class WifiListFragment : BaseFragment<WifiFragmentWifiListBinding, WifiListViewModel>() {
    /**
     * Holds the pending delayed list update, which each submitList call cancels and replaces.
     */
    private var loadJob: Job? = null
    /**
     * Time of the submitList call whose job last ran to the end; it starts at 0, so the first call
     * always takes the 500 ms wait.
     */
    private var lastUpdateTime = 0L
    /**
     * Built on first use inside submitList, after construction, so itemListener and
     * typeClickListener declared below are already set. WifiInfo items render as network rows and
     * WifiListType items as status rows, so one list may mix both.
     */
    private val adapter: MultiTypeAdapter by lazy {
        val wifiPageAdapter = MultiTypeAdapter()
        wifiPageAdapter.register(WifiInfo::class, WifiDataBinder().apply {
            setOnItemClickListener(itemListener)
        })
        wifiPageAdapter.register(
            WifiListType::class,
            WifiListTypeBinder().apply { setOnItemClickListener(typeClickListener) })
        wifiPageAdapter
    }
    private val itemListener = object : BaseItemBinder.OnItemClickListener<WifiInfo> {
        override fun onItemClick(view: View, position: Int, t: WifiInfo) {
            // The more icon opens the per-network menu; a tap anywhere else on the row connects to
            // that network.
            if (view.id == R.id.item_wifi_info_more_iv) {
                LogUtils.d(PAGE_TAG, "onItemClick: DisplayMore position:$position, t:$t")
                WifiMenuDialog.FACTORY.create(t).show(parentFragmentManager, "WifiMenuDialogFragment")
            } else {
                LogUtils.d(PAGE_TAG, "onItemClick: other position:$position, t:$t")
                WifiMenuHelper.INSTANCE.connect(requireActivity(), t)
            }
        }
    }

    private val typeClickListener = object : BaseItemBinder.OnItemClickListener<WifiListType> {
        override fun onItemClick(view: View, position: Int, t: WifiListType) {
            LogUtils.d(PAGE_TAG, "onItemClick: t:$t")
            when (t) {
                WifiListType.TYPE_LOCATION_PERMISSION -> {
                    viewModel.requestLocationPermission(requireActivity())
                }
                WifiListType.TYPE_LOCATION_DISABLE -> {
                    LocationUtil.openLocationSetting(true)
                }
                else -> {
                    // Every type other than the two location cases goes to WifiUtil.openWifi.
                    WifiUtil.openWifi(true)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.wifi_fragment_wifi_list

    fun submitList(list: List<Any>) {
        // Cancelling first lets a list that arrives during the wait replace the pending one: calls
        // at 0 ms and 200 ms give a single update with the second list at about 700 ms.
        loadJob?.cancel()
        loadJob = mainScope.launch {
            val now = System.currentTimeMillis()
            if (now - lastUpdateTime >= HALF_SECOND) {
                delay(HALF_SECOND)
            } else {
                delay(0)
            }
            // The adapter is attached on the first delivery only; later runs just swap its items.
            if (mBinding.wifiListRecycler.adapter == null) {
                mBinding.wifiListRecycler.adapter = adapter
            }
            adapter.items = list
            // The items are replaced wholesale, so the whole list is rebound.
            adapter.notifyDataSetChanged()
            // Records when the request was made, not when it finished.
            lastUpdateTime = now
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        val liveData = MediatorLiveData<Boolean>()
        // Rebuild the list whenever the wifi status or the scanned wifi list changes
        WifiRepository.apply {
            // Both sources only set true, and the observer below reads the current values itself,
            // so a change to either one rebuilds from the latest status and list together.
            liveData.addSource(
                instance.statusData,
                ListLoadedObserver(liveData)
            )
            liveData.addSource(instance.wifiListData, Observer {
                // A new scanned list ends a pull-to-refresh because emitting on refreshingData
                // triggers the observer that stops the spinner.
                viewModel.refreshingData.setValue(false)
                liveData.setValue(true)
            })
            liveData.observe(viewLifecycleOwner, Observer {
                if (it == true) {
                    val status = instance.statusData.value
                    val wifis = instance.wifiListData.value
                    viewModel.updateWifiList(status, wifis)
                }
            })
            viewModel.listData.observe(viewLifecycleOwner, Observer { submitList(it) })
        }

        viewModel.finishData.observe(viewLifecycleOwner, Observer {
            if (it == true) {
                // The flag is reset before leaving because the activity-scoped view model keeps
                // the value. A true left in place would be delivered again to the next view's
                // observer and close the page at once.
                viewModel.finishData.value = false
                requireActivity().onBackPressed()
            }
        })

        // Any emission, true or false, stops the spinner.
        viewModel.refreshingData.observe(viewLifecycleOwner, Observer { mBinding.wifiListRefresh.isRefreshing = false })
    }

    override fun loadAd() {
        viewModel.loadAd(
            this.requireActivity(),
            AdConfig.getWifiListAdId(),
            mBinding.wifiListAdLayout
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // Starts a new scan each time the page comes to the foreground.
        WifiRepository.instance.startScan()
    }

    private var viewCache: HashMap<Int, View>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun createViewModel(): WifiListViewModel {
        // The provider is keyed on the activity, so this fragment shares one WifiListViewModel
        // with anything else that requests it from the same activity.
        return ViewModelProvider(
            requireActivity(),
            ViewModelFactory()
        ).get(WifiListViewModel::class.java)
    }

    override fun initView() {
        // Light status bar over a full-screen layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag needs API 23, hence the version check.
            requireActivity().window?.decorView?.apply {
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        // Toolbar
        mBinding.toolbarLayout.toolbarContainer.setBackgroundResource(R.color.white)
        mBinding.toolbarLayout.toolbar.run {
            title = "WiFi\u5217\u8868"

            val resource = ResourceUtil
            setTitleTextColor(resource.getColor(R.color.OpenColorTextBlack))
            navigationIcon = resource.getDrawable(R.drawable.wifi_icon_back_black)
            setNavigationOnClickListener {
                // Leaving the page goes through finishData, observed in onViewCreated().
                viewModel.finishData.setValue(true)
            }
        }
        // RecyclerView
        mBinding.wifiListRecycler.run {
            layoutManager = LinearLayoutManager(this@WifiListFragment.context)
        }
        // Refresh
        mBinding.wifiListRefresh.run {
            setColorSchemeResources(R.color.WifiColorGreen)
            setOnRefreshListener {
                // Re-requests data and reloads the ad; the spinner clears only when refreshingData
                // emits.
                viewModel.refresh()
                viewModel.loadAd(
                    this@WifiListFragment.requireActivity(),
                    AdConfig.getWifiListAdId(),
                    mBinding.wifiListAdLayout
                )
            }
        }
    }

    companion object {
        private const val PAGE_TAG = "WifiListFragment"
        /**
         * Wait in milliseconds before a submitted list is shown.
         */
        private const val HALF_SECOND = 500L
    }
}
