package s7;

/**
 * Dimensions of the rounded layout and the featured items, under the names their views read.
 * Each field points at the resource written for its user.
 */
public final class Dimens {
  private Dimens() {
  }

  public static final int defaultCornerRadius = com.solsaren.poweredby.R.dimen.default_corner_radius;
  public static final int feedHorizontalMargins = com.solsaren.poweredby.R.dimen.feed_horizontal_margins;
}
