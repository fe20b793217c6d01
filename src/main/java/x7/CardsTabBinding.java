/*
 * Binds the cards_tab layout, a LinearLayout root with nineteen required descendants. Most are
 * TextViews, LinearLayouts and ImageViews, and the rest are a RecyclerView, a BouncingDotsView and
 * one field typed only as View. The inflate methods build the tree and hand it to bind, and bind
 * also accepts a tree built elsewhere. bind looks up the nineteen ids in field order and stops at
 * the first one not found, throwing a NullPointerException with that id's resource name. A full
 * match builds the binding, whose public fields then give direct access to each view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solsaren.poweredby.R;

/**
 * Binding for cards_tab (CardsTabFragment).
 */
public final class CardsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Written with its fully qualified class name rather than an import; the view with id
   * bouncingDots must be this class or a subclass.
   */
  @NonNull
  public final com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots;

  @NonNull
  public final LinearLayout errorView;

  /**
   * Typed as plain View and looked up under id cards_tab_sdk_view, so bind accepts any view class
   * at that id and callers that need a specific type must cast it themselves.
   */
  @NonNull
  public final View cardsTabSdkView;

  @NonNull
  public final LinearLayout cardsLayout;

  @NonNull
  public final TextView accountsTitle;

  @NonNull
  public final RecyclerView cardListRecyclerView;

  @NonNull
  public final LinearLayout cardsEmptyLayout;

  @NonNull
  public final TextView connectCardEmptyTitle;

  @NonNull
  public final TextView connectCardEmptySubtitle;

  @NonNull
  public final TextView connectCardTitle;

  @NonNull
  public final LinearLayout addCreditCardButton;

  @NonNull
  public final ImageView creditCardPlusSign;

  @NonNull
  public final TextView creditCardTitle;

  @NonNull
  public final TextView creditCardSubtitle;

  @NonNull
  public final LinearLayout addDebitCardButton;

  @NonNull
  public final ImageView debitCardPlusSign;

  @NonNull
  public final TextView debitCardTitle;

  @NonNull
  public final TextView debitCardSubtitle;

  @NonNull
  public final TextView debitCardNote;

  /**
   * Twenty positional parameters, including nine TextViews, five LinearLayouts and two ImageViews,
   * so an argument moved to another slot of the same type in the call in bind compiles silently
   * but binds the wrong view.
   */
  private CardsTabBinding(@NonNull LinearLayout rootView, @NonNull com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots,
      @NonNull LinearLayout errorView, @NonNull View cardsTabSdkView, @NonNull LinearLayout cardsLayout,
      @NonNull TextView accountsTitle, @NonNull RecyclerView cardListRecyclerView,
      @NonNull LinearLayout cardsEmptyLayout, @NonNull TextView connectCardEmptyTitle,
      @NonNull TextView connectCardEmptySubtitle, @NonNull TextView connectCardTitle,
      @NonNull LinearLayout addCreditCardButton, @NonNull ImageView creditCardPlusSign,
      @NonNull TextView creditCardTitle, @NonNull TextView creditCardSubtitle,
      @NonNull LinearLayout addDebitCardButton, @NonNull ImageView debitCardPlusSign,
      @NonNull TextView debitCardTitle, @NonNull TextView debitCardSubtitle,
      @NonNull TextView debitCardNote) {
    this.rootView = rootView;
    this.bouncingDots = bouncingDots;
    this.errorView = errorView;
    this.cardsTabSdkView = cardsTabSdkView;
    this.cardsLayout = cardsLayout;
    this.accountsTitle = accountsTitle;
    this.cardListRecyclerView = cardListRecyclerView;
    this.cardsEmptyLayout = cardsEmptyLayout;
    this.connectCardEmptyTitle = connectCardEmptyTitle;
    this.connectCardEmptySubtitle = connectCardEmptySubtitle;
    this.connectCardTitle = connectCardTitle;
    this.addCreditCardButton = addCreditCardButton;
    this.creditCardPlusSign = creditCardPlusSign;
    this.creditCardTitle = creditCardTitle;
    this.creditCardSubtitle = creditCardSubtitle;
    this.addDebitCardButton = addDebitCardButton;
    this.debitCardPlusSign = debitCardPlusSign;
    this.debitCardTitle = debitCardTitle;
    this.debitCardSubtitle = debitCardSubtitle;
    this.debitCardNote = debitCardNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static CardsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so a given parent only provides layout params. The view is
   * added only when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static CardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsTabBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the nineteen lookups, so a break leaves it naming the failed
    // view. If everything up to cardsEmptyLayout resolves but connectCardEmptyTitle does not, id
    // is R.id.connectCardEmptyTitle and the twelve later lookups never run.
    missingId: {
      id = R.id.bouncingDots;
      com.solsaren.poweredby.ui.common.BouncingDotsView bouncingDots = ViewBindings.findChildViewById(rootView, id);
      if (bouncingDots == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // This id uses underscores, unlike most ids in this method, so the resource name does not
      // match the field name cardsTabSdkView.
      id = R.id.cards_tab_sdk_view;
      View cardsTabSdkView = ViewBindings.findChildViewById(rootView, id);
      if (cardsTabSdkView == null) {
        break missingId;
      }

      id = R.id.cardsLayout;
      LinearLayout cardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsLayout == null) {
        break missingId;
      }

      id = R.id.accountsTitle;
      TextView accountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountsTitle == null) {
        break missingId;
      }

      id = R.id.cardListRecyclerView;
      RecyclerView cardListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardListRecyclerView == null) {
        break missingId;
      }

      id = R.id.cardsEmptyLayout;
      LinearLayout cardsEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardsEmptyLayout == null) {
        break missingId;
      }

      id = R.id.connectCardEmptyTitle;
      TextView connectCardEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectCardEmptyTitle == null) {
        break missingId;
      }

      id = R.id.connectCardEmptySubtitle;
      TextView connectCardEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (connectCardEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.connectCardTitle;
      TextView connectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectCardTitle == null) {
        break missingId;
      }

      id = R.id.addCreditCardButton;
      LinearLayout addCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardButton == null) {
        break missingId;
      }

      id = R.id.creditCardPlusSign;
      ImageView creditCardPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (creditCardPlusSign == null) {
        break missingId;
      }

      id = R.id.creditCardTitle;
      TextView creditCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardTitle == null) {
        break missingId;
      }

      id = R.id.creditCardSubtitle;
      TextView creditCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (creditCardSubtitle == null) {
        break missingId;
      }

      id = R.id.addDebitCardButton;
      LinearLayout addDebitCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addDebitCardButton == null) {
        break missingId;
      }

      id = R.id.debitCardPlusSign;
      ImageView debitCardPlusSign = ViewBindings.findChildViewById(rootView, id);
      if (debitCardPlusSign == null) {
        break missingId;
      }

      id = R.id.debitCardTitle;
      TextView debitCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (debitCardTitle == null) {
        break missingId;
      }

      id = R.id.debitCardSubtitle;
      TextView debitCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (debitCardSubtitle == null) {
        break missingId;
      }

      id = R.id.debitCardNote;
      TextView debitCardNote = ViewBindings.findChildViewById(rootView, id);
      if (debitCardNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Arguments follow the constructor's
      // parameter order exactly, which is also the lookup order above.
      return new CardsTabBinding((LinearLayout) rootView, bouncingDots, errorView, cardsTabSdkView, cardsLayout,
          accountsTitle, cardListRecyclerView, cardsEmptyLayout, connectCardEmptyTitle,
          connectCardEmptySubtitle, connectCardTitle, addCreditCardButton, creditCardPlusSign,
          creditCardTitle, creditCardSubtitle, addDebitCardButton, debitCardPlusSign,
          debitCardTitle, debitCardSubtitle, debitCardNote);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // message identifies the layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
