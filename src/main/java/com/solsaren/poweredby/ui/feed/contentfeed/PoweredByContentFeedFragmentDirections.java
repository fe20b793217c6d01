/*
 * Builds the navigation actions that leave the content feed screen, each a NavDirections pairing
 * an action id from k_2 with a Bundle of arguments. Three action classes keep their arguments in a
 * string-keyed map, check the non-null ones in both constructor and setters, and turn the map into
 * a Bundle only when getArguments is called. Two actions carry no arguments and use
 * ActionOnlyNavDirections. The offers-map action builds its Bundle from OffersMapFragmentArgs on
 * each call. Setters return this, so they can be chained on a factory result before getArguments
 * is read.
 */
package com.solsaren.poweredby.ui.feed.contentfeed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import dosh.core.deeplink.DeepLinkAction;

import java.io.Serializable;
import java.util.HashMap;

import com.solsaren.poweredby.ui.offers.map.OffersMapFragmentArgs;

import s7.k_2;

public class PoweredByContentFeedFragmentDirections {

    /**
     * Private constructor, so the class is used only through its static factory methods.
     */
    private PoweredByContentFeedFragmentDirections() {
    }

    @NonNull
    public static ActionFeedFragmentToBonusModalFragment actionFeedFragmentToBonusModalFragment(@NonNull String contentFeedSectionId, @NonNull Parcelable contentFeedItemBonus) {
        return new ActionFeedFragmentToBonusModalFragment(contentFeedSectionId, contentFeedItemBonus);
    }

