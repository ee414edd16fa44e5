/*
 * Builds a Wi-Fi home screen from four RecyclerViews that are filled from the HomeData emitted by
 * the MainViewModel, which is scoped to the host activity. initView sets up the toolbar, the
 * switch button and a layout manager for each list. onViewCreated places a HomeHeaderFragment in
 * the header container and observes homeData. Each emission refills the home, ad, biz and jump
 * lists in that order, and each list gets its adapter the first time it is filled. Taps in the
 * home and biz grids go through HomeViewModel.jump, and then MainViewModel.refreshItem is given
 * the same adapter and position so that the tapped row can be updated.
 */
package com.vellafen.vest.blue13wifi.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drakeet.multitype.MultiTypeAdapter;
import app.ad.ui.renderer.TipWhiteNativeAdRenderer;
import com.module.base.ui.adapter.OnItemClickListener;
import com.module.base.ui.fragment.BaseFragment;
import com.module.base.util.ResourceUtil;
import com.module.common.entity.AdItem;
import com.module.common.entity.BizMenu;
import com.module.common.entity.HomeMenu;
import com.module.feature.wifi.R;
import app.ui.databinding.items.RecyclerListBinding;
import com.module.feature.wifi.main.HomeHeaderFragment;
import com.module.feature.wifi.main.MainViewModel;
import com.module.feature.wifi.main.MainViewModelFactory;
import com.module.feature.wifi.main.binder.AdItemBinder;
import com.module.feature.wifi.main.binder.BizItemBinder;
import com.module.feature.wifi.main.binder.HomeItemBinder;
import app.welcome.startup.OnceClickKt;
import uikit.helper.style.StyleHelper;
import com.module.tools.ext.RouterKt;
import com.module.tools.fragment.FragmentUtil;
import com.module.wifi.core.entity.HomeData;
import com.module.wifi.core.stat.EventTracker;
import com.module.wifi.core.ui.home.HomeViewModel;
import com.module.wifi.core.ui.home.HomeViewModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/v_wi/fragment/home")
public class HomeFragment extends BaseFragment<RecyclerListBinding, HomeViewModel>{

    /**
     * Created on first access, which must happen while the fragment is attached, because
     * requireActivity throws otherwise. The instance comes from the activity's ViewModelStore, so
     * it outlives this fragment's view.
     */
    public final Lazy<MainViewModel> mainViewModel = LazyKt.lazy(new MainViewModelProvider());
    /**
     * The four adapters belong to the fragment instance, not to its view, so they survive view
     * destruction and are attached again by the set methods whenever a RecyclerView has no
     * adapter.
     */
    public final Lazy<MultiTypeAdapter> homeAdapter = LazyKt.lazy(new HomeAdapterInit());
    public final Lazy<MultiTypeAdapter> adAdapter = LazyKt.lazy(new AdAdapterInit());
    public final Lazy<MultiTypeAdapter> bizAdapter = LazyKt.lazy(new BizAdapterInit());
    public final Lazy<MultiTypeAdapter> jumpAdapter = LazyKt.lazy(IntegerAdapterFactory.instance);
    /**
     * Only ever cleared here, with a null check, because nothing in this class assigns it.
     */
    public HashMap viewCache;

    /**
     * Supplies the MainViewModel lazily, using MainViewModelFactory to build it when the activity
     * does not yet hold one.
     */
    private final class MainViewModelProvider extends Lambda<MainViewModel> implements Function0<MainViewModel> {
        MainViewModelProvider() {
            super(0);
        }

        @Override
        public final MainViewModel invoke() {
            return new ViewModelProvider(HomeFragment.this.requireActivity(), new MainViewModelFactory())
                    .get(MainViewModel.class);
        }
    }

