/*
 * Binds one bonus_item layout, a ConstraintLayout root with a background image, action and lock
 * icons, and reward, title and subtitle texts. Inflation builds the item without attaching it and
 * adds it to a parent only on request. bind then looks up each of the six children in order and
 * throws with the resource name of the first one absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for bonus_item (BonusViewHolder).
 */
public final class BonusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView reward;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private BonusItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImage,
      @NonNull ImageView actionIcon, @NonNull ImageView lockIcon, @NonNull TextView reward,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.actionIcon = actionIcon;
    this.lockIcon = lockIcon;
    this.reward = reward;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the item gets no parent-derived layout params until a container adds it.
   */
  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusItemBinding bind(@NonNull View rootView) {
    // The label lets every failed lookup jump to the shared error path below. Because id is
    // updated before each lookup, the reported name is always the one for the lookup that returned
    // null.
    int id;
    missingId: {
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the root to be a
      // ConstraintLayout, which getRoot then returns without any further cast.
      return new BonusItemBinding((ConstraintLayout) rootView, bgImage, actionIcon, lockIcon,
          reward, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
