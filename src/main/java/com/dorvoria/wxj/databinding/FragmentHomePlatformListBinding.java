/*
 * Binds the fragment_home_platform_list layout, whose root is itself a PageRefreshLayout holding
 * one required RecyclerView with id rv_list. inflate builds the tree and passes the root to bind.
 * bind casts the root, finds rv_list, and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.dorvoria.wxj.R;

public final class FragmentHomePlatformListBinding implements ViewBinding {
  @NonNull
  private final PageRefreshLayout rootView;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentHomePlatformListBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlatformListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlatformListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_platform_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlatformListBinding bind(@NonNull View rootView) {
    // The root view itself is the page refresh layout.
    PageRefreshLayout page = (PageRefreshLayout) rootView;

    int id;
    missingId: {
      // rv_list is the only id looked up, so it is the only name the error path can report.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // rootView and page are the same object, so getRoot() and page refer to one view.
      return new FragmentHomePlatformListBinding((PageRefreshLayout) rootView, page, rvList);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
