/*
 * The typed binding of the landing screen holds the binding of the included title layout and the
 * two FrameLayouts that take the header and the content. The static inflate and bind go through
 * DataBindingUtil for this layout id.
 */
package app.scenes.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lfandroidhhj.gmctsalloy.R;

/** Binding of layout scenes_fragment_landing. */
public abstract class LandingBinding extends ViewDataBinding {
    public final TitleLayoutBinding titleLayout;

    public final FrameLayout headerLayout;

    public final FrameLayout contentLayout;

    /**
     * The title field is a nested binding, not a view, so its views are reached through
     * titleLayout.
     */
    protected LandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding titleLayout, FrameLayout headerLayout, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
    }

    public static LandingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller adds the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing, root, attachToRoot);
    }

    public static LandingBinding bind(View view) {
        // This binds a view that is already inflated; the null argument selects the default
        // binding component.
        return (LandingBinding) bind(null, view, R.layout.scenes_fragment_landing);
    }
}
