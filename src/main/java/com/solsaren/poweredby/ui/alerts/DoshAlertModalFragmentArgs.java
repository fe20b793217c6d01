/*
 * Holds the one required alertModalData argument for the alert modal destination in a HashMap
 * keyed by "alertModalData". fromBundle and fromSavedStateHandle read and check that value, and
 * toBundle and toSavedStateHandle write it back under the same key, so it can round-trip through
 * either container. Builder starts from a value or an existing instance, lets setAlertModalData
 * replace the value, and build copies its map into a new instance. Every entry point rejects a
 * missing or null value with IllegalArgumentException, so each instance holds a non-null value.
 */
package com.solsaren.poweredby.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DoshAlertModalFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value; the getter, converters, equals and hashCode all reach it through
   * the "alertModalData" key.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DoshAlertModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DoshAlertModalFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so a Builder that keeps changing after build does not alter this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DoshAlertModalFragmentArgs fromBundle(Bundle bundle) {
    DoshAlertModalFragmentArgs __result = new DoshAlertModalFragmentArgs();
    // Sets the class loader before any read so the bundle can rebuild the app's own classes when
    // it unparcels the stored value.
    bundle.setClassLoader(DoshAlertModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("alertModalData")) {
      AlertModalData alertModalData;
      // This tests the declared type, not the stored object, so for a given type it either passes
      // on every call or throws on every call.
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || Serializable.class.isAssignableFrom(AlertModalData.class)) {
        alertModalData = (AlertModalData) bundle.get("alertModalData");
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected just like a missing key.
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("alertModalData", alertModalData);
    } else {
      throw new IllegalArgumentException("Required argument \"alertModalData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static DoshAlertModalFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    DoshAlertModalFragmentArgs __result = new DoshAlertModalFragmentArgs();
    if (savedStateHandle.contains("alertModalData")) {
      AlertModalData alertModalData;
      // There is no Parcelable or Serializable check here because the handle returns the stored
      // object as it is; a value of another type fails this cast with ClassCastException.
      alertModalData = (AlertModalData) savedStateHandle.get("alertModalData");
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("alertModalData", alertModalData);
    } else {
      throw new IllegalArgumentException("Required argument \"alertModalData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AlertModalData getAlertModalData() {
    return (AlertModalData) arguments.get("alertModalData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
      // A null value takes the Parcelable branch because Parcelable.class.cast(null) returns null,
      // so the key is still written and holds null.
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
        __result.putParcelable("alertModalData", Parcelable.class.cast(alertModalData));
      } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
        __result.putSerializable("alertModalData", Serializable.class.cast(alertModalData));
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
      // Uses the same branch order as toBundle, so both containers store the value the same way.
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
        __result.set("alertModalData", Parcelable.class.cast(alertModalData));
      } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
        __result.set("alertModalData", Serializable.class.cast(alertModalData));
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DoshAlertModalFragmentArgs that = (DoshAlertModalFragmentArgs) object;
    // Key presence is compared first, so an instance with no entry never equals one whose entry
    // holds null, even though both getters return null.
    if (arguments.containsKey("alertModalData") != that.arguments.containsKey("alertModalData")) {
      return false;
    }
    if (getAlertModalData() != null ? !getAlertModalData().equals(that.getAlertModalData()) : that.getAlertModalData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a value hashing to 5 the result is 31 * 1 + 5 = 36; a null value gives 31.
    result = 31 * result + (getAlertModalData() != null ? getAlertModalData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DoshAlertModalFragmentArgs{"
        + "alertModalData=" + getAlertModalData()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DoshAlertModalFragmentArgs original) {
      // Copies only the map entries, so the AlertModalData object is shared with the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
    }

    public DoshAlertModalFragmentArgs build() {
      // The constructor copies the map, so this builder can keep changing and be built again
      // without touching earlier results.
      DoshAlertModalFragmentArgs result = new DoshAlertModalFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setAlertModalData(AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AlertModalData getAlertModalData() {
      return (AlertModalData) arguments.get("alertModalData");
    }
  }
}
