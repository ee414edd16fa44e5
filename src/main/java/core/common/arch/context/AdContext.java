package core.common.arch.context;

import android.content.Context;

/**
 * Host of a page or an ad: gives its Context.
 */
public interface AdContext {
    Context getContext();
}
