/*
 * Binds the views of the reward_list_item layout: the root ConstraintLayout plus nine descendants,
 * namely two containers, one of them a FlexboxLayout, and seven text views. inflate produces the
 * view tree, and bind collects the descendants by ID in the order the checks are written before it
 * calls the private constructor. A missing view ends binding with a NullPointerException that
 * names its ID, so a partial binding is never returned.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import hk.com.solderia.iparent.R;

/**
 * Every field is final and set once in the constructor, so a fresh set of views needs another call
 * to bind.
 */
public final class RewardListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat layoutRewardInfo;

  @NonNull
  public final FlexboxLayout layoutRewardRight;

  @NonNull
  public final AppCompatTextView txtPoint;

  @NonNull
  public final AppCompatTextView txtPointLabel;

  @NonNull
  public final AppCompatTextView txtRemarks;

  @NonNull
  public final AppCompatTextView txtRewardAmount;

  @NonNull
  public final AppCompatTextView txtRewardEffectFrom;

  @NonNull
  public final AppCompatTextView txtRewardEffectTo;

  @NonNull
  public final AppCompatTextView txtRewardTitle;

  private RewardListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat layoutRewardInfo, @NonNull FlexboxLayout layoutRewardRight,
      @NonNull AppCompatTextView txtPoint, @NonNull AppCompatTextView txtPointLabel,
      @NonNull AppCompatTextView txtRemarks, @NonNull AppCompatTextView txtRewardAmount,
      @NonNull AppCompatTextView txtRewardEffectFrom, @NonNull AppCompatTextView txtRewardEffectTo,
      @NonNull AppCompatTextView txtRewardTitle) {
    this.rootView = rootView;
    this.layoutRewardInfo = layoutRewardInfo;
    this.layoutRewardRight = layoutRewardRight;
    this.txtPoint = txtPoint;
    this.txtPointLabel = txtPointLabel;
    this.txtRemarks = txtRemarks;
    this.txtRewardAmount = txtRewardAmount;
    this.txtRewardEffectFrom = txtRewardEffectFrom;
    this.txtRewardEffectTo = txtRewardEffectTo;
    this.txtRewardTitle = txtRewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, layout_ attributes on the item's root element have no parent to
    // apply to; inside a list, the three-argument form with the list as parent keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attaching turned off; addView below
    // does any attaching, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reward_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardListItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the ID of the lookup that failed.
    missingId: {
      id = R.id.layout_reward_info;
      LinearLayoutCompat layoutRewardInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardInfo == null) {
        break missingId;
      }

      // For example, if layout_reward_info is found but layout_reward_right is not, the break
      // leaves id as R.id.layout_reward_right, and the message becomes "Missing required view with
      // ID: " followed by that resource's full name.
      id = R.id.layout_reward_right;
      // FlexboxLayout comes from Google's flexbox library; the lookup result is cast to it, so a
      // view of another class under this ID fails with ClassCastException.
      FlexboxLayout layoutRewardRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardRight == null) {
        break missingId;
      }

      id = R.id.txt_point;
      AppCompatTextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_point_label;
      AppCompatTextView txtPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPointLabel == null) {
        break missingId;
      }

      id = R.id.txt_remarks;
      AppCompatTextView txtRemarks = ViewBindings.findChildViewById(rootView, id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txt_reward_amount;
      AppCompatTextView txtRewardAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardAmount == null) {
        break missingId;
      }

      id = R.id.txt_reward_effect_from;
      AppCompatTextView txtRewardEffectFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardEffectFrom == null) {
        break missingId;
      }

      id = R.id.txt_reward_effect_to;
      AppCompatTextView txtRewardEffectTo = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardEffectTo == null) {
        break missingId;
      }

      id = R.id.txt_reward_title;
      AppCompatTextView txtRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTitle == null) {
        break missingId;
      }

      // The root is cast, so the layout's root element must be a ConstraintLayout.
      return new RewardListItemBinding((ConstraintLayout) rootView, layoutRewardInfo,
          layoutRewardRight, txtPoint, txtPointLabel, txtRemarks, txtRewardAmount,
          txtRewardEffectFrom, txtRewardEffectTo, txtRewardTitle);
    }
    // The resource name is looked up from rootView's resources only after a failure, so a
    // successful bind does no name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
