/*
 * Answers data-binding lookups for this module from two empty tables, so no layout id or tag
 * resolves here, and supplies nineteen other mappers for the framework to search as dependencies.
 * The layout table feeds both getDataBinder overloads and the tag table feeds getLayoutId. Each
 * lookup falls back to null or 0 rather than throwing for an unknown key.
 */
package com.vellafen.widget.refreshlayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Empty, so no layout id is registered for binding in this module.
     */
    public static final SparseIntArray layoutIds;
    static {
        layoutIds = new SparseIntArray(0);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, and the table is empty, so any layoutId
        // returns null here before the tag is checked.
        if (layoutIds.get(layoutId) <= 0) return null;
        if ((view.getTag()) == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        // An unknown tag yields a null Integer, which is mapped to 0 instead of being unboxed.
        Integer tmpVal = IdLookup.ids.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 19 matches the nineteen mappers added below.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
        result.add(
            (new androidx.databinding.library.baseAdapters.DataBinderMapperImpl()));
        result.add((new com.chad.library.DataBinderMapperImpl()));
        result.add((new com.dn.vi.app.base.DataBinderMapperImpl()));
        result.add((new com.dn.vi.app.cm.DataBinderMapperImpl()));
        result.add((new com.dn.vi.ext.DataBinderMapperImpl()));
        result.add((new com.mc.cpyr.wxsdk.DataBinderMapperImpl()));
        result.add((new com.vellafen.admodule.DataBinderMapperImpl()));
        result.add((new com.vellafen.api.DataBinderMapperImpl()));
        result.add((new com.vellafen.baselib.DataBinderMapperImpl()));
        result.add((new com.vellafen.openlib.DataBinderMapperImpl()));
        result.add((new com.vellafen.opensource.DataBinderMapperImpl()));
        result.add((new com.tz.dln.adhooks.DataBinderMapperImpl()));
        result.add((new com.tz.dln.h5play.DataBinderMapperImpl()));
        result.add((new com.tz.gg.appproxy.DataBinderMapperImpl()));
        result.add((new com.tz.gg.kits.DataBinderMapperImpl()));
        result.add((new com.tz.gg.pipe.DataBinderMapperImpl()));
        result.add((new com.tz.gg.zz.nfs.DataBinderMapperImpl()));
        result.add((new com.vig.ads.kuaishou.DataBinderMapperImpl()));
        result.add((new com.vig.ads.toutiao.news.DataBinderMapperImpl()));
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                                         View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which avoids an index error.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) <= 0) { return null; }
        if ((views[0].getTag()) == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding resource ids are known here, so every id maps to null.
        return null;
    }

    public static class IdLookup {
        /**
         * Tag-to-layout-id table read by getLayoutId; it starts empty and nothing here fills it.
         */
        public static final HashMap<String, Integer> ids;
        static {
            ids = new HashMap<String, Integer>(0);
        }
    }

}
