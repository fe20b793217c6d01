package s7;

/**
 * The SDK's styles under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class r_2 {
  private r_2() {
  }

  public static final int a = com.solsaren.poweredby.R.style.bottom_sheet_modal_theme;
  public static final int c = com.solsaren.poweredby.R.style.educational_alert_dialog_theme;
  public static final int f = com.solsaren.poweredby.R.style.feed_activity_legacy_theme;
}
