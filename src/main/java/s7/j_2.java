package s7;

/**
 * The SDK's drawables under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class j_2 {
  private j_2() {
  }

  public static final int A = com.solsaren.poweredby.R.drawable.boost_expiration_calendar;
  public static final int Q = com.solsaren.poweredby.R.drawable.inline_header_fade;
  public static final int R = com.solsaren.poweredby.R.drawable.inline_header_shadow;
  public static final int U0 = com.solsaren.poweredby.R.drawable.wallet_transaction_placeholder;
  public static final int j0 = com.solsaren.poweredby.R.drawable.navigation_close;
  public static final int k0 = com.solsaren.poweredby.R.drawable.navigation_menu;
  public static final int s0 = com.solsaren.poweredby.R.drawable.check_status_error;
  public static final int t0 = com.solsaren.poweredby.R.drawable.check_status_success;
  public static final int u0 = com.solsaren.poweredby.R.drawable.check_status_warning;
}
