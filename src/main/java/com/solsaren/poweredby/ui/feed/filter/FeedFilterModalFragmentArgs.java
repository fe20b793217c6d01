/*
 * Carries the two arguments of the feed filter modal, a non-null array of filter selectors and a
 * non-null feed navigation deep link, in a string-keyed map, and converts them to and from a
 * Bundle or a SavedStateHandle. fromBundle and fromSavedStateHandle rebuild an instance and throw
 * IllegalArgumentException when a key is missing or holds null. toBundle and toSavedStateHandle
 * write the values back under the same keys, so each output can be read by its matching factory.
 * Builder assembles or edits a set of values, and build hands a copy of them to the private
 * constructor.
 */
package com.solsaren.poweredby.ui.feed.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction;
import dosh.core.model.feed.ContentFeedFilterBar;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class FeedFilterModalFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private FeedFilterModalFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so editing a Builder after build does
   * not change instances already built; the array and deep link objects themselves are shared by
   * reference.
   */
  private FeedFilterModalFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static FeedFilterModalFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedFilterModalFragmentArgs __result = new FeedFilterModalFragmentArgs();
    // Points the bundle at this class's loader before any read, so the Parcelable selectors and
    // deep link can be unmarshalled into their own classes.
    bundle.setClassLoader(FeedFilterModalFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("filters")) {
      ContentFeedFilterBar.Selector[] filters;
      // getParcelableArray gives an array whose runtime type is Parcelable[], which cannot be cast
      // to Selector[]; the elements are copied into a new typed array instead, and
      // System.arraycopy throws ArrayStoreException if any element is not a Selector.
      Parcelable[] __array =  bundle.getParcelableArray("filters");
      if (__array != null) {
        filters = new ContentFeedFilterBar.Selector[__array.length];
        System.arraycopy(__array, 0, filters, 0, __array.length);
      } else {
        filters = null;
      }
      // A key that is present but holds null is rejected just like the missing key below.
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filters", filters);
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedNavigationDeepLink")) {
      // Checks at run time that the deep link type can be stored in a Bundle; bundle.get then
      // reads it whether it was written with putParcelable or putSerializable.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class) || Serializable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class)) {
        DeepLinkAction.FeedNavigation feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) bundle.get("feedNavigationDeepLink");
        if (feedNavigationDeepLink == null) {
          throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static FeedFilterModalFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FeedFilterModalFragmentArgs __result = new FeedFilterModalFragmentArgs();
    // No class loader is set and the stored value is cast directly, so the handle must hold a
    // Selector[] and not a plain Parcelable[], or the cast throws ClassCastException.
    if (savedStateHandle.contains("filters")) {
      ContentFeedFilterBar.Selector[] filters;
      filters = (ContentFeedFilterBar.Selector[]) savedStateHandle.get("filters");
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("filters", filters);
    } else {
      throw new IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("feedNavigationDeepLink")) {
      DeepLinkAction.FeedNavigation feedNavigationDeepLink;
      feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) savedStateHandle.get("feedNavigationDeepLink");
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    } else {
      throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ContentFeedFilterBar.Selector[] getFilters() {
    return (ContentFeedFilterBar.Selector[]) arguments.get("filters");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DeepLinkAction.FeedNavigation getFeedNavigationDeepLink() {
    return (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys the map holds; an instance from fromBundle or the two-argument Builder
    // holds both, so fromBundle can read the result back.
    if (arguments.containsKey("filters")) {
      ContentFeedFilterBar.Selector[] filters = (ContentFeedFilterBar.Selector[]) arguments.get("filters");
      __result.putParcelableArray("filters", filters);
    }
    if (arguments.containsKey("feedNavigationDeepLink")) {
      DeepLinkAction.FeedNavigation feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
      // A null link would take this branch, because Parcelable.class.cast(null) returns null; a
      // non-null link is stored as Parcelable when its type allows and as Serializable otherwise.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class) || feedNavigationDeepLink == null) {
        __result.putParcelable("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigationDeepLink));
      } else if (Serializable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class)) {
        __result.putSerializable("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigationDeepLink));
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings({"unchecked", "GenericJavadoc"})
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle key by key, storing the same objects so fromSavedStateHandle can read them
    // back.
    if (arguments.containsKey("filters")) {
      ContentFeedFilterBar.Selector[] filters = (ContentFeedFilterBar.Selector[]) arguments.get("filters");
      __result.set("filters", filters);
    }
    if (arguments.containsKey("feedNavigationDeepLink")) {
      DeepLinkAction.FeedNavigation feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class) || feedNavigationDeepLink == null) {
        __result.set("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigationDeepLink));
      } else if (Serializable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class)) {
        __result.set("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigationDeepLink));
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FeedFilterModalFragmentArgs that = (FeedFilterModalFragmentArgs) object;
    // Compares key presence, then values: the arrays element by element with Arrays.equals, so two
    // distinct arrays holding equal selectors match, and the deep link by its own equals, with
    // null matching only null.
    if (arguments.containsKey("filters") != that.arguments.containsKey("filters")) {
      return false;
    }
    if (!Arrays.equals(getFilters(), that.getFilters())) {
      return false;
    }
    if (arguments.containsKey("feedNavigationDeepLink") != that.arguments.containsKey("feedNavigationDeepLink")) {
      return false;
    }
    if (getFeedNavigationDeepLink() != null ? !getFeedNavigationDeepLink().equals(that.getFeedNavigationDeepLink()) : that.getFeedNavigationDeepLink() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Element-wise Arrays.hashCode keeps this consistent with equals; for an empty filter array
    // (hash 1) and a deep link with hash h the result is 31 * (31 * 1 + 1) + h = 992 + h.
    result = 31 * result + Arrays.hashCode(getFilters());
    result = 31 * result + (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeedFilterModalFragmentArgs{"
        + "filters=" + getFilters()
        + ", feedNavigationDeepLink=" + getFeedNavigationDeepLink()
        + "}";
  }

  /**
   * Collects values in its own map; the two-argument constructor rejects nulls so a fresh builder
   * can be built right away, while the copy constructor takes the entries of an existing instance
   * for editing.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FeedFilterModalFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable ContentFeedFilterBar.Selector[] filters,
        @NonNull DeepLinkAction.FeedNavigation feedNavigationDeepLink) {
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    }

    @NonNull
    public FeedFilterModalFragmentArgs build() {
      FeedFilterModalFragmentArgs result = new FeedFilterModalFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFilters(@Nullable ContentFeedFilterBar.Selector[] filters) {
      // Throws on null, keeping the same non-null rule that fromBundle enforces; returning this
      // lets calls be chained before build.
      if (filters == null) {
        throw new IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("filters", filters);
      return this;
    }

    @NonNull
    public Builder setFeedNavigationDeepLink(@NonNull DeepLinkAction.FeedNavigation feedNavigationDeepLink) {
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      return this;
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @Nullable
    public ContentFeedFilterBar.Selector[] getFilters() {
      return (ContentFeedFilterBar.Selector[]) arguments.get("filters");
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @NonNull
    public DeepLinkAction.FeedNavigation getFeedNavigationDeepLink() {
      return (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
    }
  }
}
