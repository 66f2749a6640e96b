/*
 * View binding for the withdrawal-signing layout. It holds the submit button, the two input
 * fields, the back arrow, the title bar and two text views, each resolved by id once. inflate
 * creates the layout without attaching it, optionally adds it to the parent, then calls bind. bind
 * returns a binding only when all seven ids are found under a LinearLayout root, and otherwise
 * throws naming the first missing id.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvoria.wxj.R;

/** Binding for R.layout.activity_withdrawal_signing. */
public final class ActivityWithdrawalSigningBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final FrameLayout clTitle;

  @NonNull
  public final EditText etInputId;

  @NonNull
  public final EditText etInputRealName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvEmploymentPolicy;

  @NonNull
  public final TextView tvPhoneText;

  /**
   * Reached only from bind, once all seven views have been found, so no field can be null.
   */
  private ActivityWithdrawalSigningBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull FrameLayout clTitle,
      @NonNull EditText etInputId,
      @NonNull EditText etInputRealName,
      @NonNull ImageView ivBack,
      @NonNull TextView tvEmploymentPolicy,
      @NonNull TextView tvPhoneText) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clTitle = clTitle;
    this.etInputId = etInputId;
    this.etInputRealName = etInputRealName;
    this.ivBack = ivBack;
    this.tvEmploymentPolicy = tvEmploymentPolicy;
    this.tvPhoneText = tvPhoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalSigningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself and not the parent,
    // which bind expects.
    View root = inflater.inflate(R.layout.activity_withdrawal_signing, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalSigningBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error below can name the view that was missing.
    int id;
    // Any null lookup breaks out of this block to the error, and full success returns from inside
    // it.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById checks rootView's children, not rootView. The order is alphabetical by
      // field, so if et_input_id and et_input_real_name were both missing, only et_input_id would
      // be reported.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_title;
      FrameLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.et_input_id;
      EditText etInputId = ViewBindings.findChildViewById(rootView, id);
      if (etInputId == null) {
        break missingId;
      }

      id = R.id.et_input_real_name;
      EditText etInputRealName = ViewBindings.findChildViewById(rootView, id);
      if (etInputRealName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_employment_policy;
      TextView tvEmploymentPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmploymentPolicy == null) {
        break missingId;
      }

      id = R.id.tv_phone_text;
      TextView tvPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneText == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWithdrawalSigningBinding((LinearLayout) rootView, btnSubmit, clTitle, etInputId, etInputRealName, ivBack, tvEmploymentPolicy, tvPhoneText);
    }
    // The resource name comes in package:type/entry form, for example ending in id/btn_submit when
    // the submit button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
