/*
 * Gives typed access to the title layout: its top LinearLayout, held as headerLayout, and the
 * toolbar inside it. inflate and bind return the concrete binding through DataBindingUtil. That
 * binding passes these views to the protected constructor.
 */
package app.scenes.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.lfandroidhhj.gmctsalloy.R;

/** Binding of layout scenes_layout_title. */
public abstract class TitleLayoutBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;

    public final Toolbar toolbar;

    protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters.
     */
    public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.scenes_layout_title, root, attachToRoot);
    }

    /**
     * The view passed in must be the top view of this layout. No binding component is passed.
     */
    public static TitleLayoutBinding bind(View view) {
        return (TitleLayoutBinding) bind(null, view, R.layout.scenes_layout_title);
    }
}
