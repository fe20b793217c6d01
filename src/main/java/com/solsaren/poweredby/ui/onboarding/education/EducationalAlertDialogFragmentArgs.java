/*
 * Carries the one required navigation argument, alertId, for the educational alert dialog, stored
 * under that key in an untyped HashMap. Instances come from a Bundle, a SavedStateHandle or the
 * Builder. Each path checks that alertId is present and non-null before storing it, so a built
 * instance always holds a non-null string. toBundle and toSavedStateHandle write it back under the
 * same key, and equals and hashCode look only at that value.
 */
package com.solsaren.poweredby.ui.onboarding.education;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EducationalAlertDialogFragmentArgs implements NavArgs {
  /**
   * This raw map is keyed by argument name, and the getters cast its values back to String.
   */
  private final HashMap arguments = new HashMap();

  private EducationalAlertDialogFragmentArgs() {
  }

  private EducationalAlertDialogFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EducationalAlertDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EducationalAlertDialogFragmentArgs __result = new EducationalAlertDialogFragmentArgs();
    // Setting the class loader lets the bundle unmarshal its contents with this app's classes
    // before any key is read.
    bundle.setClassLoader(EducationalAlertDialogFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, because the argument has
    // no default to fall back on.
    if (bundle.containsKey("alertId")) {
      String alertId;
      alertId = bundle.getString("alertId");
      if (alertId == null) {
        throw new IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("alertId", alertId);
    } else {
      throw new IllegalArgumentException("Required argument \"alertId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static EducationalAlertDialogFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    EducationalAlertDialogFragmentArgs __result = new EducationalAlertDialogFragmentArgs();
    // The rules match fromBundle: an absent or null alertId throws.
    if (savedStateHandle.contains("alertId")) {
      String alertId;
      alertId = savedStateHandle.get("alertId");
      if (alertId == null) {
        throw new IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("alertId", alertId);
    } else {
      throw new IllegalArgumentException("Required argument \"alertId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAlertId() {
    // The cast holds for instances made by the factory methods or the Builder, since they only
    // store strings under this key.
    return (String) arguments.get("alertId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Under this guard the output stays empty if the key is absent, yet every construction path
    // stores it.
    if (arguments.containsKey("alertId")) {
      String alertId = (String) arguments.get("alertId");
      __result.putString("alertId", alertId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("alertId")) {
      String alertId = (String) arguments.get("alertId");
      __result.set("alertId", alertId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EducationalAlertDialogFragmentArgs that = (EducationalAlertDialogFragmentArgs) object;
    // Presence of the key is compared first and then the string values. Two instances with alertId
    // "a" are therefore equal even when built by different paths.
    if (arguments.containsKey("alertId") != that.arguments.containsKey("alertId")) {
      return false;
    }
    if (getAlertId() != null ? !getAlertId().equals(that.getAlertId()) : that.getAlertId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With one field the result is 31 + alertId.hashCode(), or 31 when it is null.
    result = 31 * result + (getAlertId() != null ? getAlertId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EducationalAlertDialogFragmentArgs{"
        + "alertId=" + getAlertId()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull EducationalAlertDialogFragmentArgs original) {
      // This copies the original's map, so later setAlertId calls change only the builder and not
      // the original.
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String alertId) {
      if (alertId == null) {
        throw new IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertId", alertId);
    }

    @NonNull
    public EducationalAlertDialogFragmentArgs build() {
      // The private constructor copies the builder's map with putAll, so reusing the builder after
      // build leaves the built instance unchanged.
      EducationalAlertDialogFragmentArgs result = new EducationalAlertDialogFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setAlertId(@NonNull String alertId) {
      if (alertId == null) {
        throw new IllegalArgumentException("Argument \"alertId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertId", alertId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAlertId() {
      // This reads the builder's current value, which may differ from any instance already built.
      return (String) arguments.get("alertId");
    }
  }
}
