package s7;

/**
 * The SDK's styleables under the R8 names its views read.
 * Each field points at the resource written for its user.
 */
public final class s_2 {
  private s_2() {
  }

  public static final int[] q1 = com.solsaren.poweredby.R.styleable.NavigationBar;
  public static final int r1 = com.solsaren.poweredby.R.styleable.NavigationBar_pbdLeftIcon;
  public static final int s1 = com.solsaren.poweredby.R.styleable.NavigationBar_pbdShowDoshIcon;
  public static final int t1 = com.solsaren.poweredby.R.styleable.NavigationBar_pbdTitle;
  public static final int[] u1 = com.solsaren.poweredby.R.styleable.NavigationBar_Layout;
  public static final int v1 = com.solsaren.poweredby.R.styleable.NavigationBar_Layout_pbdNavigationSection;
  public static final int[] w = com.solsaren.poweredby.R.styleable.LoadingDots;
  public static final int x = com.solsaren.poweredby.R.styleable.LoadingDots_pbdAutoAnimation;
  public static final int y = com.solsaren.poweredby.R.styleable.LoadingDots_pbdDotColor;
  public static final int z = com.solsaren.poweredby.R.styleable.LoadingDots_pbdDotDiameter;
}
