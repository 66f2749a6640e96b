/*
 * Gives typed access to the item_home_selected_list layout: a LinearLayout root, ivImage and five
 * TextViews, tvCurrentPrice through tvRecommendedReasonText. The inflate overloads inflate the
 * layout and pass the root to bind, which callers may also call on a root they already have. bind
 * looks up six children in order and either returns a binding with all of them or throws naming
 * the first one missing.
 */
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

public final class ItemHotSellingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private so that only bind, with both views found, creates bindings.
   */
  private ItemHotSellingListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSellingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSellingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives LayoutParams only; attaching is the addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hot_selling_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSellingListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup; if both views are missing, iv_image is reported
    // because it is checked first.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new ItemHotSellingListBinding((LinearLayout) rootView, ivImage, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
