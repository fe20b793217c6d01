package s7;

/**
 * Drawables of the cards list and the wallet rows, under the names their users read.
 * Each field points at the resource written for its user.
 */
public final class DrawableRes {
  private DrawableRes() {
  }

  public static final int amex = com.solsaren.poweredby.R.drawable.card_amex;
  public static final int logoPlaceholder = com.solsaren.poweredby.R.drawable.logo_placeholder;
  public static final int mastercard = com.solsaren.poweredby.R.drawable.card_mastercard;
  public static final int nicknameEmpty = com.solsaren.poweredby.R.drawable.nickname_empty;
  public static final int nicknameFilled = com.solsaren.poweredby.R.drawable.nickname_filled;
  public static final int referBackground = com.solsaren.poweredby.R.drawable.refer_background;
  public static final int unknownCardImage = com.solsaren.poweredby.R.drawable.unknown_card;
  public static final int unknownCardTypeBackground = com.solsaren.poweredby.R.drawable.unknown_card_type_background;
  public static final int visa = com.solsaren.poweredby.R.drawable.card_visa;
}
