/*
 * Carries the single required FeedNavigation deep link for the offers map screen between the
 * Navigation component's Bundle and SavedStateHandle forms. The static readers check that the key
 * exists and is non-null, and the writers copy the value back under the same key. The storage type
 * depends on FeedNavigation: when writing, Parcelable storage is used if FeedNavigation implements
 * Parcelable, Serializable storage if it implements only Serializable, and otherwise an exception
 * is thrown. Builder validates the value and hands a copy of its map to the private constructor.
 */
package com.solsaren.poweredby.ui.offers.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction.FeedNavigation;

import java.io.Serializable;
import java.util.HashMap;

public class OffersMapFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OffersMapFragmentArgs() {
  }

  private OffersMapFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static OffersMapFragmentArgs fromBundle(Bundle bundle) {
    OffersMapFragmentArgs __result = new OffersMapFragmentArgs();
    // Set before the read so that a Parcelable FeedNavigation can be unmarshalled with this app's
    // classes.
    bundle.setClassLoader(OffersMapFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink;
      // bundle.get returns the stored object whether it was put as a Parcelable or as a
      // Serializable, so one cast covers both. If FeedNavigation implements neither, this throws
      // UnsupportedOperationException before the null check runs.
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        feedNavigationDeepLink = (FeedNavigation) bundle.get("feedNavigationDeepLink");
      } else {
        throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    } else {
      // A missing key is an error because the argument has no default value, so every instance
      // returned holds a non-null deep link.
      throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public static OffersMapFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OffersMapFragmentArgs __result = new OffersMapFragmentArgs();
    if (savedStateHandle.contains("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink;
      // Unlike fromBundle, there is no type check here; a value of the wrong type fails with
      // ClassCastException at this cast.
      feedNavigationDeepLink = (FeedNavigation) savedStateHandle.get("feedNavigationDeepLink");
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    } else {
      throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key; the factory methods and Builder always set it.
   */
  public FeedNavigation getFeedNavigationDeepLink() {
    return (FeedNavigation) arguments.get("feedNavigationDeepLink");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink = (FeedNavigation) arguments.get("feedNavigationDeepLink");
      // Parcelable storage is tried first, and a null value also takes this branch because casting
      // null succeeds. For example, if FeedNavigation implements only Serializable, the value is
      // stored with putSerializable and fromBundle reads it back through bundle.get.
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || feedNavigationDeepLink == null) {
        __result.putParcelable("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigationDeepLink));
      } else if (Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        __result.putSerializable("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigationDeepLink));
      } else {
        throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("feedNavigationDeepLink")) {
      FeedNavigation feedNavigationDeepLink = (FeedNavigation) arguments.get("feedNavigationDeepLink");
      // Makes the same choice of Parcelable or Serializable as toBundle, so either reader sees the
      // same value.
      if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || feedNavigationDeepLink == null) {
        __result.set("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigationDeepLink));
      } else if (Serializable.class.isAssignableFrom(FeedNavigation.class)) {
        __result.set("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigationDeepLink));
      } else {
        throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    OffersMapFragmentArgs that = (OffersMapFragmentArgs) object;
    if (arguments.containsKey("feedNavigationDeepLink") != that.arguments.containsKey("feedNavigationDeepLink")) {
      return false;
    }
    // Equality relies on FeedNavigation's own equals, after key presence has been compared.
    if (getFeedNavigationDeepLink() != null ? !getFeedNavigationDeepLink().equals(that.getFeedNavigationDeepLink()) : that.getFeedNavigationDeepLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and multiplies by 31, with null counting as 0, so the hash agrees with equals.
    result = 31 * result + (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OffersMapFragmentArgs{"
        + "feedNavigationDeepLink=" + getFeedNavigationDeepLink()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies only the map entries; the FeedNavigation object itself is shared with original.
     */
    public Builder(OffersMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null here and in the setter, which keeps the non-null rule that the readers apply.
     */
    public Builder(FeedNavigation feedNavigationDeepLink) {
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    }

    /**
     * Each call creates a new instance from a copy of the current map, so instances built earlier
     * are not affected by later setter calls.
     */
    public OffersMapFragmentArgs build() {
      OffersMapFragmentArgs result = new OffersMapFragmentArgs(arguments);
      return result;
    }

    public Builder setFeedNavigationDeepLink(FeedNavigation feedNavigationDeepLink) {
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      return this;
    }

    public FeedNavigation getFeedNavigationDeepLink() {
      return (FeedNavigation) arguments.get("feedNavigationDeepLink");
    }
  }
}
