/*
 * Carries the one required inlineOffer argument, a ContentFeedItemInlineOffer, for the offer
 * restrictions modal, kept in a HashMap under the key "inlineOffer". Values come in through
 * fromBundle, fromSavedStateHandle or the Builder. Each of these refuses a missing or null offer
 * with IllegalArgumentException. toBundle and toSavedStateHandle write the offer back under the
 * same key, so reading the result with the matching from method gives an equal instance. equals
 * and hashCode depend only on that one entry.
 */
package com.solsaren.poweredby.ui.brand.restrictions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.SectionContentItem.ContentFeedItemInlineOffer;

import java.io.Serializable;
import java.util.HashMap;

public class OfferRestrictionsModalFragmentArgs implements NavArgs {
  /**
   * The single store for the argument; only the private constructors and the static readers fill
   * it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OfferRestrictionsModalFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferRestrictionsModalFragmentArgs(HashMap argumentsMap) {
    // Takes a copy of the builder's entries, so the instance stays fixed after build returns.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OfferRestrictionsModalFragmentArgs fromBundle(Bundle bundle) {
    OfferRestrictionsModalFragmentArgs __result = new OfferRestrictionsModalFragmentArgs();
    // The class loader has to be in place before containsKey and get, because those calls may
    // unparcel the bundle, and the offer's class must resolve through the app's loader.
    bundle.setClassLoader(OfferRestrictionsModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("inlineOffer")) {
      ContentFeedItemInlineOffer inlineOffer;
      // Checks the declared class, not the value. The result is the same on every call, so an
      // unsupported type fails before any value is read.
      if (Parcelable.class.isAssignableFrom(ContentFeedItemInlineOffer.class) || Serializable.class.isAssignableFrom(ContentFeedItemInlineOffer.class)) {
        inlineOffer = (ContentFeedItemInlineOffer) bundle.get("inlineOffer");
      } else {
        throw new UnsupportedOperationException(ContentFeedItemInlineOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Present-but-null is treated as invalid, the same as a missing key.
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inlineOffer", inlineOffer);
    } else {
      throw new IllegalArgumentException("Required argument \"inlineOffer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static OfferRestrictionsModalFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferRestrictionsModalFragmentArgs __result = new OfferRestrictionsModalFragmentArgs();
    if (savedStateHandle.contains("inlineOffer")) {
      ContentFeedItemInlineOffer inlineOffer;
      // Unlike fromBundle, this reads the object straight from the handle with no interface check.
      // A wrong type fails here with ClassCastException.
      inlineOffer = (ContentFeedItemInlineOffer) savedStateHandle.get("inlineOffer");
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inlineOffer", inlineOffer);
    } else {
      throw new IllegalArgumentException("Required argument \"inlineOffer\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ContentFeedItemInlineOffer getInlineOffer() {
    return (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("inlineOffer")) {
      ContentFeedItemInlineOffer inlineOffer = (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
      // Parcelable wins when the type supports it, and null is routed here because
      // Parcelable.class.cast(null) is allowed. Either way the key is always written when the map
      // has it.
      if (Parcelable.class.isAssignableFrom(ContentFeedItemInlineOffer.class) || inlineOffer == null) {
        __result.putParcelable("inlineOffer", Parcelable.class.cast(inlineOffer));
      } else if (Serializable.class.isAssignableFrom(ContentFeedItemInlineOffer.class)) {
        // Reached only when the type is Serializable and not Parcelable, and the value is
        // non-null.
        __result.putSerializable("inlineOffer", Serializable.class.cast(inlineOffer));
      } else {
        throw new UnsupportedOperationException(ContentFeedItemInlineOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("inlineOffer")) {
      ContentFeedItemInlineOffer inlineOffer = (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
      // The branch order matches toBundle, so a value saved through either container is stored the
      // same way.
      if (Parcelable.class.isAssignableFrom(ContentFeedItemInlineOffer.class) || inlineOffer == null) {
        __result.set("inlineOffer", Parcelable.class.cast(inlineOffer));
      } else if (Serializable.class.isAssignableFrom(ContentFeedItemInlineOffer.class)) {
        __result.set("inlineOffer", Serializable.class.cast(inlineOffer));
      } else {
        throw new UnsupportedOperationException(ContentFeedItemInlineOffer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OfferRestrictionsModalFragmentArgs that = (OfferRestrictionsModalFragmentArgs) object;
    // If one side has the key and the other does not, they are unequal even when both getters
    // return null.
    if (arguments.containsKey("inlineOffer") != that.arguments.containsKey("inlineOffer")) {
      return false;
    }
    if (getInlineOffer() != null ? !getInlineOffer().equals(that.getInlineOffer()) : that.getInlineOffer() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A single field folded into the seed: a null offer gives 31 * 1 + 0 = 31, and an offer
    // hashing to 10 gives 41.
    result = 31 * result + (getInlineOffer() != null ? getInlineOffer().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OfferRestrictionsModalFragmentArgs{"
        + "inlineOffer=" + getInlineOffer()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(OfferRestrictionsModalFragmentArgs original) {
      // The map is copied, but the offer object is shared, so changes made inside it show in both
      // places.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ContentFeedItemInlineOffer inlineOffer) {
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inlineOffer", inlineOffer);
    }

    public OfferRestrictionsModalFragmentArgs build() {
      // Each call makes a new instance from a copy of this map, so two builds with a set call
      // between them give independent results.
      OfferRestrictionsModalFragmentArgs result = new OfferRestrictionsModalFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setInlineOffer(ContentFeedItemInlineOffer inlineOffer) {
      // The builder keeps the same non-null rule as the readers, so build cannot produce an
      // instance without an offer.
      if (inlineOffer == null) {
        throw new IllegalArgumentException("Argument \"inlineOffer\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inlineOffer", inlineOffer);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ContentFeedItemInlineOffer getInlineOffer() {
      return (ContentFeedItemInlineOffer) arguments.get("inlineOffer");
    }
  }
}
