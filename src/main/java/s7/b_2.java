package s7;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solsaren.poweredby.R;

/**
 * The navigation graph's global action to the error modal, under the name
 * ErrorModalFragmentDirections calls; it carries no arguments.
 */
public final class b_2 {
  private b_2() {
  }

  public static NavDirections a() {
    return new ActionOnlyNavDirections(R.id.action_to_errorModalFragment);
  }
}
