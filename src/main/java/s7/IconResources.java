/*
 * Gives the drawable ids of the SDK's icons readable names, each copied from the generated R class
 * when this class first loads. Every alias is the resource name with its poweredby_icon_ prefix
 * dropped and the rest in camel case, so a renamed or deleted drawable breaks compilation of this
 * file rather than failing at run time.
 */
package s7;

/**
 * Vector icons of PoweredByDoshIconFactory (one path named "path" each).
 * Each field points at the resource written for its user.
 */
public final class IconResources {
  /**
   * Private and never called, so the class cannot be instantiated and serves only as a holder of
   * static ids.
   */
  private IconResources() {
  }

  /**
   * These values are opaque ids handed out by the resource build: compare them for equality and
   * pass them to resource lookups, but never rely on their order or size.
   */
  public static final int alertOctagon = com.solsaren.poweredby.R.drawable.poweredby_icon_alert_octagon;
  public static final int brandInterstitialHeaderArrow = com.solsaren.poweredby.R.drawable.poweredby_icon_brand_interstitial_header_arrow;
  public static final int cardAdd = com.solsaren.poweredby.R.drawable.poweredby_icon_card_add;
  public static final int cardLinkPayment = com.solsaren.poweredby.R.drawable.poweredby_icon_card_link_payment;
  public static final int close = com.solsaren.poweredby.R.drawable.poweredby_icon_close;
  public static final int closeCircle = com.solsaren.poweredby.R.drawable.poweredby_icon_close_circle;
  /**
   * collapseArrow and collapseArrowAlt name two separate drawables, so swapping one alias for the
   * other changes which icon is shown.
   */
  public static final int collapseArrow = com.solsaren.poweredby.R.drawable.poweredby_icon_collapse_arrow;
  public static final int collapseArrowAlt = com.solsaren.poweredby.R.drawable.poweredby_icon_collapse_arrow_alt;
  public static final int creditCardLock = com.solsaren.poweredby.R.drawable.poweredby_icon_credit_card_lock;
  public static final int creditCardPayment = com.solsaren.poweredby.R.drawable.poweredby_icon_credit_card_payment;
  public static final int feedSearch = com.solsaren.poweredby.R.drawable.poweredby_icon_feed_search;
  public static final int formDropdownArrow = com.solsaren.poweredby.R.drawable.poweredby_icon_form_dropdown_arrow;
  public static final int heart = com.solsaren.poweredby.R.drawable.poweredby_icon_heart;
  public static final int instantOffer = com.solsaren.poweredby.R.drawable.poweredby_icon_instant_offer;
  public static final int lockInteractive = com.solsaren.poweredby.R.drawable.poweredby_icon_lock_interactive;
  public static final int markerCluster = com.solsaren.poweredby.R.drawable.poweredby_icon_marker_cluster;
  public static final int mobileShoppingBag = com.solsaren.poweredby.R.drawable.poweredby_icon_mobile_shopping_bag;
  public static final int navBackButton = com.solsaren.poweredby.R.drawable.poweredby_icon_nav_back_button;
  public static final int navShare = com.solsaren.poweredby.R.drawable.poweredby_icon_nav_share;
  public static final int offerMapPin = com.solsaren.poweredby.R.drawable.poweredby_icon_offer_map_pin;
  public static final int phoneAddCard = com.solsaren.poweredby.R.drawable.poweredby_icon_phone_add_card;
  public static final int plusSign = com.solsaren.poweredby.R.drawable.poweredby_icon_plus_sign;
  public static final int productOfferActivate = com.solsaren.poweredby.R.drawable.poweredby_icon_product_offer_activate;
  public static final int rowChecked = com.solsaren.poweredby.R.drawable.poweredby_icon_row_checked;
  public static final int rowUnchecked = com.solsaren.poweredby.R.drawable.poweredby_icon_row_unchecked;
  /**
   * A new icon needs both its drawable file and an alias here named the same way, or code that
   * reads this class cannot reach it.
   */
  public static final int securityLock = com.solsaren.poweredby.R.drawable.poweredby_icon_security_lock;
}
