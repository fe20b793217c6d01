/*
 * Holds typed references to the views of the ATM locator screen, so activity code reads fields
 * instead of searching the view tree. The inflate overloads expand
 * R.layout.activity_atm_locator_activity and pass its root to bind. bind resolves each child by ID
 * and wraps the two included toolbars in their own binding objects. It calls the private
 * constructor only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first absent ID, so a layout edit that drops a view fails at bind time. Once built, no field
 * is reassigned.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Every public field is final and set once in the constructor, so a binding always reflects the
 * one view tree given to bind; a new tree needs a new instance.
 */
public final class ActivityAtmLocatorActivityBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts it to LinearLayout, so
   * the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the view found under the matching R.id by bind, typed as the widget
   * class the layout declares for it.
   */
  @NonNull
  public final TextView atmTypeAmount;

  @NonNull
  public final TextView atmTypeTitle;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final ConstraintLayout clButtonView;

  @NonNull
  public final ConstraintLayout clCardFeeInfo;

  @NonNull
  public final ConstraintLayout clFeeInfo;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CardView cvSearchArea;

  @NonNull
  public final LinearLayout detailLayoutCoordinatorChild;

  @NonNull
  public final ButtonPrimary dialogAtmGetDirectionsButton;

  @NonNull
  public final TextView dialogAtmLocationAddr;

  @NonNull
  public final TextView dialogAtmLocationDistance;

  @NonNull
  public final TextView dialogAtmLocationTime;

  @NonNull
  public final ButtonSecondary dialogAtmSecondaryButton;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivCenterMap;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutCoordinatorChild;

  /**
   * Nested binding for an included toolbar layout, built by calling LayoutToolBarCrossBinding.bind
   * on the view found under R.id.llDetailToolbar, so callers reach the toolbar's inner views
   * through this object.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llDetailToolbar;

  /**
   * Nested binding for the second included toolbar, built by LayoutToolBarBinding.bind on the view
   * found under R.id.llToolbar; it is a different binding class from llDetailToolbar, so the two
   * includes expose different views.
   */
  @NonNull
  public final LayoutToolBarBinding llToolbar;

  /**
   * The same object as rootView: bind assigns it by casting the root rather than by an ID lookup,
   * so it is never reported as missing.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final ButtonPrimary startWithdrawalButton;

  @NonNull
  public final TextView tvATMCount;

  @NonNull
  public final TextView tvATMLocation;

  @NonNull
  public final TextView tvCardLessFilterChip;

  @NonNull
  public final TextView tvCashFilterChip;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFreeChip;

  @NonNull
  public final TextView tvFreeFilterChip;

  @NonNull
  public final TextView tvLowFeeFilterChip;

  @NonNull
  public final CardView viewAtmLocatorFilterCard;

  @NonNull
  public final AutoCompleteTextView viewAtmLocatorFilterField;

  @NonNull
  public final RecyclerView viewAtmLocatorList;

  @NonNull
  public final LinearLayout viewCompleteCardlessAtm;

  /**
   * Private so that instances come only from bind, which has already confirmed each argument was
   * found; the constructor itself only stores them.
   */
  private ActivityAtmLocatorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView atmTypeAmount, @NonNull TextView atmTypeTitle,
      @NonNull TextView btnViewDetails, @NonNull TextView cardTitle,
      @NonNull ConstraintLayout clButtonView, @NonNull ConstraintLayout clCardFeeInfo,
      @NonNull ConstraintLayout clFeeInfo, @NonNull ConstraintLayout clView,
      @NonNull CardView cvSearchArea, @NonNull LinearLayout detailLayoutCoordinatorChild,
      @NonNull ButtonPrimary dialogAtmGetDirectionsButton, @NonNull TextView dialogAtmLocationAddr,
      @NonNull TextView dialogAtmLocationDistance, @NonNull TextView dialogAtmLocationTime,
      @NonNull ButtonSecondary dialogAtmSecondaryButton, @NonNull View dividerLine,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ImageView ivCenterMap,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull LinearLayout layoutCoordinatorChild,
      @NonNull LayoutToolBarCrossBinding llDetailToolbar, @NonNull LayoutToolBarBinding llToolbar,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout searchBar,
      @NonNull ButtonPrimary startWithdrawalButton, @NonNull TextView tvATMCount,
      @NonNull TextView tvATMLocation, @NonNull TextView tvCardLessFilterChip,
      @NonNull TextView tvCashFilterChip, @NonNull TextView tvFee, @NonNull TextView tvFreeChip,
      @NonNull TextView tvFreeFilterChip, @NonNull TextView tvLowFeeFilterChip,
      @NonNull CardView viewAtmLocatorFilterCard,
      @NonNull AutoCompleteTextView viewAtmLocatorFilterField,
      @NonNull RecyclerView viewAtmLocatorList, @NonNull LinearLayout viewCompleteCardlessAtm) {
    this.rootView = rootView;
    this.atmTypeAmount = atmTypeAmount;
    this.atmTypeTitle = atmTypeTitle;
    this.btnViewDetails = btnViewDetails;
    this.cardTitle = cardTitle;
    this.clButtonView = clButtonView;
    this.clCardFeeInfo = clCardFeeInfo;
    this.clFeeInfo = clFeeInfo;
    this.clView = clView;
    this.cvSearchArea = cvSearchArea;
    this.detailLayoutCoordinatorChild = detailLayoutCoordinatorChild;
    this.dialogAtmGetDirectionsButton = dialogAtmGetDirectionsButton;
    this.dialogAtmLocationAddr = dialogAtmLocationAddr;
    this.dialogAtmLocationDistance = dialogAtmLocationDistance;
    this.dialogAtmLocationTime = dialogAtmLocationTime;
    this.dialogAtmSecondaryButton = dialogAtmSecondaryButton;
    this.dividerLine = dividerLine;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivCenterMap = ivCenterMap;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutCoordinatorChild = layoutCoordinatorChild;
    this.llDetailToolbar = llDetailToolbar;
    this.llToolbar = llToolbar;
    this.mainLayout = mainLayout;
    this.searchBar = searchBar;
    this.startWithdrawalButton = startWithdrawalButton;
    this.tvATMCount = tvATMCount;
    this.tvATMLocation = tvATMLocation;
    this.tvCardLessFilterChip = tvCardLessFilterChip;
    this.tvCashFilterChip = tvCashFilterChip;
    this.tvFee = tvFee;
    this.tvFreeChip = tvFreeChip;
    this.tvFreeFilterChip = tvFreeFilterChip;
    this.tvLowFeeFilterChip = tvLowFeeFilterChip;
    this.viewAtmLocatorFilterCard = viewAtmLocatorFilterCard;
    this.viewAtmLocatorFilterField = viewAtmLocatorFilterField;
    this.viewAtmLocatorList = viewAtmLocatorList;
    this.viewCompleteCardlessAtm = viewCompleteCardlessAtm;
  }

  /**
   * Returns the LinearLayout at the top of the layout, the view a caller shows or attaches; it is
   * the same object as mainLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static ActivityAtmLocatorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmLocatorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the root's layout
    // parameters can be generated from it; attachment, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_atm_locator_activity, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so they share the same required-view checks as a direct call to
    // bind.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example a view already set as content; that
   * root must be this layout's LinearLayout, since it is cast to that type.
   */
  @NonNull
  public static ActivityAtmLocatorActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code, with id
    // still holding the ID that failed. For example, if R.id.card_title is absent, the first three
    // lookups succeed, the fourth breaks out, and card_title is the name in the message.
    missingId: {
      id = R.id.atm_type_amount;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a child may
      // sit at any depth in the tree.
      TextView atmTypeAmount = ViewBindings.findChildViewById(rootView, id);
      if (atmTypeAmount == null) {
        break missingId;
      }

      id = R.id.atm_type_title;
      TextView atmTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (atmTypeTitle == null) {
        break missingId;
      }

      id = R.id.btnViewDetails;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.clButtonView;
      ConstraintLayout clButtonView = ViewBindings.findChildViewById(rootView, id);
      if (clButtonView == null) {
        break missingId;
      }

      id = R.id.clCardFeeInfo;
      ConstraintLayout clCardFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCardFeeInfo == null) {
        break missingId;
      }

      id = R.id.clFeeInfo;
      ConstraintLayout clFeeInfo = ViewBindings.findChildViewById(rootView, id);
      if (clFeeInfo == null) {
        break missingId;
      }

      id = R.id.clView;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.cvSearchArea;
      CardView cvSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchArea == null) {
        break missingId;
      }

      id = R.id.detailLayoutCoordinatorChild;
      LinearLayout detailLayoutCoordinatorChild = ViewBindings.findChildViewById(rootView, id);
      if (detailLayoutCoordinatorChild == null) {
        break missingId;
      }

      id = R.id.dialog_atm_get_directions_button;
      ButtonPrimary dialogAtmGetDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmGetDirectionsButton == null) {
        break missingId;
      }

      id = R.id.dialog_atm_location_addr;
      TextView dialogAtmLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmLocationAddr == null) {
        break missingId;
      }

      id = R.id.dialog_atm_location_distance;
      TextView dialogAtmLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmLocationDistance == null) {
        break missingId;
      }

      id = R.id.dialog_atm_location_time;
      TextView dialogAtmLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmLocationTime == null) {
        break missingId;
      }

      id = R.id.dialog_atm_secondary_button;
      ButtonSecondary dialogAtmSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmSecondaryButton == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.ivCenterMap;
      ImageView ivCenterMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterMap == null) {
        break missingId;
      }

      id = R.id.layoutCoordinator;
      CoordinatorLayout layoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinator == null) {
        break missingId;
      }

      id = R.id.layoutCoordinatorChild;
      LinearLayout layoutCoordinatorChild = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoordinatorChild == null) {
        break missingId;
      }

      id = R.id.llDetailToolbar;
      // The include is found as a plain View, because only its own binding class knows the views
      // inside it; the next line hands it to LayoutToolBarCrossBinding.bind.
      View llDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llDetailToolbar == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_llDetailToolbar = LayoutToolBarCrossBinding.bind(llDetailToolbar);

      id = R.id.llToolbar;
      // Same pattern as llDetailToolbar, but the found view goes to LayoutToolBarBinding instead.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_llToolbar = LayoutToolBarBinding.bind(llToolbar);

      // The root cannot be found by the child search above, so mainLayout is taken by casting
      // rootView directly, with no null check.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.start_withdrawal_button;
      ButtonPrimary startWithdrawalButton = ViewBindings.findChildViewById(rootView, id);
      if (startWithdrawalButton == null) {
        break missingId;
      }

      id = R.id.tvATMCount;
      TextView tvATMCount = ViewBindings.findChildViewById(rootView, id);
      if (tvATMCount == null) {
        break missingId;
      }

      id = R.id.tvATMLocation;
      TextView tvATMLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvATMLocation == null) {
        break missingId;
      }

      id = R.id.tvCardLessFilterChip;
      TextView tvCardLessFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLessFilterChip == null) {
        break missingId;
      }

      id = R.id.tvCashFilterChip;
      TextView tvCashFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashFilterChip == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFreeChip;
      TextView tvFreeChip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeChip == null) {
        break missingId;
      }

      id = R.id.tvFreeFilterChip;
      TextView tvFreeFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeFilterChip == null) {
        break missingId;
      }

      id = R.id.tvLowFeeFilterChip;
      TextView tvLowFeeFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (tvLowFeeFilterChip == null) {
        break missingId;
      }

      id = R.id.view_atm_locator_filter_card;
      CardView viewAtmLocatorFilterCard = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorFilterCard == null) {
        break missingId;
      }

      id = R.id.view_atm_locator_filter_field;
      AutoCompleteTextView viewAtmLocatorFilterField = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorFilterField == null) {
        break missingId;
      }

      id = R.id.view_atm_locator_list;
      RecyclerView viewAtmLocatorList = ViewBindings.findChildViewById(rootView, id);
      if (viewAtmLocatorList == null) {
        break missingId;
      }

      id = R.id.viewCompleteCardlessAtm;
      LinearLayout viewCompleteCardlessAtm = ViewBindings.findChildViewById(rootView, id);
      if (viewCompleteCardlessAtm == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The arguments must follow the constructor's
      // parameter order exactly: many neighbours share the type TextView, so a swapped pair would
      // still compile but bind the wrong views.
      return new ActivityAtmLocatorActivityBinding((LinearLayout) rootView, atmTypeAmount,
          atmTypeTitle, btnViewDetails, cardTitle, clButtonView, clCardFeeInfo, clFeeInfo, clView,
          cvSearchArea, detailLayoutCoordinatorChild, dialogAtmGetDirectionsButton,
          dialogAtmLocationAddr, dialogAtmLocationDistance, dialogAtmLocationTime,
          dialogAtmSecondaryButton, dividerLine, glLeft, glRight, ivCenterMap, layoutCoordinator,
          layoutCoordinatorChild, binding_llDetailToolbar, binding_llToolbar, mainLayout, searchBar,
          startWithdrawalButton, tvATMCount, tvATMLocation, tvCardLessFilterChip, tvCashFilterChip,
          tvFee, tvFreeChip, tvFreeFilterChip, tvLowFeeFilterChip, viewAtmLocatorFilterCard,
          viewAtmLocatorFilterField, viewAtmLocatorList, viewCompleteCardlessAtm);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message. This
    // runs only after a break, so id is the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
