package s7;

/**
 * The SDK's dimensions under the R8 names its screens read.
 * Each field points at the resource written for its user.
 */
public final class i_2 {
  private i_2() {
  }

  public static final int f = com.solsaren.poweredby.R.dimen.loading_dots_diameter;
  public static final int g = com.solsaren.poweredby.R.dimen.feed_horizontal_margin;
  public static final int l = com.solsaren.poweredby.R.dimen.logo_corner_radius;
  public static final int m = com.solsaren.poweredby.R.dimen.search_header_corner_radius;
  public static final int o = com.solsaren.poweredby.R.dimen.navigation_bar_icon_size;
  public static final int p = com.solsaren.poweredby.R.dimen.navigation_bar_min_height;
  public static final int q = com.solsaren.poweredby.R.dimen.navigation_bar_left_padding;
}
