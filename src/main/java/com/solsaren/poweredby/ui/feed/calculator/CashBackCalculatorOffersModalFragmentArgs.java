/*
 * Holds a single navigation argument for the cash-back offers modal: a FeedNavigation deep link
 * under the key "feedNavigationDeepLink". fromBundle and fromSavedStateHandle read it back and
 * throw when it is missing or null. The Builder sets it, and build copies it into a new instance.
 * toBundle and toSavedStateHandle write it out under the same key, so the read and write sides
 * stay aligned.
 */
package com.solsaren.poweredby.ui.feed.calculator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction.FeedNavigation;

import java.io.Serializable;
import java.util.HashMap;

public class CashBackCalculatorOffersModalFragmentArgs implements NavArgs {
    /**
     * Single-entry raw map. The getter casts the stored Object back to FeedNavigation.
     */
    private final HashMap arguments = new HashMap();

    private CashBackCalculatorOffersModalFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so later setter calls on that Builder leave an already built
     * instance unchanged.
     */
    private CashBackCalculatorOffersModalFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Checks, in order, that the key is present, that the declared class is Parcelable or
     * Serializable, and that the value is non-null. Any failure throws, so a returned instance
     * always holds the link.
     */
    public static CashBackCalculatorOffersModalFragmentArgs fromBundle(Bundle bundle) {
        CashBackCalculatorOffersModalFragmentArgs cashBackCalculatorOffersModalFragmentArgs = new CashBackCalculatorOffersModalFragmentArgs();
        // Sets the class loader so the Bundle can unmarshal the app's FeedNavigation class.
        bundle.setClassLoader(CashBackCalculatorOffersModalFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("feedNavigationDeepLink")) {
            throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || Serializable.class.isAssignableFrom(FeedNavigation.class)) {
            FeedNavigation feedNavigation = (FeedNavigation) bundle.get("feedNavigationDeepLink");
            if (feedNavigation != null) {
                cashBackCalculatorOffersModalFragmentArgs.arguments.put("feedNavigationDeepLink", feedNavigation);
                return cashBackCalculatorOffersModalFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Has the same missing and null errors as fromBundle but no type test. The cast alone checks
     * the stored object's type.
     */
    public static CashBackCalculatorOffersModalFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CashBackCalculatorOffersModalFragmentArgs cashBackCalculatorOffersModalFragmentArgs = new CashBackCalculatorOffersModalFragmentArgs();
        if (savedStateHandle.contains("feedNavigationDeepLink")) {
            FeedNavigation feedNavigation = (FeedNavigation) savedStateHandle.get("feedNavigationDeepLink");
            if (feedNavigation != null) {
                cashBackCalculatorOffersModalFragmentArgs.arguments.put("feedNavigationDeepLink", feedNavigation);
                return cashBackCalculatorOffersModalFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares key presence and then the link values, null-aware. Instances made here always hold
     * the key, so in practice the value comparison decides.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CashBackCalculatorOffersModalFragmentArgs cashBackCalculatorOffersModalFragmentArgs = (CashBackCalculatorOffersModalFragmentArgs) obj;
        if (arguments.containsKey("feedNavigationDeepLink") != cashBackCalculatorOffersModalFragmentArgs.arguments.containsKey("feedNavigationDeepLink")) {
            return false;
        }
        if (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().equals(cashBackCalculatorOffersModalFragmentArgs.getFeedNavigationDeepLink()) : cashBackCalculatorOffersModalFragmentArgs.getFeedNavigationDeepLink() == null) {
            return true;
        }
        return false;
    }

    public FeedNavigation getFeedNavigationDeepLink() {
        return (FeedNavigation) arguments.get("feedNavigationDeepLink");
    }

    /**
     * Equals 31 plus the link's hash, with null counting as 0. A link hash of 5 gives 36, and a
     * null link gives 31.
     */
    public int hashCode() {
        int navigationHash;
        if (getFeedNavigationDeepLink() != null) {
            navigationHash = getFeedNavigationDeepLink().hashCode();
        } else {
            navigationHash = 0;
        }
        return 31 + navigationHash;
    }

    /**
     * Writes the key only if present. A Parcelable type or a null value goes through
     * putParcelable, a Serializable type through putSerializable, and any other type throws.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("feedNavigationDeepLink")) {
            FeedNavigation feedNavigation = (FeedNavigation) arguments.get("feedNavigationDeepLink");
            // The null check routes a null value to putParcelable, where casting null succeeds.
            if (!Parcelable.class.isAssignableFrom(FeedNavigation.class) && feedNavigation != null) {
                if (Serializable.class.isAssignableFrom(FeedNavigation.class)) {
                    bundle.putSerializable("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigation));
                } else {
                    throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigation));
            }
        }
        return bundle;
    }

    /**
     * Same key and branch rule as toBundle, writing into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("feedNavigationDeepLink")) {
            FeedNavigation feedNavigation = (FeedNavigation) arguments.get("feedNavigationDeepLink");
            if (!Parcelable.class.isAssignableFrom(FeedNavigation.class) && feedNavigation != null) {
                if (Serializable.class.isAssignableFrom(FeedNavigation.class)) {
                    savedStateHandle.set("feedNavigationDeepLink", (Serializable) Serializable.class.cast(feedNavigation));
                } else {
                    throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("feedNavigationDeepLink", (Parcelable) Parcelable.class.cast(feedNavigation));
            }
        }
        return savedStateHandle;
    }

    /**
     * Reads through the getter, so an absent key prints as null.
     */
    public String toString() {
        return "CashBackCalculatorOffersModalFragmentArgs{feedNavigationDeepLink=" + getFeedNavigationDeepLink() + "}";
    }

    /**
     * Mutable counterpart for creating or copying the args. It always holds a non-null link,
     * because both the constructor and the setter reject null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the existing instance's entry, so the link can be replaced without changing the
         * original.
         */
        public Builder(CashBackCalculatorOffersModalFragmentArgs cashBackCalculatorOffersModalFragmentArgs) {
            arguments.putAll(cashBackCalculatorOffersModalFragmentArgs.arguments);
        }

        public Builder(FeedNavigation feedNavigation) {
            if (feedNavigation != null) {
                arguments.put("feedNavigationDeepLink", feedNavigation);
                return;
            }
            throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call returns a new instance with its own copy of the map.
         */
        public CashBackCalculatorOffersModalFragmentArgs build() {
            return new CashBackCalculatorOffersModalFragmentArgs(arguments);
        }

        public FeedNavigation getFeedNavigationDeepLink() {
            return (FeedNavigation) arguments.get("feedNavigationDeepLink");
        }

        /**
         * Replaces the link and returns this for chaining. Null is rejected, so a built instance
         * never maps the key to null.
         */
        public Builder setFeedNavigationDeepLink(FeedNavigation feedNavigation) {
            if (feedNavigation != null) {
                arguments.put("feedNavigationDeepLink", feedNavigation);
                return this;
            }
            throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }
    }
}
