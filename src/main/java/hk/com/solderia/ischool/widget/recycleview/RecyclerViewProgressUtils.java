package hk.com.solderia.ischool.widget.recycleview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public final class RecyclerViewProgressUtils {

    /**
     * The empty view stays hidden until the first items arrive.
     */
    public static <T extends IFlexible> void initAdapter(RecyclerView list, FlexibleAdapter<T> adapter, View emptyView) {
        list.setAdapter(adapter);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Shows the items, or the empty view in place of an empty list.
     */
    public static <T extends IFlexible> void updateItems(RecyclerView list, FlexibleAdapter<T> adapter, List<T> items, View emptyView) {
        adapter.updateDataSet(items);
        list.setVisibility(items.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
