/*
 * Binds powered_by_main, a ScrollView root holding twenty-seven required children. They are eight
 * title and font labels, seven pairs of a colour label and a plain View, and a label with four
 * button TextViews. inflate builds the tree and passes it to bind, which looks the children up one
 * at a time in the constructor's order and returns the binding only after all are found. The first
 * missing child ends the search with a NullPointerException naming its ID, so a partly filled
 * binding is never created.
 */
package x7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for powered_by_main (PoweredByMainActivity).
 */
public final class PoweredByMainBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the view it receives, so a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The eight TextViews from primaryTitleLabel to regularFontLabel are found first, in field
   * order.
   */
  @NonNull
  public final TextView primaryTitleLabel;

  @NonNull
  public final TextView grayTitleLabel;

  @NonNull
  public final TextView fontLabel;

  @NonNull
  public final TextView toolbarLabel;

  @NonNull
  public final TextView boldFontLabel;

  @NonNull
  public final TextView lightFontLabel;

  @NonNull
  public final TextView mediumFontLabel;

  @NonNull
  public final TextView regularFontLabel;

  @NonNull
  public final TextView headerColorLabel;

  /**
   * Colour swatch fields such as this one are typed View, so any view class under the ID satisfies
   * the lookup. Only their matching labels must be TextViews.
   */
  @NonNull
  public final View headerColor;

  @NonNull
  public final TextView primaryColorLabel;

  @NonNull
  public final View primaryColor;

  @NonNull
  public final TextView interactiveColorLabel;

  @NonNull
  public final View interactiveColor;

  @NonNull
  public final TextView lightGrayColorLabel;

  @NonNull
  public final View lightGrayColor;

  @NonNull
  public final TextView mediumGrayColorLabel;

  @NonNull
  public final View mediumGrayColor;

  @NonNull
  public final TextView darkGrayColorLabel;

  @NonNull
  public final View darkGrayColor;

  @NonNull
  public final TextView darkTextColorLabel;

  @NonNull
  public final View darkTextColor;

  @NonNull
  public final TextView buttonLabel;

  /**
   * button, disabledButton, nanoButton and disabledNanoButton are all TextViews, so bind tells
   * them apart only by ID, not by type.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView disabledButton;

  @NonNull
  public final TextView nanoButton;

  @NonNull
  public final TextView disabledNanoButton;

  /**
   * Twenty-eight positional parameters: the root, twenty TextViews and seven plain Views. The call
   * in bind must list arguments in exactly this order, since swapping two of the same type
   * compiles but puts views in the wrong fields.
   */
  private PoweredByMainBinding(@NonNull ScrollView rootView, @NonNull TextView primaryTitleLabel,
      @NonNull TextView grayTitleLabel, @NonNull TextView fontLabel, @NonNull TextView toolbarLabel,
      @NonNull TextView boldFontLabel, @NonNull TextView lightFontLabel,
      @NonNull TextView mediumFontLabel, @NonNull TextView regularFontLabel,
      @NonNull TextView headerColorLabel, @NonNull View headerColor,
      @NonNull TextView primaryColorLabel, @NonNull View primaryColor,
      @NonNull TextView interactiveColorLabel, @NonNull View interactiveColor,
      @NonNull TextView lightGrayColorLabel, @NonNull View lightGrayColor,
      @NonNull TextView mediumGrayColorLabel, @NonNull View mediumGrayColor,
      @NonNull TextView darkGrayColorLabel, @NonNull View darkGrayColor,
      @NonNull TextView darkTextColorLabel, @NonNull View darkTextColor,
      @NonNull TextView buttonLabel, @NonNull TextView button, @NonNull TextView disabledButton,
      @NonNull TextView nanoButton, @NonNull TextView disabledNanoButton) {
    this.rootView = rootView;
    this.primaryTitleLabel = primaryTitleLabel;
    this.grayTitleLabel = grayTitleLabel;
    this.fontLabel = fontLabel;
    this.toolbarLabel = toolbarLabel;
    this.boldFontLabel = boldFontLabel;
    this.lightFontLabel = lightFontLabel;
    this.mediumFontLabel = mediumFontLabel;
    this.regularFontLabel = regularFontLabel;
    this.headerColorLabel = headerColorLabel;
    this.headerColor = headerColor;
    this.primaryColorLabel = primaryColorLabel;
    this.primaryColor = primaryColor;
    this.interactiveColorLabel = interactiveColorLabel;
    this.interactiveColor = interactiveColor;
    this.lightGrayColorLabel = lightGrayColorLabel;
    this.lightGrayColor = lightGrayColor;
    this.mediumGrayColorLabel = mediumGrayColorLabel;
    this.mediumGrayColor = mediumGrayColor;
    this.darkGrayColorLabel = darkGrayColorLabel;
    this.darkGrayColor = darkGrayColor;
    this.darkTextColorLabel = darkTextColorLabel;
    this.darkTextColor = darkTextColor;
    this.buttonLabel = buttonLabel;
    this.button = button;
    this.disabledButton = disabledButton;
    this.nanoButton = nanoButton;
    this.disabledNanoButton = disabledNanoButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PoweredByMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PoweredByMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent only supplies layout params. addView below
    // attaches on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.powered_by_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PoweredByMainBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-seven checks share this block label, and each writes id first, so whichever null
    // check breaks leaves id naming the view that failed. For instance, a layout missing only
    // darkTextColor passes twenty-one lookups, sets id to R.id.darkTextColor on the twenty-second,
    // and breaks there.
    missingId: {
      id = R.id.primaryTitleLabel;
      TextView primaryTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitleLabel == null) {
        break missingId;
      }

      id = R.id.grayTitleLabel;
      TextView grayTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (grayTitleLabel == null) {
        break missingId;
      }

      id = R.id.fontLabel;
      TextView fontLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      id = R.id.toolbarLabel;
      TextView toolbarLabel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLabel == null) {
        break missingId;
      }

      id = R.id.boldFontLabel;
      TextView boldFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (boldFontLabel == null) {
        break missingId;
      }

      id = R.id.lightFontLabel;
      TextView lightFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightFontLabel == null) {
        break missingId;
      }

      id = R.id.mediumFontLabel;
      TextView mediumFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumFontLabel == null) {
        break missingId;
      }

      id = R.id.regularFontLabel;
      TextView regularFontLabel = ViewBindings.findChildViewById(rootView, id);
      if (regularFontLabel == null) {
        break missingId;
      }

      id = R.id.headerColorLabel;
      TextView headerColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerColorLabel == null) {
        break missingId;
      }

      id = R.id.headerColor;
      // Assigned as a plain View, so the null check is the only requirement placed on it.
      View headerColor = ViewBindings.findChildViewById(rootView, id);
      if (headerColor == null) {
        break missingId;
      }

      id = R.id.primaryColorLabel;
      TextView primaryColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryColorLabel == null) {
        break missingId;
      }

      id = R.id.primaryColor;
      View primaryColor = ViewBindings.findChildViewById(rootView, id);
      if (primaryColor == null) {
        break missingId;
      }

      id = R.id.interactiveColorLabel;
      TextView interactiveColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (interactiveColorLabel == null) {
        break missingId;
      }

      id = R.id.interactiveColor;
      View interactiveColor = ViewBindings.findChildViewById(rootView, id);
      if (interactiveColor == null) {
        break missingId;
      }

      id = R.id.lightGrayColorLabel;
      TextView lightGrayColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightGrayColorLabel == null) {
        break missingId;
      }

      id = R.id.lightGrayColor;
      View lightGrayColor = ViewBindings.findChildViewById(rootView, id);
      if (lightGrayColor == null) {
        break missingId;
      }

      id = R.id.mediumGrayColorLabel;
      TextView mediumGrayColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumGrayColorLabel == null) {
        break missingId;
      }

      id = R.id.mediumGrayColor;
      View mediumGrayColor = ViewBindings.findChildViewById(rootView, id);
      if (mediumGrayColor == null) {
        break missingId;
      }

      id = R.id.darkGrayColorLabel;
      TextView darkGrayColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (darkGrayColorLabel == null) {
        break missingId;
      }

      id = R.id.darkGrayColor;
      View darkGrayColor = ViewBindings.findChildViewById(rootView, id);
      if (darkGrayColor == null) {
        break missingId;
      }

      id = R.id.darkTextColorLabel;
      TextView darkTextColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (darkTextColorLabel == null) {
        break missingId;
      }

      id = R.id.darkTextColor;
      View darkTextColor = ViewBindings.findChildViewById(rootView, id);
      if (darkTextColor == null) {
        break missingId;
      }

      id = R.id.buttonLabel;
      TextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      // The view with ID button is assigned as a TextView. If it is of an unrelated class, the
      // assignment throws ClassCastException rather than taking the missing-view path.
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.disabledButton;
      TextView disabledButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledButton == null) {
        break missingId;
      }

      id = R.id.nanoButton;
      TextView nanoButton = ViewBindings.findChildViewById(rootView, id);
      if (nanoButton == null) {
        break missingId;
      }

      id = R.id.disabledNanoButton;
      TextView disabledNanoButton = ViewBindings.findChildViewById(rootView, id);
      if (disabledNanoButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the @NonNull field
      // annotations hold.
      return new PoweredByMainBinding((ScrollView) rootView, primaryTitleLabel, grayTitleLabel,
          fontLabel, toolbarLabel, boldFontLabel, lightFontLabel, mediumFontLabel, regularFontLabel,
          headerColorLabel, headerColor, primaryColorLabel, primaryColor, interactiveColorLabel,
          interactiveColor, lightGrayColorLabel, lightGrayColor, mediumGrayColorLabel,
          mediumGrayColor, darkGrayColorLabel, darkGrayColor, darkTextColorLabel, darkTextColor,
          buttonLabel, button, disabledButton, nanoButton, disabledNanoButton);
    }
    // getResourceName builds a readable name of the form package:id/entry from the numeric id
    // saved by the failing step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
