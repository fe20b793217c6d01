/*
 * Binds the slider layout: a FrameLayout root containing a background FrameLayout, a text view and
 * an indicator view. The inflate overloads inflate the tree detached, attach it to the parent only
 * when asked, then call bind. bind resolves the three children in order and either returns the
 * binding or throws naming the absent one.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for slider (SliderView).
 */
public final class SliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout, so the view under slider_background must be a FrameLayout; the generic
   * result of findChildViewById is cast to this type when assigned in bind.
   */
  @NonNull
  public final FrameLayout sliderBackground;

  @NonNull
  public final TextView sliderText;

  @NonNull
  public final View sliderIndicator;

  private SliderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout sliderBackground, @NonNull TextView sliderText,
      @NonNull View sliderIndicator) {
    this.rootView = rootView;
    this.sliderBackground = sliderBackground;
    this.sliderText = sliderText;
    this.sliderIndicator = sliderIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is background, text, indicator. The first null ends the block with id set to
    // that view's ID.
    missingId: {
      id = R.id.slider_background;
      FrameLayout sliderBackground = ViewBindings.findChildViewById(rootView, id);
      if (sliderBackground == null) {
        break missingId;
      }

      id = R.id.slider_text;
      TextView sliderText = ViewBindings.findChildViewById(rootView, id);
      if (sliderText == null) {
        break missingId;
      }

      id = R.id.slider_indicator;
      View sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a FrameLayout throws ClassCastException
      // after all children were found.
      return new SliderBinding((FrameLayout) rootView, sliderBackground, sliderText, sliderIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
