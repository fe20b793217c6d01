package s7;

/**
 * Navigation action ids under the names the Directions classes read.
 * Each field points at the resource written for its user.
 */
public final class ActionIds {
  private ActionIds() {
  }

  public static final int action_welcomeOfferModalFragment_to_errorModalFragment = com.solsaren.poweredby.R.id.action_welcomeOfferModalFragment_to_errorModalFragment;
}
