/*
 * Maps this module's four data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns each R.layout id into a local code from 1 to 4. getDataBinder switches on
 * that code and checks the root view's tag string before it builds the binding. Two holder
 * classes, loaded on first use, handle the reverse lookups: tag string to layout id, and binding
 * id to name. collectDependencies adds the base-adapters and news-module mappers so that layouts
 * from those modules can be resolved too.
 */
package dk.alririo.biyammerstandard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dk.alririo.biyammerstandard.databinding.AddYammerArticleActivityBindingImpl;
import dk.alririo.biyammerstandard.databinding.AddYammerArticleSetGroupActivityBindingImpl;
import dk.alririo.biyammerstandard.databinding.SearchYammerGroupListItemBindingImpl;
import dk.alririo.biyammerstandard.databinding.YammerGroupListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ADDYAMMERARTICLEACTIVITY = 1;
    private static final int LAYOUT_ADDYAMMERARTICLESETGROUPACTIVITY = 2;
    private static final int LAYOUT_SEARCHYAMMERGROUPLISTITEM = 3;
    private static final int LAYOUT_YAMMERGROUPLISTITEM = 4;
    /**
     * The static block below fills this array. An id that was never put here reads back as 0, the
     * SparseIntArray default, which means the layout is not handled here.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.yammer_group_list_item reads back 4 and reaches the last case, while
        // an unrelated layout reads 0 and falls through to the final null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A null tag throws instead of returning null, so a view that was inflated without
            // data binding is reported at once.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch(localizedLayoutId) {
            case LAYOUT_ADDYAMMERARTICLEACTIVITY:
                // The tag must match exactly, including the _0 suffix. Any other tag on a known
                // layout throws instead of returning null.
                if("layout/add_yammer_article_activity_0".equals(tag)) {
                    return new AddYammerArticleActivityBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for add_yammer_article_activity is invalid. Received: " + tag);
            case LAYOUT_ADDYAMMERARTICLESETGROUPACTIVITY:
                if("layout/add_yammer_article_set_group_activity_0".equals(tag)) {
                    return new AddYammerArticleSetGroupActivityBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for add_yammer_article_set_group_activity is invalid. Received: " + tag);
            case LAYOUT_SEARCHYAMMERGROUPLISTITEM:
                if("layout/search_yammer_group_list_item_0".equals(tag)) {
                    return new SearchYammerGroupListItemBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for search_yammer_group_list_item is invalid. Received: " + tag);
            case LAYOUT_YAMMERGROUPLISTITEM:
                if("layout/yammer_group_list_item_0".equals(tag)) {
                    return new YammerGroupListItemBindingImpl(component, view);
                }

                throw new IllegalArgumentException("The tag for yammer_group_list_item is invalid. Received: " + tag);
            default:
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * This multi-root overload only checks that the first view of a known layout has a tag. It
     * returns null in every case, so it never creates a binding from a root array.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        if(view != null && view.length != 0) {
            if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
                Object tag = view[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * Reverse lookup from a tag string to its R.layout id. A null or unknown tag gives 0.
     */
    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            Integer localizedLayoutId = (Integer)DataBinderMapperImpl.InnerLayoutIdLookup.sKeys.get(tag);
            return localizedLayoutId != null?localizedLayoutId.intValue():0;
        }
    }

    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so this returns "_all" for 0 and null for any other id.
        return (String)DataBinderMapperImpl.InnerBrLookup.sKeys.get(localId);
    }

    /**
     * These mappers handle layouts and ids this class does not know. A new list is built on each
     * call.
     */
    public List<DataBinderMapper> collectDependencies() {
        ArrayList result = new ArrayList(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new dk.alririo.binewsstandard.DataBinderMapperImpl());
        return result;
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_yammer_article_activity, LAYOUT_ADDYAMMERARTICLEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_yammer_article_set_group_activity, LAYOUT_ADDYAMMERARTICLESETGROUPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_yammer_group_list_item, LAYOUT_SEARCHYAMMERGROUPLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yammer_group_list_item, LAYOUT_YAMMERGROUPLISTITEM);
    }

    private static class InnerBrLookup {
        /**
         * The array is sized for its single entry, and it is filled only when the holder class is
         * first accessed.
         */
        static final SparseArray<String> sKeys = new SparseArray(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The keys are the exact root tags that getDataBinder checks, each mapped to its R.layout
         * id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap(4);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/add_yammer_article_activity_0", Integer.valueOf(R.layout.add_yammer_article_activity));
            sKeys.put("layout/add_yammer_article_set_group_activity_0", Integer.valueOf(R.layout.add_yammer_article_set_group_activity));
            sKeys.put("layout/search_yammer_group_list_item_0", Integer.valueOf(R.layout.search_yammer_group_list_item));
            sKeys.put("layout/yammer_group_list_item_0", Integer.valueOf(R.layout.yammer_group_list_item));
        }
    }
}
