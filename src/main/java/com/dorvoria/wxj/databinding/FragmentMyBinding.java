/*
 * Holds typed references to the views of the fragment_my layout, so callers can reach them without
 * doing their own lookups. Callers get an instance from one of the inflate overloads, which
 * inflate R.layout.fragment_my and pass the result to bind, or they call bind directly on a view
 * that is already inflated. bind looks up 69 ids under the given root and, only when every one is
 * found, passes them all to the private constructor, which stores them in final fields. Two extra
 * fields reuse views already found under other names instead of looking up ids of their own. The
 * instance keeps no other state, and getRoot returns the view that bind was given, cast to
 * FrameLayout.
 */
package com.dorvoria.wxj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.dorvoria.wxj.R;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. The constructor is
 * private, so instances come only from bind, and every public field refers to a view that existed
 * under the root when bind ran. The fields are final and are not refreshed if views are later
 * removed or replaced in the hierarchy.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. bind casts whatever view it
   * receives to FrameLayout, so binding a root of another class fails with ClassCastException
   * before an instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under R.id.avatar. Like every public field here it is non-null, because bind leaves
   * before the constructor as soon as any lookup returns null.
   */
  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final MaterialButton btnToUpgrade;

  @NonNull
  public final ConstraintLayout clAdContent;

  @NonNull
  public final ConstraintLayout clBottomFunctionContent;

  @NonNull
  public final ConstraintLayout clCanExchangedContributionValueContent;

  @NonNull
  public final ConstraintLayout clContributionContent;

  @NonNull
  public final ConstraintLayout clIncome;

  @NonNull
  public final ConstraintLayout clTeamOrderContent;

  @NonNull
  public final ConstraintLayout clTodayPersonallyContributionValueContent;

  @NonNull
  public final ConstraintLayout clTodayTeamContributionValueContent;

  @NonNull
  public final ConstraintLayout clUpgradeContent;

  @NonNull
  public final ConstraintLayout clWaitExchangedContributionValueContent;

  /**
   * Typed MaterialTextView despite its name, so the view carrying R.id.copyIcon in the layout must
   * be a MaterialTextView or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView copyIcon;

  /**
   * A ConstraintLayout Group. Changing its visibility or elevation applies to every view it
   * references, so visibility set directly on those member views can be overridden whenever the
   * group's own state changes.
   */
  @NonNull
  public final Group groupInvitationCode;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final AppCompatImageView ivAdGo;

  /**
   * This object is also stored in ivContributionValueExchange. Anything set through either field,
   * such as visibility or a click listener, shows up through the other.
   */
  @NonNull
  public final AppCompatImageView ivCanExchangedContributionValueNext;

  @NonNull
  public final AppCompatImageView ivTeamOrderNext;

  @NonNull
  public final AppCompatImageView ivTeamOrderTips;

  @NonNull
  public final AppCompatImageView ivTodayPersonallyContributionValueNext;

  @NonNull
  public final AppCompatImageView ivTodayPersonallyContributionValueTips;

  @NonNull
  public final AppCompatImageView ivTodayTeamContributionValueNext;

  @NonNull
  public final AppCompatImageView ivTodayTeamContributionValueTips;

  /**
   * This object is also stored in ivContributionValueDetails. View holds a single click listener,
   * so setting one through either name replaces a listener set through the other.
   */
  @NonNull
  public final AppCompatImageView ivWaitExchangedContributionValueNext;

  @NonNull
  public final AppCompatImageView ivWaitExchangedContributionValueTips;

  @NonNull
  public final LinearLayoutCompat llContributionAndAdContent;

  @NonNull
  public final LinearLayoutCompat llContributionContent;

  @NonNull
  public final AppCompatImageView newbieCamp;

  /**
   * A NestedScrollView, which accepts only one direct child. Adding a second child to it at
   * runtime throws IllegalStateException.
   */
  @NonNull
  public final NestedScrollView nsvScrollContent;

  @NonNull
  public final TextView otherServices;

  /**
   * A PageRefreshLayout from the com.drake.brv library, bound by id like the other views. Nothing
   * in this class configures its refresh or paging behavior.
   */
  @NonNull
  public final PageRefreshLayout page;

  /**
   * This class sets neither an adapter nor a layout manager on this RecyclerView. It shows no
   * items until both are present, whether they are set in code or declared in the layout XML.
   */
  @NonNull
  public final RecyclerView rvBottomFunction;

  /**
   * Same rule as rvBottomFunction: this class sets neither an adapter nor a layout manager, so the
   * list is empty until both are supplied.
   */
  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final TextView totalHint;

  @NonNull
  public final TextView totalIncome;

  @NonNull
  public final MaterialTextView tvCanExchangedContributionValueText;

  @NonNull
  public final MaterialTextView tvCanExchangedContributionValueTitle;

  @NonNull
  public final TextView tvCashOut;

  @NonNull
  public final TextView tvExperienceValueDetails;

  @NonNull
  public final MaterialTextView tvIdentity;

  @NonNull
  public final MaterialTextView tvNotice;

  @NonNull
  public final MaterialTextView tvTeamOrderPurchaseCount;

  @NonNull
  public final MaterialTextView tvTeamOrderState;

  @NonNull
  public final MaterialTextView tvTeamOrderTimeRange;

  @NonNull
  public final MaterialTextView tvTeamOrderTitle;

  @NonNull
  public final MaterialTextView tvTodayPersonallyContributionValueState;

  @NonNull
  public final MaterialTextView tvTodayPersonallyContributionValueTask;

  @NonNull
  public final MaterialTextView tvTodayPersonallyContributionValueText;

  @NonNull
  public final MaterialTextView tvTodayPersonallyContributionValueTitle;

  @NonNull
  public final MaterialTextView tvTodayTeamContributionValueState;

  @NonNull
  public final MaterialTextView tvTodayTeamContributionValueTask;

  @NonNull
  public final MaterialTextView tvTodayTeamContributionValueText;

  @NonNull
  public final MaterialTextView tvTodayTeamContributionValueTitle;

  @NonNull
  public final MaterialTextView tvTotalContributionValueText;

  @NonNull
  public final MaterialTextView tvTotalContributionValueTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUpcomingAmount;

  @NonNull
  public final MaterialTextView tvUpgradeTitle;

  @NonNull
  public final MaterialTextView tvWaitExchangedContributionValueText;

  @NonNull
  public final MaterialTextView tvWaitExchangedContributionValueTitle;

  @NonNull
  public final TextView tvWithdrawableAmount;

  @NonNull
  public final ConstraintLayout userHeader;

  @NonNull
  public final TextView username;

  /**
   * Typed as plain View, so bind accepts any view class under this id. Any cast to a more specific
   * class is left to the caller.
   */
  @NonNull
  public final View vvContributionValueDivider;

  @NonNull
  public final View vvContributionValueVerticalDivider;

  @NonNull
  public final View vvDashedLine;

  @NonNull
  public final View vvTop;

  // MyFragment's names for views above: the wait-exchanged and can-exchanged "next" arrows.
  @NonNull
  public final AppCompatImageView ivContributionValueDetails;

  /**
   * Has no id or constructor parameter of its own. The constructor fills it from
   * ivCanExchangedContributionValueNext, so both fields always hold one view.
   */
  @NonNull
  public final AppCompatImageView ivContributionValueExchange;

  /**
   * A Material TabLayout. Nothing here adds, selects or listens to tabs, so it holds only what the
   * layout XML declares until the caller changes it.
   */
  @NonNull
  public final TabLayout tabLayoutPersonallyContributionValue;

  /**
   * Its lookup is the last one in bind. If it is the only missing id, all 68 earlier lookups have
   * already succeeded and the error names tv_income_details.
   */
  @NonNull
  public final TextView tvIncomeDetails;

  /**
   * Takes rootView first and then the views in field order. Many parameters share a type (over
   * twenty are MaterialTextView), so swapping two arguments still compiles but binds the wrong
   * views; bind's argument list must stay in step with this signature.
   */
  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull MaterialButton btnToUpgrade, @NonNull ConstraintLayout clAdContent,
      @NonNull ConstraintLayout clBottomFunctionContent,
      @NonNull ConstraintLayout clCanExchangedContributionValueContent,
      @NonNull ConstraintLayout clContributionContent, @NonNull ConstraintLayout clIncome,
      @NonNull ConstraintLayout clTeamOrderContent,
      @NonNull ConstraintLayout clTodayPersonallyContributionValueContent,
      @NonNull ConstraintLayout clTodayTeamContributionValueContent,
      @NonNull ConstraintLayout clUpgradeContent,
      @NonNull ConstraintLayout clWaitExchangedContributionValueContent,
      @NonNull MaterialTextView copyIcon, @NonNull Group groupInvitationCode,
      @NonNull TextView inviteCode, @NonNull AppCompatImageView ivAdGo,
      @NonNull AppCompatImageView ivCanExchangedContributionValueNext,
      @NonNull AppCompatImageView ivTeamOrderNext, @NonNull AppCompatImageView ivTeamOrderTips,
      @NonNull AppCompatImageView ivTodayPersonallyContributionValueNext,
      @NonNull AppCompatImageView ivTodayPersonallyContributionValueTips,
      @NonNull AppCompatImageView ivTodayTeamContributionValueNext,
      @NonNull AppCompatImageView ivTodayTeamContributionValueTips,
      @NonNull AppCompatImageView ivWaitExchangedContributionValueNext,
      @NonNull AppCompatImageView ivWaitExchangedContributionValueTips,
      @NonNull LinearLayoutCompat llContributionAndAdContent,
      @NonNull LinearLayoutCompat llContributionContent, @NonNull AppCompatImageView newbieCamp,
      @NonNull NestedScrollView nsvScrollContent, @NonNull TextView otherServices,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvBottomFunction,
      @NonNull RecyclerView rvFunctionList, @NonNull TextView totalHint,
      @NonNull TextView totalIncome, @NonNull MaterialTextView tvCanExchangedContributionValueText,
      @NonNull MaterialTextView tvCanExchangedContributionValueTitle, @NonNull TextView tvCashOut,
      @NonNull TextView tvExperienceValueDetails, @NonNull MaterialTextView tvIdentity,
      @NonNull MaterialTextView tvNotice, @NonNull MaterialTextView tvTeamOrderPurchaseCount,
      @NonNull MaterialTextView tvTeamOrderState, @NonNull MaterialTextView tvTeamOrderTimeRange,
      @NonNull MaterialTextView tvTeamOrderTitle,
      @NonNull MaterialTextView tvTodayPersonallyContributionValueState,
      @NonNull MaterialTextView tvTodayPersonallyContributionValueTask,
      @NonNull MaterialTextView tvTodayPersonallyContributionValueText,
      @NonNull MaterialTextView tvTodayPersonallyContributionValueTitle,
      @NonNull MaterialTextView tvTodayTeamContributionValueState,
      @NonNull MaterialTextView tvTodayTeamContributionValueTask,
      @NonNull MaterialTextView tvTodayTeamContributionValueText,
      @NonNull MaterialTextView tvTodayTeamContributionValueTitle,
      @NonNull MaterialTextView tvTotalContributionValueText,
      @NonNull MaterialTextView tvTotalContributionValueTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvUpcomingAmount, @NonNull MaterialTextView tvUpgradeTitle,
      @NonNull MaterialTextView tvWaitExchangedContributionValueText,
      @NonNull MaterialTextView tvWaitExchangedContributionValueTitle,
      @NonNull TextView tvWithdrawableAmount, @NonNull ConstraintLayout userHeader,
      @NonNull TextView username, @NonNull View vvContributionValueDivider,
      @NonNull View vvContributionValueVerticalDivider, @NonNull View vvDashedLine,
      @NonNull View vvTop, @NonNull TabLayout tabLayoutPersonallyContributionValue,
      @NonNull TextView tvIncomeDetails) {
    // Plain assignments with no null checks. bind has already rejected null for every argument
    // before calling here.
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnToUpgrade = btnToUpgrade;
    this.clAdContent = clAdContent;
    this.clBottomFunctionContent = clBottomFunctionContent;
    this.clCanExchangedContributionValueContent = clCanExchangedContributionValueContent;
    this.clContributionContent = clContributionContent;
    this.clIncome = clIncome;
    this.clTeamOrderContent = clTeamOrderContent;
    this.clTodayPersonallyContributionValueContent = clTodayPersonallyContributionValueContent;
    this.clTodayTeamContributionValueContent = clTodayTeamContributionValueContent;
    this.clUpgradeContent = clUpgradeContent;
    this.clWaitExchangedContributionValueContent = clWaitExchangedContributionValueContent;
    this.copyIcon = copyIcon;
    this.groupInvitationCode = groupInvitationCode;
    this.inviteCode = inviteCode;
    this.ivAdGo = ivAdGo;
    this.ivCanExchangedContributionValueNext = ivCanExchangedContributionValueNext;
    this.ivTeamOrderNext = ivTeamOrderNext;
    this.ivTeamOrderTips = ivTeamOrderTips;
    this.ivTodayPersonallyContributionValueNext = ivTodayPersonallyContributionValueNext;
    this.ivTodayPersonallyContributionValueTips = ivTodayPersonallyContributionValueTips;
    this.ivTodayTeamContributionValueNext = ivTodayTeamContributionValueNext;
    this.ivTodayTeamContributionValueTips = ivTodayTeamContributionValueTips;
    this.ivWaitExchangedContributionValueNext = ivWaitExchangedContributionValueNext;
    this.ivWaitExchangedContributionValueTips = ivWaitExchangedContributionValueTips;
    this.llContributionAndAdContent = llContributionAndAdContent;
    this.llContributionContent = llContributionContent;
    this.newbieCamp = newbieCamp;
    this.nsvScrollContent = nsvScrollContent;
    this.otherServices = otherServices;
    this.page = page;
    this.rvBottomFunction = rvBottomFunction;
    this.rvFunctionList = rvFunctionList;
    this.totalHint = totalHint;
    this.totalIncome = totalIncome;
    this.tvCanExchangedContributionValueText = tvCanExchangedContributionValueText;
    this.tvCanExchangedContributionValueTitle = tvCanExchangedContributionValueTitle;
    this.tvCashOut = tvCashOut;
    this.tvExperienceValueDetails = tvExperienceValueDetails;
    this.tvIdentity = tvIdentity;
    this.tvNotice = tvNotice;
    this.tvTeamOrderPurchaseCount = tvTeamOrderPurchaseCount;
    this.tvTeamOrderState = tvTeamOrderState;
    this.tvTeamOrderTimeRange = tvTeamOrderTimeRange;
    this.tvTeamOrderTitle = tvTeamOrderTitle;
    this.tvTodayPersonallyContributionValueState = tvTodayPersonallyContributionValueState;
    this.tvTodayPersonallyContributionValueTask = tvTodayPersonallyContributionValueTask;
    this.tvTodayPersonallyContributionValueText = tvTodayPersonallyContributionValueText;
    this.tvTodayPersonallyContributionValueTitle = tvTodayPersonallyContributionValueTitle;
    this.tvTodayTeamContributionValueState = tvTodayTeamContributionValueState;
    this.tvTodayTeamContributionValueTask = tvTodayTeamContributionValueTask;
    this.tvTodayTeamContributionValueText = tvTodayTeamContributionValueText;
    this.tvTodayTeamContributionValueTitle = tvTodayTeamContributionValueTitle;
    this.tvTotalContributionValueText = tvTotalContributionValueText;
    this.tvTotalContributionValueTitle = tvTotalContributionValueTitle;
    this.tvUnit = tvUnit;
    this.tvUpcomingAmount = tvUpcomingAmount;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.tvWaitExchangedContributionValueText = tvWaitExchangedContributionValueText;
    this.tvWaitExchangedContributionValueTitle = tvWaitExchangedContributionValueTitle;
    this.tvWithdrawableAmount = tvWithdrawableAmount;
    this.userHeader = userHeader;
    this.username = username;
    this.vvContributionValueDivider = vvContributionValueDivider;
    this.vvContributionValueVerticalDivider = vvContributionValueVerticalDivider;
    this.vvDashedLine = vvDashedLine;
    this.vvTop = vvTop;
    // Both alias fields take an argument that already fills another field. There is no separate
    // lookup, so neither alias can be null while its source is non-null.
    this.ivContributionValueDetails = ivWaitExchangedContributionValueNext;
    this.ivContributionValueExchange = ivCanExchangedContributionValueNext;
    this.tabLayoutPersonallyContributionValue = tabLayoutPersonallyContributionValue;
    this.tvIncomeDetails = tvIncomeDetails;
  }

  /**
   * Returns the same FrameLayout on every call. It is the inflated layout root, never the parent
   * given to inflate, even when attachToParent was true.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root element's layout_* attributes are not turned into
   * LayoutParams here. The caller's container assigns them when the view is added.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. With attachToParent false, a null parent behaves like the single-argument overload.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attachToRoot. The parent then builds LayoutParams
    // from the root's layout_* attributes, and inflate still returns the new view rather than the
    // parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated view, so the binding's root
      // stays the layout's FrameLayout rather than the caller's container.
      parent.addView(root);
    }
    // bind runs on the freshly inflated view, so any id missing from fragment_my surfaces here as
    // the NullPointerException thrown at the end of bind.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, for example a view inflated elsewhere from
   * fragment_my. It throws NullPointerException for the first id not found and ClassCastException
   * when a found view, or the root, has an unexpected class; it never returns null.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so after a
    // break it names exactly the view that was not found.
    int id;
    // This labeled block is the only failure path. Any lookup that returns null breaks out to the
    // code after the block, so the constructor is reached only when all 69 views were found. The
    // label and the String declared after the block share the name missingId, which Java allows
    // because labels and variables are in separate namespaces.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. When several ids are absent,
      // only the earliest is reported: if both avatar and username are missing, the message names
      // avatar.
      id = R.id.avatar;
      // findChildViewById is generic and takes its return type from the assigned variable. A view
      // that has this id but a different class throws ClassCastException on this line rather than
      // producing a missing-id error.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_to_upgrade;
      MaterialButton btnToUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnToUpgrade == null) {
        break missingId;
      }

      id = R.id.cl_ad_content;
      ConstraintLayout clAdContent = ViewBindings.findChildViewById(rootView, id);
      if (clAdContent == null) {
        break missingId;
      }

      id = R.id.cl_bottom_function_content;
      ConstraintLayout clBottomFunctionContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomFunctionContent == null) {
        break missingId;
      }

      id = R.id.cl_can_exchanged_contribution_value_content;
      ConstraintLayout clCanExchangedContributionValueContent = ViewBindings.findChildViewById(rootView, id);
      if (clCanExchangedContributionValueContent == null) {
        break missingId;
      }

      id = R.id.cl_contribution_content;
      ConstraintLayout clContributionContent = ViewBindings.findChildViewById(rootView, id);
      if (clContributionContent == null) {
        break missingId;
      }

      id = R.id.cl_income;
      ConstraintLayout clIncome = ViewBindings.findChildViewById(rootView, id);
      if (clIncome == null) {
        break missingId;
      }

      id = R.id.cl_team_order_content;
      ConstraintLayout clTeamOrderContent = ViewBindings.findChildViewById(rootView, id);
      if (clTeamOrderContent == null) {
        break missingId;
      }

      id = R.id.cl_today_personally_contribution_value_content;
      ConstraintLayout clTodayPersonallyContributionValueContent = ViewBindings.findChildViewById(rootView, id);
      if (clTodayPersonallyContributionValueContent == null) {
        break missingId;
      }

      id = R.id.cl_today_team_contribution_value_content;
      ConstraintLayout clTodayTeamContributionValueContent = ViewBindings.findChildViewById(rootView, id);
      if (clTodayTeamContributionValueContent == null) {
        break missingId;
      }

      id = R.id.cl_upgrade_content;
      ConstraintLayout clUpgradeContent = ViewBindings.findChildViewById(rootView, id);
      if (clUpgradeContent == null) {
        break missingId;
      }

      id = R.id.cl_wait_exchanged_contribution_value_content;
      ConstraintLayout clWaitExchangedContributionValueContent = ViewBindings.findChildViewById(rootView, id);
      if (clWaitExchangedContributionValueContent == null) {
        break missingId;
      }

      id = R.id.copyIcon;
      MaterialTextView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.group_invitation_code;
      // A Group is itself a View with its own id, so it is found like any other view, and a
      // missing Group stops bind just as a missing visible view would.
      Group groupInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (groupInvitationCode == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.iv_ad_go;
      AppCompatImageView ivAdGo = ViewBindings.findChildViewById(rootView, id);
      if (ivAdGo == null) {
        break missingId;
      }

      id = R.id.iv_can_exchanged_contribution_value_next;
      AppCompatImageView ivCanExchangedContributionValueNext = ViewBindings.findChildViewById(rootView, id);
      if (ivCanExchangedContributionValueNext == null) {
        break missingId;
      }

      id = R.id.iv_team_order_next;
      AppCompatImageView ivTeamOrderNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOrderNext == null) {
        break missingId;
      }

      id = R.id.iv_team_order_tips;
      AppCompatImageView ivTeamOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamOrderTips == null) {
        break missingId;
      }

      id = R.id.iv_today_personally_contribution_value_next;
      AppCompatImageView ivTodayPersonallyContributionValueNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayPersonallyContributionValueNext == null) {
        break missingId;
      }

      id = R.id.iv_today_personally_contribution_value_tips;
      AppCompatImageView ivTodayPersonallyContributionValueTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayPersonallyContributionValueTips == null) {
        break missingId;
      }

      id = R.id.iv_today_team_contribution_value_next;
      AppCompatImageView ivTodayTeamContributionValueNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayTeamContributionValueNext == null) {
        break missingId;
      }

      id = R.id.iv_today_team_contribution_value_tips;
      AppCompatImageView ivTodayTeamContributionValueTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTodayTeamContributionValueTips == null) {
        break missingId;
      }

      id = R.id.iv_wait_exchanged_contribution_value_next;
      AppCompatImageView ivWaitExchangedContributionValueNext = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitExchangedContributionValueNext == null) {
        break missingId;
      }

      id = R.id.iv_wait_exchanged_contribution_value_tips;
      AppCompatImageView ivWaitExchangedContributionValueTips = ViewBindings.findChildViewById(rootView, id);
      if (ivWaitExchangedContributionValueTips == null) {
        break missingId;
      }

      id = R.id.ll_contribution_and_ad_content;
      LinearLayoutCompat llContributionAndAdContent = ViewBindings.findChildViewById(rootView, id);
      if (llContributionAndAdContent == null) {
        break missingId;
      }

      id = R.id.ll_contribution_content;
      LinearLayoutCompat llContributionContent = ViewBindings.findChildViewById(rootView, id);
      if (llContributionContent == null) {
        break missingId;
      }

      id = R.id.newbieCamp;
      AppCompatImageView newbieCamp = ViewBindings.findChildViewById(rootView, id);
      if (newbieCamp == null) {
        break missingId;
      }

      id = R.id.nsv_scroll_content;
      NestedScrollView nsvScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvScrollContent == null) {
        break missingId;
      }

      id = R.id.otherServices;
      TextView otherServices = ViewBindings.findChildViewById(rootView, id);
      if (otherServices == null) {
        break missingId;
      }

      id = R.id.page;
      // A library type, so the view under R.id.page must be a PageRefreshLayout or a subclass;
      // otherwise the implicit cast at this assignment throws.
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_bottom_function;
      RecyclerView rvBottomFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomFunction == null) {
        break missingId;
      }

      id = R.id.rv_function_list;
      RecyclerView rvFunctionList = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionList == null) {
        break missingId;
      }

      id = R.id.totalHint;
      TextView totalHint = ViewBindings.findChildViewById(rootView, id);
      if (totalHint == null) {
        break missingId;
      }

      id = R.id.totalIncome;
      TextView totalIncome = ViewBindings.findChildViewById(rootView, id);
      if (totalIncome == null) {
        break missingId;
      }

      id = R.id.tv_can_exchanged_contribution_value_text;
      MaterialTextView tvCanExchangedContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvCanExchangedContributionValueText == null) {
        break missingId;
      }

      id = R.id.tv_can_exchanged_contribution_value_title;
      MaterialTextView tvCanExchangedContributionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCanExchangedContributionValueTitle == null) {
        break missingId;
      }

      id = R.id.tvCashOut;
      TextView tvCashOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCashOut == null) {
        break missingId;
      }

      id = R.id.tv_experience_value_details;
      TextView tvExperienceValueDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvExperienceValueDetails == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      MaterialTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      MaterialTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_team_order_purchase_count;
      MaterialTextView tvTeamOrderPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOrderPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tv_team_order_state;
      MaterialTextView tvTeamOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOrderState == null) {
        break missingId;
      }

      id = R.id.tv_team_order_time_range;
      MaterialTextView tvTeamOrderTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOrderTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_team_order_title;
      MaterialTextView tvTeamOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_personally_contribution_value_state;
      MaterialTextView tvTodayPersonallyContributionValueState = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPersonallyContributionValueState == null) {
        break missingId;
      }

      id = R.id.tv_today_personally_contribution_value_task;
      MaterialTextView tvTodayPersonallyContributionValueTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPersonallyContributionValueTask == null) {
        break missingId;
      }

      id = R.id.tv_today_personally_contribution_value_text;
      MaterialTextView tvTodayPersonallyContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPersonallyContributionValueText == null) {
        break missingId;
      }

      id = R.id.tv_today_personally_contribution_value_title;
      MaterialTextView tvTodayPersonallyContributionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayPersonallyContributionValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_team_contribution_value_state;
      MaterialTextView tvTodayTeamContributionValueState = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTeamContributionValueState == null) {
        break missingId;
      }

      id = R.id.tv_today_team_contribution_value_task;
      MaterialTextView tvTodayTeamContributionValueTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTeamContributionValueTask == null) {
        break missingId;
      }

      id = R.id.tv_today_team_contribution_value_text;
      MaterialTextView tvTodayTeamContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTeamContributionValueText == null) {
        break missingId;
      }

      id = R.id.tv_today_team_contribution_value_title;
      MaterialTextView tvTodayTeamContributionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTeamContributionValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_contribution_value_text;
      MaterialTextView tvTotalContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContributionValueText == null) {
        break missingId;
      }

      id = R.id.tv_total_contribution_value_title;
      MaterialTextView tvTotalContributionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalContributionValueTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_upcoming_amount;
      TextView tvUpcomingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingAmount == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_title;
      MaterialTextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_wait_exchanged_contribution_value_text;
      MaterialTextView tvWaitExchangedContributionValueText = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitExchangedContributionValueText == null) {
        break missingId;
      }

      id = R.id.tv_wait_exchanged_contribution_value_title;
      MaterialTextView tvWaitExchangedContributionValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitExchangedContributionValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdrawable_amount;
      TextView tvWithdrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawableAmount == null) {
        break missingId;
      }

      id = R.id.userHeader;
      ConstraintLayout userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vv_contribution_value_divider;
      // Assigned to plain View, so this lookup cannot fail on class, only on absence. The same
      // holds for the other three vv lookups.
      View vvContributionValueDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvContributionValueDivider == null) {
        break missingId;
      }

      id = R.id.vv_contribution_value_vertical_divider;
      View vvContributionValueVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvContributionValueVerticalDivider == null) {
        break missingId;
      }

      id = R.id.vv_dashed_line;
      View vvDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (vvDashedLine == null) {
        break missingId;
      }

      id = R.id.vv_top;
      View vvTop = ViewBindings.findChildViewById(rootView, id);
      if (vvTop == null) {
        break missingId;
      }

      id = R.id.tab_layout_personally_contribution_value;
      TabLayout tabLayoutPersonallyContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPersonallyContributionValue == null) {
        break missingId;
      }

      id = R.id.tv_income_details;
      TextView tvIncomeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeDetails == null) {
        break missingId;
      }

      // Reached only when all 69 lookups returned non-null. The FrameLayout cast happens here,
      // after the lookups, so when the root has the wrong class and an id is also missing, the
      // missing id is reported first.
      return new FragmentMyBinding((FrameLayout) rootView, avatar, btnToUpgrade, clAdContent,
          clBottomFunctionContent, clCanExchangedContributionValueContent, clContributionContent,
          clIncome, clTeamOrderContent, clTodayPersonallyContributionValueContent,
          clTodayTeamContributionValueContent, clUpgradeContent,
          clWaitExchangedContributionValueContent, copyIcon, groupInvitationCode, inviteCode,
          ivAdGo, ivCanExchangedContributionValueNext, ivTeamOrderNext, ivTeamOrderTips,
          ivTodayPersonallyContributionValueNext, ivTodayPersonallyContributionValueTips,
          ivTodayTeamContributionValueNext, ivTodayTeamContributionValueTips,
          ivWaitExchangedContributionValueNext, ivWaitExchangedContributionValueTips,
          llContributionAndAdContent, llContributionContent, newbieCamp, nsvScrollContent,
          otherServices, page, rvBottomFunction, rvFunctionList, totalHint, totalIncome,
          tvCanExchangedContributionValueText, tvCanExchangedContributionValueTitle, tvCashOut,
          tvExperienceValueDetails, tvIdentity, tvNotice, tvTeamOrderPurchaseCount,
          tvTeamOrderState, tvTeamOrderTimeRange, tvTeamOrderTitle,
          tvTodayPersonallyContributionValueState, tvTodayPersonallyContributionValueTask,
          tvTodayPersonallyContributionValueText, tvTodayPersonallyContributionValueTitle,
          tvTodayTeamContributionValueState, tvTodayTeamContributionValueTask,
          tvTodayTeamContributionValueText, tvTodayTeamContributionValueTitle,
          tvTotalContributionValueText, tvTotalContributionValueTitle, tvUnit, tvUpcomingAmount,
          tvUpgradeTitle, tvWaitExchangedContributionValueText,
          tvWaitExchangedContributionValueTitle, tvWithdrawableAmount, userHeader, username,
          vvContributionValueDivider, vvContributionValueVerticalDivider, vvDashedLine, vvTop,
          tabLayoutPersonallyContributionValue, tvIncomeDetails);
    }
    // getResourceName gives the id's full name in package:type/entry form. A failed first lookup,
    // for example, produces a name ending in id/avatar, which turns the numeric id into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see an exception instead of a partly filled binding. Catching it yields no
    // instance, since the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
