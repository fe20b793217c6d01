/*
 * Carries the single required errorAlertData argument of a navigation destination, held as a
 * Parcelable in a private map under the key "errorAlertData". fromBundle and fromSavedStateHandle
 * read the value from incoming state, Builder assembles it for outgoing navigation, and toBundle
 * and toSavedStateHandle write it back under the same key. Each entry point rejects a missing key
 * or a null value with IllegalArgumentException, so a parsed or built instance always holds a
 * non-null value. Any Parcelable implementation is accepted, since the concrete type is never
 * checked, and equals and hashCode depend only on the value.
 */
package com.solsaren.poweredby.ui.common.modals;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ErrorModalFragmentArgs implements NavArgs {
    /**
     * Raw map whose only key is "errorAlertData". Reads cast the value back to Parcelable.
     */
    private final HashMap arguments;

    private ErrorModalFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Builder.build calls this constructor. The copy keeps the built instance independent of any
     * later Builder changes.
     */
    private ErrorModalFragmentArgs(HashMap hashMap) {
        HashMap newArguments = new HashMap();
        this.arguments = newArguments;
        newArguments.putAll(hashMap);
    }

    public static ErrorModalFragmentArgs fromBundle(Bundle bundle) {
        ErrorModalFragmentArgs errorModalFragmentArgs = new ErrorModalFragmentArgs();
        // Set before reading so that, when the Bundle unparcels the value, its concrete Parcelable
        // class is resolved with this class's loader.
        bundle.setClassLoader(ErrorModalFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("errorAlertData")) {
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || Serializable.class.isAssignableFrom(Parcelable.class)) {
                // bundle.get returns whatever is stored, so a non-Parcelable value under this key
                // fails the cast with ClassCastException.
                Parcelable parcelable = (Parcelable) bundle.get("errorAlertData");
                if (parcelable != null) {
                    errorModalFragmentArgs.arguments.put("errorAlertData", parcelable);
                } else {
                    throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorAlertData\" is missing and does not have an android:defaultValue");
        }
        return errorModalFragmentArgs;
    }

    public static ErrorModalFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ErrorModalFragmentArgs errorModalFragmentArgs = new ErrorModalFragmentArgs();
        if (savedStateHandle.contains("errorAlertData")) {
            // This method has no class loader step. The missing-key and null rules match
            // fromBundle.
            Parcelable parcelable = (Parcelable) savedStateHandle.get("errorAlertData");
            if (parcelable != null) {
                errorModalFragmentArgs.arguments.put("errorAlertData", parcelable);
            } else {
                throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"errorAlertData\" is missing and does not have an android:defaultValue");
        }
        return errorModalFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ErrorModalFragmentArgs errorModalFragmentArgs = (ErrorModalFragmentArgs) obj;
        if (this.arguments.containsKey("errorAlertData") != errorModalFragmentArgs.arguments.containsKey("errorAlertData")) {
            return false;
        }
        // Delegates to the Parcelable's own equals. Two distinct objects are therefore equal only
        // if their class defines value equality; otherwise identity decides.
        if (getErrorAlertData() == null ? errorModalFragmentArgs.getErrorAlertData() == null : getErrorAlertData().equals(errorModalFragmentArgs.getErrorAlertData())) {
            return true;
        }
        return false;
    }

    public Parcelable getErrorAlertData() {
        return (Parcelable) this.arguments.get("errorAlertData");
    }

    public int hashCode() {
        // An absent value gives 31, and a value hashing to 7 gives 38.
        return 31 + (getErrorAlertData() != null ? getErrorAlertData().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("errorAlertData")) {
            Parcelable parcelable = (Parcelable) this.arguments.get("errorAlertData");
            // The value is written with putParcelable under the key fromBundle reads, so toBundle
            // followed by fromBundle returns an equal argument.
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                bundle.putParcelable("errorAlertData", (Parcelable) Parcelable.class.cast(parcelable));
            } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                bundle.putSerializable("errorAlertData", (Serializable) Serializable.class.cast(parcelable));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("errorAlertData")) {
            Parcelable parcelable = (Parcelable) this.arguments.get("errorAlertData");
            // Stores the value as a Parcelable, which matches the type fromSavedStateHandle casts
            // it back to.
            if (Parcelable.class.isAssignableFrom(Parcelable.class) || parcelable == null) {
                savedStateHandle.set("errorAlertData", (Parcelable) Parcelable.class.cast(parcelable));
            } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
                savedStateHandle.set("errorAlertData", (Serializable) Serializable.class.cast(parcelable));
            } else {
                throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    public String toString() {
        return "ErrorModalFragmentArgs{errorAlertData=" + getErrorAlertData() + "}";
    }

    /**
     * Assembles the argument before navigation. Start from a value or copy an existing instance,
     * then call build.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(ErrorModalFragmentArgs errorModalFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map so that setters here leave the source instance unchanged.
            hashMap.putAll(errorModalFragmentArgs.arguments);
        }

        public Builder(Parcelable parcelable) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (parcelable != null) {
                hashMap.put("errorAlertData", parcelable);
                return;
            }
            throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
        }

        public ErrorModalFragmentArgs build() {
            return new ErrorModalFragmentArgs(this.arguments);
        }

        public Parcelable getErrorAlertData() {
            return (Parcelable) this.arguments.get("errorAlertData");
        }

        /**
         * Rejects null like the constructor, which keeps the non-null rule that build relies on.
         * Returns this for chaining.
         */
        public Builder setErrorAlertData(Parcelable parcelable) {
            if (parcelable != null) {
                this.arguments.put("errorAlertData", parcelable);
                return this;
            }
            throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
        }
    }
}
