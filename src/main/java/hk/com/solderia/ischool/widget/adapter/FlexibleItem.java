package hk.com.solderia.ischool.widget.adapter;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * An adapter item that is equal only to itself: each load builds new items.
 */
public abstract class FlexibleItem<VH extends FlexibleViewHolder> extends AbstractFlexibleItem<VH> {

    @Override
    public boolean equals(Object o) {
        return this == o;
    }
}
