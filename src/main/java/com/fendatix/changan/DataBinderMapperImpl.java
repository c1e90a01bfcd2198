/*
 * Maps layouts and binding ids for data binding, but both of its lookup tables hold no layouts, so
 * getDataBinder returns null or throws, getLayoutId returns 0, and only id 0 has a name;
 * collectDependencies passes other lookups on to the base adapters library mapper.
 */
package com.fendatix.changan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray bindingIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(1);
        deps.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return deps;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get yields 0 for absent keys, so the tag check applies only to layouts
        // mapped to a positive id.
        if (bindingIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int id = bindingIds.get(layoutId);
        // Only the first view's tag is checked; a mapped layout whose first view has no tag
        // throws.
        if (id <= 0 || views[0].getTag() != null) return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        Integer id = LayoutIdMap.layoutIds.get(tag);
        // Unknown tags map to 0, the same as a null tag.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Unknown ids give null; id 0 gives "_all", matching BindingIds.all.
        return BrNameMap.brNames.get(id);
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);

    }

    private static class BrNameMap {
        static final SparseArray<String> brNames = new SparseArray<String>(2);

        static {
            brNames.put(0, "_all");
        }
    }
}
