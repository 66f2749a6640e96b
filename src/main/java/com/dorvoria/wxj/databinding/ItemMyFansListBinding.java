/*
 * Binds the LinearLayout root of item_my_fans_list together with ivAvatar and tvNickname. Both
 * inflate overloads inflate the layout and call bind, which looks up iv_avatar then tv_nickname
 * and throws a NullPointerException naming the first one missing, so callers never see a null
 * field.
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

/** Binding for R.layout.item_my_fans_list. */
public final class ItemMyFansListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  private ItemMyFansListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAvatar,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied, so the caller sets layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_my_fans_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansListBinding bind(@NonNull View rootView) {
    int id;
    // Because id changes before each lookup, a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemMyFansListBinding((LinearLayout) rootView, ivAvatar, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
