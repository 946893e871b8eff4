/*
 * Reserves a band under the items and draws one dot per adapter item, centred in that band. The
 * first completely visible item's dot is white and the rest are translucent white.
 */
package hk.com.solderia.ischool.widget.imageslider.decorations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One dot a page along the bottom of a horizontal list, the current page's solid.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    private final int indicatorHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CirclePagerIndicatorDecoration(int indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Needs a LinearLayoutManager. This gives -1 while no item is fully visible, as mid-swipe,
        // so then no dot is solid.
        int current = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        float gap = indicatorHeight * 0.8f;
        // Centres the row. For example, with width 360, indicatorHeight 50 and 3 items: gap is 40,
        // x = (360 − 80) / 2 = 140, and the dots sit at 140, 180 and 220.
        float x = (parent.getWidth() - gap * (count - 1)) / 2;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            canvas.drawCircle(x + gap * i, y, indicatorHeight / 5f, paint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = indicatorHeight;
    }
}
