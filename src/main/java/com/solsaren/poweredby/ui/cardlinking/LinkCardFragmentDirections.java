/*
 * Builds navigation requests that leave the link card screen for one of three destinations: the
 * card security modal, the success screen or the error modal. Each static factory wraps its single
 * required argument in an action object. That object rejects null both in its constructor and in
 * its setter, so its map always holds a non-null value. When navigation asks for getArguments, the
 * value is packed into a new Bundle under the argument's name. For the security modal, that is the
 * "alertModalData" key that CardSecurityModalFragmentArgs.fromBundle reads. Each action's equals
 * and hashCode cover both the argument and the action id.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solsaren.poweredby.ui.alerts.AlertModalData;

import java.io.Serializable;
import java.util.HashMap;

import s7.k_2;

public class LinkCardFragmentDirections {
  /**
   * Private so the class acts only as a holder for its static factory methods.
   */
  private LinkCardFragmentDirections() {
  }

  /**
   * A null alertModalData throws IllegalArgumentException from the action's constructor.
   */
  public static ActionLinkCardToCardSecurityModalFragment actionLinkCardToCardSecurityModalFragment(
      AlertModalData alertModalData) {
    return new ActionLinkCardToCardSecurityModalFragment(alertModalData);
  }

  /**
   * Throws IllegalArgumentException for a null linkCardSuccessData, through the action's
   * constructor.
   */
  public static ActionLinkCardToLinkCardSuccessFragment actionLinkCardToLinkCardSuccessFragment(
      LinkCardSuccessData linkCardSuccessData) {
    return new ActionLinkCardToLinkCardSuccessFragment(linkCardSuccessData);
  }

  /**
   * The parameter is a plain Parcelable, so any Parcelable object is accepted as long as it is not
   * null.
   */
  public static ActionLinkCardToErrorModalFragment actionLinkCardToErrorModalFragment(
      Parcelable errorAlertData) {
    return new ActionLinkCardToErrorModalFragment(errorAlertData);
  }

  /**
   * Its getArguments output matches what CardSecurityModalFragmentArgs.fromBundle requires: the
   * "alertModalData" key holding a non-null value.
   */
  public static class ActionLinkCardToCardSecurityModalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionLinkCardToCardSecurityModalFragment, and each one
     * has passed this null check.
     */
    private ActionLinkCardToCardSecurityModalFragment(AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
    }

    /**
     * Replaces the stored value in place and returns this, so a caller can adjust the argument
     * after the factory call and before navigating.
     */
    public ActionLinkCardToCardSecurityModalFragment setAlertModalData(
        AlertModalData alertModalData) {
      if (alertModalData == null) {
        throw new IllegalArgumentException("Argument \"alertModalData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("alertModalData", alertModalData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is made on each call, so editing the returned Bundle does not change the
      // action's stored argument.
      Bundle __result = new Bundle();
      if (arguments.containsKey("alertModalData")) {
        AlertModalData alertModalData = (AlertModalData) arguments.get("alertModalData");
        // Parcelable is tested first, so a type that is both Parcelable and Serializable goes
        // through putParcelable.
        if (Parcelable.class.isAssignableFrom(AlertModalData.class) || alertModalData == null) {
          __result.putParcelable("alertModalData", Parcelable.class.cast(alertModalData));
        } else if (Serializable.class.isAssignableFrom(AlertModalData.class)) {
          __result.putSerializable("alertModalData", Serializable.class.cast(alertModalData));
        } else {
          throw new UnsupportedOperationException(AlertModalData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return k_2.s;
    }

    @SuppressWarnings("unchecked")
    public AlertModalData getAlertModalData() {
      return (AlertModalData) arguments.get("alertModalData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLinkCardToCardSecurityModalFragment that = (ActionLinkCardToCardSecurityModalFragment) object;
      if (arguments.containsKey("alertModalData") != that.arguments.containsKey("alertModalData")) {
        return false;
      }
      // Null-aware comparison of the arguments; because the constructor and setter reject null,
      // both sides hold values here in practice.
      if (getAlertModalData() != null ? !getAlertModalData().equals(that.getAlertModalData()) : that.getAlertModalData() != null) {
        return false;
      }
      // The action id is part of equality as well as the argument, so both must match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAlertModalData() != null ? getAlertModalData().hashCode() : 0);
      // Example: an argument hash of 5 and action id A give 31 * (31 * 1 + 5) + A = 1116 + A, with
      // int arithmetic wrapping on overflow.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text of the form
      // ActionLinkCardToCardSecurityModalFragment(actionId=<id>){alertModalData=<value>}.
      return "ActionLinkCardToCardSecurityModalFragment(actionId=" + getActionId() + "){"
          + "alertModalData=" + getAlertModalData()
          + "}";
    }
  }

  /**
   * Carries LinkCardSuccessData under the key "linkCardSuccessData" and follows the same null,
   * Bundle and equality rules as the security modal action.
   */
  public static class ActionLinkCardToLinkCardSuccessFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Reached only through actionLinkCardToLinkCardSuccessFragment; a null value stops
     * construction here.
     */
    private ActionLinkCardToLinkCardSuccessFragment(
        LinkCardSuccessData linkCardSuccessData) {
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
    }

    /**
     * Swaps in new success data after the null check and returns the same action for chaining.
     */
    public ActionLinkCardToLinkCardSuccessFragment setLinkCardSuccessData(
        LinkCardSuccessData linkCardSuccessData) {
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkCardSuccessData")) {
        LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) arguments.get("linkCardSuccessData");
        // The Parcelable form is chosen first; the Serializable branch applies only if
        // LinkCardSuccessData is Serializable but not Parcelable.
        if (Parcelable.class.isAssignableFrom(LinkCardSuccessData.class) || linkCardSuccessData == null) {
          __result.putParcelable("linkCardSuccessData", Parcelable.class.cast(linkCardSuccessData));
        } else if (Serializable.class.isAssignableFrom(LinkCardSuccessData.class)) {
          __result.putSerializable("linkCardSuccessData", Serializable.class.cast(linkCardSuccessData));
        } else {
          throw new UnsupportedOperationException(LinkCardSuccessData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return k_2.u;
    }

    @SuppressWarnings("unchecked")
    public LinkCardSuccessData getLinkCardSuccessData() {
      return (LinkCardSuccessData) arguments.get("linkCardSuccessData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLinkCardToLinkCardSuccessFragment that = (ActionLinkCardToLinkCardSuccessFragment) object;
      // Unequal key presence settles the result early; otherwise the data and then the action id
      // are compared.
      if (arguments.containsKey("linkCardSuccessData") != that.arguments.containsKey("linkCardSuccessData")) {
        return false;
      }
      if (getLinkCardSuccessData() != null ? !getLinkCardSuccessData().equals(that.getLinkCardSuccessData()) : that.getLinkCardSuccessData() != null) {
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
      // The data's hash is seeded with 1 and the action id is folded in afterwards, in the same
      // order that equals checks them.
      result = 31 * result + (getLinkCardSuccessData() != null ? getLinkCardSuccessData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLinkCardToLinkCardSuccessFragment(actionId=" + getActionId() + "){"
          + "linkCardSuccessData=" + getLinkCardSuccessData()
          + "}";
    }
  }

  /**
   * The argument is typed only as Parcelable, so comparisons and hashing rely on whatever equals
   * and hashCode the passed object provides.
   */
  public static class ActionLinkCardToErrorModalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private; only actionLinkCardToErrorModalFragment creates it, and null is rejected before
     * anything is stored.
     */
    private ActionLinkCardToErrorModalFragment(Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
    }

    /**
     * Replaces the stored error data after the null check and returns this for chaining.
     */
    public ActionLinkCardToErrorModalFragment setErrorAlertData(
        Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("errorAlertData")) {
        Parcelable errorAlertData = (Parcelable) arguments.get("errorAlertData");
        // The declared type is Parcelable itself, so this first condition holds and the value is
        // stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || errorAlertData == null) {
          __result.putParcelable("errorAlertData", Parcelable.class.cast(errorAlertData));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("errorAlertData", Serializable.class.cast(errorAlertData));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return k_2.t;
    }

    @SuppressWarnings("unchecked")
    public Parcelable getErrorAlertData() {
      return (Parcelable) arguments.get("errorAlertData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionLinkCardToErrorModalFragment that = (ActionLinkCardToErrorModalFragment) object;
      if (arguments.containsKey("errorAlertData") != that.arguments.containsKey("errorAlertData")) {
        return false;
      }
      // Uses the stored object's own equals; two distinct objects that do not override equals
      // compare unequal here.
      if (getErrorAlertData() != null ? !getErrorAlertData().equals(that.getErrorAlertData()) : that.getErrorAlertData() != null) {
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
      // Example: error data hashing to 2 and action id A give 31 * (31 + 2) + A = 1023 + A.
      result = 31 * result + (getErrorAlertData() != null ? getErrorAlertData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLinkCardToErrorModalFragment(actionId=" + getActionId() + "){"
          + "errorAlertData=" + getErrorAlertData()
          + "}";
    }
  }
}
