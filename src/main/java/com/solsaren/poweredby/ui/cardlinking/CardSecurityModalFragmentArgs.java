/*
 * Carries the card security modal's argument between a destination's saved arguments and typed
 * Java access. Incoming data enters through fromBundle or fromSavedStateHandle. These check that
 * the key is present and not null, then copy the value into a private map. The getter casts the
 * value back out. Outgoing data leaves through toBundle or toSavedStateHandle, which choose the
 * Parcelable form over the Serializable one when the type allows both. The nested Builder creates
 * or copies an instance and can replace the value before build; equality and hashing look only at
 * the stored value.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import com.solsaren.poweredby.ui.alerts.AlertModalData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the one required argument, alertModalData, for the card security modal. It is read from a
 * Bundle or a SavedStateHandle and written back to either. Every way of building an instance stores a non-null
 * value under "alertModalData" or throws, so the key is always present.
 */
public class CardSecurityModalFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "alertModalData", and each reader casts
   * the value on the way out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static factories, which fill the map themselves after their checks pass.
   */
  @SuppressWarnings("unchecked")
  private CardSecurityModalFragmentArgs() {
  }

  /**
   * Copies the entries so the new instance does not share the builder's map; the value object
   * itself is shared, not cloned.
   */
  @SuppressWarnings("unchecked")
  private CardSecurityModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static CardSecurityModalFragmentArgs fromBundle(Bundle bundle) {
    CardSecurityModalFragmentArgs __result = new CardSecurityModalFragmentArgs();
    // Lets the Bundle find the app's AlertModalData class when it unparcels the value; a default
    // loader may not be able to load it.
    bundle.setClassLoader(CardSecurityModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("alertModalData")) {
      // The check is on the class, not the value: if AlertModalData were neither Parcelable nor
      // Serializable, this throws even when a value is present.
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || Serializable.class.isAssignableFrom(AlertModalData.class)) {
        AlertModalData alertModalData = (AlertModalData) bundle.get("alertModalData");
        // A key mapped to null still passes containsKey, so a null value is rejected here
        // separately.
        if (alertModalData == null) {
          throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("alertModalData", alertModalData);
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"alertModalData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static CardSecurityModalFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    CardSecurityModalFragmentArgs __result = new CardSecurityModalFragmentArgs();
    // Same rules as fromBundle, presence first and then non-null, but no class loader or type
    // check is needed because the handle holds objects directly.
    if (savedStateHandle.contains("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) savedStateHandle.get("alertModalData");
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
    // Returns null only if the map lacks the key, which no construction path allows.
    return (AlertModalData) arguments.get("alertModalData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Parcelable is tried first, so a type that implements both interfaces is written with
    // putParcelable; fromBundle reads either form back through bundle.get.
    if (arguments.containsKey("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
        __outBundle.putParcelable("alertModalData", Parcelable.class.cast(alertModalData));
      } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
        __outBundle.putSerializable("alertModalData", Serializable.class.cast(alertModalData));
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh handle on each call, so changes made to it do not flow back into this
    // instance.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("alertModalData")) {
      AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
      if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
        __outSavedStateHandle.set("alertModalData", Parcelable.class.cast(alertModalData));
      } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
        __outSavedStateHandle.set("alertModalData", Serializable.class.cast(alertModalData));
      } else {
        throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CardSecurityModalFragmentArgs that = (CardSecurityModalFragmentArgs) object;
    // Key presence is compared first so that an absent key and a key holding null are told apart;
    // after that the values are compared with their own equals.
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
    // Example: if the value's hashCode is 5, the result is 31 * 1 + 5 = 36.
    result = 31 * result + (getAlertModalData() != null ? getAlertModalData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CardSecurityModalFragmentArgs{"
        + "alertModalData=" + getAlertModalData()
        + "}";
  }

  /**
   * Every write path checks for null, so build always sees a non-null value.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
    }

    @SuppressWarnings("unchecked")
    public Builder(CardSecurityModalFragmentArgs original) {
      // Copies the original's entries, so setters on this builder leave the original untouched;
      // the original's value has already passed the null check.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public CardSecurityModalFragmentArgs build() {
      // The constructor copies the map, so calling setAlertModalData after build does not alter
      // the instance already built.
      CardSecurityModalFragmentArgs result = new CardSecurityModalFragmentArgs(arguments);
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
