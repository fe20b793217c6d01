package s7;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;

/**
 * The navigation graph's global action to the error modal; it carries no arguments.
 */
public final class PoweredByNavGraphDirections {
  private PoweredByNavGraphDirections() {
  }

  public static NavDirections actionToErrorModalFragment() {
    return new ActionOnlyNavDirections(R.id.action_to_errorModalFragment);
  }
}
