/*
 * Shows one PointRecord as a list row. It reuses PointRewardItem's layout and view holder, passing
 * the description as the title and the date as the from date.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.data.PointRecord;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

/**
 * A point history row: description, date and points, in the reward row's layout.
 */
public class PointRecordItem extends FlexibleItem<PointRewardItem.ViewHolder> {

    private final PointRecord record;
    private final ILocalization localization;

    public PointRecordItem(PointRecord record, ILocalization localization) {
        this.record = record;
        this.localization = localization;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reward_list_item;
    }

    @Override
    public PointRewardItem.ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PointRewardItem.ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PointRewardItem.ViewHolder holder, int position, List<Object> payloads) {
        // Passing null for the valid-to date and remarks makes bind hide those two texts. A spend
        // of -50 shows as -50 with the label Points, because pointLabel uses the absolute value.
        holder.bind(localization, record.getDescription(), record.getDate(), null, null, record.getPoint());
    }
}
