package app.common.core.router.fragment;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import javax.inject.Provider;

/**
 * Builds the fragment that ARouter holds under the path; null when no page is registered there.
 */
public class RouteFragmentProvider implements Provider<Fragment> {
    private final String path;

    public RouteFragmentProvider(String path) {
        this.path = path;
    }

    @Override
    public Fragment get() {
        Object page = ARouter.getInstance().build(path).navigation();
        return page instanceof Fragment ? (Fragment) page : null;
    }
}
