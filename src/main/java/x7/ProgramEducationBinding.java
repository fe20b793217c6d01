/*
 * Binds the program_education layout: a FrameLayout root with a NavigationBarLayout, several text
 * views for titles, extra info and a primary button, a RecyclerView for an alert list, and a
 * BouncingDotsView. inflate builds the layout detached, adds it to a parent only on request, and
 * hands the root to bind. bind resolves all eight children in a fixed order and throws on the
 * first one missing, so a binding exists only when every field is set.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;
import com.solsaren.poweredby.ui.common.BouncingDotsView;
import com.solsaren.poweredby.ui.common.NavigationBarLayout;

/**
 * Binding for program_education (ProgramEducationFragment).
 */
public final class ProgramEducationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NavigationBarLayout navBar;

  /**
   * Found by searching under rootView as a whole, not through navBar, so this view may sit inside
   * navBar or elsewhere in the layout.
   */
  @NonNull
  public final TextView navBarLeftActionTextView;

  @NonNull
  public final TextView programEducationTitle;

  @NonNull
  public final TextView programEducationSubTitle;

  @NonNull
  public final RecyclerView alertListRecyclerView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView programEducationPrimaryBtn;

  @NonNull
  public final BouncingDotsView alertLoadingDotsView;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private ProgramEducationBinding(@NonNull FrameLayout rootView, @NonNull NavigationBarLayout navBar,
      @NonNull TextView navBarLeftActionTextView, @NonNull TextView programEducationTitle,
      @NonNull TextView programEducationSubTitle, @NonNull RecyclerView alertListRecyclerView,
      @NonNull TextView additionalInfo, @NonNull TextView programEducationPrimaryBtn,
      @NonNull BouncingDotsView alertLoadingDotsView) {
    this.rootView = rootView;
    this.navBar = navBar;
    this.navBarLeftActionTextView = navBarLeftActionTextView;
    this.programEducationTitle = programEducationTitle;
    this.programEducationSubTitle = programEducationSubTitle;
    this.alertListRecyclerView = alertListRecyclerView;
    this.additionalInfo = additionalInfo;
    this.programEducationPrimaryBtn = programEducationPrimaryBtn;
    this.alertLoadingDotsView = alertLoadingDotsView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // parent's type. addView then attaches the root, and a null parent with attachToParent true
    // would fail at that call.
    View root = inflater.inflate(R.layout.program_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramEducationBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which ID is reported. E.g. if both additionalInfo and
    // alertLoadingDotsView were missing, id would be R.id.additionalInfo when the block breaks,
    // because that lookup comes first.
    missingId: {
      id = R.id.navBar;
      NavigationBarLayout navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.navBarLeftActionTextView;
      TextView navBarLeftActionTextView = ViewBindings.findChildViewById(rootView, id);
      if (navBarLeftActionTextView == null) {
        break missingId;
      }

      id = R.id.programEducationTitle;
      TextView programEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (programEducationTitle == null) {
        break missingId;
      }

      id = R.id.programEducationSubTitle;
      TextView programEducationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (programEducationSubTitle == null) {
        break missingId;
      }

      id = R.id.alertListRecyclerView;
      RecyclerView alertListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertListRecyclerView == null) {
        break missingId;
      }

      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.programEducationPrimaryBtn;
      TextView programEducationPrimaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (programEducationPrimaryBtn == null) {
        break missingId;
      }

      id = R.id.alertLoadingDotsView;
      BouncingDotsView alertLoadingDotsView = ViewBindings.findChildViewById(rootView, id);
      if (alertLoadingDotsView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ProgramEducationBinding((FrameLayout) rootView, navBar, navBarLeftActionTextView,
          programEducationTitle, programEducationSubTitle, alertListRecyclerView, additionalInfo,
          programEducationPrimaryBtn, alertLoadingDotsView);
    }
    // The failed ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
