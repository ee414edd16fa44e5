package app.base.ui.nav.tab;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

/**
 * One tab of the bottom navigation: the host shows it while isEnabled(), takes its page from
 * getFragment() or else from getFragmentProvider(), and calls onTabClick() on a tap.
 */
public abstract class BaseNavTab {
    public abstract int getType();

    public abstract String getTitle();

    public abstract int getIconRes();

    public abstract Fragment getFragment();

    public abstract Provider<Fragment> getFragmentProvider();

    public abstract void onTabClick();

    public boolean isEnabled() {
        return true;
    }
}
