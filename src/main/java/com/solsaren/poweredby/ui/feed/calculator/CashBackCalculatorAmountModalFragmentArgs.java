/*
 * Holds the two navigation arguments of the cash-back amount modal, a selected Offer and a
 * FeedNavigation deep link, in one HashMap under the keys "selectedOffer" and
 * "feedNavigationDeepLink". Instances come from fromBundle, fromSavedStateHandle or Builder.build.
 * Each of these paths throws on a missing or null value for either key, so every instance they
 * return holds both keys. toBundle and toSavedStateHandle write the map back out under the same
 * keys that the two factories read. equals, hashCode and toString read the values only through the
 * two getters.
 */
package com.solsaren.poweredby.ui.feed.calculator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.SectionContentItem.ContentFeedItemCashBackCalculator;
import dosh.core.deeplink.DeepLinkAction.FeedNavigation;

import java.io.Serializable;
import java.util.HashMap;

public class CashBackCalculatorAmountModalFragmentArgs implements NavArgs {
    /**
     * Raw map holding the argument values. The getters cast the stored Object back to its type, so
     * a value of the wrong type under a key would only fail with ClassCastException when it is
     * read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Empty instance, used only by the two factories, which fill the map before they return it.
     */
    private CashBackCalculatorAmountModalFragmentArgs() {
    }

