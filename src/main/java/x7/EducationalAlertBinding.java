/*
 * Binds educational_alert, a ConstraintLayout root, to typed fields. They cover a navigation bar,
 * two action texts, a pager area, a list area with title, subtitle, RecyclerView and info text, a
 * primary button text and a loading indicator. inflate creates the layout and passes the root to
 * bind, which searches twelve ids in a fixed order and throws naming the first missing one. The
 * view under educational_alert_pager is not exposed directly; it is wrapped in a nested
 * PagerBinding, so callers reach that part of the screen through that nested binding.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for educational_alert (EducationalAlertFragment).
 */
public final class EducationalAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.solsaren.poweredby.ui.common.NavigationBarLayout educationalAlertNavBar;

  @NonNull
  public final TextView educationalAlertLeftAction;

  @NonNull
  public final TextView educationalAlertRightAction;

  @NonNull
  public final FrameLayout educationalAlertPagerContainer;

  /**
   * Holds a PagerBinding built from the view found under educational_alert_pager, not the view
   * itself. bind creates it right after that lookup, before the remaining ids are searched.
   */
  @NonNull
  public final PagerBinding educationalAlertPager;

  @NonNull
  public final LinearLayout educationalAlertListContainer;

  @NonNull
  public final TextView educationalAlertTitle;

  @NonNull
  public final TextView educationalAlertSubtitle;

  @NonNull
  public final RecyclerView educationalAlertList;

  @NonNull
  public final TextView educationalAlertInfo;

  @NonNull
  public final TextView educationalAlertPrimaryButton;

  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView educationalAlertLoading;

  /**
   * Private, so instances come only from bind. By then every view argument has been null-checked
   * and the PagerBinding built.
   */
  private EducationalAlertBinding(@NonNull ConstraintLayout rootView, @NonNull com.solsaren.poweredby.ui.common.NavigationBarLayout educationalAlertNavBar, @NonNull TextView educationalAlertLeftAction,
      @NonNull TextView educationalAlertRightAction, @NonNull FrameLayout educationalAlertPagerContainer, @NonNull PagerBinding educationalAlertPager, @NonNull LinearLayout educationalAlertListContainer,
      @NonNull TextView educationalAlertTitle, @NonNull TextView educationalAlertSubtitle, @NonNull RecyclerView educationalAlertList, @NonNull TextView educationalAlertInfo,
      @NonNull TextView educationalAlertPrimaryButton, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView educationalAlertLoading) {
    this.rootView = rootView;
    this.educationalAlertNavBar = educationalAlertNavBar;
    this.educationalAlertLeftAction = educationalAlertLeftAction;
    this.educationalAlertRightAction = educationalAlertRightAction;
    this.educationalAlertPagerContainer = educationalAlertPagerContainer;
    this.educationalAlertPager = educationalAlertPager;
    this.educationalAlertListContainer = educationalAlertListContainer;
    this.educationalAlertTitle = educationalAlertTitle;
    this.educationalAlertSubtitle = educationalAlertSubtitle;
    this.educationalAlertList = educationalAlertList;
    this.educationalAlertInfo = educationalAlertInfo;
    this.educationalAlertPrimaryButton = educationalAlertPrimaryButton;
    this.educationalAlertLoading = educationalAlertLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ConstraintLayout root, not parent, reaches bind. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.educational_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationalAlertBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups stop at the first null, and id then names that view. For example, if the
    // navigation bar and both actions are found but educational_alert_pager_container is missing,
    // the message names that container and the pager is never bound.
    missingId: {
      id = R.id.educational_alert_nav_bar;
      com.solsaren.poweredby.ui.common.NavigationBarLayout educationalAlertNavBar = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertNavBar == null) {
        break missingId;
      }

      id = R.id.educational_alert_left_action;
      TextView educationalAlertLeftAction = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertLeftAction == null) {
        break missingId;
      }

      id = R.id.educational_alert_right_action;
      TextView educationalAlertRightAction = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertRightAction == null) {
        break missingId;
      }

      id = R.id.educational_alert_pager_container;
      FrameLayout educationalAlertPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertPagerContainer == null) {
        break missingId;
      }

      id = R.id.educational_alert_pager;
      // Kept as a plain View because only the binding built from it is stored.
      View educationalAlertPager = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertPager == null) {
        break missingId;
      }
      // Runs only after the pager view was found non-null. Any exception thrown inside
      // PagerBinding.bind propagates unchanged, since only the null checks here jump to the
      // missing-id message. In that case the views after it are never searched.
      PagerBinding binding_educationalAlertPager = PagerBinding.bind(educationalAlertPager);

      // Searching resumes after the nested binding is created, with the list area's container,
      // title, subtitle and RecyclerView in that order.
      id = R.id.educational_alert_list_container;
      LinearLayout educationalAlertListContainer = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertListContainer == null) {
        break missingId;
      }

      id = R.id.educational_alert_title;
      TextView educationalAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertTitle == null) {
        break missingId;
      }

      id = R.id.educational_alert_subtitle;
      TextView educationalAlertSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertSubtitle == null) {
        break missingId;
      }

      id = R.id.educational_alert_list;
      RecyclerView educationalAlertList = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertList == null) {
        break missingId;
      }

      id = R.id.educational_alert_info;
      TextView educationalAlertInfo = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertInfo == null) {
        break missingId;
      }

      id = R.id.educational_alert_primary_button;
      TextView educationalAlertPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertPrimaryButton == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, all twelve ids have been found.
      id = R.id.educational_alert_loading;
      com.solsaren.poweredby.ui.common.BouncingDotsView educationalAlertLoading = ViewBindings.findChildViewById(rootView, id);
      if (educationalAlertLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Argument order must match the
      // constructor, where the PagerBinding takes the sixth slot.
      return new EducationalAlertBinding((ConstraintLayout) rootView, educationalAlertNavBar, educationalAlertLeftAction, educationalAlertRightAction, educationalAlertPagerContainer, binding_educationalAlertPager, educationalAlertListContainer, educationalAlertTitle, educationalAlertSubtitle, educationalAlertList, educationalAlertInfo, educationalAlertPrimaryButton, educationalAlertLoading);
    }
    // getResourceName maps the failed id to its package:type/entry name, so a missing list reports
    // a name ending in id/educational_alert_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
