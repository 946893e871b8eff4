/*
 * Binds the views of the dialog_point_redeem layout. inflate builds the view tree and hands it to
 * bind, which looks up nine child views by resource ID and passes them with the root to the
 * private constructor. Every lookup must succeed, so a returned binding holds non-null views in
 * all its public final fields. The first ID that cannot be found stops the lookups and is reported
 * in a NullPointerException.
 */
package hk.com.solderia.iparent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import hk.com.solderia.iparent.R;

/**
 * Instances come only from bind, since the constructor is private, and each keeps the views it was
 * given because the fields are final.
 */
public final class DialogPointRedeemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentPoint;

  @NonNull
  public final AppCompatTextView contentPointLabel;

  @NonNull
  public final AppCompatTextView contentRemark;

  @NonNull
  public final AppCompatTextView contentTitle;

  @NonNull
  public final AppCompatTextView contentValid;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final AppCompatImageView dialogCloseBtn;

  @NonNull
  public final Button dialogRedeemBtn;

  private DialogPointRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentPoint, @NonNull AppCompatTextView contentPointLabel,
      @NonNull AppCompatTextView contentRemark, @NonNull AppCompatTextView contentTitle,
      @NonNull AppCompatTextView contentValid, @NonNull ConstraintLayout dialog,
      @NonNull ConstraintLayout dialogBody, @NonNull AppCompatImageView dialogCloseBtn,
      @NonNull Button dialogRedeemBtn) {
    this.rootView = rootView;
    this.contentPoint = contentPoint;
    this.contentPointLabel = contentPointLabel;
    this.contentRemark = contentRemark;
    this.contentTitle = contentTitle;
    this.contentValid = contentValid;
    this.dialog = dialog;
    this.dialogBody = dialogBody;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogRedeemBtn = dialogRedeemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses the parent only for layout parameters, and
    // attaching is done below so that one path serves both cases. Passing true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_point_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointRedeemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before testing its result, so breaking out of this labelled block skips
    // the return and leaves id naming the view that was missing.
    missingId: {
      id = R.id.content_point;
      AppCompatTextView contentPoint = ViewBindings.findChildViewById(rootView, id);
      if (contentPoint == null) {
        break missingId;
      }

      // For example, if content_point is found but content_point_label is not, this check breaks
      // with id set to R.id.content_point_label, and that name ends up in the exception message.
      id = R.id.content_point_label;
      AppCompatTextView contentPointLabel = ViewBindings.findChildViewById(rootView, id);
      if (contentPointLabel == null) {
        break missingId;
      }

      id = R.id.content_remark;
      AppCompatTextView contentRemark = ViewBindings.findChildViewById(rootView, id);
      if (contentRemark == null) {
        break missingId;
      }

      id = R.id.content_title;
      AppCompatTextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.content_valid;
      AppCompatTextView contentValid = ViewBindings.findChildViewById(rootView, id);
      if (contentValid == null) {
        break missingId;
      }

      id = R.id.dialog;
      ConstraintLayout dialog = ViewBindings.findChildViewById(rootView, id);
      if (dialog == null) {
        break missingId;
      }

      id = R.id.dialog_body;
      ConstraintLayout dialogBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogBody == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      AppCompatImageView dialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_redeem_btn;
      Button dialogRedeemBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRedeemBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; bind on another root
      // type fails here with ClassCastException.
      return new DialogPointRedeemBinding((ConstraintLayout) rootView, contentPoint,
          contentPointLabel, contentRemark, contentTitle, contentValid, dialog, dialogBody,
          dialogCloseBtn, dialogRedeemBtn);
    }
    // getResourceName turns the numeric ID into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
