package androidx.databinding;

/**
 * The app-level binder mapper that DataBindingUtil loads, in the form the data-binding compiler
 * generates: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.lfandroidhhj.gmctsalloy.DataBinderMapperImpl());
        addMapper(new com.vellafen.widget.refreshlayout.DataBinderMapperImpl());
    }
}
