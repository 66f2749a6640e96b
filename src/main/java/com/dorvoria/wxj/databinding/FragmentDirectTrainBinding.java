/*
 * Binds the views of the fragment_direct_train layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up thirteen child views by id, one after another, and passes them with the root
 * to the private constructor. The binding keeps no state beyond these view references, and getRoot
 * returns the FrameLayout that bind received. If any child is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dorvoria.wxj.R;

/**
 * Every field is final and set once in the private constructor. Instances therefore come only from
 * bind, and each field refers to a view that was actually found.
 */
public final class FragmentDirectTrainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout clUserGradeInfo;

  @NonNull
  public final AppCompatImageView ivUserGradeTag;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvUpGradeList;

  @NonNull
  public final MaterialTextView tvCurrentLevel;

  @NonNull
  public final MaterialTextView tvNextLevel;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvUpgradeProgress;

  @NonNull
  public final MaterialTextView tvUserCommissionRate;

  @NonNull
  public final MaterialTextView tvUserCurrentGrade;

  @NonNull
  public final View vvTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded; the constructor itself checks
   * nothing.
   */
  private FragmentDirectTrainBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout clUserGradeInfo,
      @NonNull AppCompatImageView ivUserGradeTag, @NonNull PageRefreshLayout page,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvUpGradeList,
      @NonNull MaterialTextView tvCurrentLevel, @NonNull MaterialTextView tvNextLevel,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvUpgradeProgress,
      @NonNull MaterialTextView tvUserCommissionRate, @NonNull MaterialTextView tvUserCurrentGrade,
      @NonNull View vvTop) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.clUserGradeInfo = clUserGradeInfo;
    this.ivUserGradeTag = ivUserGradeTag;
    this.page = page;
    this.pbProgress = pbProgress;
    this.rvUpGradeList = rvUpGradeList;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvNextLevel = tvNextLevel;
    this.tvTitle = tvTitle;
    this.tvUpgradeProgress = tvUpgradeProgress;
    this.tvUserCommissionRate = tvUserCommissionRate;
    this.tvUserCurrentGrade = tvUserCurrentGrade;
    this.vvTop = vvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectTrainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but attach is always
    // false. Attaching is done by hand below, so the returned view is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_direct_train, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectTrainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out to the error path with id still holding that lookup's id.
    // Reaching the return means all thirteen views were found.
    missingId: {
      // Lookups run in alphabetical order of id name and stop at the first miss. If both tv_title
      // and vv_top were absent, only tv_title would be reported.
      id = R.id.cl_title;
      // The result type is inferred from the variable. A view with this id but another class fails
      // here with ClassCastException rather than yielding null.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cl_user_grade_info;
      ConstraintLayout clUserGradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserGradeInfo == null) {
        break missingId;
      }

      id = R.id.iv_user_grade_tag;
      AppCompatImageView ivUserGradeTag = ViewBindings.findChildViewById(rootView, id);
      if (ivUserGradeTag == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_up_grade_list;
      RecyclerView rvUpGradeList = ViewBindings.findChildViewById(rootView, id);
      if (rvUpGradeList == null) {
        break missingId;
      }

      id = R.id.tv_current_level;
      MaterialTextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLevel == null) {
        break missingId;
      }

      id = R.id.tv_next_level;
      MaterialTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_progress;
      MaterialTextView tvUpgradeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeProgress == null) {
        break missingId;
      }

      id = R.id.tv_user_commission_rate;
      MaterialTextView tvUserCommissionRate = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCommissionRate == null) {
        break missingId;
      }

      id = R.id.tv_user_current_grade;
      MaterialTextView tvUserCurrentGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCurrentGrade == null) {
        break missingId;
      }

      id = R.id.vv_top;
      View vvTop = ViewBindings.findChildViewById(rootView, id);
      if (vvTop == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentDirectTrainBinding((FrameLayout) rootView, clTitle, clUserGradeInfo,
          ivUserGradeTag, page, pbProgress, rvUpGradeList, tvCurrentLevel, tvNextLevel, tvTitle,
          tvUpgradeProgress, tvUserCommissionRate, tvUserCurrentGrade, vvTop);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so a failed
    // pb_progress lookup produces a message ending in id/pb_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view always surfaces here as a NullPointerException
    // carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
