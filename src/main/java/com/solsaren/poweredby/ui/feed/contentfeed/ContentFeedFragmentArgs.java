/*
 * Holds the two deep-link navigation arguments of the content-feed screen in a string-keyed map
 * and converts them to and from a Bundle and a SavedStateHandle. Both fromBundle and
 * fromSavedStateHandle require both keys to be present and reject a null "deepLink", while
 * "parentDeepLink" may hold null. The Builder enforces the same null rule when arguments are
 * assembled in code. toBundle and toSavedStateHandle write back only the keys present in the map,
 * so a round trip keeps the same keys. equals, hashCode and toString all read through the getters,
 * so they see the same map.
 */
package com.solsaren.poweredby.ui.feed.contentfeed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.deeplink.DeepLinkAction;

import java.io.Serializable;
import java.util.HashMap;

public class ContentFeedFragmentArgs implements NavArgs {

    /**
     * Keys are the argument names "parentDeepLink" and "deepLink". Every construction path stores
     * both keys or throws. The map is raw, so each getter casts on read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static factories, which fill the map themselves or throw before
     * returning.
     */
    private ContentFeedFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map, so setters called on the Builder
     * after build() do not change an instance already built.
     */
    private ContentFeedFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static ContentFeedFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ContentFeedFragmentArgs __result = new ContentFeedFragmentArgs();
        // The Bundle must know this class's loader to unparcel DeepLinkAction, an app type, when
        // get() first reads it.
        bundle.setClassLoader(ContentFeedFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("parentDeepLink")) {
            DeepLinkAction parentDeepLink;
            // The test is on the declared type, not on the value, so it gives the same answer on
            // every call. It is repeated per argument only to guard the cast below.
            if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                // get() returns whatever is stored under the key, including null, so
                // parentDeepLink can end up null in the map. A value of another type fails this
                // cast with ClassCastException.
                parentDeepLink = (DeepLinkAction) bundle.get("parentDeepLink");
            } else {
                throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("parentDeepLink", parentDeepLink);
        } else {
            // A missing key throws even though a stored null is accepted: the key itself must be
            // present.
            throw new IllegalArgumentException("Required argument \"parentDeepLink\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("deepLink")) {
            DeepLinkAction deepLink;
            if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                deepLink = (DeepLinkAction) bundle.get("deepLink");
            } else {
                throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike parentDeepLink, a present key holding null is rejected here, so getDeepLink()
            // on an instance from this factory never returns null.
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deepLink", deepLink);
        } else {
            throw new IllegalArgumentException("Required argument \"deepLink\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public static ContentFeedFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        ContentFeedFragmentArgs __result = new ContentFeedFragmentArgs();
        // SavedStateHandle keeps objects as they are, so no class loader or type test is needed
        // here. The presence and null rules are the same as in fromBundle.
        if (savedStateHandle.contains("parentDeepLink")) {
            DeepLinkAction parentDeepLink;
            parentDeepLink = (DeepLinkAction) savedStateHandle.get("parentDeepLink");
            __result.arguments.put("parentDeepLink", parentDeepLink);
        } else {
            throw new IllegalArgumentException("Required argument \"parentDeepLink\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("deepLink")) {
            DeepLinkAction deepLink;
            deepLink = (DeepLinkAction) savedStateHandle.get("deepLink");
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("deepLink", deepLink);
        } else {
            throw new IllegalArgumentException("Required argument \"deepLink\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeepLinkAction getParentDeepLink() {
        // May return null, because a null parentDeepLink is accepted by both factories and by the
        // Builder.
        return (DeepLinkAction) arguments.get("parentDeepLink");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DeepLinkAction getDeepLink() {
        // Marked nullable, but fromBundle, fromSavedStateHandle and the Builder all reject a null
        // deepLink, so instances built through them return non-null here.
        return (DeepLinkAction) arguments.get("deepLink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("parentDeepLink")) {
            DeepLinkAction parentDeepLink = (DeepLinkAction) arguments.get("parentDeepLink");
            // A null value also takes this branch: Parcelable.class.cast(null) returns null and
            // putParcelable stores it, so the key stays present and fromBundle will not report it
            // missing.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Starts empty and receives only the keys present in the map, using the same branch choice
        // as toBundle.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("parentDeepLink")) {
            DeepLinkAction parentDeepLink = (DeepLinkAction) arguments.get("parentDeepLink");
            if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || parentDeepLink == null) {
                __result.set("parentDeepLink", Parcelable.class.cast(parentDeepLink));
            } else if (Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                __result.set("parentDeepLink", Serializable.class.cast(parentDeepLink));
            } else {
                throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("deepLink")) {
            DeepLinkAction deepLink = (DeepLinkAction) arguments.get("deepLink");
            if (Parcelable.class.isAssignableFrom(DeepLinkAction.class) || deepLink == null) {
                __result.set("deepLink", Parcelable.class.cast(deepLink));
            } else if (Serializable.class.isAssignableFrom(DeepLinkAction.class)) {
                __result.set("deepLink", Serializable.class.cast(deepLink));
            } else {
                throw new UnsupportedOperationException(DeepLinkAction.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ContentFeedFragmentArgs that = (ContentFeedFragmentArgs) object;
        // Key presence is compared before values, so an absent key and a key mapped to null count
        // as different even though both getters return null.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two values with multiplier 31. For example, with parentDeepLink null and a
        // deepLink hash of h, the result is 31*(31*1+0)+h = 961+h. Key presence is not hashed,
        // which stays consistent with equals because equal objects hold equal values.
        int result = 1;
        result = 31 * result + (getParentDeepLink() != null ? getParentDeepLink().hashCode() : 0);
        result = 31 * result + (getDeepLink() != null ? getDeepLink().hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ContentFeedFragmentArgs{"
                + "parentDeepLink=" + getParentDeepLink()
                + ", deepLink=" + getDeepLink()
                + "}";
    }

    /**
     * Mutable counterpart used to assemble arguments in code. build() copies the map, so one
     * builder can produce several independent instances.
     */
    public static final class Builder {

        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's entries, so changing the builder leaves the
         * original untouched.
         */
        public Builder(ContentFeedFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(DeepLinkAction parentDeepLink, @NonNull DeepLinkAction deepLink) {
            // Stored even when null, so the key is present and toBundle will write it.
            this.arguments.put("parentDeepLink", parentDeepLink);
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deepLink", deepLink);
        }

        @NonNull
        public ContentFeedFragmentArgs build() {
            ContentFeedFragmentArgs result = new ContentFeedFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setParentDeepLink(@Nullable DeepLinkAction parentDeepLink) {
            this.arguments.put("parentDeepLink", parentDeepLink);
            return this;
        }

        @NonNull
        public Builder setDeepLink(@NonNull DeepLinkAction deepLink) {
            if (deepLink == null) {
                throw new IllegalArgumentException("Argument \"deepLink\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("deepLink", deepLink);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DeepLinkAction getParentDeepLink() {
            // Reads the builder's current map, so it reflects any setter called since
            // construction.
            return (DeepLinkAction) arguments.get("parentDeepLink");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public DeepLinkAction getDeepLink() {
            return (DeepLinkAction) arguments.get("deepLink");
        }
    }
}
