package s7;

/**
 * The SDK's booleans under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class g_2 {
  private g_2() {
  }

  public static final int c = com.solsaren.poweredby.R.bool.search_header_rounded;
}
