package s7;

/**
 * Card colours of the cards list, under the names its adapter reads.
 * Each field points at the resource written for its user.
 */
public final class ColorRes {
  private ColorRes() {
  }

  public static final int colorAmex = com.solsaren.poweredby.R.color.card_amex;
  public static final int colorDefaultText = com.solsaren.poweredby.R.color.card_default_text;
  public static final int colorFocusedHint = com.solsaren.poweredby.R.color.card_focused_hint;
  public static final int colorMastercard = com.solsaren.poweredby.R.color.card_mastercard;
  public static final int colorVisa = com.solsaren.poweredby.R.color.card_visa;
}
