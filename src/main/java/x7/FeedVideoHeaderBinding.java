/*
 * Binds the feed_video_header layout, a FrameLayout root holding a VideoView with title and
 * subtitle text. The inflate methods build the tree, and bind looks up the video, title and
 * subtitle in that order. It returns a binding only when all three are found, and otherwise throws
 * with the missing view's resource name.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for feed_video_header (VideoHeaderViewHolder).
 */
public final class FeedVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A platform VideoView; the binding only exposes it and starts no playback.
   */
  @NonNull
  public final VideoView feedVideo;

  @NonNull
  public final TextView feedVideoTitle;

  @NonNull
  public final TextView feedVideoSubtitle;

  /**
   * Private, so every instance comes from bind with three non-null children.
   */
  private FeedVideoHeaderBinding(@NonNull FrameLayout rootView, @NonNull VideoView feedVideo, @NonNull TextView feedVideoTitle,
      @NonNull TextView feedVideoSubtitle) {
    this.rootView = rootView;
    this.feedVideo = feedVideo;
    this.feedVideoTitle = feedVideoTitle;
    this.feedVideoSubtitle = feedVideoSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a root that is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; attaching is done by hand so
    // bind receives the layout's root.
    View root = inflater.inflate(R.layout.feed_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedVideoHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If feed_video is found but feed_video_title is not, id is left at the title's id and the
    // subtitle is never looked up.
    missingId: {
      id = R.id.feed_video;
      VideoView feedVideo = ViewBindings.findChildViewById(rootView, id);
      if (feedVideo == null) {
        break missingId;
      }

      id = R.id.feed_video_title;
      TextView feedVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoTitle == null) {
        break missingId;
      }

      id = R.id.feed_video_subtitle;
      TextView feedVideoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (feedVideoSubtitle == null) {
        break missingId;
      }

      return new FeedVideoHeaderBinding((FrameLayout) rootView, feedVideo, feedVideoTitle, feedVideoSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
