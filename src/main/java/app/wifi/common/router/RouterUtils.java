package app.wifi.common.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.module.tools.ext.RouterKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * ARouter navigation with extras. A fragment route is shown over the activity's content and kept
 * on its back stack.
 */
public final class RouterUtils {
    public static void navigate(FragmentActivity activity, String path, Function1<? super Postcard, Unit> extras) {
        Postcard postcard = ARouter.getInstance().build(path);
        extras.invoke(postcard);
        Object target = postcard.navigation(activity);
        if (target instanceof Fragment) {
            RouterKt.showPage(activity, (Fragment) target, path);
        }
    }
}
