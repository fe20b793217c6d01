/*
 * Maps the ids of the navigation graph to constant-style names, each copied from the generated R
 * class when this class first loads. An id missing from the graph resources breaks compilation
 * here instead of failing at run time.
 */
package s7;

/**
 * Destination ids of the SDK's navigation graph, under the names PoweredByVoyageMapper reads.
 * Each field points at the resource written for its user.
 */
public final class NavIds {
  /**
   * Private, so the holder cannot be instantiated and only its static fields are used.
   */
  private NavIds() {
  }

  /**
   * Each value is a resource id, not an index: compare ids by equality and never derive one from
   * another.
   */
  public static final int FEED = com.solsaren.poweredby.R.id.feedFragment;
  public static final int ACCOUNT_SUMMARY = com.solsaren.poweredby.R.id.accountSummaryFragment;
  public static final int EDUCATIONAL_ALERT = com.solsaren.poweredby.R.id.educationalAlertFragment;
  public static final int LINK_CARD = com.solsaren.poweredby.R.id.linkCardFragment;
  public static final int LINK_CARD_SUCCESS = com.solsaren.poweredby.R.id.linkCardSuccessFragment;
  public static final int ALERT_MODAL = com.solsaren.poweredby.R.id.alertModalFragment;
  public static final int CONTENT_FEED = com.solsaren.poweredby.R.id.contentFeedFragment;
  public static final int ERROR_MODAL = com.solsaren.poweredby.R.id.errorModalFragment;
  public static final int DOSH_ALERT_MODAL = com.solsaren.poweredby.R.id.doshAlertModalFragment;
  public static final int OFFER_RESTRICTIONS_MODAL = com.solsaren.poweredby.R.id.offerRestrictionsModalFragment;
  public static final int CONTENT_FEED_MODAL = com.solsaren.poweredby.R.id.contentFeedModalFragment;
  public static final int EDUCATIONAL_ALERT_DIALOG = com.solsaren.poweredby.R.id.educationalAlertDialogFragment;
  public static final int LINK_CARD_MODAL = com.solsaren.poweredby.R.id.linkCardModalFragment;
  /**
   * DISMISS and DISMISS_CALCULATOR point at ids named dismiss_modal and dismiss_calculator rather
   * than at a fragment id, unlike every other name here.
   */
  public static final int DISMISS = com.solsaren.poweredby.R.id.dismiss_modal;
  public static final int OFFERS_MAP = com.solsaren.poweredby.R.id.offersMapFragment;
  public static final int SEARCH_CRITERIA = com.solsaren.poweredby.R.id.searchCriteriaFeedFragment;
  public static final int FEED_FILTER_MODAL = com.solsaren.poweredby.R.id.feedFilterModalFragment;
  public static final int CASH_BACK_OFFERS_MODAL = com.solsaren.poweredby.R.id.cashBackOffersModalFragment;
  public static final int CASH_BACK_AMOUNT_MODAL = com.solsaren.poweredby.R.id.cashBackAmountModalFragment;
  public static final int DISMISS_CALCULATOR = com.solsaren.poweredby.R.id.dismiss_calculator;
  /**
   * A new screen of the graph needs an id here too, or code that reads names from this class
   * cannot refer to it.
   */
  public static final int OFFER_INTERSTITIALS = com.solsaren.poweredby.R.id.offerInterstitialFragment;
}
