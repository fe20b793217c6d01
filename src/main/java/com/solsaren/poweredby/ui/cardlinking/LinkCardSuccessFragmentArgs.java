/*
 * Carries the single required linkCardSuccessData argument of a navigation destination, held in a
 * private map under the key "linkCardSuccessData". fromBundle and fromSavedStateHandle read the
 * value from incoming state, Builder assembles it before navigating, and toBundle and
 * toSavedStateHandle write it back under the same key. Each entry point that receives a value
 * rejects a missing key or a null value with IllegalArgumentException, so a parsed or built
 * instance always holds a non-null value. equals and hashCode depend only on that value, so two
 * instances carrying equal data compare equal.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LinkCardSuccessFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and the only key ever stored is "linkCardSuccessData". The map is
     * declared raw, so each read casts the value back to LinkCardSuccessData.
     */
    private final HashMap arguments;

    private LinkCardSuccessFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Builder.build calls this constructor. Copying into a fresh map means later Builder setter
     * calls do not change an instance that was already built.
     */
    private LinkCardSuccessFragmentArgs(HashMap hashMap) {
        HashMap newArguments = new HashMap();
        this.arguments = newArguments;
        newArguments.putAll(hashMap);
    }

    public static LinkCardSuccessFragmentArgs fromBundle(Bundle bundle) {
        LinkCardSuccessFragmentArgs linkCardSuccessFragmentArgs = new LinkCardSuccessFragmentArgs();
        // Set before any read so that, when the Bundle unparcels LinkCardSuccessData, the class is
        // resolved with this class's loader.
        bundle.setClassLoader(LinkCardSuccessFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("linkCardSuccessData")) {
            // The check depends only on the declared type, not on the value, so it gives the same
            // result on every call.
            if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
                // If a value of another type is stored under this key, this cast fails with
                // ClassCastException rather than the IllegalArgumentException thrown below.
                LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) bundle.get("linkCardSuccessData");
                if (linkCardSuccessData != null) {
                    linkCardSuccessFragmentArgs.arguments.put("linkCardSuccessData", linkCardSuccessData);
                } else {
                    throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"linkCardSuccessData\" is missing and does not have an android:defaultValue");
        }
        return linkCardSuccessFragmentArgs;
    }

    public static LinkCardSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LinkCardSuccessFragmentArgs linkCardSuccessFragmentArgs = new LinkCardSuccessFragmentArgs();
        // Unlike fromBundle, this sets no class loader and makes no Parcelable/Serializable check.
        // The missing-key and null rules are the same.
        if (savedStateHandle.contains("linkCardSuccessData")) {
            LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) savedStateHandle.get("linkCardSuccessData");
            if (linkCardSuccessData != null) {
                linkCardSuccessFragmentArgs.arguments.put("linkCardSuccessData", linkCardSuccessData);
            } else {
                throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"linkCardSuccessData\" is missing and does not have an android:defaultValue");
        }
        return linkCardSuccessFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LinkCardSuccessFragmentArgs linkCardSuccessFragmentArgs = (LinkCardSuccessFragmentArgs) obj;
        // If one side holds the key and the other lacks it, the two differ before any values are
        // compared.
        if (this.arguments.containsKey("linkCardSuccessData") != linkCardSuccessFragmentArgs.arguments.containsKey("linkCardSuccessData")) {
            return false;
        }
        if (getLinkCardSuccessData() == null ? linkCardSuccessFragmentArgs.getLinkCardSuccessData() == null : getLinkCardSuccessData().equals(linkCardSuccessFragmentArgs.getLinkCardSuccessData())) {
            return true;
        }
        return false;
    }

    public LinkCardSuccessData getLinkCardSuccessData() {
        return (LinkCardSuccessData) this.arguments.get("linkCardSuccessData");
    }

    public int hashCode() {
        // Only the data contributes: a value hashing to 5 gives 31 + 5 = 36, and an absent value
        // gives 31.
        return 31 + (getLinkCardSuccessData() != null ? getLinkCardSuccessData().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("linkCardSuccessData")) {
            LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) this.arguments.get("linkCardSuccessData");
            // Parcelable is preferred when LinkCardSuccessData implements it. putSerializable is
            // used only for a type that is Serializable but not Parcelable.
            if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || linkCardSuccessData == null) {
                bundle.putParcelable("linkCardSuccessData", (Parcelable) Parcelable.class.cast(linkCardSuccessData));
            } else if (Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
                bundle.putSerializable("linkCardSuccessData", (Serializable) Serializable.class.cast(linkCardSuccessData));
            } else {
                throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("linkCardSuccessData")) {
            LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) this.arguments.get("linkCardSuccessData");
            // Uses the same type choice as toBundle, so both outputs carry the value under the key
            // that fromBundle and fromSavedStateHandle read back.
            if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || linkCardSuccessData == null) {
                savedStateHandle.set("linkCardSuccessData", (Parcelable) Parcelable.class.cast(linkCardSuccessData));
            } else if (Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
                savedStateHandle.set("linkCardSuccessData", (Serializable) Serializable.class.cast(linkCardSuccessData));
            } else {
                throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "LinkCardSuccessFragmentArgs{linkCardSuccessData=" + getLinkCardSuccessData() + "}";
    }

    /**
     * Mutable counterpart used to assemble the arguments before navigating. build takes a snapshot
     * through the copying private constructor.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(LinkCardSuccessFragmentArgs linkCardSuccessFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map rather than sharing it, so setters here leave the source
            // instance unchanged.
            hashMap.putAll(linkCardSuccessFragmentArgs.arguments);
        }

        public Builder(LinkCardSuccessData linkCardSuccessData) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (linkCardSuccessData != null) {
                hashMap.put("linkCardSuccessData", linkCardSuccessData);
                return;
            }
            throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
        }

        public LinkCardSuccessFragmentArgs build() {
            return new LinkCardSuccessFragmentArgs(this.arguments);
        }

        public LinkCardSuccessData getLinkCardSuccessData() {
            return (LinkCardSuccessData) this.arguments.get("linkCardSuccessData");
        }

        /**
         * Returns this so calls can be chained, for example new
         * Builder(a).setLinkCardSuccessData(b).build(). Null is rejected, as in the constructor.
         */
        public Builder setLinkCardSuccessData(LinkCardSuccessData linkCardSuccessData) {
            if (linkCardSuccessData != null) {
                this.arguments.put("linkCardSuccessData", linkCardSuccessData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
        }
    }
}
