/*
 * Lookup table for data binding that answers every layout query with null or 0, so no layout gets
 * a generated binding here. Only the binding-id table answers, and it holds just id 0.
 * collectDependencies hands the rest of the search to the base adapters' mapper.
 */
package dk.alririo.binewsstandard;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Data binding mapper of the news module. Its layouts use view binding only, so it maps no layout
 * to a data binding class and knows only the "_all" binding id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        // 0 means no layout is known for any tag.
        return 0;
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for every id except 0, which maps to "_all".
        return (String)DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(1);
        // The only dependency; lookups this class cannot answer go on to it.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }
}
