package s7;

/**
 * Ids of the hours-of-operation row, under the names its view reads.
 * Each field points at the resource written for its user.
 */
public final class Ids {
  private Ids() {
  }

  public static final int dayText = com.solsaren.poweredby.R.id.dayText;
  public static final int hoursText = com.solsaren.poweredby.R.id.hoursText;
}
