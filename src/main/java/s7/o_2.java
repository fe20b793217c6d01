package s7;

/**
 * The SDK's plurals under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class o_2 {
  private o_2() {
  }

  public static final int a = com.solsaren.poweredby.R.plurals.expiration_months;
  public static final int b = com.solsaren.poweredby.R.plurals.expiration_months_short;
  public static final int c = com.solsaren.poweredby.R.plurals.expiration_days;
  public static final int d = com.solsaren.poweredby.R.plurals.expiration_hours;
  public static final int e = com.solsaren.poweredby.R.plurals.brand_info_offers_count;
}