    /**
     * Registers HomeMenu items with a HomeItemBinder whose click handler captures this same
     * adapter, so refreshItem can update the row that was tapped.
     */
    private final class HomeAdapterInit extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        HomeAdapterInit() {
            super(0);
        }

        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(HomeMenu.class,
                    new HomeItemBinder(new OnItemClickListener<HomeMenu>() {
                @Override
                public void onItemClick(View view, int position, HomeMenu item) {
                    HomeViewModel viewModel = HomeFragment.this.getMViewModel();
                    FragmentActivity activity = HomeFragment.this.requireActivity();
                    // Kotlin's default-argument bridge uses mask 4 (binary 100), which marks the
                    // third parameter, so the null passed for it is replaced by the parameter's
                    // declared default.
                    HomeViewModel.jump$default(viewModel, activity, item, null, 4, null);
                    // Runs after jump so the view model refreshes the tapped item at its adapter
                    // position once the navigation has been requested.
                    HomeFragment.this.getMainViewModel().refreshItem(adapter, position, item);
                }
            }));
            return adapter;
        }
    }

    /**
     * Builds the single-column ad list adapter, which draws each AdItem with an AdItemBinder bound
     * to the host activity.
     */
    private final class AdAdapterInit extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        AdAdapterInit() {
            super(0);
        }

        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            FragmentActivity activity = HomeFragment.this.requireActivity();
            adapter.register(AdItem.class,
                    new AdItemBinder(activity, null, 2, null));
            return adapter;
        }
    }

    /**
     * Same click flow as the home grid, but for BizMenu items: jump first, then refreshItem at the
     * tapped position.
     */
    private final class BizAdapterInit extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {
        BizAdapterInit() {
            super(0);
        }

        @Override
        public final MultiTypeAdapter invoke() {
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            adapter.register(BizMenu.class,
                    new BizItemBinder(new OnItemClickListener<BizMenu>() {
                @Override
                public void onItemClick(View view, int position, BizMenu item) {
                    HomeViewModel viewModel = HomeFragment.this.getMViewModel();
                    FragmentActivity activity = HomeFragment.this.requireActivity();
                    HomeViewModel.jump$default(viewModel, activity, item, null, 4, null);
                    HomeFragment.this.getMainViewModel().refreshItem(adapter, position, item);
                }
            }));
            return adapter;
        }
    }

    @Override
    public int getLayoutId() {
        return    R.layout.wifi_fragment_home;
    }

    /**
     * Nothing is loaded here, because all list content arrives through the homeData observer
     * registered in onViewCreated.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        LinearLayout titleLayout = getMBinding().titleLayout.headerLayout;
        // A transparent header lets whatever is behind the title bar show through.
        StyleHelper.applyColor(titleLayout, android.R.color.transparent);

        Toolbar toolbar = getMBinding().titleLayout.toolbar;
        // Clearing the navigation icon removes the back arrow from the toolbar on this top-level
        // screen.
        toolbar.setNavigationIcon(null);
        ResourceUtil helper = ResourceUtil.INSTANCE;
        toolbar.setTitleTextColor(helper.getColor( R.color.open_text_white));
        toolbar.setTitle(helper.getString(R.string.app_name));
        LinearLayoutCompat switchBtn = getMBinding().switchBtn;
        // Local Function1 for the switch button: it records the click with EventTracker and then
        // routes to the Wi-Fi list screen from the host activity.
        final class SwitchClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            public SwitchClickListener() {
                super(1);
            }

            @Override
            public Unit invoke(View view) {
                onSwitchClick(view);
                return Unit.INSTANCE;
            }

            public final void onSwitchClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                EventTracker.INSTANCE.onSwitchClick();
                FragmentActivity activity = HomeFragment.this.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
               RouterKt.navigate(activity, "/wi/fragment/wifi_list");
            }
        }

        // The listener is attached through OnceClickKt.onceClick rather than a plain
        // setOnClickListener.
        OnceClickKt.onceClick(switchBtn, new SwitchClickListener());
        RecyclerView recyclerView = getMBinding().homeRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.homeRecycler");
        // Home menu entries are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        recyclerView = getMBinding().adRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.adRecycler");
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 1));
        recyclerView = getMBinding().bizRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.bizRecycler");
        GridLayoutManager manager = new GridLayoutManager(this.getContext(), 3);
        // Each BizMenu takes one of the three columns and any other item takes the whole row. For
        // example, the items [BizMenu, BizMenu, other] give a row with two cells followed by a
        // full-width row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return HomeFragment.this.getBizAdapter().getItems().get(position) instanceof BizMenu ? 1 : 3;
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView = getMBinding().jumpRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.jumpRecycler");
        // The jump list is a plain vertical list and only ever holds one row (see setJumpItems).
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    }

    @Override
    public HomeViewModel createViewModel() {
        // Scoped to the activity, like MainViewModel, so this fragment reuses the HomeViewModel
        // the activity already holds and does not create a new one for each view.
        HomeViewModel vm = (new ViewModelProvider(this.requireActivity(), new HomeViewModelFactory())).get(HomeViewModel.class);
        Intrinsics.checkNotNullExpressionValue(vm, "ViewModelProvider(requir\u2026del::class.java\n        )");
        return vm;
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();
        FrameLayout layout = getMBinding().headerLayout;
        Intrinsics.checkNotNullExpressionValue(layout, "mBinding.headerLayout");
        // The block argument is only a placeholder consumer. What matters is that the header
        // container's id is used to place the header fragment.
        this.showHeader(layout.getId(), NoOpIntConsumer.instance);
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on recreation, at which point LiveData hands the latest HomeData to the new
        // observer.
        this.getMainViewModel().getHomeData().observe(this.getViewLifecycleOwner(), new Observer<HomeData>() {
            @Override
            public final void onChanged(HomeData it) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                HomeFragment.this.setHomeItems(it);
                HomeFragment.this.loadRecommendations();
                HomeFragment.this.setBizItems(it);
                HomeFragment.this.setJumpItems(it);
            }
        });
    }

    /**
     * Each call replaces the container's content with a fresh HomeHeaderFragment through the child
     * fragment manager. Mask 8 marks the fourth parameter of replace, so the null given there
     * takes its default.
     */
    public void showHeader(int containerId, Function1<? super Integer, Unit> block) {
        FragmentUtil fragmentUtil = FragmentUtil.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentUtil.replace$default(fragmentUtil, childFragmentManager, new HomeHeaderFragment(), containerId, null, 8,
                null);
    }

    @Override
    public void onDestroyView() {
        // The adapters outlive the view: the old lists let go of them (and of their observers).
        RecyclerListBinding binding = getMBinding();
        binding.homeRecycler.setAdapter(null);
        binding.adRecycler.setAdapter(null);
        binding.bizRecycler.setAdapter(null);
        binding.jumpRecycler.setAdapter(null);
        super.onDestroyView();
        // Runs after super, and only empties the map, so a null cache is skipped.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * The first call to any of these getters creates the value through its Lazy, and later calls
     * return the same instance.
     */
    public final MainViewModel getMainViewModel() {
        return this.mainViewModel.getValue();
    }

    public final MultiTypeAdapter getHomeAdapter() {
        return homeAdapter.getValue();
    }

    public final MultiTypeAdapter getAdAdapter() {
        return adAdapter.getValue();
    }

    public final MultiTypeAdapter getBizAdapter() {
        return bizAdapter.getValue();
    }

    public final MultiTypeAdapter getJumpAdapter() {
        return jumpAdapter.getValue();
    }

    /**
     * Attaches the shared adapter only when the grid has none, which happens on the first emission
     * after each view creation. The items are then replaced wholesale.
     */
    public final void setHomeItems(HomeData items) {
        RecyclerView recyclerView = getMBinding().homeRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.homeRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = getMBinding().homeRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.homeRecycler");
            recyclerView.setAdapter(this.getHomeAdapter());
        }

        // Copying into a new list keeps the adapter independent of HomeData's collection, and a
        // null homeList becomes an empty list that clears the grid.
        List list = new ArrayList();
        Collection homeList = items.getHomeList();
        if (homeList != null) {
            list.addAll(homeList);
        }

        this.getHomeAdapter().setItems(list);
        // A full refresh, because the whole list is swapped instead of diffed.
        this.getHomeAdapter().notifyDataSetChanged();
    }

    /**
     * Same attach-then-replace flow as setHomeItems, applied to the biz grid and to getBizList,
     * whose item types drive the span lookup set up in initView.
     */
    public final void setBizItems(HomeData items) {
        RecyclerView recyclerView = getMBinding().bizRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.bizRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = getMBinding().bizRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.bizRecycler");
            recyclerView.setAdapter(this.getBizAdapter());
        }

        List list = new ArrayList();
        Collection bizList = items.getBizList();
        if (bizList != null) {
            list.addAll(bizList);
        }
        this.getBizAdapter().setItems(list);
        this.getBizAdapter().notifyDataSetChanged();
    }

    /**
     * The jump list always gets exactly one element, the value of getJumpType. The jump adapter
     * registers only Integer items, so that value is rendered by JumpBinder.
     */
    public final void setJumpItems(HomeData items) {
        RecyclerView recyclerView = getMBinding().jumpRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.jumpRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = getMBinding().jumpRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.jumpRecycler");
            recyclerView.setAdapter(this.getJumpAdapter());
        }

        List list = new ArrayList();
        list.add(items.getJumpType());
        this.getJumpAdapter().setItems(list);
        this.getJumpAdapter().notifyDataSetChanged();
    }

    /**
     * Does not depend on HomeData. Each emission rebuilds the ad list as one AdItem with a new
     * TipWhiteNativeAdRenderer, and attaches the ad adapter first if the RecyclerView has none.
     */
    public final void loadRecommendations() {
        RecyclerView recyclerView = getMBinding().adRecycler;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.adRecycler");
        if (recyclerView.getAdapter() == null) {
            recyclerView = getMBinding().adRecycler;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.adRecycler");
            recyclerView.setAdapter(this.getAdAdapter());
        }

        List list = new ArrayList();
        list.add(new AdItem("推荐功能", "title_msg", new TipWhiteNativeAdRenderer()));
                    this.getAdAdapter().setItems(list);
                this.getAdAdapter().notifyDataSetChanged();
         }
}
