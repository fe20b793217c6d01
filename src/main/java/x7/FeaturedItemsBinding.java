/*
 * Binds the featured_items layout, which is inflated directly into a caller-supplied parent rather
 * than into a root of its own. The parent then serves as the binding's root. bind finds the pager
 * and the dots indicator beneath it and throws on the first one absent.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.solsaren.poweredby.ui.common.pager.DotsIndicator;
import androidx.annotation.NonNull;
import com.solsaren.poweredby.ui.common.pager.LoopRecyclerViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for featured_items (FeaturedItemsView).
 */
public final class FeaturedItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoopRecyclerViewPager loopRecyclerViewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  private FeaturedItemsBinding(@NonNull View rootView, @NonNull LoopRecyclerViewPager loopRecyclerViewPager,
      @NonNull DotsIndicator dotsIndicator) {
    this.rootView = rootView;
    this.loopRecyclerViewPager = loopRecyclerViewPager;
    this.dotsIndicator = dotsIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedItemsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null, and the exception
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches the parent
    // rather than a separate root.
    inflater.inflate(R.layout.featured_items, parent);
    return bind(parent);
  }

  @NonNull
  public static FeaturedItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loopRecyclerViewPager;
      LoopRecyclerViewPager loopRecyclerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopRecyclerViewPager == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // rootView is kept uncast here, so any View type is accepted as the root.
      return new FeaturedItemsBinding(rootView, loopRecyclerViewPager, dotsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
