package s7;

/**
 * The hero offer's highlight colour, under the name its view holder reads.
 * Each field points at the resource written for its user.
 */
public final class Colors {
  private Colors() {
  }

  public static final int spanHighlight = com.solsaren.poweredby.R.color.span_highlight;
}
