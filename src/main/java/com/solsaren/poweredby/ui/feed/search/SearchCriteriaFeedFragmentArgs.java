/*
 * Carries four arguments for the search criteria feed screen in a string-keyed map and converts
 * them to and from a Bundle or a SavedStateHandle. The container id array and the feed navigation
 * deep link must be non-null. The prefill search term and the search edit deep link must have
 * their keys present, but their values may be null. fromBundle and fromSavedStateHandle check the
 * keys in a fixed order and throw on the first one that is missing or wrongly null, while toBundle
 * and toSavedStateHandle write them back under the same keys. Builder fills or edits the values,
 * and build copies them into a new instance.
 */
package com.solsaren.poweredby.ui.feed.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class SearchCriteriaFeedFragmentArgs implements NavArgs {
  /**
   * A key mapped to null is distinct from an absent key here; the two nullable arguments rely on
   * that, since the factories demand the key even when its value is null.
   */
  private final HashMap arguments = new HashMap();

  private SearchCriteriaFeedFragmentArgs() {
  }

  /**
   * Copies the entries so later edits to a Builder's map do not reach this instance; the int array
   * and deep link objects are still shared by reference.
   */
  private SearchCriteriaFeedFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static SearchCriteriaFeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchCriteriaFeedFragmentArgs __result = new SearchCriteriaFeedFragmentArgs();
    // Sets this class's loader on the bundle before reading, so the deep link Parcelables can be
    // unmarshalled into their own classes.
    bundle.setClassLoader(SearchCriteriaFeedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("containerIds")) {
      int[] containerIds;
      // getIntArray returns null both for a stored null and for a value of another type under this
      // key, so either case ends in the IllegalArgumentException below.
      containerIds = bundle.getIntArray("containerIds");
      if (containerIds == null) {
        throw new IllegalArgumentException("Argument \"containerIds\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("containerIds", containerIds);
    } else {
      throw new IllegalArgumentException("Required argument \"containerIds\" is missing and does not have an android:defaultValue");
    }
    // The key is required but its value is not checked, so a bundle mapping prefillSearchTerm to
    // null yields an instance whose getPrefillSearchTerm returns null.
    if (bundle.containsKey("prefillSearchTerm")) {
      String prefillSearchTerm;
      prefillSearchTerm = bundle.getString("prefillSearchTerm");
      __result.arguments.put("prefillSearchTerm", prefillSearchTerm);
    } else {
      throw new IllegalArgumentException("Required argument \"prefillSearchTerm\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("searchEditDeepLink")) {
      // Same required-key, nullable-value rule as the search term, after a run-time check that
      // SearchEdit can be stored in a Bundle at all.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class) || Serializable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class)) {
        DeepLinkAction.SearchEdit searchEditDeepLink = (DeepLinkAction.SearchEdit) bundle.get("searchEditDeepLink");
        __result.arguments.put("searchEditDeepLink", searchEditDeepLink);
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.SearchEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"searchEditDeepLink\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("feedNavigationDeepLink")) {
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class) || Serializable.class.isAssignableFrom(DeepLinkAction.FeedNavigation.class)) {
        DeepLinkAction.FeedNavigation feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) bundle.get("feedNavigationDeepLink");
        // Unlike the search edit link, this one must be non-null, so a present key holding null is
        // rejected.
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
  public static SearchCriteriaFeedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchCriteriaFeedFragmentArgs __result = new SearchCriteriaFeedFragmentArgs();
    // Reads the same four keys in the same order and with the same null rules as fromBundle, but
    // casts each stored value directly, so a value of the wrong type fails with ClassCastException
    // instead of IllegalArgumentException.
    if (savedStateHandle.contains("containerIds")) {
      int[] containerIds;
      containerIds = (int[]) savedStateHandle.get("containerIds");
      if (containerIds == null) {
        throw new IllegalArgumentException("Argument \"containerIds\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("containerIds", containerIds);
    } else {
      throw new IllegalArgumentException("Required argument \"containerIds\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("prefillSearchTerm")) {
      String prefillSearchTerm;
      prefillSearchTerm = (String) savedStateHandle.get("prefillSearchTerm");
      __result.arguments.put("prefillSearchTerm", prefillSearchTerm);
    } else {
      throw new IllegalArgumentException("Required argument \"prefillSearchTerm\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("searchEditDeepLink")) {
      DeepLinkAction.SearchEdit searchEditDeepLink;
      searchEditDeepLink = (DeepLinkAction.SearchEdit) savedStateHandle.get("searchEditDeepLink");
      __result.arguments.put("searchEditDeepLink", searchEditDeepLink);
    } else {
      throw new IllegalArgumentException("Required argument \"searchEditDeepLink\" is missing and does not have an android:defaultValue");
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
  @NonNull
  public int[] getContainerIds() {
    return (int[]) arguments.get("containerIds");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPrefillSearchTerm() {
    return (String) arguments.get("prefillSearchTerm");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DeepLinkAction.SearchEdit getSearchEditDeepLink() {
    return (DeepLinkAction.SearchEdit) arguments.get("searchEditDeepLink");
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
    // Writes each key the map holds, including keys mapped to null, so an instance with a null
    // search term or search edit link comes back through fromBundle with the same nulls instead of
    // failing as a missing key.
    if (arguments.containsKey("containerIds")) {
      int[] containerIds = (int[]) arguments.get("containerIds");
      __result.putIntArray("containerIds", containerIds);
    }
    if (arguments.containsKey("prefillSearchTerm")) {
      String prefillSearchTerm = (String) arguments.get("prefillSearchTerm");
      __result.putString("prefillSearchTerm", prefillSearchTerm);
    }
    if (arguments.containsKey("searchEditDeepLink")) {
      DeepLinkAction.SearchEdit searchEditDeepLink = (DeepLinkAction.SearchEdit) arguments.get("searchEditDeepLink");
      // A null link takes this branch because Parcelable.class.cast(null) returns null, which
      // records the key with a null value; a non-null link is stored as Parcelable when its type
      // allows and as Serializable otherwise.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class) || searchEditDeepLink == null) {
        __result.putParcelable("searchEditDeepLink", (Parcelable) Parcelable.class.cast(searchEditDeepLink));
      } else if (Serializable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class)) {
        __result.putSerializable("searchEditDeepLink", (Serializable) Serializable.class.cast(searchEditDeepLink));
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.SearchEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("feedNavigationDeepLink")) {
      DeepLinkAction.FeedNavigation feedNavigationDeepLink = (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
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
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle key by key, storing nulls as well so fromSavedStateHandle finds every
    // required key.
    if (arguments.containsKey("containerIds")) {
      int[] containerIds = (int[]) arguments.get("containerIds");
      __result.set("containerIds", containerIds);
    }
    if (arguments.containsKey("prefillSearchTerm")) {
      String prefillSearchTerm = (String) arguments.get("prefillSearchTerm");
      __result.set("prefillSearchTerm", prefillSearchTerm);
    }
    if (arguments.containsKey("searchEditDeepLink")) {
      DeepLinkAction.SearchEdit searchEditDeepLink = (DeepLinkAction.SearchEdit) arguments.get("searchEditDeepLink");
      // Same branch choice as in toBundle: null or Parcelable goes through the Parcelable cast,
      // otherwise Serializable is tried.
      if (Parcelable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class) || searchEditDeepLink == null) {
        __result.set("searchEditDeepLink", (Parcelable) Parcelable.class.cast(searchEditDeepLink));
      } else if (Serializable.class.isAssignableFrom(DeepLinkAction.SearchEdit.class)) {
        __result.set("searchEditDeepLink", (Serializable) Serializable.class.cast(searchEditDeepLink));
      } else {
        throw new UnsupportedOperationException(DeepLinkAction.SearchEdit.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    SearchCriteriaFeedFragmentArgs that = (SearchCriteriaFeedFragmentArgs) object;
    // Compares the arguments in declaration order and returns false at the first difference;
    // containerIds is compared element by element, so {1, 2} equals a separate {1, 2} array, while
    // the string and the deep links use their own equals, with null equal only to null.
    if (arguments.containsKey("containerIds") != that.arguments.containsKey("containerIds")) {
      return false;
    }
    if (!Arrays.equals(getContainerIds(), that.getContainerIds())) {
      return false;
    }
    if (arguments.containsKey("prefillSearchTerm") != that.arguments.containsKey("prefillSearchTerm")) {
      return false;
    }
    if (getPrefillSearchTerm() != null ? !getPrefillSearchTerm().equals(that.getPrefillSearchTerm()) : that.getPrefillSearchTerm() != null) {
      return false;
    }
    if (arguments.containsKey("searchEditDeepLink") != that.arguments.containsKey("searchEditDeepLink")) {
      return false;
    }
    if (getSearchEditDeepLink() != null ? !getSearchEditDeepLink().equals(that.getSearchEditDeepLink()) : that.getSearchEditDeepLink() != null) {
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
    // Folds each value into the running total with factor 31, with 0 for null; for containerIds
    // {5} (Arrays.hashCode gives 31 + 5 = 36), a null term, a null search edit link and a feed
    // link with hash h: 31 + 36 = 67, 67 * 31 = 2077, 2077 * 31 = 64387, 64387 * 31 + h = 1995997
    // + h.
    result = 31 * result + Arrays.hashCode(getContainerIds());
    result = 31 * result + (getPrefillSearchTerm() != null ? getPrefillSearchTerm().hashCode() : 0);
    result = 31 * result + (getSearchEditDeepLink() != null ? getSearchEditDeepLink().hashCode() : 0);
    result = 31 * result + (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchCriteriaFeedFragmentArgs{"
        + "containerIds=" + getContainerIds()
        + ", prefillSearchTerm=" + getPrefillSearchTerm()
        + ", searchEditDeepLink=" + getSearchEditDeepLink()
        + ", feedNavigationDeepLink=" + getFeedNavigationDeepLink()
        + "}";
  }

  /**
   * Holds values in its own map until build copies them; the copy constructor starts from an
   * existing instance, the four-argument one from explicit values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SearchCriteriaFeedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull int[] containerIds, @Nullable String prefillSearchTerm,
        @Nullable DeepLinkAction.SearchEdit searchEditDeepLink,
        @NonNull DeepLinkAction.FeedNavigation feedNavigationDeepLink) {
      // Only containerIds and feedNavigationDeepLink are checked; the two nullable arguments are
      // stored even when null, so all four keys are present and toBundle writes each one.
      if (containerIds == null) {
        throw new IllegalArgumentException("Argument \"containerIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("containerIds", containerIds);
      this.arguments.put("prefillSearchTerm", prefillSearchTerm);
      this.arguments.put("searchEditDeepLink", searchEditDeepLink);
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
    }

    @NonNull
    public SearchCriteriaFeedFragmentArgs build() {
      SearchCriteriaFeedFragmentArgs result = new SearchCriteriaFeedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setContainerIds(@NonNull int[] containerIds) {
      // Throws on null to keep the non-null rule that fromBundle applies to this key; returning
      // this lets calls be chained.
      if (containerIds == null) {
        throw new IllegalArgumentException("Argument \"containerIds\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("containerIds", containerIds);
      return this;
    }

    @NonNull
    public Builder setPrefillSearchTerm(@Nullable String prefillSearchTerm) {
      // Stores null as a value rather than removing the key, so toBundle still writes the key and
      // fromBundle accepts it.
      this.arguments.put("prefillSearchTerm", prefillSearchTerm);
      return this;
    }

    @NonNull
    public Builder setSearchEditDeepLink(@Nullable DeepLinkAction.SearchEdit searchEditDeepLink) {
      // Same rule as the search term: null is kept under the key, which the factories require to
      // be present.
      this.arguments.put("searchEditDeepLink", searchEditDeepLink);
      return this;
    }

    @NonNull
    public Builder setFeedNavigationDeepLink(
        @NonNull DeepLinkAction.FeedNavigation feedNavigationDeepLink) {
      // Throws on null, matching the rejection of a null feed navigation link in fromBundle and
      // fromSavedStateHandle.
      if (feedNavigationDeepLink == null) {
        throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feedNavigationDeepLink", feedNavigationDeepLink);
      return this;
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @NonNull
    public int[] getContainerIds() {
      return (int[]) arguments.get("containerIds");
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @Nullable
    public String getPrefillSearchTerm() {
      return (String) arguments.get("prefillSearchTerm");
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @Nullable
    public DeepLinkAction.SearchEdit getSearchEditDeepLink() {
      return (DeepLinkAction.SearchEdit) arguments.get("searchEditDeepLink");
    }

    @SuppressWarnings({"unchecked","GenericJavadoc"})
    @NonNull
    public DeepLinkAction.FeedNavigation getFeedNavigationDeepLink() {
      return (DeepLinkAction.FeedNavigation) arguments.get("feedNavigationDeepLink");
    }
  }
}
