package s7;

/**
 * Strings of the cards list and the refer row, under the names their users read.
 * Each field points at the resource written for its user.
 */
public final class StringRes {
  private StringRes() {
  }

  public static final int addNicknameHint = com.solsaren.poweredby.R.string.add_nickname_hint;
  public static final int editNicknameHint = com.solsaren.poweredby.R.string.edit_nickname_hint;
  public static final int referTitleFormat = com.solsaren.poweredby.R.string.refer_title_format;
}
