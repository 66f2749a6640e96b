/*
 * View binding for the cash-out layout. It finds each view the screen uses by id once and keeps it
 * in a final field, so callers never call findViewById. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and hands the root to bind. bind looks up every
 * required id in turn and builds the binding only if all are found. Otherwise it throws and names
 * the first missing id. The layout's root must be a LinearLayout, because bind casts it.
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
import com.drake.statelayout.StateLayout;

/** Binding for R.layout.activity_cash_out. */
public final class ActivityCashOutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnWithdrawal;

  @NonNull
  public final LinearLayout clContributionValueExchangeContent;

  @NonNull
  public final LinearLayout clCustom;

  /**
   * Like every field, its declared type must match the view carrying that id. The generic lookup
   * in bind does an unchecked cast, so a mismatch throws ClassCastException there.
   */
  @NonNull
  public final FrameLayout clTitle;

  @NonNull
  public final EditText editCashNum;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView fiveItem;

  @NonNull
  public final TextView fourItem;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHideOrVisible;

  @NonNull
  public final TextView sixItem;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView threeItem;

  @NonNull
  public final TextView tvContributionValueText;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvWithdrawableAmount;

  @NonNull
  public final TextView twoItem;

  private ActivityCashOutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnWithdrawal,
      @NonNull LinearLayout clContributionValueExchangeContent,
      @NonNull LinearLayout clCustom,
      @NonNull FrameLayout clTitle,
      @NonNull EditText editCashNum,
      @NonNull TextView firstItem,
      @NonNull TextView fiveItem,
      @NonNull TextView fourItem,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivHideOrVisible,
      @NonNull TextView sixItem,
      @NonNull StateLayout state,
      @NonNull TextView threeItem,
      @NonNull TextView tvContributionValueText,
      @NonNull TextView tvRecord,
      @NonNull TextView tvWithdrawableAmount,
      @NonNull TextView twoItem) {
    this.rootView = rootView;
    this.btnWithdrawal = btnWithdrawal;
    this.clContributionValueExchangeContent = clContributionValueExchangeContent;
    this.clCustom = clCustom;
    this.clTitle = clTitle;
    this.editCashNum = editCashNum;
    this.firstItem = firstItem;
    this.fiveItem = fiveItem;
    this.fourItem = fourItem;
    this.ivBack = ivBack;
    this.ivHideOrVisible = ivHideOrVisible;
    this.sixItem = sixItem;
    this.state = state;
    this.threeItem = threeItem;
    this.tvContributionValueText = tvContributionValueText;
    this.tvRecord = tvRecord;
    this.tvWithdrawableAmount = tvWithdrawableAmount;
    this.twoItem = twoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. As usual with a null parent, the
   * root's layout_ attributes are then ignored.
   */
  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout's own root and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_cash_out, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashOutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    // Labeled block: a null lookup breaks out to the error below, and when every lookup succeeds
    // the return inside ends the method.
    missingId: {
      id = R.id.btn_withdrawal;
      // findChildViewById searches among rootView's children, not rootView itself. The lookups run
      // in alphabetical field order and stop at the first miss. So if both cl_title and
      // editCashNum were missing, only cl_title would be reported.
      Button btnWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawal == null) {
        break missingId;
      }

      id = R.id.cl_contribution_value_exchange_content;
      LinearLayout clContributionValueExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (clContributionValueExchangeContent == null) {
        break missingId;
      }

      id = R.id.clCustom;
      LinearLayout clCustom = ViewBindings.findChildViewById(rootView, id);
      if (clCustom == null) {
        break missingId;
      }

      id = R.id.cl_title;
      FrameLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.editCashNum;
      EditText editCashNum = ViewBindings.findChildViewById(rootView, id);
      if (editCashNum == null) {
        break missingId;
      }

      id = R.id.firstItem;
      TextView firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.fiveItem;
      TextView fiveItem = ViewBindings.findChildViewById(rootView, id);
      if (fiveItem == null) {
        break missingId;
      }

      id = R.id.fourItem;
      TextView fourItem = ViewBindings.findChildViewById(rootView, id);
      if (fourItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHideOrVisible;
      ImageView ivHideOrVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivHideOrVisible == null) {
        break missingId;
      }

      id = R.id.sixItem;
      TextView sixItem = ViewBindings.findChildViewById(rootView, id);
      if (sixItem == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.threeItem;
      TextView threeItem = ViewBindings.findChildViewById(rootView, id);
      if (threeItem == null) {
        break missingId;
      }

      id = R.id.tv_contribution_value_text;
      TextView tvContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvContributionValueText == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_withdrawable_amount;
      TextView tvWithdrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawableAmount == null) {
        break missingId;
      }

      id = R.id.twoItem;
      TextView twoItem = ViewBindings.findChildViewById(rootView, id);
      if (twoItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Any other root type fails here even
      // when every child was found.
      return new ActivityCashOutBinding((LinearLayout) rootView, btnWithdrawal, clContributionValueExchangeContent, clCustom, clTitle, editCashNum, firstItem, fiveItem, fourItem, ivBack, ivHideOrVisible, sixItem, state, threeItem, tvContributionValueText, tvRecord, tvWithdrawableAmount, twoItem);
    }
    // getResourceName returns the package:type/entry form, so a missing btn_withdrawal is reported
    // as ending in id/btn_withdrawal.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails at bind time with this NullPointerException, not
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
