/*
 * Creates the disk-backed StringStore from the application context. FeedRepository holds the
 * shared instance in a lazy value, so the store is built once, on first use by the cache read or
 * write.
 */
package ads.feed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tz.gg.zz.nfs.DefaultDiskKvFactory;

import app.base.lib.util.env.context.AppContextHolder;

public final class KvStoreFactory extends Lambda<StringStore> implements Function0<StringStore>
{
    public static final KvStoreFactory instance;
    
    @Override
    public final StringStore invoke() {
        return new DefaultDiskKvFactory(AppContextHolder.instance.getContext()).create();
    }
    
    static {
        instance = new KvStoreFactory();
    }
    
    public KvStoreFactory() {
        super(0);
    }
}
