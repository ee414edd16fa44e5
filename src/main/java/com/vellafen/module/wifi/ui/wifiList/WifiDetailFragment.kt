package com.vellafen.module.wifi.ui.wifiList

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route

import app.core.base.ui.fragment.BaseFragment
import app.core.base.util.ResourceUtil
import app.core.module.wifi.R
import app.core.module.wifi.databinding.WifiFragmentWifiDetailBinding
import app.core.module.wifi.ui.list.ViewModelFactory
import app.core.module.wifi.ui.list.WifiListViewModel
import app.wifi.data.model.wifi.WifiInfo

/**
 * One network's detail: name, signal, security and whether it is connected and saved. The network
 * comes as the Parcelable "wifi_info" that WifiMenuHelper.showDetail puts in the route.
 */
@Route(path = "/wi/fragment/detail")
class WifiDetailFragment : BaseFragment<WifiFragmentWifiDetailBinding, WifiListViewModel>() {

    override fun getLayoutId() = R.layout.wifi_fragment_wifi_detail

    /** The page keeps no state of its own: it takes the list's view model from the activity. */
    override fun createViewModel() =
        ViewModelProvider(requireActivity(), ViewModelFactory()).get(WifiListViewModel::class.java)

    override fun initView() {
        // Toolbar, as the list's
        mBinding.toolbarLayout.toolbarContainer.setBackgroundResource(R.color.white)
        mBinding.toolbarLayout.toolbar.run {
            title = "\u7f51\u7edc\u8be6\u60c5"
            setTitleTextColor(ResourceUtil.getColor(R.color.OpenColorTextBlack))
            navigationIcon = ResourceUtil.getDrawable(R.drawable.wifi_icon_back_black)
            // The page sits on the back stack above the list, so back returns to the list.
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }

        val wifi = requireArguments().getParcelable<WifiInfo>("wifi_info") ?: return
        mBinding.wifiDetailNameTv.text = wifi.ssid
        mBinding.wifiDetailSignalTv.text = "\u4fe1\u53f7\u5f3a\u5ea6\uff1a${wifi.level} dBm"
        mBinding.wifiDetailSecurityTv.text = "\u5b89\u5168\u6027\uff1a" +
            if (wifi.securityType == WifiInfo.SECURITY_OPEN) "\u5f00\u653e" else "\u52a0\u5bc6"
        mBinding.wifiDetailStateTv.text = "\u72b6\u6001\uff1a" +
            (if (wifi.isConnected) "\u5df2\u8fde\u63a5" else "\u672a\u8fde\u63a5") + "\uff0c" +
            (if (wifi.hasSavedPassword()) "\u5df2\u4fdd\u5b58" else "\u672a\u4fdd\u5b58")
    }
}
