package hk.com.solderia.ischool.widget.recycleview;

import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.CompletableTransformer;

public final class RecyclerViewCompleteUtils {

    /**
     * Shows the view's loading state from subscription until the work ends, fails or is
     * disposed: a refresh layout spins, a progress bar shows, any other view is dimmed.
     */
    public static CompletableTransformer loading(View view) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> setLoading(view, true))
                .doFinally(() -> setLoading(view, false));
    }

    private static void setLoading(View view, boolean loading) {
        if (view instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) view).setRefreshing(loading);
        } else if (view instanceof ProgressBar) {
            view.setVisibility(loading ? View.VISIBLE : View.GONE);
        } else {
            view.setAlpha(loading ? 0.5f : 1f);
        }
    }
}
