package s7;

/**
 * The SDK's colours under the names its screens read.
 * Each field points at the resource written for its user.
 */
public final class h_2 {
  private h_2() {
  }

  public static final int e = com.solsaren.poweredby.R.color.brand_info_range_text;
  public static final int g = com.solsaren.poweredby.R.color.brand_info_locked_text;
  public static final int gray_100 = com.solsaren.poweredby.R.color.gray_100;
  public static final int i = com.solsaren.poweredby.R.color.list_item_separator;
  public static final int r = com.solsaren.poweredby.R.color.boost_expired_text;
  public static final int s = com.solsaren.poweredby.R.color.brand_info_promotion_text;
  public static final int v = com.solsaren.poweredby.R.color.toast_title_text;
}
