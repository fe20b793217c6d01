/*
 * Gathers view ids, a nav host id and navigation action ids in one holder. View ids go to
 * findViewById-style lookups, while the action ids are handed to a NavController to move between
 * destinations of the graph.
 */
package s7;

/**
 * The SDK's view, navigation and action ids under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class k_2 {
  private k_2() {
  }

  public static final int A9 = com.solsaren.poweredby.R.id.bottom_sheet_top_left_label;
  public static final int L3 = com.solsaren.poweredby.R.id.navigation_bar_separator;
  public static final int M = com.solsaren.poweredby.R.id.appBarLayout;
  /**
   * P8 and l9 hold the same resource ids as R.id.P8 and R.id.l9, so either holder finds the same
   * description and title views.
   */
  public static final int P8 = com.solsaren.poweredby.R.id.description_text;
  public static final int Y2 = com.solsaren.poweredby.R.id.educational_alert_container;
  public static final int a7 = com.solsaren.poweredby.R.id.poweredby_nav_host;
  public static final int i0 = com.solsaren.poweredby.R.id.activation_bottom_divider;
  /**
   * Fields j through u are action ids; n, o, p and q are the launch actions into the account
   * summary, brand details, offers map and cards screens.
   */
  public static final int j = com.solsaren.poweredby.R.id.action_accountSummaryFragment_to_feedFragment;
  public static final int k = com.solsaren.poweredby.R.id.action_alertModal_to_linkCardSuccessFragment;
  public static final int l = com.solsaren.poweredby.R.id.action_feedFragment_to_accountSummaryFragment;
  public static final int l9 = com.solsaren.poweredby.R.id.title_text;
  public static final int m = com.solsaren.poweredby.R.id.action_feedFragment_to_bonusModalFragment;
  public static final int n = com.solsaren.poweredby.R.id.action_launch_accountSummaryFragment;
  public static final int n6 = com.solsaren.poweredby.R.id.offers_map_toolbar;
  public static final int o = com.solsaren.poweredby.R.id.action_launch_brandDetailsFragment;
  public static final int p = com.solsaren.poweredby.R.id.action_launch_offersMapFragment;
  public static final int q = com.solsaren.poweredby.R.id.action_launch_poweredByCardsFragment;
  public static final int r = com.solsaren.poweredby.R.id.action_linkCardSuccess_to_cardLinkFragment;
  public static final int s = com.solsaren.poweredby.R.id.action_linkCard_to_cardSecurityModalFragment;
  /**
   * t is the link-card screen's own action to the error modal. It is a separate id from the global
   * action that PoweredByNavGraphDirections wraps, so changing one leaves the other as it is.
   */
  public static final int t = com.solsaren.poweredby.R.id.action_linkCard_to_errorModalFragment;
  public static final int u = com.solsaren.poweredby.R.id.action_linkCard_to_linkCardSuccessFragment;
  public static final int u1 = com.solsaren.poweredby.R.id.marker_cluster_text;
  public static final int z = com.solsaren.poweredby.R.id.widget_activation_view;
  public static final int z9 = com.solsaren.poweredby.R.id.bottom_sheet_top_left_icon;
}
