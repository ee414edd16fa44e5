/*
 * The typed binding of the default landing header holds its name and description text views. The
 * static inflate and bind go through DataBindingUtil, which builds the concrete binding registered
 * for this layout id.
 */
package app.scenes.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lfandroidhhj.gmctsalloy.R;

/** Binding of layout scenes_fragment_landing_header_default. */
public abstract class DefaultHeaderBinding extends ViewDataBinding {
    public final TextView landingHeaderDetailNameTv;

    public final TextView landingHeaderDetailDescTv;

    /**
     * The two view fields are final and are set once here from the views that the subclass found
     * in the layout.
     */
    protected DefaultHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView landingHeaderDetailNameTv, TextView landingHeaderDetailDescTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.landingHeaderDetailNameTv = landingHeaderDetailNameTv;
        this.landingHeaderDetailDescTv = landingHeaderDetailDescTv;
    }

    /**
     * With attachToRoot false, the caller adds the root view itself.
     */
    public static DefaultHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_fragment_landing_header_default, root, attachToRoot);
    }

    public static DefaultHeaderBinding bind(View view) {
        // This binds a view that is already inflated; the null argument selects the default
        // binding component.
        return (DefaultHeaderBinding) bind(null, view, R.layout.scenes_fragment_landing_header_default);
    }
}
