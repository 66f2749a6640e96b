/*
 * View binding for the my-fans layout. It resolves fifteen views once: two superior panels with
 * their avatars, names and next labels, the title bar, a StateLayout, the tab strip with its
 * ViewPager2, and text fields. inflate creates the layout detached, adds it to the parent only if
 * asked, and passes the root to bind. bind must find every id. The first one missing ends the
 * lookups with a NullPointerException naming that id, and no partial binding is ever returned. The
 * root must be a LinearLayout for the final cast to succeed.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvoria.wxj.R;
import com.dorvoria.wxj.widget.CustomTabLayout;
import com.drake.statelayout.StateLayout;

/** Binding for R.layout.activity_my_fans. */
public final class ActivityMyFansBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clExclusiveServiceProviderContent;

  @NonNull
  public final LinearLayout clMyReferenceContent;

  @NonNull
  public final FrameLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExclusiveServiceProviderAvatar;

  @NonNull
  public final ImageView ivMyReferenceAvatar;

  @NonNull
  public final StateLayout state;

  /**
   * Declared as the app's CustomTabLayout. If the view at tab_layout is another class, the
   * unchecked cast in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvExclusiveServiceProviderNext;

  @NonNull
  public final TextView tvExclusiveServiceProviderNickname;

  @NonNull
  public final TextView tvMyReferenceNext;

  @NonNull
  public final TextView tvMyReferenceNickname;

  @NonNull
  public final TextView tvTotalNumberText;

  /**
   * Must be a ViewPager2 in the layout, for the same cast reason as tabLayout.
   */
  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Only bind calls this, after all fifteen lookups came back non-null.
   */
  private ActivityMyFansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clExclusiveServiceProviderContent,
      @NonNull LinearLayout clMyReferenceContent,
      @NonNull FrameLayout clTitle,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivExclusiveServiceProviderAvatar,
      @NonNull ImageView ivMyReferenceAvatar,
      @NonNull StateLayout state,
      @NonNull CustomTabLayout tabLayout,
      @NonNull TextView tvDescribe,
      @NonNull TextView tvExclusiveServiceProviderNext,
      @NonNull TextView tvExclusiveServiceProviderNickname,
      @NonNull TextView tvMyReferenceNext,
      @NonNull TextView tvMyReferenceNickname,
      @NonNull TextView tvTotalNumberText,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.clExclusiveServiceProviderContent = clExclusiveServiceProviderContent;
    this.clMyReferenceContent = clMyReferenceContent;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivExclusiveServiceProviderAvatar = ivExclusiveServiceProviderAvatar;
    this.ivMyReferenceAvatar = ivMyReferenceAvatar;
    this.state = state;
    this.tabLayout = tabLayout;
    this.tvDescribe = tvDescribe;
    this.tvExclusiveServiceProviderNext = tvExclusiveServiceProviderNext;
    this.tvExclusiveServiceProviderNickname = tvExclusiveServiceProviderNickname;
    this.tvMyReferenceNext = tvMyReferenceNext;
    this.tvMyReferenceNickname = tvMyReferenceNickname;
    this.tvTotalNumberText = tvTotalNumberText;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here. inflate therefore returns the inflated root
    // and not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_my_fans, parent, false);
    // A true attachToParent with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress; after a break it still holds the one not found.
    int id;
    // Breaking out of this label skips the constructor and reaches the error. Finding every view
    // returns from inside the block.
    missingId: {
      id = R.id.cl_exclusive_service_provider_content;
      // Searches among rootView's children, not rootView itself. Lookups follow alphabetical field
      // order and the first null stops them. So with both tab_layout and vp_content missing, only
      // tab_layout would be named.
      LinearLayout clExclusiveServiceProviderContent = ViewBindings.findChildViewById(rootView, id);
      if (clExclusiveServiceProviderContent == null) {
        break missingId;
      }

      id = R.id.cl_my_reference_content;
      LinearLayout clMyReferenceContent = ViewBindings.findChildViewById(rootView, id);
      if (clMyReferenceContent == null) {
        break missingId;
      }

      id = R.id.cl_title;
      FrameLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_exclusive_service_provider_avatar;
      ImageView ivExclusiveServiceProviderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusiveServiceProviderAvatar == null) {
        break missingId;
      }

      id = R.id.iv_my_reference_avatar;
      ImageView ivMyReferenceAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMyReferenceAvatar == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CustomTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_service_provider_next;
      TextView tvExclusiveServiceProviderNext = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveServiceProviderNext == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_service_provider_nickname;
      TextView tvExclusiveServiceProviderNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvExclusiveServiceProviderNickname == null) {
        break missingId;
      }

      id = R.id.tv_my_reference_next;
      TextView tvMyReferenceNext = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReferenceNext == null) {
        break missingId;
      }

      id = R.id.tv_my_reference_nickname;
      TextView tvMyReferenceNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMyReferenceNickname == null) {
        break missingId;
      }

      id = R.id.tv_total_number_text;
      TextView tvTotalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumberText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Casting rootView needs a LinearLayout root; another root type throws ClassCastException
      // here even with all children present.
      return new ActivityMyFansBinding((LinearLayout) rootView, clExclusiveServiceProviderContent, clMyReferenceContent, clTitle, ivBack, ivExclusiveServiceProviderAvatar, ivMyReferenceAvatar, state, tabLayout, tvDescribe, tvExclusiveServiceProviderNext, tvExclusiveServiceProviderNickname, tvMyReferenceNext, tvMyReferenceNickname, tvTotalNumberText, vpContent);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported at bind time, so a screen using this binding fails when
    // it is created, not when the view is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
