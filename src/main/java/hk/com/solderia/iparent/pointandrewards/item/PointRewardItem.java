/*
 * Turns a Reward into a list row and defines the view holder that point history rows share.
 * bindViewHolder picks the description by the locale's language and translates the sub-category
 * through localization. It then hands the texts to ViewHolder.bind, which hides any empty one and
 * formats the points with grouping and no decimals.
 */
package hk.com.solderia.iparent.pointandrewards.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.databinding.RewardListItemBinding;
import hk.com.solderia.iparent.pointandrewards.data.Reward;
import hk.com.solderia.ischool.widget.adapter.FlexibleItem;

import java.util.List;

/**
 * A reward row: its description in the locale's language, valid dates, sub-category and cost.
 */
public class PointRewardItem extends FlexibleItem<PointRewardItem.ViewHolder> {

    private final Reward reward;
    private final ILocalization localization;

    public PointRewardItem(Reward reward, ILocalization localization) {
        this.reward = reward;
        this.localization = localization;
    }

    public Reward getReward() {
        return reward;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.reward_list_item;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        // A Chinese locale always takes description_chinese, even when it is empty, and the title
        // text is then hidden.
        String title = LanguageUtils.isChinese(localization.getLocale()) ? reward.getDescription_chinese() : reward.getDescription();
        // The sub-category is used as a translation key, so one with no entry in the table shows
        // as sent.
        holder.bind(localization, title, reward.getValidFrom(), reward.getValidTo(), localization.getTitle(reward.getSubCategory()),
                reward.getRedeemPoint());
    }

    /**
     * "Points" for more than one point, else "Point", in the locale's language.
     */
    static String pointLabel(ILocalization localization, float point) {
        // Uses the absolute value, so a spend of -3 reads Points. Exactly 1 or -1, and fractions
        // such as 0.5 or 0, read Point.
        return localization.getTitle(Math.abs(point) > 1 ? "Points" : "Point");
    }

    /**
     * A row of reward_list_item; point history rows use it too. Empty texts are hidden.
     */
    public static class ViewHolder extends FlexibleViewHolder {
        private final RewardListItemBinding binding;

        ViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
            super(view, adapter);
            // Made once per holder and reused each time the row is recycled for another item.
            binding = RewardListItemBinding.bind(view);
        }

        void bind(ILocalization localization, String title, String from, String to, String remarks, float point) {
            show(binding.txtRewardTitle, title);
            show(binding.txtRewardEffectFrom, from);
            show(binding.txtRewardEffectTo, to);
            show(binding.txtRemarks, remarks);
            // Rounds to a whole number with the locale's grouping, so 1234.6 in a US locale shows
            // 1,235.
            binding.txtPoint.setText(String.format(localization.getLocale(), "%,.0f", point));
            binding.txtPointLabel.setText(pointLabel(localization, point));
        }

        private static void show(TextView view, String text) {
            view.setText(text);
            // Visibility is set on every bind because holders are reused. Without it, a row that
            // hid a date would keep it hidden for the next item.
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
