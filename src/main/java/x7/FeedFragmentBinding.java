/*
 * Binds the feed_fragment layout, a FrameLayout root with eleven required children. These are a
 * content frame, a swipe-refresh layout, the feed list, an inline header with its shadow, a state
 * container, error and empty views, loading dots with a message, and an action card. Callers get a
 * binding through inflate, which stays detached unless told to attach, or through bind on an
 * existing root. bind resolves all eleven ids before constructing, so a partially filled binding
 * cannot exist.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_fragment (FeedFragment).
 */
public final class FeedFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by id beneath the root, separate from the root FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout feedContent;

  @NonNull
  public final SwipeRefreshLayout feedSwipeRefresh;

  /**
   * Declared with the project's EndLessRecyclerView type, so the view under this id must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.EndLessRecyclerView feedList;

  /**
   * A second RecyclerView, separate from feedList; bind requires both.
   */
  @NonNull
  public final RecyclerView feedInlineHeader;

  @NonNull
  public final View feedInlineHeaderShadow;

  @NonNull
  public final FrameLayout feedStateContainer;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshErrorView feedError;

  @NonNull
  public final com.solsaren.poweredby.ui.common.DoshNoOffersView feedEmpty;

  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView feedLoadingDots;

  @NonNull
  public final TextView feedLoadingMessage;

  @NonNull
  public final com.solsaren.poweredby.ui.common.ActionCardView feedActionCard;

  /**
   * Takes the root plus all eleven children in lookup order, and only bind calls it.
   */
  private FeedFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout feedContent, @NonNull SwipeRefreshLayout feedSwipeRefresh,
      @NonNull com.solsaren.poweredby.ui.common.EndLessRecyclerView feedList, @NonNull RecyclerView feedInlineHeader, @NonNull View feedInlineHeaderShadow, @NonNull FrameLayout feedStateContainer,
      @NonNull com.solsaren.poweredby.ui.common.DoshErrorView feedError, @NonNull com.solsaren.poweredby.ui.common.DoshNoOffersView feedEmpty, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView feedLoadingDots,
      @NonNull TextView feedLoadingMessage, @NonNull com.solsaren.poweredby.ui.common.ActionCardView feedActionCard) {
    this.rootView = rootView;
    this.feedContent = feedContent;
    this.feedSwipeRefresh = feedSwipeRefresh;
    this.feedList = feedList;
    this.feedInlineHeader = feedInlineHeader;
    this.feedInlineHeaderShadow = feedInlineHeaderShadow;
    this.feedStateContainer = feedStateContainer;
    this.feedError = feedError;
    this.feedEmpty = feedEmpty;
    this.feedLoadingDots = feedLoadingDots;
    this.feedLoadingMessage = feedLoadingMessage;
    this.feedActionCard = feedActionCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, giving a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root receive parent-specific layout params
    // while staying detached until the addView below, if requested.
    View root = inflater.inflate(R.layout.feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each successful lookup moves id on, and the first null jumps past the return. For instance,
    // if feed_error and feed_empty are both missing, the break happens at feed_error and the
    // exception names only that id.
    missingId: {
      id = R.id.feed_content;
      FrameLayout feedContent = ViewBindings.findChildViewById(rootView, id);
      if (feedContent == null) {
        break missingId;
      }

      id = R.id.feed_swipe_refresh;
      SwipeRefreshLayout feedSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (feedSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.feed_list;
      // The generic lookup infers the target type, so a view of a different class under this id
      // fails with ClassCastException at this assignment.
      com.solsaren.poweredby.ui.common.EndLessRecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      id = R.id.feed_inline_header;
      RecyclerView feedInlineHeader = ViewBindings.findChildViewById(rootView, id);
      if (feedInlineHeader == null) {
        break missingId;
      }

      id = R.id.feed_inline_header_shadow;
      View feedInlineHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (feedInlineHeaderShadow == null) {
        break missingId;
      }

      id = R.id.feed_state_container;
      FrameLayout feedStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedStateContainer == null) {
        break missingId;
      }

      id = R.id.feed_error;
      com.solsaren.poweredby.ui.common.DoshErrorView feedError = ViewBindings.findChildViewById(rootView, id);
      if (feedError == null) {
        break missingId;
      }

      id = R.id.feed_empty;
      com.solsaren.poweredby.ui.common.DoshNoOffersView feedEmpty = ViewBindings.findChildViewById(rootView, id);
      if (feedEmpty == null) {
        break missingId;
      }

      id = R.id.feed_loading_dots;
      com.solsaren.poweredby.ui.common.BouncingDotsView feedLoadingDots = ViewBindings.findChildViewById(rootView, id);
      if (feedLoadingDots == null) {
        break missingId;
      }

      id = R.id.feed_loading_message;
      TextView feedLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (feedLoadingMessage == null) {
        break missingId;
      }

      id = R.id.feed_action_card;
      com.solsaren.poweredby.ui.common.ActionCardView feedActionCard = ViewBindings.findChildViewById(rootView, id);
      if (feedActionCard == null) {
        break missingId;
      }

      // Constructed only after all eleven checks pass, and casting the root requires a
      // FrameLayout.
      return new FeedFragmentBinding((FrameLayout) rootView, feedContent, feedSwipeRefresh, feedList, feedInlineHeader, feedInlineHeaderShadow, feedStateContainer, feedError, feedEmpty, feedLoadingDots, feedLoadingMessage, feedActionCard);
    }
    // Converts the last id tried into its resource name for the failure message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
