package s7;

/**
 * The SDK's raw resources under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class p_2 {
  private p_2() {
  }

  public static final int a = com.solsaren.poweredby.R.raw.feed_header_video;
}
