/*
 * Wraps a list-item layout whose root is one MaterialTextView; the inflate overloads create that
 * view and pass it to bind, which casts it and builds the holder.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dorvoria.wxj.R;

public final class ItemHomeSerachHistoricalRecordsListBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView tvText;

  private ItemHomeSerachHistoricalRecordsListBinding(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSerachHistoricalRecordsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSerachHistoricalRecordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params without attaching; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_historical_records_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSerachHistoricalRecordsListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so rootView and tvText are the same object; any other root
    // type throws ClassCastException.
    MaterialTextView tvText = (MaterialTextView) rootView;

    return new ItemHomeSerachHistoricalRecordsListBinding((MaterialTextView) rootView, tvText);
  }
}
