/*
 * Hosts the landing scene: a toolbar titled from the scene info, plus a header and a content area
 * whose style is picked at random on each view setup. Back handling runs through one
 * lifecycle-bound callback, and the toolbar's navigation button feeds into it by calling the
 * activity's back press. A caller that builds the fragment through Factory.create can pass a
 * consumer that takes the first back press; otherwise, and after that first press, back presses
 * set the view model's close event. The view model is scoped to the activity, so the header
 * fragments in this package get the same instance and read the same scene info.
 */
package app.landing.ui;


import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

import app.scenes.base.ui.fragment.ViewModelFragment;
import app.scenes.common.callback.ResultConsumer;
import app.scenes.landing.ResourceIds;
import app.scenes.landing.databinding.LandingBinding;
import app.scenes.landing.model.HeaderType;
import app.scenes.landing.scene.presenter.HeaderPresenter;
import app.scenes.landing.ui.home.LandingViewModel;
import app.scenes.landing.ui.home.ViewModelFactory;

import uikit.helper.style.StyleHelper;

public final class LandingFragment extends ViewModelFragment<LandingBinding, LandingViewModel> {

    public static final Factory Factory = new Factory(null);
    /**
     * Set by Factory.create and cleared after its first use in BackPressedCallback, so it fires at
     * most once per assignment.
     */
    public ResultConsumer<Boolean> backConsumer;
    public HashMap viewCache;

    /**
     * Skips when no cache map was created, so it is a no-op on an empty fragment.
     */
    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.scenes_fragment_landing;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onPreBind() {
    }

    @Override
    public void setupViews() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        ComponentActivity activity = getActivity();
        // Tied to the view's lifecycle, so the callback leaves the activity's dispatcher when
        // this view is destroyed.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.addCallback(getViewLifecycleOwner(), new BackPressedCallback());
        }
        StyleHelper.applyColor(getBinding().titleLayout.headerLayout, android.R.color.transparent);
        Toolbar toolbar = getBinding().titleLayout.toolbar;
        toolbar.setTitle(getBoundViewModel().getSceneInfo().getTitle());
        // Sends the toolbar's navigation click through the activity's back handling, which reaches
        // BackPressedCallback while the view is started.
        toolbar.setNavigationOnClickListener(view -> {
            ComponentActivity hostActivity = getActivity();
            if (hostActivity != null) {
                hostActivity.onBackPressed();
            }
        });
        setupHeaderAndContent();
    }

    /**
     * Picks one of the two listed types with equal odds using the default Kotlin random source, so
     * the header style can change each time the view is set up.
     */
    public final HeaderType chooseHeaderType() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(HeaderType.DEFAULT);
        arrayList.add(HeaderType.CLEAN);
        return (HeaderType) CollectionsKt.random(arrayList, Random.Default);
    }

    /**
     * The type is chosen once and passed to both presenter calls, so the header and the content
     * always agree on the style.
     */
    public final void setupHeaderAndContent() {
        HeaderType headerType = chooseHeaderType();
        HeaderPresenter headerPresenter = getBoundViewModel().getHeaderPresenter();
        headerPresenter.showHeader(requireActivity(), getBinding().headerLayout, headerType);
        HeaderPresenter contentPresenter = getBoundViewModel().getHeaderPresenter();
        contentPresenter.showContent(requireActivity(), getBinding().contentLayout, headerType);
    }

    @Override
    public LandingViewModel createViewModel() {
        // Scoped to the activity rather than this fragment, so the same LandingViewModel is
        // returned to every fragment that asks with the same activity.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory()).get(LandingViewModel.class);
    }

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The consumer is stored on the new instance before it is returned; passing null leaves
         * back presses to go straight to the close event.
         */
        public final LandingFragment create(ResultConsumer<Boolean> resultConsumer) {
            LandingFragment landingFragment = new LandingFragment();
            setBackConsumer(landingFragment, resultConsumer);
            return landingFragment;
        }
    }

    public final class BackPressedCallback extends OnBackPressedCallback {
        public BackPressedCallback() {
            // Enabled from the start, so it takes every back press while the view is started.
            super(true);
        }

        /**
         * With a consumer, the first press calls it with true and drops it, so the second press
         * falls into the null branch and sets the close event. The callback stays enabled, so the
         * activity's default back action does not run while it is registered.
         */
        @Override
        public void handleOnBackPressed() {
            if (LandingFragment.this.backConsumer == null) {
                LandingFragment.this.getBoundViewModel().getCloseEvent().setValue(true);
                return;
            }
            ResultConsumer<Boolean> resultConsumer = LandingFragment.this.backConsumer;
            if (resultConsumer != null) {
                resultConsumer.onResult(true);
            }
            LandingFragment.this.backConsumer = null;
        }
    }

    public static final void setBackConsumer(LandingFragment landingFragment, ResultConsumer resultConsumer) {
        landingFragment.backConsumer = resultConsumer;
    }

    public static final LandingViewModel getViewModel(LandingFragment landingFragment) {
        return landingFragment.getBoundViewModel();
    }

    public static final ResultConsumer getBackConsumer(LandingFragment landingFragment) {
        return landingFragment.backConsumer;
    }

}
