/*
 * Collects string resource ids from the SDK's generated R class into int constants with short
 * field names, so code can refer to a string as q_2.B instead of its full resource path. The class
 * has no behaviour. Each field holds the same id as the R.string entry assigned to it, and nothing
 * is computed or checked. Adding a string means adding a field here that points at the new entry.
 * Renaming or removing a resource stops the matching field from compiling.
 */
package s7;

/**
 * The SDK's strings under the names its screens read.
 * Each field points at the resource written for its user.
 */
public final class q_2 {
  /**
   * Private and empty, so the class is never instantiated and serves only as a holder of static
   * ids.
   */
  private q_2() {
  }

  /**
   * Fields are listed in the order of their names, uppercase first, so strings with unrelated
   * meanings end up next to each other.
   */
  public static final int B = com.solsaren.poweredby.R.string.card_security_label;
  public static final int C = com.solsaren.poweredby.R.string.welcome_offer_activating;
  /**
   * Days, hours and minutes each have three entries here: the _alt2 and _alt1 ones on these six
   * lines, and the plain ones at J, K and L below.
   */
  public static final int D = com.solsaren.poweredby.R.string.boost_expiration_days_alt2;
  public static final int E = com.solsaren.poweredby.R.string.boost_expiration_days_alt1;
  public static final int F = com.solsaren.poweredby.R.string.boost_expiration_hours_alt2;
  public static final int G = com.solsaren.poweredby.R.string.boost_expiration_hours_alt1;
  public static final int H = com.solsaren.poweredby.R.string.boost_expiration_minutes_alt2;
  public static final int I = com.solsaren.poweredby.R.string.boost_expiration_minutes_alt1;
  public static final int J = com.solsaren.poweredby.R.string.boost_expiration_days;
  public static final int K = com.solsaren.poweredby.R.string.boost_expiration_hours;
  public static final int L = com.solsaren.poweredby.R.string.boost_expiration_minutes;
  public static final int P = com.solsaren.poweredby.R.string.welcome_offer_error_title;
  public static final int S = com.solsaren.poweredby.R.string.boost_expired;
  public static final int T = com.solsaren.poweredby.R.string.expiration_soon;
  public static final int W = com.solsaren.poweredby.R.string.brand_info_instant_offer;
  public static final int b0 = com.solsaren.poweredby.R.string.next_button_label;
  public static final int c0 = com.solsaren.poweredby.R.string.offers_count_delimiter;
  /**
   * g and h hold the ids of the feed's alerts about certificate pinning and the sandbox token.
   */
  public static final int g = com.solsaren.poweredby.R.string.feed_alert_no_certificate_pinning;
  public static final int h = com.solsaren.poweredby.R.string.feed_alert_sandbox_token;
  public static final int h0 = com.solsaren.poweredby.R.string.feed_search_title;
  public static final int i = com.solsaren.poweredby.R.string.link_card_success_label;
  public static final int i0 = com.solsaren.poweredby.R.string.error_alert_ok;
  public static final int k = com.solsaren.poweredby.R.string.navigation_back;
  public static final int l = com.solsaren.poweredby.R.string.new_on_dosh_cash_back;
  public static final int m0 = com.solsaren.poweredby.R.string.feed_search_current_location;
  public static final int o0 = com.solsaren.poweredby.R.string.welcome_offer_activate;
  /**
   * These three fields keep the resource's own entry name as their name, unlike the one- and
   * two-letter fields around them.
   */
  public static final int offers_itsquiet_header = com.solsaren.poweredby.R.string.offers_itsquiet_header;
  public static final int offers_itsquiet_subheader = com.solsaren.poweredby.R.string.offers_itsquiet_subheader;
  public static final int p = com.solsaren.poweredby.R.string.modal_top_left_label;
  public static final int p0 = com.solsaren.poweredby.R.string.link_card_skip_first;
  public static final int promo_percent_off = com.solsaren.poweredby.R.string.promo_percent_off;
  public static final int s0 = com.solsaren.poweredby.R.string.brand_info_up_to;
  public static final int t = com.solsaren.poweredby.R.string.cards_not_linked_dismiss;
  public static final int u = com.solsaren.poweredby.R.string.brand_info_cash_back_label;
  public static final int u0 = com.solsaren.poweredby.R.string.wallet_failed_status;
  public static final int v0 = com.solsaren.poweredby.R.string.wallet_failed_travel_status;
  public static final int x0 = com.solsaren.poweredby.R.string.venues_empty_title;
}
