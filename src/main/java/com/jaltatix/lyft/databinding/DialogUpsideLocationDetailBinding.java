/*
 * Gives typed, final references to the views of one dialog layout, so callers read fields instead
 * of looking views up by id. Callers either go through an inflate overload, which builds the view
 * tree and then hands its root to bind, or call bind directly on a root they already hold. bind
 * looks up thirty ids in a fixed order and constructs the object only when all are found;
 * otherwise it throws, naming the first id that was missing. Two of those ids, llToolbar and
 * offerTabs, point at included layouts, which are wrapped in their own binding classes rather than
 * stored as raw views.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * The constructor is private, so instances come only from bind; each field is final and assigned
 * once there, so a binding keeps pointing at the same view objects.
 */
public final class DialogUpsideLocationDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind casts its argument to LinearLayout, so the
   * layout's top element must be one or bind throws ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * ButtonPrimary here comes from com.jaltatix.core.widgets while ButtonSecondary comes from
   * com.jaltatix.lyft.widgets. The layout has to declare these same classes for the two buttons.
   */
  public final ButtonPrimary btnClaimOffer;

  public final ButtonSecondary btnUnClaimOffer;

  public final ConstraintLayout clOffers;

  public final ConstraintLayout clYourOffers;

  public final ConstraintLayout conStoreOffers;

  public final TextView csOfferCashBack;

  public final TextView csOfferCashBackDesc;

  public final CardView cvStoreDisclaimerBanner;

  public final TextView headingFinePrint;

  public final LinearLayout llFooter;

  /**
   * Holds a LayoutToolBarBinding built over the included toolbar, not the toolbar view; the
   * toolbar's own children are reached through that object's fields.
   */
  public final LayoutToolBarBinding llToolbar;

  /**
   * Likewise a CustomTabsLayoutBinding over the included tabs layout rather than the view itself.
   */
  public final CustomTabsLayoutBinding offerTabs;

  /**
   * The three RecyclerView fields are only located by this class; it sets no adapter or layout
   * manager on any of them, so that is left to whoever uses the binding.
   */
  public final RecyclerView rvAdditionalCashback;

  public final RecyclerView rvUpsideCashBackSteps;

  public final RecyclerView rvUpsideGasOffer;

  public final NestedScrollView scrollViewAtm;

  public final TextView tvAdditionalCashback;

  public final TextView tvAddress;

  public final TextView tvConvenienceOffers;

  public final TextView tvDirections;

  public final TextView tvDistance;

  public final TextView tvFinePrint;

  public final TextView tvGasOffers;

  public final TextView tvHowToEarnCashback;

  public final TextView tvOfferCashBack;

  public final TextView tvOfferCashBackInDollar;

  public final TextView tvOffers;

  public final TextView tvPayoutLapsed;

  public final TextView tvTitle;

  public final TextView tvYourOffers;

  /**
   * Only assigns, with no checks, because bind has already made sure each argument is non-null;
   * the call in bind passes thirty-one arguments by position, and many share a type, so two
   * TextViews such as tvAddress and tvDirections could be swapped there without a compile error.
   */
  private DialogUpsideLocationDetailBinding(LinearLayout rootView,
      ButtonPrimary btnClaimOffer, ButtonSecondary btnUnClaimOffer,
      ConstraintLayout clOffers, ConstraintLayout clYourOffers,
      ConstraintLayout conStoreOffers, TextView csOfferCashBack,
      TextView csOfferCashBackDesc, CardView cvStoreDisclaimerBanner,
      TextView headingFinePrint, LinearLayout llFooter,
      LayoutToolBarBinding llToolbar, CustomTabsLayoutBinding offerTabs,
      RecyclerView rvAdditionalCashback, RecyclerView rvUpsideCashBackSteps,
      RecyclerView rvUpsideGasOffer, NestedScrollView scrollViewAtm,
      TextView tvAdditionalCashback, TextView tvAddress,
      TextView tvConvenienceOffers, TextView tvDirections,
      TextView tvDistance, TextView tvFinePrint, TextView tvGasOffers,
      TextView tvHowToEarnCashback, TextView tvOfferCashBack,
      TextView tvOfferCashBackInDollar, TextView tvOffers,
      TextView tvPayoutLapsed, TextView tvTitle, TextView tvYourOffers) {
    this.rootView = rootView;
    this.btnClaimOffer = btnClaimOffer;
    this.btnUnClaimOffer = btnUnClaimOffer;
    this.clOffers = clOffers;
    this.clYourOffers = clYourOffers;
    this.conStoreOffers = conStoreOffers;
    this.csOfferCashBack = csOfferCashBack;
    this.csOfferCashBackDesc = csOfferCashBackDesc;
    this.cvStoreDisclaimerBanner = cvStoreDisclaimerBanner;
    this.headingFinePrint = headingFinePrint;
    this.llFooter = llFooter;
    this.llToolbar = llToolbar;
    this.offerTabs = offerTabs;
    this.rvAdditionalCashback = rvAdditionalCashback;
    this.rvUpsideCashBackSteps = rvUpsideCashBackSteps;
    this.rvUpsideGasOffer = rvUpsideGasOffer;
    this.scrollViewAtm = scrollViewAtm;
    this.tvAdditionalCashback = tvAdditionalCashback;
    this.tvAddress = tvAddress;
    this.tvConvenienceOffers = tvConvenienceOffers;
    this.tvDirections = tvDirections;
    this.tvDistance = tvDistance;
    this.tvFinePrint = tvFinePrint;
    this.tvGasOffers = tvGasOffers;
    this.tvHowToEarnCashback = tvHowToEarnCashback;
    this.tvOfferCashBack = tvOfferCashBack;
    this.tvOfferCashBackInDollar = tvOfferCashBackInDollar;
    this.tvOffers = tvOffers;
    this.tvPayoutLapsed = tvPayoutLapsed;
    this.tvTitle = tvTitle;
    this.tvYourOffers = tvYourOffers;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogUpsideLocationDetailBinding inflate(LayoutInflater inflater) {
    // With no parent the inflater has nothing to build the root's layout parameters from, so the
    // root comes back without them and unattached; the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  public static DialogUpsideLocationDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching even when the caller asked to attach: the inflater then
    // still uses parent to make the root's layout parameters but returns the new root instead of
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.dialog_upside_location_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value passed to bind; parent must be non-null whenever
      // attachToParent is true, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one at a time in the order written and stops at the first one that cannot be
   * found under rootView, so with several missing only the earliest is reported; for example, if
   * both tvTitle and tvYourOffers are absent, the exception names tvTitle.
   */
  public static DialogUpsideLocationDetailBinding bind(View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btnClaimOffer;
      // findChildViewById returns a generic type inferred from this declaration, so a view that
      // has this id but another class fails with ClassCastException on this assignment instead of
      // reaching the null check.
      ButtonPrimary btnClaimOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnClaimOffer == null) {
        break missingId;
      }

      id = R.id.btnUnClaimOffer;
      ButtonSecondary btnUnClaimOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnUnClaimOffer == null) {
        break missingId;
      }

      id = R.id.clOffers;
      ConstraintLayout clOffers = ViewBindings.findChildViewById(rootView, id);
      if (clOffers == null) {
        break missingId;
      }

      id = R.id.clYourOffers;
      ConstraintLayout clYourOffers = ViewBindings.findChildViewById(rootView, id);
      if (clYourOffers == null) {
        break missingId;
      }

      id = R.id.conStoreOffers;
      ConstraintLayout conStoreOffers = ViewBindings.findChildViewById(rootView, id);
      if (conStoreOffers == null) {
        break missingId;
      }

      id = R.id.csOfferCashBack;
      TextView csOfferCashBack = ViewBindings.findChildViewById(rootView, id);
      if (csOfferCashBack == null) {
        break missingId;
      }

      id = R.id.csOfferCashBackDesc;
      TextView csOfferCashBackDesc = ViewBindings.findChildViewById(rootView, id);
      if (csOfferCashBackDesc == null) {
        break missingId;
      }

      id = R.id.cvStoreDisclaimerBanner;
      CardView cvStoreDisclaimerBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvStoreDisclaimerBanner == null) {
        break missingId;
      }

      id = R.id.headingFinePrint;
      TextView headingFinePrint = ViewBindings.findChildViewById(rootView, id);
      if (headingFinePrint == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Kept as a plain View because only the binding built from it is stored.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if the included layout lacks one of its own
      // required views, its bind throws first, even when ids further down this method are also
      // missing.
      LayoutToolBarBinding binding_llToolbar = LayoutToolBarBinding.bind(llToolbar);

      id = R.id.offerTabs;
      View offerTabs = ViewBindings.findChildViewById(rootView, id);
      if (offerTabs == null) {
        break missingId;
      }
      // The same ordering holds here: a failure inside the tabs layout's bind is reported ahead of
      // any later id in this method.
      CustomTabsLayoutBinding binding_offerTabs = CustomTabsLayoutBinding.bind(offerTabs);

      id = R.id.rvAdditionalCashback;
      RecyclerView rvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.rvUpsideCashBackSteps;
      RecyclerView rvUpsideCashBackSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvUpsideCashBackSteps == null) {
        break missingId;
      }

      id = R.id.rvUpsideGasOffer;
      RecyclerView rvUpsideGasOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvUpsideGasOffer == null) {
        break missingId;
      }

      id = R.id.scrollViewAtm;
      NestedScrollView scrollViewAtm = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAtm == null) {
        break missingId;
      }

      id = R.id.tvAdditionalCashback;
      TextView tvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvConvenienceOffers;
      TextView tvConvenienceOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvConvenienceOffers == null) {
        break missingId;
      }

      id = R.id.tvDirections;
      TextView tvDirections = ViewBindings.findChildViewById(rootView, id);
      if (tvDirections == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvFinePrint;
      TextView tvFinePrint = ViewBindings.findChildViewById(rootView, id);
      if (tvFinePrint == null) {
        break missingId;
      }

      id = R.id.tvGasOffers;
      TextView tvGasOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvGasOffers == null) {
        break missingId;
      }

      id = R.id.tvHowToEarnCashback;
      TextView tvHowToEarnCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToEarnCashback == null) {
        break missingId;
      }

      id = R.id.tvOfferCashBack;
      TextView tvOfferCashBack = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCashBack == null) {
        break missingId;
      }

      id = R.id.tvOfferCashBackInDollar;
      TextView tvOfferCashBackInDollar = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferCashBackInDollar == null) {
        break missingId;
      }

      id = R.id.tvOffers;
      TextView tvOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvOffers == null) {
        break missingId;
      }

      id = R.id.tvPayoutLapsed;
      TextView tvPayoutLapsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutLapsed == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYourOffers;
      TextView tvYourOffers = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOffers == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeed; the root is cast this late, so a wrong root
      // type shows up only after every id was found.
      return new DialogUpsideLocationDetailBinding((LinearLayout) rootView, btnClaimOffer,
          btnUnClaimOffer, clOffers, clYourOffers, conStoreOffers, csOfferCashBack,
          csOfferCashBackDesc, cvStoreDisclaimerBanner, headingFinePrint, llFooter,
          binding_llToolbar, binding_offerTabs, rvAdditionalCashback, rvUpsideCashBackSteps,
          rvUpsideGasOffer, scrollViewAtm, tvAdditionalCashback, tvAddress, tvConvenienceOffers,
          tvDirections, tvDistance, tvFinePrint, tvGasOffers, tvHowToEarnCashback, tvOfferCashBack,
          tvOfferCashBackInDollar, tvOffers, tvPayoutLapsed, tvTitle, tvYourOffers);
    }
    // Converts the numeric id left in id into its full resource name, in package:type/entry form,
    // so the message names the id as written in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare nothing and
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
