/*
 * Carries the two required arguments of the bonus-state modal, a section id string and a bonus
 * Parcelable, between the Navigation component's Bundle form and its SavedStateHandle form.
 * fromBundle or fromSavedStateHandle reads both keys and rejects any that are missing or null, the
 * getters read the private map, and toBundle or toSavedStateHandle write the values back under the
 * same key names. Builder either copies an existing instance's map or starts from both values,
 * checks every value for null, and gives its map to the private constructor in build. equals,
 * hashCode and toString cover both values in the same order.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BonusStateModalFragmentArgs implements NavArgs {
  /**
   * Values keyed by argument name; every reader and writer below must use the exact strings
   * "contentFeedSectionId" and "contentFeedItemBonus", and a key that is absent reads back as
   * null.
   */
  private final HashMap arguments = new HashMap();

  private BonusStateModalFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so setter calls made on the builder
   * afterwards do not change an instance already built.
   */
  private BonusStateModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static BonusStateModalFragmentArgs fromBundle(Bundle bundle) {
    BonusStateModalFragmentArgs __result = new BonusStateModalFragmentArgs();
    // Set before any read so that the bonus Parcelable can be unmarshalled with this app's
    // classes.
    bundle.setClassLoader(BonusStateModalFragmentArgs.class.getClassLoader());
    // Both keys are required: an absent key or a null value throws IllegalArgumentException, so a
    // returned instance always holds non-null values for both. The section id is checked first, so
    // when both keys are missing the message names contentFeedSectionId.
    if (bundle.containsKey("contentFeedSectionId")) {
      String contentFeedSectionId;
      contentFeedSectionId = bundle.getString("contentFeedSectionId");
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedSectionId", contentFeedSectionId);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedSectionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus;
      // The declared type is Parcelable itself, so the first test is true and the value is read
      // with the untyped bundle.get and then cast; a stored object that is not a Parcelable would
      // fail here with ClassCastException.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
        contentFeedItemBonus = (Parcelable) bundle.get("contentFeedItemBonus");
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedItemBonus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static BonusStateModalFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    BonusStateModalFragmentArgs __result = new BonusStateModalFragmentArgs();
    // Follows the same rules and order as fromBundle, but there is no class loader step because
    // values are taken directly from the handle.
    if (savedStateHandle.contains("contentFeedSectionId")) {
      String contentFeedSectionId;
      contentFeedSectionId = (String) savedStateHandle.get("contentFeedSectionId");
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedSectionId", contentFeedSectionId);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedSectionId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus;
      contentFeedItemBonus = (Parcelable) savedStateHandle.get("contentFeedItemBonus");
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
    } else {
      throw new IllegalArgumentException("Required argument \"contentFeedItemBonus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key; instances made by fromBundle,
   * fromSavedStateHandle or Builder always hold it.
   */
  public String getContentFeedSectionId() {
    return (String) arguments.get("contentFeedSectionId");
  }

  public Parcelable getContentFeedItemBonus() {
    return (Parcelable) arguments.get("contentFeedItemBonus");
  }

  /**
   * Writes only the keys present in the map, under the same names, so the Bundle can be read back
   * with fromBundle.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("contentFeedSectionId")) {
      String contentFeedSectionId = (String) arguments.get("contentFeedSectionId");
      __result.putString("contentFeedSectionId", contentFeedSectionId);
    }
    if (arguments.containsKey("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus = (Parcelable) arguments.get("contentFeedItemBonus");
      // With Parcelable as the declared type the first branch is taken, so the bonus is stored
      // with putParcelable and the Serializable and exception branches are not reached.
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || contentFeedItemBonus == null) {
        __result.putParcelable("contentFeedItemBonus", (Parcelable) Parcelable.class.cast(contentFeedItemBonus));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.putSerializable("contentFeedItemBonus", (Serializable) Serializable.class.cast(contentFeedItemBonus));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mirrors toBundle but stores the values in a new SavedStateHandle, in the form that
   * fromSavedStateHandle reads.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("contentFeedSectionId")) {
      String contentFeedSectionId = (String) arguments.get("contentFeedSectionId");
      __result.set("contentFeedSectionId", contentFeedSectionId);
    }
    if (arguments.containsKey("contentFeedItemBonus")) {
      Parcelable contentFeedItemBonus = (Parcelable) arguments.get("contentFeedItemBonus");
      if (Parcelable.class.isAssignableFrom(Parcelable.class) || contentFeedItemBonus == null) {
        __result.set("contentFeedItemBonus", (Parcelable) Parcelable.class.cast(contentFeedItemBonus));
      } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
        __result.set("contentFeedItemBonus", (Serializable) Serializable.class.cast(contentFeedItemBonus));
      } else {
        throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    BonusStateModalFragmentArgs that = (BonusStateModalFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking a key never equals one
    // that has it.
    if (arguments.containsKey("contentFeedSectionId") != that.arguments.containsKey("contentFeedSectionId")) {
      return false;
    }
    if (getContentFeedSectionId() != null ? !getContentFeedSectionId().equals(that.getContentFeedSectionId()) : that.getContentFeedSectionId() != null) {
      return false;
    }
    if (arguments.containsKey("contentFeedItemBonus") != that.arguments.containsKey("contentFeedItemBonus")) {
      return false;
    }
    // Relies on the bonus object's own equals; if its class does not override it, two bonuses with
    // the same content compare by identity.
    if (getContentFeedItemBonus() != null ? !getContentFeedItemBonus().equals(that.getContentFeedItemBonus()) : that.getContentFeedItemBonus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines both values in the same order as equals, starting from 1 and multiplying by 31,
    // with null counting as 0, so equal instances produce equal hashes.
    result = 31 * result + (getContentFeedSectionId() != null ? getContentFeedSectionId().hashCode() : 0);
    result = 31 * result + (getContentFeedItemBonus() != null ? getContentFeedItemBonus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BonusStateModalFragmentArgs{"
        + "contentFeedSectionId=" + getContentFeedSectionId()
        + ", contentFeedItemBonus=" + getContentFeedItemBonus()
        + "}";
  }

  /**
   * Builds a new instance from both values, or changes a copy of an existing instance's values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies only the map entries; the String and Parcelable objects are shared with original.
     */
    public Builder(BonusStateModalFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The section id is checked and stored before the bonus is checked, so a null section id
     * throws even if the bonus is also null.
     */
    public Builder(String contentFeedSectionId, Parcelable contentFeedItemBonus) {
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedSectionId", contentFeedSectionId);
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
    }

    /**
     * Each call creates a new instance from the current map, so calling build again after more
     * setters leaves instances built earlier unchanged.
     */
    public BonusStateModalFragmentArgs build() {
      BonusStateModalFragmentArgs result = new BonusStateModalFragmentArgs(arguments);
      return result;
    }

    /**
     * Setters reject null, which keeps the same non-null rule that fromBundle applies, and return
     * this so that calls can be chained.
     */
    public Builder setContentFeedSectionId(String contentFeedSectionId) {
      if (contentFeedSectionId == null) {
        throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedSectionId", contentFeedSectionId);
      return this;
    }

    public Builder setContentFeedItemBonus(Parcelable contentFeedItemBonus) {
      if (contentFeedItemBonus == null) {
        throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
      return this;
    }

    public String getContentFeedSectionId() {
      return (String) arguments.get("contentFeedSectionId");
    }

    public Parcelable getContentFeedItemBonus() {
      return (Parcelable) arguments.get("contentFeedItemBonus");
    }
  }
}
