/*
 * Binds the views of the points screen layout by ID. inflate builds the layout, and bind looks up
 * each required child in turn. bind also binds the nested content layout through
 * ContentPointAndRewardBinding and returns one object holding them all. Lookup stops at the first
 * absent ID and throws with that ID's resource name, so every field of a built object is non-null.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import hk.com.solderia.iparent.R;
import hk.com.solderia.iparent.pointandrewards.item.StudentPointItem;
import hk.com.solderia.ischool.widget.imageslider.ImageSlider;

/**
 * Holds the views of R.layout.activity_point_and_reward; content holds those of the included
 * R.layout.content_point_and_reward.
 */
public final class ActivityPointAndRewardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RadioButton btnHistory;

  @NonNull
  public final RadioButton btnRedeem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Binding of the included content layout, made from the view with ID content.
   */
  @NonNull
  public final ContentPointAndRewardBinding content;

  /**
   * Slider whose pages are StudentPointItem. The type argument is not checked at runtime, since
   * Java erases it.
   */
  @NonNull
  public final ImageSlider<StudentPointItem> imgSlider;

  @NonNull
  public final RadioGroup radioPoint;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPointAndRewardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RadioButton btnHistory,
      @NonNull RadioButton btnRedeem, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ContentPointAndRewardBinding content, @NonNull ImageSlider<StudentPointItem> imgSlider,
      @NonNull RadioGroup radioPoint, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnHistory = btnHistory;
    this.btnRedeem = btnRedeem;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.content = content;
    this.imgSlider = imgSlider;
    this.radioPoint = radioPoint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointAndRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must put the root on screen itself.
    return bind(inflater.inflate(R.layout.activity_point_and_reward, null, false));
  }

  @NonNull
  public static ActivityPointAndRewardBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this block. The return inside it runs only when all eight
    // views are found.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_history;
      RadioButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      RadioButton btnRedeem = ViewBindings.findChildViewById(rootView, id);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content binding is made before the later lookups. If the content layout itself lacks a
      // view, ContentPointAndRewardBinding.bind throws with that view's ID instead of breaking
      // here.
      ContentPointAndRewardBinding binding_content = ContentPointAndRewardBinding.bind(content);

      id = R.id.img_slider;
      ImageSlider<StudentPointItem> imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.radio_point;
      RadioGroup radioPoint = ViewBindings.findChildViewById(rootView, id);
      if (radioPoint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a
      // CoordinatorLayout.
      return new ActivityPointAndRewardBinding((CoordinatorLayout) rootView, appBar, btnHistory,
          btnRedeem, collapsingToolbarLayout, binding_content, imgSlider, radioPoint, toolbar);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
