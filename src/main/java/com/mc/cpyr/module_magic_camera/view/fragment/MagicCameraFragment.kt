/*
 * Builds the magic camera home screen: a toolbar, a two-column grid of effect cards that leads to
 * the photo preview route, and a ViewPager2 of tab pages kept in step with a TabLayout. Data comes
 * from the activity-scoped MagicCameraViewModel. Each wallpaper emission re-enables app bar
 * scrolling and is handed back to handleWallpaperData, and each tab text list it publishes
 * rebuilds the pages through setupTabs. The view state drives the loading indicator, and an error
 * state empties tabFragments, which the pager adapter reads for both its page count and its pages.
 * Observers set up in onCreateView follow the view lifecycle, while the view-state observer is
 * owned by the fragment and replaced on each resume.
 */
package com.mc.cpyr.module_magic_camera.view.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tz.gg.pipe.h5.H5Play
import lib.app.core.base.helper.FragmentLifecycleBinder
import lib.app.core.base.nav.MorePageNavigator
import app.ui.base.BaseBindingFragment
import lib.app.core.base.ui.ErrorState
import lib.app.core.base.ui.LoadState
import lib.app.core.base.ui.SuccessState
import app.effect.EffectType
import lib.app.core.common.log.AppLogger
import lib.app.core.common.state.CurrentEffect
import app.effect.track.AppPrefs
import app.effect.track.TrackEvents
import lib.app.core.common.viewmodel.MagicCameraViewModel
import lib.app.core.magic.R
import lib.app.core.magic.bean.CardItem
import lib.app.core.magic.databinding.MagicFragmentMainBinding
import lib.app.core.magic.view.adapter.CardItemAdapter
import lib.app.core.magic.view.tab.TabFragment
import lib.framework.core.android.app.util.AppHolder
import lib.platform.sdk.core.AuditSwitch
import lib.platform.sdk.core.StatReporter
import lib.platform.sdk.service.ServiceLocator
import lib.ui.kit.ext.RouteLauncher
import lib.ui.kit.ext.SettingsLauncher
import lib.ui.kit.ext.onceClick
import viewkit.core.ext.dp
import viewkit.core.ext.setBackgroundColorRes
import viewkit.core.ext.setTopPadding

/**
 * Registered under this path so ARouter can build the fragment by path instead of by class.
 */
@Route(path = "/magic/camera/home")
class MagicCameraFragment : BaseBindingFragment<MagicFragmentMainBinding>() {

    /**
     * Assigned only in setupTabs, so the error-state handler checks isInitialized before notifying
     * it in case no tab list has arrived yet.
     */
    lateinit var wallpaperAdapter: FragmentStateAdapter
    /**
     * Filled once by addDefaultCards in initLayout and handed to CardItemAdapter; the click
     * handler indexes into this list with the position the adapter reports.
     */
    private val cardItems: MutableList<CardItem> = ArrayList()
    lateinit var adapter: CardItemAdapter
    /**
     * Epoch milliseconds of the last card tap, used by the one-second tap filter.
     */
    private var lastClickTime = 0L
    /**
     * Position of the tab last reported as selected; the go-top button scrolls the page at this
     * index.
     */
    private var selectedTabIndex = 0
    private var viewCache: HashMap<*, *>? = null

