/*
 * Gives the link card screen typed access to its CardLinkContext argument. Values arrive through
 * fromBundle or fromSavedStateHandle. These reject a missing key or a null value before storing
 * the object in a private map. Values leave through toBundle or toSavedStateHandle, which prefer
 * the Parcelable form when the type supports it. The nested Builder starts from a context or
 * copies an existing instance and checks each value it accepts. equals and hashCode depend only on
 * the stored context, so instances built from equal contexts compare equal and hash alike.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import dosh.core.model.CardLinkContext;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds the one required argument, cardLinkContext, for the link card screen. It converts to and
 * from a Bundle or a SavedStateHandle. Every construction path stores a non-null cardLinkContext or throws, so
 * the key is always present in an instance.
 */
public class LinkCardFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "cardLinkContext" is the only key read or written, and readers cast
   * the value back to CardLinkContext.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Left empty for the static factories, which put the checked value in afterwards.
   */
  @SuppressWarnings("unchecked")
  private LinkCardFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map; the CardLinkContext object is
   * shared, not duplicated.
   */
  @SuppressWarnings("unchecked")
  private LinkCardFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static LinkCardFragmentArgs fromBundle(Bundle bundle) {
    LinkCardFragmentArgs __result = new LinkCardFragmentArgs();
    // Needed so a parcelled CardLinkContext can be rebuilt from the Bundle with the app's class
    // loader.
    bundle.setClassLoader(LinkCardFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardLinkContext")) {
      // Tests the declared class, so a CardLinkContext that is neither Parcelable nor Serializable
      // fails here whatever the Bundle holds.
      if (Parcelable.class.isAssignableFrom(CardLinkContext.class) || Serializable.class.isAssignableFrom(CardLinkContext.class)) {
        CardLinkContext cardLinkContext = (CardLinkContext) bundle.get("cardLinkContext");
        // containsKey is true for a key stored with null, so this second check is what enforces a
        // non-null value.
        if (cardLinkContext == null) {
          throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("cardLinkContext", cardLinkContext);
      } else {
        throw new UnsupportedOperationException(CardLinkContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"cardLinkContext\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static LinkCardFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    LinkCardFragmentArgs __result = new LinkCardFragmentArgs();
    // Mirrors fromBundle's missing-key and null rules; the handle returns the stored object
    // directly, so there is no class-loader step.
    if (savedStateHandle.contains("cardLinkContext")) {
      CardLinkContext cardLinkContext = (CardLinkContext) savedStateHandle.get("cardLinkContext");
      if (cardLinkContext == null) {
        throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardLinkContext", cardLinkContext);
    } else {
      throw new IllegalArgumentException("Required argument \"cardLinkContext\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public CardLinkContext getCardLinkContext() {
    // Never null for instances from this class, since every path that fills the map has checked
    // the value.
    return (CardLinkContext) arguments.get("cardLinkContext");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("cardLinkContext")) {
      CardLinkContext cardLinkContext = (CardLinkContext) arguments.get("cardLinkContext");
      // The Parcelable branch wins when CardLinkContext implements both interfaces; the
      // Serializable branch is taken only for a Serializable-only type.
      if (Parcelable.class.isAssignableFrom(CardLinkContext.class) || cardLinkContext == null) {
        __outBundle.putParcelable("cardLinkContext", Parcelable.class.cast(cardLinkContext));
      } else if (Serializable.class.isAssignableFrom(CardLinkContext.class)) {
        __outBundle.putSerializable("cardLinkContext", Serializable.class.cast(cardLinkContext));
      } else {
        throw new UnsupportedOperationException(CardLinkContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Each call returns a new handle; later edits to it are not seen by this instance.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("cardLinkContext")) {
      CardLinkContext cardLinkContext = (CardLinkContext) arguments.get("cardLinkContext");
      if (Parcelable.class.isAssignableFrom(CardLinkContext.class) || cardLinkContext == null) {
        __outSavedStateHandle.set("cardLinkContext", Parcelable.class.cast(cardLinkContext));
      } else if (Serializable.class.isAssignableFrom(CardLinkContext.class)) {
        __outSavedStateHandle.set("cardLinkContext", Serializable.class.cast(cardLinkContext));
      } else {
        throw new UnsupportedOperationException(CardLinkContext.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LinkCardFragmentArgs that = (LinkCardFragmentArgs) object;
    // Differing key presence makes the instances unequal before any value comparison; otherwise
    // the null-aware check below decides.
    if (arguments.containsKey("cardLinkContext") != that.arguments.containsKey("cardLinkContext")) {
      return false;
    }
    if (getCardLinkContext() != null ? !getCardLinkContext().equals(that.getCardLinkContext()) : that.getCardLinkContext() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a context hashing to 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getCardLinkContext() != null ? getCardLinkContext().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkCardFragmentArgs{"
        + "cardLinkContext=" + getCardLinkContext()
        + "}";
  }

  public static final class Builder {
    /**
     * Builder-owned map; the constructors fill it and build hands a copy to the new args object.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(CardLinkContext cardLinkContext) {
      if (cardLinkContext == null) {
        throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLinkContext", cardLinkContext);
    }

    @SuppressWarnings("unchecked")
    public Builder(LinkCardFragmentArgs original) {
      // Starts from the original's entries without re-checking them, since the original already
      // holds a non-null context.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public LinkCardFragmentArgs build() {
      // The args constructor copies the map, so later setter calls on this builder do not reach
      // the built instance.
      LinkCardFragmentArgs result = new LinkCardFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setCardLinkContext(CardLinkContext cardLinkContext) {
      // Same null rule as the constructor; returning this allows chaining before build.
      if (cardLinkContext == null) {
        throw new IllegalArgumentException("Argument \"cardLinkContext\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("cardLinkContext", cardLinkContext);
      return this;
    }

    @SuppressWarnings("unchecked")
    public CardLinkContext getCardLinkContext() {
      return (CardLinkContext) arguments.get("cardLinkContext");
    }
  }
}
