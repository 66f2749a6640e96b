package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvoria.wxj.R;

public final class ItemHomeSelectedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRebateAmount;

  @NonNull
  public final TextView tvRecommendedReasonText;

  /**
   * Only bind calls this, so every field is non-null.
   */
  private ItemHomeSelectedListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvCurrentPrice, @NonNull TextView tvDiscountAmount, @NonNull TextView tvName, @NonNull TextView tvRebateAmount, @NonNull TextView tvRecommendedReasonText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvName = tvName;
    this.tvRebateAmount = tvRebateAmount;
    this.tvRecommendedReasonText = tvRecommendedReasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; attaching is the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSelectedListBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so on a break it names the first missing view; missing
    // tv_name and tv_rebate_amount together reports tv_name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rebate_amount;
      TextView tvRebateAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRebateAmount == null) {
        break missingId;
      }

      id = R.id.tv_recommended_reason_text;
      TextView tvRecommendedReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedReasonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHomeSelectedListBinding((LinearLayout) rootView, ivImage, tvCurrentPrice, tvDiscountAmount, tvName, tvRebateAmount, tvRecommendedReasonText);
    }
    // The id's resource name makes the message point at the missing XML id rather than an opaque
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
