/*
 * Binds the four views of the points list area, found by ID under the given root: empty text,
 * list, progress bar and swipe-refresh layout. bind checks each in order and throws on the first
 * one missing, naming its ID, so a built object has no null fields. The root must be a
 * ConstraintLayout.
 */
package hk.com.solderia.iparent.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

/**
 * Holds the views of R.layout.content_point_and_reward.
 */
public final class ContentPointAndRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ContentPointAndRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyText, @NonNull RecyclerView list,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.list = list;
    this.progress = progress;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPointAndRewardBinding bind(@NonNull View rootView) {
    // Last ID tried. After a break it is the one that was not found.
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, the error reports empty_text
      // before list, progress and swipe_refresh_layout.
      id = R.id.empty_text;
      AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ContentPointAndRewardBinding((ConstraintLayout) rootView, emptyText, list,
          progress, swipeRefreshLayout);
    }
    // getResourceName resolves the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
