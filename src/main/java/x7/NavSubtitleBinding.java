/*
 * Exposes the title label, subtitle label and subtitle icon of the nav_subtitle layout, rooted at
 * a LinearLayout, as final non-null fields. Instances exist only through bind, which the inflate
 * overloads call after building the view tree. bind refuses to build one if any of the three views
 * is missing.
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
 * Binding for nav_subtitle (ContentHeaderTitleView).
 */
public final class NavSubtitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ImageView subtitleIcon;

  private NavSubtitleBinding(@NonNull LinearLayout rootView, @NonNull TextView titleLabel,
      @NonNull TextView subtitleLabel, @NonNull ImageView subtitleIcon) {
    this.rootView = rootView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.subtitleIcon = subtitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unparented. The root's layout attributes are ignored because no parent is
    // given to generate params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attachment happens below, so the
    // value passed to bind is the layout's root.
    View root = inflater.inflate(R.layout.nav_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSubtitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so breaking out at the first null leaves
    // exactly that ID for the error message. If only subtitleIcon is missing, the message names
    // subtitleIcon.
    missingId: {
      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.subtitleIcon;
      ImageView subtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIcon == null) {
        break missingId;
      }

      return new NavSubtitleBinding((LinearLayout) rootView, titleLabel, subtitleLabel,
          subtitleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
