/*
 * Binds the pager layout: a ConstraintLayout root with a title, two ViewPagers, a DotsIndicator, a
 * caption and a next button. inflate builds the tree and delegates to bind. bind resolves the six
 * children in declaration order and builds the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing ID. The fields are final and public, so
 * callers read the views straight off the binding.
 */
package x7;

import com.solsaren.poweredby.ui.common.pager.DotsIndicator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.solsaren.poweredby.R;

/**
 * Binding for pager (PagerFragment).
 */
public final class PagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pagerTitle;

  /**
   * pagerContent and pagerDescriptions have the same type, so the constructor cannot tell them
   * apart. bind must pass them in this order.
   */
  @NonNull
  public final ViewPager pagerContent;

  @NonNull
  public final ViewPager pagerDescriptions;

  @NonNull
  public final DotsIndicator pagerIndicator;

  @NonNull
  public final TextView pagerCaption;

  @NonNull
  public final TextView pagerNextButton;

  private PagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pagerTitle, @NonNull ViewPager pagerContent,
      @NonNull ViewPager pagerDescriptions, @NonNull DotsIndicator pagerIndicator, @NonNull TextView pagerCaption, @NonNull TextView pagerNextButton) {
    this.rootView = rootView;
    this.pagerTitle = pagerTitle;
    this.pagerContent = pagerContent;
    this.pagerDescriptions = pagerDescriptions;
    this.pagerIndicator = pagerIndicator;
    this.pagerCaption = pagerCaption;
    this.pagerNextButton = pagerNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the root only takes layout params from parent.
    // addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id;
    // If pager_indicator is absent, the first three lookups succeed, id is set to
    // R.id.pager_indicator, and the null check breaks out. The message then names that ID, and
    // pager_caption and pager_next_button are not looked up.
    missingId: {
      id = R.id.pager_title;
      TextView pagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagerTitle == null) {
        break missingId;
      }

      id = R.id.pager_content;
      ViewPager pagerContent = ViewBindings.findChildViewById(rootView, id);
      if (pagerContent == null) {
        break missingId;
      }

      id = R.id.pager_descriptions;
      ViewPager pagerDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (pagerDescriptions == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      DotsIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pager_caption;
      TextView pagerCaption = ViewBindings.findChildViewById(rootView, id);
      if (pagerCaption == null) {
        break missingId;
      }

      id = R.id.pager_next_button;
      TextView pagerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (pagerNextButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new PagerBinding((ConstraintLayout) rootView, pagerTitle, pagerContent, pagerDescriptions, pagerIndicator, pagerCaption, pagerNextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
