/*
 * Binds the fragment_more layout: a ConstraintLayout root with a guideline, a horizontal line, the
 * layout_profile and main containers, the rvMore RecyclerView and seven TextViews from
 * tv_atm_finder to tv_version. The inflate methods inflate the layout and hand its root to bind.
 * bind resolves all twelve IDs in a fixed order and throws on the first one it cannot find, so an
 * instance exists only when every field has a view.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View subclass, so it is found by the same child search as the ordinary
   * widgets.
   */
  @NonNull
  public final Guideline guidelineTwo;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ConstraintLayout layoutProfile;

  /**
   * findChildViewById searches only the root's children and their subtrees. main is therefore a
   * descendant carrying R.id.main, and a layout in which only the root has that ID makes bind
   * throw.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final TextView tvAtmFinder;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvManageCard;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Called only from bind once all twelve lookups succeeded; it stores the references without
   * further checks.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineTwo,
      @NonNull View horizontalLine, @NonNull ConstraintLayout layoutProfile,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvMore, @NonNull TextView tvAtmFinder,
      @NonNull TextView tvEditProfile, @NonNull TextView tvEmail, @NonNull TextView tvManageCard,
      @NonNull TextView tvPhone, @NonNull TextView tvUserName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.guidelineTwo = guidelineTwo;
    this.horizontalLine = horizontalLine;
    this.layoutProfile = layoutProfile;
    this.main = main;
    this.rvMore = rvMore;
    this.tvAtmFinder = tvAtmFinder;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvManageCard = tvManageCard;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so that the inflater can make matching LayoutParams; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // After a break this holds the ID of the view that was not found.
    int id;
    // Lookups follow field order, and the first null ends the block. If tv_email and tv_phone were
    // both absent, only tv_email would be reported, because tv_phone is never searched.
    missingId: {
      id = R.id.guideline_two;
      Guideline guidelineTwo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTwo == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      ConstraintLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.tv_atm_finder;
      TextView tvAtmFinder = ViewBindings.findChildViewById(rootView, id);
      if (tvAtmFinder == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_manage_card;
      TextView tvManageCard = ViewBindings.findChildViewById(rootView, id);
      if (tvManageCard == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here even
      // though every lookup succeeded.
      return new FragmentMoreBinding((ConstraintLayout) rootView, guidelineTwo, horizontalLine,
          layoutProfile, main, rvMore, tvAtmFinder, tvEditProfile, tvEmail, tvManageCard, tvPhone,
          tvUserName, tvVersion);
    }
    // Only reachable through a break. The numeric ID becomes its full resource name, which is
    // appended to the message of the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