    /**
     * Scoped to the activity, so any fragment of the same activity that asks for
     * MagicCameraViewModel this way gets this instance; NewInstanceFactory needs a no-argument
     * constructor.
     */
    private val viewModel: MagicCameraViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(MagicCameraViewModel::class.java)
    }

    /**
     * Page fragments in tab order: setupTabs refills it, the error state empties it, and the pager
     * adapter and go-top button read from it.
     */
    val tabFragments: MutableList<TabFragment> by lazy {
        ArrayList<TabFragment>()
    }

    init {
        FragmentLifecycleBinder(this)
    }

    /**
     * Returns the same lazy instance, so the base class and this fragment work with one view
     * model.
     */
    override fun createViewModel() = this.viewModel

    override fun onFirstStart() {
        super.onFirstStart()
    }

    /**
     * 初次启动
     * @return true 是 false 否
     */
    private fun isFirstLaunch(): Boolean {
        // A stored new-user time of zero is taken to mean first launch.
        return AppPrefs.instanceLazy.value.getNewUserTime() == 0L
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MagicFragmentMainBinding {
        return MagicFragmentMainBinding.inflate(inflater, container, false)
    }

    private fun setupToolbar() {
        binding.magicCameraInc.magicCameraToolbar.setBackgroundColorRes(R.color.white)
        if (isAdded) {
            // The 8 dp top padding is applied only while attached, because requireContext throws
            // when the fragment has no context.
            binding.magicCameraInc.magicCameraToolbar.setTopPadding(requireContext().dp(8))
        }
        val activity = requireActivity()
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.magicCameraInc.magicCameraToolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        binding.magicCameraInc.magicCameraSetting.setOnClickListener {
            SettingsLauncher.open(requireContext())
        }
        // While auditing, the button is INVISIBLE rather than GONE, so it keeps its space in the
        // toolbar.
        if (AuditSwitch.isAuditing()) {
            binding.magicCameraInc.magicCameraHongBao.visibility = View.INVISIBLE
        } else {
            binding.magicCameraInc.magicCameraHongBao.visibility = View.VISIBLE
        }
        binding.magicCameraInc.magicCameraHongBao.setOnClickListener {
            // The H5 page opens only if the fragment has an activity and the service locator
            // returns an H5Play for this path; otherwise the tap does nothing.
            if (this@MagicCameraFragment.activity is Activity) {
                (ServiceLocator.get("/h5/play") as H5Play?)?.apply {
                    this.start(requireContext())
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isFirstLaunch()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class creates the view first, so the observers below can use the binding and
        // viewLifecycleOwner.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        AppLogger.get().d("MagicCameraFragment onCreateView")
        setupObservers()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        // One observer at a time: the one of the last resume is replaced.
        viewModel.viewState.removeObservers(this)
        // LoadState and ErrorState both show the loading indicator and tip; only SuccessState
        // hides them.
        viewModel.viewState.observe(this) { state ->
            when (state) {
                is LoadState -> {
                    AppLogger.get().d("LoadState")
                    //加载
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                }

                is SuccessState -> {
                    AppLogger.get().d("SuccessState")
                    //成功
                    binding.magicCameraHomeLoading.visibility = View.GONE
                    binding.magicCameraHomeLoadTip.visibility = View.GONE
                }

                is ErrorState -> {
                    AppLogger.get().d("ErrorState")
                    //失败
                    binding.magicCameraHomeLoading.visibility = View.VISIBLE
                    binding.magicCameraHomeLoadTip.visibility = View.VISIBLE
                    //清空Fragment列表
                    tabFragments.clear()
                    // Runs only once setupTabs has created the adapter; with the list now empty,
                    // the adapter reports zero pages.
                    if (::wallpaperAdapter.isInitialized) wallpaperAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initLayout() {
        AppLogger.get().d("initLayout")
        AppLogger.get().d("趣拍packageName = ${AppHolder.getApp().packageName}")
        // When the app's package name equals this value, the more button is removed, settings is
        // hidden but keeps its space, and the title text is replaced.
        if (AppHolder.getApp().packageName == "com.mvideoc.qp") {
            binding.magicCameraInc.magicCameraMore.visibility = View.GONE
            binding.magicCameraInc.magicCameraSetting.visibility = View.INVISIBLE
            binding.magicCameraInc.magicCameraTitle.text = "美化"
        }
        setupToolbar()
        //初始化默认卡片数据
        addDefaultCards()

        // Created after addDefaultCards, so the adapter starts with the two default cards.
        adapter = CardItemAdapter(cardItems)
        binding.magicCameraInc.magicCameraList.adapter = adapter
        // The two-column grid is set only while attached, since requireContext needs a context.
        if (isAdded) binding.magicCameraInc.magicCameraList.layoutManager = GridLayoutManager(requireContext(), 2)
        // Click listeners
        adapter.setOnItemClickListener { _, _, position ->
            val currentTime = System.currentTimeMillis()
            // Taps less than one second after the previous tap are ignored. Because lastClickTime
            // is written on every tap, taps at 0, 800 and 1600 ms open the preview only once: each
            // gap from the previous tap is under 1000.
            if (currentTime - lastClickTime > 1000) {  // 1000 毫秒内不允许重复点击
                // 处理点击事件
                val cardItem = cardItems[position]
                val type = cardItem.type
                // The chosen effect is stored before navigating to the preview route.
                CurrentEffect.update(type)
                AppLogger.get().d("type = $type")
                // Each of these four effect types sends its own click event; any other type sends
                // none but still navigates.
                when (type) {
                    EffectType.CARTOON -> TrackEvents.instance.trackHomeCartoonClick()
                    EffectType.SWAP_GENDER -> TrackEvents.instance.trackHomeGenderClick()
                    EffectType.BACK_CHILDHOOD -> TrackEvents.instance.trackHomeChildhoodClick()
                    EffectType.AGE_CHANGE -> TrackEvents.instance.trackHomeAgedClick()
                    else -> {}
                }
                ARouter.getInstance().build("/photo/preview").navigation()
            }
            lastClickTime = currentTime  // 更新最后一次点击时间
        }
        binding.magicCameraInc.magicBannerAnim.onceClick {
            // The banner tap is tracked before navigating to the background route.
            TrackEvents.instance.trackHomeBannerClick()
            RouteLauncher.navigate(requireActivity(), "/change/background/bg")
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Insertion order is grid order: the childhood card comes first, then gender swap, each titled
     * with its effect type's label.
     */
    private fun addDefaultCards() {
        cardItems.add(
            CardItem(
                EffectType.BACK_CHILDHOOD,
                R.drawable.magic_camera_home_back_childhood_icon,
                EffectType.BACK_CHILDHOOD.label,
                "点击看看童年的你"
            )
        )
        cardItems.add(
            CardItem(
                EffectType.SWAP_GENDER,
                R.drawable.magic_camera_home_gender_icon,
                EffectType.SWAP_GENDER.label,
                "一秒切换照片性别"
            )
        )
    }

    /**
     * 根据标签文字创建Tab页面
     */
    private fun setupTabs(tabTextList: List<String>) {
        // Clearing first makes a new tab list replace the old pages instead of appending to them.
        tabFragments.clear()
        tabTextList.forEach {
            tabFragments.add(
                TabFragment.create(
                    "MAGIC_CAMERA_TAB_FRAGMENT", it
                )
            )
        }
        // A new adapter for each tab list, built on this fragment, so the pages are child
        // fragments of it.
        wallpaperAdapter = object : FragmentStateAdapter(this@MagicCameraFragment) {
            override fun getItemCount(): Int = tabFragments.size
            override fun createFragment(position: Int): Fragment {
                // Pages are the prebuilt instances in tabFragments, which also gives the count, so
                // an error state that empties the list leaves no page to create.
                return tabFragments[position]
            }
        }
        // Keeps one page on each side of the current page alive.
        binding.magicCameraHomeViewPager.offscreenPageLimit = 1
        // The pager's own state is neither saved nor restored with the view hierarchy.
        binding.magicCameraHomeViewPager.isSaveEnabled = false
        binding.magicCameraHomeViewPager.adapter = wallpaperAdapter

        // 同步TabLayout和ViewPager2; the listeners of an earlier tab list go first
        binding.magicCameraHomeTabLayout.clearOnTabSelectedListeners()
        // With autoRefresh on, tabs are regenerated when the adapter's data changes, and
        // smoothScroll animates tab-click page changes; each tab's text comes from the same index
        // of tabTextList as its page.
        TabLayoutMediator(
            binding.magicCameraHomeTabLayout, binding.magicCameraHomeViewPager, true, true
        ) { tab, position ->
            tab.text = tabTextList[position]
        }.attach()

        // 为TabLayout设置选择监听器
        binding.magicCameraHomeTabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Recorded so the go-top button knows which page to scroll.
                    selectedTabIndex = tab?.position!!
                    AppLogger.get().d("当前的tab select = $selectedTabIndex, text = ${tab!!.text}")
                    TrackEvents.instance.trackWallpaperFlowTabClick()
                    // Reports the tab text under the "from" key.
                    StatReporter.onEvent("Z_wallpaper_flow_tab_click", mapOf("from" to tab.text.toString()))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
    }

    private fun setupObservers() {
        //禁用可滑动
        disableAppBarLayoutScrolling()
        // App bar scrolling stays off until wallpaper data arrives; each emission re-enables it
        // and passes the data back to the view model.
        viewModel.wallPaperLiveData.observe(viewLifecycleOwner) { tabs ->
            AppLogger.get().d("wallPaperLiveData为空")
            //允许可滑动
            enableAppBarLayoutScrolling()
            viewModel.handleWallpaperData(tabs)
        }

        viewModel.tabTextList.observe(viewLifecycleOwner) {
            AppLogger.get().d("MagicCameraFragment vm.tabTextList.observe1")
            AppLogger.get().d("MagicCameraFragment vm.tabTextList.observe2")
            // Each new tab list rebuilds all pages and tab listeners.
            setupTabs(it)
        }
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset < -1000) {
                binding.magicCameraHomeGoTop.visibility = View.VISIBLE
            } else {
                binding.magicCameraHomeGoTop.visibility = View.INVISIBLE
            }
        })

        // The tap acts only when the app bar is offset and at least one page exists: the selected
        // page scrolls to its top, then the offset is set to 0 to fully expand the bar.
        // selectedTabIndex must be a valid index into tabFragments.
        binding.magicCameraHomeGoTop.setOnClickListener {
            //滚动回到顶部
            val layoutParams: CoordinatorLayout.LayoutParams =
                binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

            (layoutParams.behavior as? AppBarLayout.Behavior)?.let { behavior ->
                //非0才配置
                if (behavior.topAndBottomOffset != 0 && tabFragments.size > 0) {
                    (tabFragments[selectedTabIndex]).scrollToTop()

                    behavior.setTopAndBottomOffset(0) // 程序化滚动到完全展开状态
                }
            }
        }
        // Opens the more page on tap.
        binding.magicCameraInc.magicCameraMore.onceClick {
            MorePageNavigator.open()
        }
    }

    /**
     * 允许可滑动
     */
    private fun enableAppBarLayoutScrolling() {
        // With the scroll flag alone, the header scrolls off with the content.
        binding.llInclude.let { view ->
            (view.layoutParams as AppBarLayout.LayoutParams).scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }
    }

    /**
     * 改为不可滑动
     */
    private fun disableAppBarLayoutScrolling() {
        // Zero scroll flags keep the header fixed while the content scrolls.
        binding.llInclude.let { view ->
            (view.layoutParams as AppBarLayout.LayoutParams).scrollFlags = 0
        }
    }
}
