/*
 * Copies layout resource ids into static fields that screens pass to a LayoutInflater to build
 * their views. The holder has no behaviour, so swapping a layout only needs its right-hand
 * resource changed here.
 */
package s7;

/**
 * The SDK's layouts under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class m_2 {
  private m_2() {
  }

  /**
   * The wallet layouts (B1, L1, M1, N1, Q1, S1 and f) cover the header, transaction info, line
   * separator, loading state, failed and succeeded transactions, and the pending header.
   */
  public static final int B1 = com.solsaren.poweredby.R.layout.wallet_header;
  public static final int J0 = com.solsaren.poweredby.R.layout.feed_venues;
  public static final int J1 = com.solsaren.poweredby.R.layout.feed_card_type_item;
  public static final int L1 = com.solsaren.poweredby.R.layout.wallet_transaction_info;
  public static final int M1 = com.solsaren.poweredby.R.layout.wallet_line_separator;
  public static final int N1 = com.solsaren.poweredby.R.layout.wallet_loading;
  public static final int O = com.solsaren.poweredby.R.layout.education_description_page;
  public static final int O0 = com.solsaren.poweredby.R.layout.feed_video_header;
  /**
   * Short names collide across holders: m_2.Q is a layout, while j_2.Q is a drawable and
   * R.string.Q is a string, so the holder class decides which resource type is meant.
   */
  public static final int Q = com.solsaren.poweredby.R.layout.error_modal_content;
  public static final int Q0 = com.solsaren.poweredby.R.layout.welcome_offer_brand;
  public static final int Q1 = com.solsaren.poweredby.R.layout.wallet_failed_transaction;
  public static final int S1 = com.solsaren.poweredby.R.layout.wallet_succeed_transaction;
  public static final int T1 = com.solsaren.poweredby.R.layout.welcome_offer_modal_content;
  public static final int U0 = com.solsaren.poweredby.R.layout.educational_alert;
  public static final int V0 = com.solsaren.poweredby.R.layout.educational_alert_dialog;
  public static final int f = com.solsaren.poweredby.R.layout.wallet_pending_header;
  public static final int f1 = com.solsaren.poweredby.R.layout.checklist_item;
  public static final int h0 = com.solsaren.poweredby.R.layout.feed_card_row;
  public static final int i0 = com.solsaren.poweredby.R.layout.feed_action_item;
  public static final int j0 = com.solsaren.poweredby.R.layout.feed_activation;
  public static final int l1 = com.solsaren.poweredby.R.layout.offers_map_cluster_marker;
  public static final int m = com.solsaren.poweredby.R.layout.boost_education_content;
  public static final int m0 = com.solsaren.poweredby.R.layout.feed_card_image;
  public static final int n0 = com.solsaren.poweredby.R.layout.feed_card_type_info;
  public static final int o1 = com.solsaren.poweredby.R.layout.nearby_offers_blank_cell;
  public static final int p = com.solsaren.poweredby.R.layout.bottom_sheet_modal_header;
  /**
   * The nearby offers layouts o1, p1, w and x1 give a blank cell, a header, a cards-not-linked
   * state and a divider.
   */
  public static final int p1 = com.solsaren.poweredby.R.layout.nearby_offers_header;
  public static final int r1 = com.solsaren.poweredby.R.layout.new_on_dosh_card;
  public static final int v = com.solsaren.poweredby.R.layout.link_card_success_content;
  public static final int w = com.solsaren.poweredby.R.layout.nearby_offers_cards_not_linked;
  public static final int x1 = com.solsaren.poweredby.R.layout.nearby_offers_divider;
  /**
   * z is the offers content of the cash back calculator, distinct from R.layout.x and R.layout.y,
   * which point at its amount content and offer layouts.
   */
  public static final int z = com.solsaren.poweredby.R.layout.cash_back_calculator_offers_content;
}
