/*
 * A RecyclerView with a horizontal layout and a PagerSnapHelper, so each fling settles on one
 * item. setRecords installs a new FlexibleAdapter and jumps to the start item. When scrolling
 * stops, onScrollStateChanged finds the settled item and passes its position and item to every
 * registered listener. It does this only when the position differs from the one last recorded.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal list that snaps to one page at a time.
 */
public class ImageSlider<T extends IFlexible> extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<SnapOnScrollListener<T>> snapListeners = new ArrayList<>();
    /**
     * Holds NO_POSITION until setRecords runs. After that it holds the last settled item, and a
     * snap is reported only when it lands elsewhere.
     */
    private int currentPosition = NO_POSITION;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * Shows the items, one a page, from the given position.
     */
    public void setRecords(ListPreloader.PreloadSizeProvider<T> sizeProvider, ItemDecoration indicator, List<T> items,
                           int position, FlexibleAdapter.OnItemClickListener listener) {
        setAdapter(new FlexibleAdapter<>(items, listener));
        addItemDecoration(indicator);
        // Clamps a negative start, such as -1 from a lookup that found nothing, to the first item.
        currentPosition = Math.max(position, 0);
        scrollToPosition(currentPosition);
    }

    /**
     * The page the slider last settled on.
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void addSnapOnScrollListener(SnapOnScrollListener.Behavior behavior, SnapOnScrollListener<T> listener) {
        snapListeners.add(listener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The snap view is sought only at idle. While the list is dragging or settling, position
        // stays NO_POSITION and nothing is reported.
        View snapView = state == SCROLL_STATE_IDLE ? snapHelper.findSnapView(getLayoutManager()) : null;
        int position = snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            T item = ((FlexibleAdapter<T>) getAdapter()).getItem(position);
            for (SnapOnScrollListener<T> listener : snapListeners) {
                listener.onSnapPositionChange(position, item);
            }
        }
    }

    public interface SnapOnScrollListener<T> {

        /**
         * When the listener hears of a new page: the slider tells it once a scroll has settled.
         */
        enum Behavior {
            NOTIFY_ON_SCROLL_STATE_IDLE
        }

        void onSnapPositionChange(int position, T item);
    }
}
