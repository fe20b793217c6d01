/*
 * Holds typed references to the views of the feed_account_summary layout, each found once by id,
 * so callers read fields instead of searching the view tree. inflate builds the layout and hands
 * its root to bind. bind looks up the eleven child views one after another, and the first one that
 * is absent ends the lookup with a NullPointerException naming that id. The root is cast to
 * LinearLayout without a check, so the layout's root must be of that type.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_account_summary (AccountSummaryViewHolder).
 */
public final class AccountSummaryBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView caret;

  /**
   * The year and lifetime reward groups each have a LinearLayout field plus two TextView fields,
   * the title and then the value, all sharing one name prefix.
   */
  @NonNull
  public final LinearLayout yearRewardLayout;

  @NonNull
  public final TextView yearRewardTitle;

  @NonNull
  public final TextView yearReward;

  @NonNull
  public final LinearLayout lifetimeRewardLayout;

  @NonNull
  public final TextView lifetimeRewardTitle;

  @NonNull
  public final TextView lifetimeReward;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the fields is ever
   * null.
   */
  private AccountSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutParent, @NonNull ImageView profileImage,
      @NonNull TextView name, @NonNull TextView description, @NonNull ImageView caret,
      @NonNull LinearLayout yearRewardLayout, @NonNull TextView yearRewardTitle,
      @NonNull TextView yearReward, @NonNull LinearLayout lifetimeRewardLayout,
      @NonNull TextView lifetimeRewardTitle, @NonNull TextView lifetimeReward) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.profileImage = profileImage;
    this.name = name;
    this.description = description;
    this.caret = caret;
    this.yearRewardLayout = yearRewardLayout;
    this.yearRewardTitle = yearRewardTitle;
    this.yearReward = yearReward;
    this.lifetimeRewardLayout = lifetimeRewardLayout;
    this.lifetimeRewardTitle = lifetimeRewardTitle;
    this.lifetimeReward = lifetimeReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root's XML layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind would then
    // run on the wrong view.
    View root = inflater.inflate(R.layout.feed_account_summary, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSummaryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so that after a break the exception can name the
    // view that was missing.
    int id;
    // The labeled block runs the lookups in the order of the fields. Any break skips the return
    // and lands on the exception below.
    missingId: {
      // Each lookup is typed by the variable it is assigned to. A view that has the id but is of
      // another type fails with a ClassCastException rather than the missing-id error.
      id = R.id.layoutParent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.caret;
      ImageView caret = ViewBindings.findChildViewById(rootView, id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.yearRewardLayout;
      LinearLayout yearRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearRewardLayout == null) {
        break missingId;
      }

      id = R.id.yearRewardTitle;
      TextView yearRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (yearRewardTitle == null) {
        break missingId;
      }

      id = R.id.yearReward;
      TextView yearReward = ViewBindings.findChildViewById(rootView, id);
      if (yearReward == null) {
        break missingId;
      }

      id = R.id.lifetimeRewardLayout;
      LinearLayout lifetimeRewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeRewardLayout == null) {
        break missingId;
      }

      id = R.id.lifetimeRewardTitle;
      TextView lifetimeRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeRewardTitle == null) {
        break missingId;
      }

      id = R.id.lifetimeReward;
      TextView lifetimeReward = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeReward == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root of any type other than LinearLayout
      // fails here with a ClassCastException.
      return new AccountSummaryBinding((LinearLayout) rootView, layoutParent, profileImage, name,
          description, caret, yearRewardLayout, yearRewardTitle, yearReward, lifetimeRewardLayout,
          lifetimeRewardTitle, lifetimeReward);
    }
    // getResourceName returns the full package:type/entry form. For example, if the caret lookup
    // broke out, the message would end in id/caret.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