    /** The launched map (a host's offer_map link) searches for the main feed, the feed its link's parser names. */
    @NonNull
    public static NavDirections actionLaunchOffersMapFragment() {
        // An anonymous NavDirections is used here instead of ActionOnlyNavDirections because this
        // action must also supply arguments.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return k_2.p;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                // Builds and converts a new args object on every call, so each returned Bundle is
                // independent and nothing is shared between calls.
                return new OffersMapFragmentArgs.Builder(DeepLinkAction.FeedNavigation.Companion.getMAIN_FEED()).build().toBundle();
            }
        };
    }

    @NonNull
    public static NavDirections actionLaunchPoweredByCardsFragment() {
        // ActionOnlyNavDirections carries only the id and gives an empty argument Bundle.
        return new ActionOnlyNavDirections(k_2.q);
    }

    @NonNull
    public static ActionFeedFragmentToAccountSummaryFragment actionFeedFragmentToAccountSummaryFragment(@Nullable String accountSummaryHeaderDetail) {
        // A null header detail is allowed; it is still stored under its key.
        return new ActionFeedFragmentToAccountSummaryFragment(accountSummaryHeaderDetail);
    }

    @NonNull
    public static NavDirections actionLaunchAccountSummaryFragment() {
        // Reaches the account summary without the header-detail argument that
        // actionFeedFragmentToAccountSummaryFragment carries.
        return new ActionOnlyNavDirections(k_2.n);
    }

    @NonNull
    public static ActionLaunchBrandDetailsFragment actionLaunchBrandDetailsFragment(DeepLinkAction parentDeepLink, @NonNull DeepLinkAction deepLink) {
        // Same null rules as ContentFeedFragmentArgs.Builder: parentDeepLink may be null, and a
        // null deepLink throws.
        return new ActionLaunchBrandDetailsFragment(parentDeepLink, deepLink);
    }

    public static class ActionFeedFragmentToBonusModalFragment implements NavDirections {

        /**
         * Holds "contentFeedSectionId" and "contentFeedItemBonus". Both keys are present once
         * construction succeeds, because the constructor stores both or throws.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The section id is checked before the bonus, so when both are null the exception names
         * contentFeedSectionId.
         */
        private ActionFeedFragmentToBonusModalFragment(@NonNull String contentFeedSectionId, @NonNull Parcelable contentFeedItemBonus) {
            if (contentFeedSectionId == null) {
                throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contentFeedSectionId", contentFeedSectionId);
            if (contentFeedItemBonus == null) {
                throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFeedFragmentToBonusModalFragment setContentFeedSectionId(@NonNull String contentFeedSectionId) {
            if (contentFeedSectionId == null) {
                throw new IllegalArgumentException("Argument \"contentFeedSectionId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contentFeedSectionId", contentFeedSectionId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFeedFragmentToBonusModalFragment setContentFeedItemBonus(@NonNull Parcelable contentFeedItemBonus) {
            if (contentFeedItemBonus == null) {
                throw new IllegalArgumentException("Argument \"contentFeedItemBonus\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("contentFeedItemBonus", contentFeedItemBonus);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("contentFeedSectionId")) {
                String contentFeedSectionId = (String) arguments.get("contentFeedSectionId");
                // The key is always present after construction, so the section id is always
                // written.
                __result.putString("contentFeedSectionId", contentFeedSectionId);
            }
            if (arguments.containsKey("contentFeedItemBonus")) {
                // The cast only restores the type lost in the raw map; the constructor and setter
                // accept nothing but Parcelable.
                Parcelable contentFeedItemBonus = (Parcelable) arguments.get("contentFeedItemBonus");
                if (Parcelable.class.isAssignableFrom(Parcelable.class) || contentFeedItemBonus == null) {
                    __result.putParcelable("contentFeedItemBonus", (Parcelable) Parcelable.class.cast(contentFeedItemBonus));
                } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                    __result.putSerializable("contentFeedItemBonus", Serializable.class.cast(contentFeedItemBonus));
                } else {
                    throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return k_2.m;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getContentFeedSectionId() {
            return (String) arguments.get("contentFeedSectionId");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public Parcelable getContentFeedItemBonus() {
            return (Parcelable) arguments.get("contentFeedItemBonus");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFeedFragmentToBonusModalFragment that = (ActionFeedFragmentToBonusModalFragment) object;
            if (arguments.containsKey("contentFeedSectionId") != that.arguments.containsKey("contentFeedSectionId")) {
                return false;
            }
            if (getContentFeedSectionId() != null ? !getContentFeedSectionId().equals(that.getContentFeedSectionId()) : that.getContentFeedSectionId() != null) {
                return false;
            }
            if (arguments.containsKey("contentFeedItemBonus") != that.arguments.containsKey("contentFeedItemBonus")) {
                return false;
            }
            // This relies on the bonus object's own equals. Unless its type overrides it, two
            // directions holding distinct but alike bonus objects are not equal.
            if (getContentFeedItemBonus() != null ? !getContentFeedItemBonus().equals(that.getContentFeedItemBonus()) : that.getContentFeedItemBonus() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Folds both arguments and then the action id with multiplier 31, giving 29791 +
            // 961*h1 + 31*h2 + id. With both hashes 0 the result is 29791 + id. Overflow wraps as
            // normal int arithmetic.
            result = 31 * result + (getContentFeedSectionId() != null ? getContentFeedSectionId().hashCode() : 0);
            result = 31 * result + (getContentFeedItemBonus() != null ? getContentFeedItemBonus().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the action id, so log output tells this action apart from others with
            // similar arguments.
            return "ActionFeedFragmentToBonusModalFragment(actionId=" + getActionId() + "){"
                    + "contentFeedSectionId=" + getContentFeedSectionId()
                    + ", contentFeedItemBonus=" + getContentFeedItemBonus()
                    + "}";
        }
    }

    public static class ActionFeedFragmentToAccountSummaryFragment implements NavDirections {

        /**
         * Holds only "accountSummaryHeaderDetail", which the constructor always stores, even as
         * null.
         */
        private final HashMap arguments = new HashMap();

        private ActionFeedFragmentToAccountSummaryFragment(@Nullable String accountSummaryHeaderDetail) {
            this.arguments.put("accountSummaryHeaderDetail", accountSummaryHeaderDetail);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFeedFragmentToAccountSummaryFragment setAccountSummaryHeaderDetail(@Nullable String accountSummaryHeaderDetail) {
            // Accepts null, which keeps the key present but clears its value.
            this.arguments.put("accountSummaryHeaderDetail", accountSummaryHeaderDetail);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("accountSummaryHeaderDetail")) {
                String accountSummaryHeaderDetail = (String) arguments.get("accountSummaryHeaderDetail");
                // Because the key is always present, the Bundle always has this key. It holds null
                // when no detail was given.
                __result.putString("accountSummaryHeaderDetail", accountSummaryHeaderDetail);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return k_2.l;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getAccountSummaryHeaderDetail() {
            return (String) arguments.get("accountSummaryHeaderDetail");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFeedFragmentToAccountSummaryFragment that = (ActionFeedFragmentToAccountSummaryFragment) object;
            // Key presence is compared first, mirroring ContentFeedFragmentArgs.equals, before the
            // value and the action id.
            if (arguments.containsKey("accountSummaryHeaderDetail") != that.arguments.containsKey("accountSummaryHeaderDetail")) {
                return false;
            }
            if (getAccountSummaryHeaderDetail() != null ? !getAccountSummaryHeaderDetail().equals(that.getAccountSummaryHeaderDetail()) : that.getAccountSummaryHeaderDetail() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With a null detail the result is 31*(31*1+0) + id = 961 + id.
            result = 31 * result + (getAccountSummaryHeaderDetail() != null ? getAccountSummaryHeaderDetail().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFeedFragmentToAccountSummaryFragment(actionId=" + getActionId() + "){"
                    + "accountSummaryHeaderDetail=" + getAccountSummaryHeaderDetail()
                    + "}";
        }
    }

    public static class ActionLaunchBrandDetailsFragment implements NavDirections {

        /**
         * Holds "parentDeepLink" and "deepLink". The same keys and null rules apply as in
         * ContentFeedFragmentArgs, so the receiving arguments can be read back from this Bundle.
         */
        private final HashMap arguments = new HashMap();

        private ActionLaunchBrandDetailsFragment(DeepLinkAction parentDeepLink, @NonNull DeepLinkAction deepLink) {
            // Stored even when null, so the key is present and getArguments will write it.
            this.arguments.put("parentDeepLink", parentDeepLink);
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deepLink", deepLink);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionLaunchBrandDetailsFragment setParentDeepLink(@Nullable DeepLinkAction parentDeepLink) {
            // Accepts null, unlike setDeepLink.
            this.arguments.put("parentDeepLink", parentDeepLink);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionLaunchBrandDetailsFragment setDeepLink(@NonNull DeepLinkAction deepLink) {
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deepLink", deepLink);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("parentDeepLink")) {
                DeepLinkAction parentDeepLink = (DeepLinkAction) arguments.get("parentDeepLink");
                // A null parentDeepLink takes this branch as well and is stored as a null
                // Parcelable, keeping the key present in the Bundle.
                if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || parentDeepLink == null) {
                    __result.putParcelable("parentDeepLink", Parcelable.class.cast(parentDeepLink));
                } else if (Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                    __result.putSerializable("parentDeepLink", Serializable.class.cast(parentDeepLink));
                } else {
                    throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("deepLink")) {
                DeepLinkAction deepLink = (DeepLinkAction) arguments.get("deepLink");
                // deepLink is non-null here, because the constructor and setDeepLink both reject
                // null, so the branch depends only on the declared type.
                if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || deepLink == null) {
                    __result.putParcelable("deepLink", Parcelable.class.cast(deepLink));
                } else if (Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                    __result.putSerializable("deepLink", Serializable.class.cast(deepLink));
                } else {
                    throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return k_2.o;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DeepLinkAction getParentDeepLink() {
            return (DeepLinkAction) arguments.get("parentDeepLink");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DeepLinkAction getDeepLink() {
            return (DeepLinkAction) arguments.get("deepLink");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionLaunchBrandDetailsFragment that = (ActionLaunchBrandDetailsFragment) object;
            // As in ContentFeedFragmentArgs.equals, an absent key and a key mapped to null count
            // as different before the values are compared.
            if (arguments.containsKey("parentDeepLink") != that.arguments.containsKey("parentDeepLink")) {
                return false;
            }
            if (getParentDeepLink() != null ? !getParentDeepLink().equals(that.getParentDeepLink()) : that.getParentDeepLink() != null) {
                return false;
            }
            if (arguments.containsKey("deepLink") != that.arguments.containsKey("deepLink")) {
                return false;
            }
            if (getDeepLink() != null ? !getDeepLink().equals(that.getDeepLink()) : that.getDeepLink() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With parentDeepLink null and deepLink hash h, the result is 31*(31*(31+0)+h) + id =
            // 29791 + 31*h + id.
            result = 31 * result + (getParentDeepLink() != null ? getParentDeepLink().hashCode() : 0);
            result = 31 * result + (getDeepLink() != null ? getDeepLink().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Lists both deep links through their own toString, after the action id.
            return "ActionLaunchBrandDetailsFragment(actionId=" + getActionId() + "){"
                    + "parentDeepLink=" + getParentDeepLink()
                    + ", deepLink=" + getDeepLink()
                    + "}";
        }
    }
}
