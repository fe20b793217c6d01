package s7;

/**
 * Layouts of the cards list and the wallet rows, under the names their users read.
 * Each field points at the resource written for its user.
 */
public final class LayoutRes {
  private LayoutRes() {
  }

  public static final int cardListItem = com.solsaren.poweredby.R.layout.card_item;
  public static final int pendingTransactionItem = com.solsaren.poweredby.R.layout.pending_transaction;
  public static final int recentHeaderItem = com.solsaren.poweredby.R.layout.recent_header;
  public static final int referItem = com.solsaren.poweredby.R.layout.refer;
}
