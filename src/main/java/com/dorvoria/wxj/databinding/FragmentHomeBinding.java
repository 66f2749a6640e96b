/*
 * Binds the fragment_home layout, a LinearLayout root holding twenty-five required child views, to
 * typed final fields. inflate builds the tree from R.layout.fragment_home and passes its root to
 * bind. bind looks up each child by id inside a labeled block and, only when every lookup
 * succeeds, hands all of them to the private constructor. The first id that cannot be found is
 * turned into its resource name and thrown as a NullPointerException, so no binding is ever built
 * with a missing view. The instance keeps no state beyond these references, and getRoot returns
 * the same LinearLayout bind received.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvoria.wxj.R;
import com.dorvoria.wxj.widget.CustomTabLayout;
import com.dorvoria.wxj.widget.HIndicator;
import com.dorvoria.wxj.widget.NoScrollRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * 首页
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, reached through getRoot, which returns it typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * banner and bannerAd share the Banner type and come from the ids banner and banner_ad. The
   * compiler cannot catch these two being swapped.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner bannerAd;

  /**
   * Typed LinearLayout to match the class the layout declares for cl_diamond_region_content. If
   * that view's class changes in the XML, this type must change too, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout clDiamondRegionContent;

  @NonNull
  public final ConstraintLayout clHotSellingContent;

  @NonNull
  public final ConstraintLayout clSubsidyContent;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Bound from the id hIndicator, written in camel case, unlike the snake-case ids of the other
   * views.
   */
  @NonNull
  public final HIndicator hIndicator;

  /**
   * ivSubsidy1 to ivSubsidy3 are separate fields of one type, bound from iv_subsidy1, iv_subsidy2
   * and iv_subsidy3 respectively.
   */
  @NonNull
  public final ShapeableImageView ivSubsidy1;

  @NonNull
  public final ShapeableImageView ivSubsidy2;

  @NonNull
  public final ShapeableImageView ivSubsidy3;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final LinearLayout llSelectedContent;

  @NonNull
  public final RecyclerView rvDiamondRegionList;

  /**
   * Declared with the app's own NoScrollRecyclerView type, so the layout must use that class for
   * rv_function_list.
   */
  @NonNull
  public final NoScrollRecyclerView rvFunctionList;

  @NonNull
  public final RecyclerView rvHotSellingList;

  @NonNull
  public final RecyclerView rvSelectedList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final CustomTabLayout tabLayoutPlatform;

  @NonNull
  public final MaterialTextView tvHomeTopCustomerService;

  @NonNull
  public final MaterialTextView tvHomeTopSigning;

  @NonNull
  public final MaterialTextView tvSearch;

  @NonNull
  public final ViewPager2 vpPlatformContent;

  /**
   * Only bind calls this. Many arguments share a type, such as four MaterialTextView, three
   * RecyclerView and three ShapeableImageView, so passing them out of order compiles but binds the
   * wrong widgets.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull Banner bannerAd,
      @NonNull LinearLayout clDiamondRegionContent,
      @NonNull ConstraintLayout clHotSellingContent, @NonNull ConstraintLayout clSubsidyContent,
      @NonNull ConstraintLayout clTitle, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull HIndicator hIndicator,
      @NonNull ShapeableImageView ivSubsidy1, @NonNull ShapeableImageView ivSubsidy2,
      @NonNull ShapeableImageView ivSubsidy3, @NonNull AppCompatImageView ivToTop,
      @NonNull LinearLayout llSelectedContent, @NonNull RecyclerView rvDiamondRegionList,
      @NonNull NoScrollRecyclerView rvFunctionList, @NonNull RecyclerView rvHotSellingList,
      @NonNull RecyclerView rvSelectedList, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull CustomTabLayout tabLayoutPlatform,
      @NonNull MaterialTextView tvHomeTopCustomerService,
      @NonNull MaterialTextView tvHomeTopSigning, @NonNull MaterialTextView tvSearch,
      @NonNull ViewPager2 vpPlatformContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.bannerAd = bannerAd;
    this.clDiamondRegionContent = clDiamondRegionContent;
    this.clHotSellingContent = clHotSellingContent;
    this.clSubsidyContent = clSubsidyContent;
    this.clTitle = clTitle;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.hIndicator = hIndicator;
    this.ivSubsidy1 = ivSubsidy1;
    this.ivSubsidy2 = ivSubsidy2;
    this.ivSubsidy3 = ivSubsidy3;
    this.ivToTop = ivToTop;
    this.llSelectedContent = llSelectedContent;
    this.rvDiamondRegionList = rvDiamondRegionList;
    this.rvFunctionList = rvFunctionList;
    this.rvHotSellingList = rvHotSellingList;
    this.rvSelectedList = rvSelectedList;
    this.srlRefresh = srlRefresh;
    this.tabLayoutPlatform = tabLayoutPlatform;
    this.tvHomeTopCustomerService = tvHomeTopCustomerService;
    this.tvHomeTopSigning = tvHomeTopSigning;
    this.tvSearch = tvSearch;
    this.vpPlatformContent = vpPlatformContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's XML layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only, with attach false. The returned view is
    // then the inflated root rather than the parent, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks here with id left at that lookup's value. Falling through to the
    // return means all twenty-five views were found.
    missingId: {
      // Lookups follow alphabetical order of id name and stop at the first miss. If srl_refresh
      // and tv_search were both absent, the message would name srl_refresh.
      id = R.id.appbar;
      // The type comes from the variable. A view with this id but a different class throws
      // ClassCastException here instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_ad;
      Banner bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.cl_diamond_region_content;
      LinearLayout clDiamondRegionContent = ViewBindings.findChildViewById(rootView, id);
      if (clDiamondRegionContent == null) {
        break missingId;
      }

      id = R.id.cl_hot_selling_content;
      ConstraintLayout clHotSellingContent = ViewBindings.findChildViewById(rootView, id);
      if (clHotSellingContent == null) {
        break missingId;
      }

      id = R.id.cl_subsidy_content;
      ConstraintLayout clSubsidyContent = ViewBindings.findChildViewById(rootView, id);
      if (clSubsidyContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // This id differs from the field's usual snake-case form. Renaming it in the layout requires
      // changing this reference, or the project no longer compiles.
      id = R.id.hIndicator;
      HIndicator hIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hIndicator == null) {
        break missingId;
      }

      id = R.id.iv_subsidy1;
      ShapeableImageView ivSubsidy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsidy1 == null) {
        break missingId;
      }

      id = R.id.iv_subsidy2;
      ShapeableImageView ivSubsidy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsidy2 == null) {
        break missingId;
      }

      id = R.id.iv_subsidy3;
      ShapeableImageView ivSubsidy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSubsidy3 == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.ll_selected_content;
      LinearLayout llSelectedContent = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedContent == null) {
        break missingId;
      }

      id = R.id.rv_diamond_region_list;
      RecyclerView rvDiamondRegionList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiamondRegionList == null) {
        break missingId;
      }

      id = R.id.rv_function_list;
      // Same lookup as the others; only the declared type is the app's own subclass, so a plain
      // RecyclerView under this id fails the cast.
      NoScrollRecyclerView rvFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionList == null) {
        break missingId;
      }

      id = R.id.rv_hot_selling_list;
      RecyclerView rvHotSellingList = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSellingList == null) {
        break missingId;
      }

      id = R.id.rv_selected_list;
      RecyclerView rvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tab_layout_platform;
      CustomTabLayout tabLayoutPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPlatform == null) {
        break missingId;
      }

      id = R.id.tv_home_top_customer_service;
      MaterialTextView tvHomeTopCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_home_top_signing;
      MaterialTextView tvHomeTopSigning = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopSigning == null) {
        break missingId;
      }

      id = R.id.tv_search;
      MaterialTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp_platform_content;
      ViewPager2 vpPlatformContent = ViewBindings.findChildViewById(rootView, id);
      if (vpPlatformContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed. Arguments follow the field order of the constructor.
      return new FragmentHomeBinding((LinearLayout) rootView, appbar, banner, bannerAd,
          clDiamondRegionContent, clHotSellingContent, clSubsidyContent, clTitle,
          collapsingToolbar, coordinator, hIndicator, ivSubsidy1, ivSubsidy2, ivSubsidy3,
          ivToTop, llSelectedContent, rvDiamondRegionList, rvFunctionList, rvHotSellingList,
          rvSelectedList, srlRefresh, tabLayoutPlatform, tvHomeTopCustomerService,
          tvHomeTopSigning, tvSearch, vpPlatformContent);
    }
    // Resolves the numeric id to its full resource name, so the message identifies the view by
    // name, such as id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding; a missing view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