    /**
     * Copies the Builder's map, so later setter calls on that Builder do not change an instance
     * that was already built.
     */
    private CashBackCalculatorAmountModalFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Reads the keys in order, selectedOffer first. The first missing key, null value, or declared
     * type that is neither Parcelable nor Serializable ends in an exception, so no partly filled
     * instance is returned.
     */
    public static CashBackCalculatorAmountModalFragmentArgs fromBundle(Bundle bundle) {
        CashBackCalculatorAmountModalFragmentArgs cashBackCalculatorAmountModalFragmentArgs = new CashBackCalculatorAmountModalFragmentArgs();
        // Gives the Bundle the app's class loader, so it can unmarshal the app's Offer and
        // FeedNavigation classes and not only framework types.
        bundle.setClassLoader(CashBackCalculatorAmountModalFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("selectedOffer")) {
            throw new IllegalArgumentException("Required argument \"selectedOffer\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class) || Serializable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class)) {
            ContentFeedItemCashBackCalculator.Offer offer = (ContentFeedItemCashBackCalculator.Offer) bundle.get("selectedOffer");
            if (offer != null) {
                cashBackCalculatorAmountModalFragmentArgs.arguments.put("selectedOffer", offer);
                // The second key is checked only after the first is stored. A Bundle that lacks
                // both keys therefore reports only selectedOffer as missing.
                if (!bundle.containsKey("feedNavigationDeepLink")) {
                    throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(FeedNavigation.class) || Serializable.class.isAssignableFrom(FeedNavigation.class)) {
                    FeedNavigation feedNavigation = (FeedNavigation) bundle.get("feedNavigationDeepLink");
                    if (feedNavigation != null) {
                        cashBackCalculatorAmountModalFragmentArgs.arguments.put("feedNavigationDeepLink", feedNavigation);
                        return cashBackCalculatorAmountModalFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(FeedNavigation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            throw new IllegalArgumentException("Argument \"selectedOffer\" is marked as non-null but was passed a null value.");
        } else {
            throw new UnsupportedOperationException(ContentFeedItemCashBackCalculator.Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    /**
     * Uses the same key order and the same null and missing errors as fromBundle, but has no
     * Parcelable/Serializable test. The cast alone decides whether the stored object has the right
     * type.
     */
    public static CashBackCalculatorAmountModalFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        CashBackCalculatorAmountModalFragmentArgs cashBackCalculatorAmountModalFragmentArgs = new CashBackCalculatorAmountModalFragmentArgs();
        if (savedStateHandle.contains("selectedOffer")) {
            ContentFeedItemCashBackCalculator.Offer offer = (ContentFeedItemCashBackCalculator.Offer) savedStateHandle.get("selectedOffer");
            if (offer != null) {
                cashBackCalculatorAmountModalFragmentArgs.arguments.put("selectedOffer", offer);
                if (savedStateHandle.contains("feedNavigationDeepLink")) {
                    FeedNavigation feedNavigation = (FeedNavigation) savedStateHandle.get("feedNavigationDeepLink");
                    if (feedNavigation != null) {
                        cashBackCalculatorAmountModalFragmentArgs.arguments.put("feedNavigationDeepLink", feedNavigation);
                        return cashBackCalculatorAmountModalFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"feedNavigationDeepLink\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"selectedOffer\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"selectedOffer\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares key presence and then each value, null-aware. For instances made by the factories
     * or the Builder, both keys are always present, so the two value comparisons decide the
     * result.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CashBackCalculatorAmountModalFragmentArgs cashBackCalculatorAmountModalFragmentArgs = (CashBackCalculatorAmountModalFragmentArgs) obj;
        if (arguments.containsKey("selectedOffer") != cashBackCalculatorAmountModalFragmentArgs.arguments.containsKey("selectedOffer")) {
            return false;
        }
        if (getSelectedOffer() != null ? !getSelectedOffer().equals(cashBackCalculatorAmountModalFragmentArgs.getSelectedOffer()) : cashBackCalculatorAmountModalFragmentArgs.getSelectedOffer() != null) {
            return false;
        }
        if (arguments.containsKey("feedNavigationDeepLink") != cashBackCalculatorAmountModalFragmentArgs.arguments.containsKey("feedNavigationDeepLink")) {
            return false;
        }
        // The last check returns its result directly. A mismatch on either earlier check has
        // already returned false.
        if (getFeedNavigationDeepLink() != null ? getFeedNavigationDeepLink().equals(cashBackCalculatorAmountModalFragmentArgs.getFeedNavigationDeepLink()) : cashBackCalculatorAmountModalFragmentArgs.getFeedNavigationDeepLink() == null) {
            return true;
        }
        return false;
    }

    public FeedNavigation getFeedNavigationDeepLink() {
        return (FeedNavigation) arguments.get("feedNavigationDeepLink");
    }

    public ContentFeedItemCashBackCalculator.Offer getSelectedOffer() {
        return (ContentFeedItemCashBackCalculator.Offer) arguments.get("selectedOffer");
    }

    /**
     * Equals 31 * (31 + offerHash) + navigationHash, with a null value counting as 0. For example,
     * an offer hash of 1 and a link hash of 2 give (1 + 31) * 31 + 2 = 994. It reads the same
     * getters as equals, so objects that are equal get equal hashes.
     */
    public int hashCode() {
        int offerHash;
        int navigationHash = 0;
        if (getSelectedOffer() != null) {
            offerHash = getSelectedOffer().hashCode();
        } else {
            offerHash = 0;
        }
        int result = (offerHash + 31) * 31;
        if (getFeedNavigationDeepLink() != null) {
            navigationHash = getFeedNavigationDeepLink().hashCode();
        }
        return result + navigationHash;
    }

    /**
     * Writes only the keys present in the map, under the same names that fromBundle reads. A
     * Parcelable type, or a null value, goes through putParcelable. A Serializable type goes
     * through putSerializable, and any other type throws.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("selectedOffer")) {
            ContentFeedItemCashBackCalculator.Offer offer = (ContentFeedItemCashBackCalculator.Offer) arguments.get("selectedOffer");
            // The null check sends a null value to the putParcelable branch, where
            // Parcelable.class.cast(null) returns null instead of throwing.
            if (!Parcelable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class) && offer != null) {
                if (Serializable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class)) {
                    bundle.putSerializable("selectedOffer", (Serializable) Serializable.class.cast(offer));
                } else {
                    throw new UnsupportedOperationException(ContentFeedItemCashBackCalculator.Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("selectedOffer", (Parcelable) Parcelable.class.cast(offer));
            }
        }
        // Applies the same branch rule to the deep link. This key is written independently of
        // whether selectedOffer was present.
        if (arguments.containsKey("feedNavigationDeepLink")) {
            FeedNavigation feedNavigation = (FeedNavigation) arguments.get("feedNavigationDeepLink");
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
     * Writes each present key into a new SavedStateHandle, using the same keys and branch rule as toBundle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (arguments.containsKey("selectedOffer")) {
            ContentFeedItemCashBackCalculator.Offer offer = (ContentFeedItemCashBackCalculator.Offer) arguments.get("selectedOffer");
            if (!Parcelable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class) && offer != null) {
                if (Serializable.class.isAssignableFrom(ContentFeedItemCashBackCalculator.Offer.class)) {
                    savedStateHandle.set("selectedOffer", (Serializable) Serializable.class.cast(offer));
                } else {
                    throw new UnsupportedOperationException(ContentFeedItemCashBackCalculator.Offer.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("selectedOffer", (Parcelable) Parcelable.class.cast(offer));
            }
        }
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
     * Builds the text through the getters, so an absent key prints as null.
     */
    public String toString() {
        return "CashBackCalculatorAmountModalFragmentArgs{selectedOffer=" + getSelectedOffer() + ", feedNavigationDeepLink=" + getFeedNavigationDeepLink() + "}";
    }

    /**
     * Mutable counterpart used to create or copy the args. Its constructor requires both values to
     * be non-null, the setters replace one value at a time, and build copies the map into a new
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies every entry of an existing instance, so a setter can change one value without
         * touching the original.
         */
        public Builder(CashBackCalculatorAmountModalFragmentArgs cashBackCalculatorAmountModalFragmentArgs) {
            arguments.putAll(cashBackCalculatorAmountModalFragmentArgs.arguments);
        }

        /**
         * Checks the offer first, so when both arguments are null the message names selectedOffer.
         */
        public Builder(ContentFeedItemCashBackCalculator.Offer offer, FeedNavigation feedNavigation) {
            if (offer != null) {
                arguments.put("selectedOffer", offer);
                if (feedNavigation != null) {
                    arguments.put("feedNavigationDeepLink", feedNavigation);
                    return;
                }
                throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"selectedOffer\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call creates a new instance with its own copy of the map, so one Builder can build
         * several independent instances.
         */
        public CashBackCalculatorAmountModalFragmentArgs build() {
            return new CashBackCalculatorAmountModalFragmentArgs(arguments);
        }

        public FeedNavigation getFeedNavigationDeepLink() {
            return (FeedNavigation) arguments.get("feedNavigationDeepLink");
        }

        public ContentFeedItemCashBackCalculator.Offer getSelectedOffer() {
            return (ContentFeedItemCashBackCalculator.Offer) arguments.get("selectedOffer");
        }

        /**
         * Rejects null, which keeps either key from ever being mapped to null. It returns this so
         * calls can be chained.
         */
        public Builder setFeedNavigationDeepLink(FeedNavigation feedNavigation) {
            if (feedNavigation != null) {
                arguments.put("feedNavigationDeepLink", feedNavigation);
                return this;
            }
            throw new IllegalArgumentException("Argument \"feedNavigationDeepLink\" is marked as non-null but was passed a null value.");
        }

        /**
         * Uses the same null rule and chaining as setFeedNavigationDeepLink, for the selectedOffer
         * key.
         */
        public Builder setSelectedOffer(ContentFeedItemCashBackCalculator.Offer offer) {
            if (offer != null) {
                arguments.put("selectedOffer", offer);
                return this;
            }
            throw new IllegalArgumentException("Argument \"selectedOffer\" is marked as non-null but was passed a null value.");
        }
    }
}
