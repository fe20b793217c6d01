/*
 * Describes the navigation action from the welcome-offer modal to the error modal, which takes one
 * required Parcelable argument, errorAlertData. The static factory is the only public way to
 * create the action. The action stores the value in a map, turns it into a Bundle in getArguments,
 * and reports its destination through a constant from ActionIds. equals and hashCode cover both
 * the argument and the action id.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import s7.ActionIds;

public class WelcomeOfferModalFragmentDirections {

  private WelcomeOfferModalFragmentDirections() {
  }

  /**
   * Returns a new action on each call; a null argument throws IllegalArgumentException from the
   * constructor.
   */
  public static ActionWelcomeOfferModalFragmentToErrorModalFragment actionWelcomeOfferModalFragmentToErrorModalFragment(
      Parcelable errorAlertData) {
    return new ActionWelcomeOfferModalFragmentToErrorModalFragment(errorAlertData);
  }

  public static class ActionWelcomeOfferModalFragmentToErrorModalFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionWelcomeOfferModalFragmentToErrorModalFragment(
        Parcelable errorAlertData) {
      // Null is rejected both here and in the setter, so getErrorAlertData never returns null.
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("errorAlertData", errorAlertData);
    }

    public ActionWelcomeOfferModalFragmentToErrorModalFragment setErrorAlertData(
        Parcelable errorAlertData) {
      if (errorAlertData == null) {
        throw new IllegalArgumentException("Argument \"errorAlertData\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns the same action so that calls can be chained.
      this.arguments.put("errorAlertData", errorAlertData);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The declared type is Parcelable, so the first branch is taken and the value is stored with
      // putParcelable under the same key name that the map uses.
      if (arguments.containsKey("errorAlertData")) {
        Parcelable errorAlertData = (Parcelable) arguments.get("errorAlertData");
        if (Parcelable.class.isAssignableFrom(Parcelable.class) || errorAlertData == null) {
          __result.putParcelable("errorAlertData", (Parcelable) Parcelable.class.cast(errorAlertData));
        } else if (Serializable.class.isAssignableFrom(Parcelable.class)) {
          __result.putSerializable("errorAlertData", (Serializable) Serializable.class.cast(errorAlertData));
        } else {
          throw new UnsupportedOperationException(Parcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController reads this id to find which action to run; the Bundle from getArguments is
      // passed along with it.
      return ActionIds.action_welcomeOfferModalFragment_to_errorModalFragment;
    }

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
      ActionWelcomeOfferModalFragmentToErrorModalFragment that = (ActionWelcomeOfferModalFragmentToErrorModalFragment) object;
      if (arguments.containsKey("errorAlertData") != that.arguments.containsKey("errorAlertData")) {
        return false;
      }
      if (getErrorAlertData() != null ? !getErrorAlertData().equals(that.getErrorAlertData()) : that.getErrorAlertData() != null) {
        return false;
      }
      // The action id is compared as well, so actions of different classes or ids are never equal
      // even when their data matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getErrorAlertData() != null ? getErrorAlertData().hashCode() : 0);
      // Folds in the action id after the data hash, in the same order as equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWelcomeOfferModalFragmentToErrorModalFragment(actionId=" + getActionId() + "){"
          + "errorAlertData=" + getErrorAlertData()
          + "}";
    }
  }
}
