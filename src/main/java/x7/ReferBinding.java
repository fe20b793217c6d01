/*
 * Binds refer, a LinearLayout row holding an icon, a date, a title, a subtitle and a chevron
 * image. inflate builds the row detached, optionally adds it to a parent, and passes it to bind.
 * bind finds the five children in that order and builds the binding only if all exist; otherwise
 * it throws with the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for refer (ReferViewHolder).
 */
public final class ReferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView chevron;

  private ReferBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView date, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull ImageView chevron) {
    this.rootView = rootView;
    this.icon = icon;
    this.date = date;
    this.title = title;
    this.subtitle = subtitle;
    this.chevron = chevron;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the row parent layout
    // params while leaving attachment to the caller's flag. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID just searched, e.g. R.id.date when
    // icon was found but date was not.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Requires a LinearLayout root; it runs only after all five children were found.
      return new ReferBinding((LinearLayout) rootView, icon, date, title, subtitle, chevron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
