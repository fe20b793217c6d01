/*
 * Binds editing_or_unlinking_card_sheet_menu to typed fields. Its FrameLayout root holds a scrim,
 * a title, two separators, edit-nickname and remove-card texts, and a close frame with its cancel
 * text. inflate creates the layout and passes its root to bind, which searches eight ids in order
 * and throws naming the first absent one. The binding sets no listeners or text; it only exposes
 * the references.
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
 * Binding for editing_or_unlinking_card_sheet_menu (EditingOrUnlinkingCardSheetMenuDialog).
 */
public final class EditingOrUnlinkingCardSheetMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View with no narrower type, so any view class under this id is accepted.
   */
  @NonNull
  public final View scrim;

  @NonNull
  public final TextView title;

  @NonNull
  public final View separator1;

  @NonNull
  public final TextView editCardNicknameButton;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView removeCardButton;

  /**
   * Typed as FrameLayout, while cancelButtonText is a separate TextView field. bind looks both up
   * from the root independently, so it does not check that the text sits inside this frame.
   */
  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final TextView cancelButtonText;

  private EditingOrUnlinkingCardSheetMenuBinding(@NonNull FrameLayout rootView, @NonNull View scrim,
      @NonNull TextView title, @NonNull View separator1, @NonNull TextView editCardNicknameButton,
      @NonNull View separator2, @NonNull TextView removeCardButton,
      @NonNull FrameLayout closeButton, @NonNull TextView cancelButtonText) {
    this.rootView = rootView;
    this.scrim = scrim;
    this.title = title;
    this.separator1 = separator1;
    this.editCardNicknameButton = editCardNicknameButton;
    this.separator2 = separator2;
    this.removeCardButton = removeCardButton;
    this.closeButton = closeButton;
    this.cancelButtonText = cancelButtonText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditingOrUnlinkingCardSheetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditingOrUnlinkingCardSheetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root is what bind receives. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.editing_or_unlinking_card_sheet_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditingOrUnlinkingCardSheetMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The eight lookups run in the order scrim, title, separator1, editCardNicknameButton,
      // separator2, removeCardButton, closeButton, cancelButtonText. If only separator2 is
      // missing, id ends as R.id.separator2 and the last three are never searched.
      id = R.id.scrim;
      View scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.editCardNicknameButton;
      TextView editCardNicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (editCardNicknameButton == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.removeCardButton;
      TextView removeCardButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCardButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cancelButtonText;
      TextView cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
        break missingId;
      }

      // Reached only with all eight views found. The root must be a FrameLayout for this cast to
      // succeed.
      return new EditingOrUnlinkingCardSheetMenuBinding((FrameLayout) rootView, scrim, title,
          separator1, editCardNicknameButton, separator2, removeCardButton, closeButton,
          cancelButtonText);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
