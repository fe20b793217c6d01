/*
 * Builds the navigation action from the alert modal to the link-card success screen, which carries
 * one required linkCardSuccessData value. The static factory is the only way to create the action
 * because the constructor is private, and setLinkCardSuccessData can then swap the value. A
 * NavController reads getActionId for the target and getArguments for a fresh Bundle that holds
 * the value under "linkCardSuccessData".
 */
package com.solsaren.poweredby.ui.alerts;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solsaren.poweredby.ui.cardlinking.LinkCardSuccessData;

import java.io.Serializable;
import java.util.HashMap;

import s7.k_2;

public class DoshAlertModalFragmentDirections {
  private DoshAlertModalFragmentDirections() {
  }

  public static ActionAlertModalToLinkCardSuccessFragment actionAlertModalToLinkCardSuccessFragment(
      LinkCardSuccessData linkCardSuccessData) {
    return new ActionAlertModalToLinkCardSuccessFragment(linkCardSuccessData);
  }

  public static class ActionAlertModalToLinkCardSuccessFragment implements NavDirections {
    /**
     * Holds the argument by name; the constructor and the setter keep it non-null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAlertModalToLinkCardSuccessFragment(
        LinkCardSuccessData linkCardSuccessData) {
      // Null is rejected when the action is created, so getArguments never sees a missing value
      // from this path.
      if (linkCardSuccessData == null) {
        throw new IllegalArgumentException("Argument \"linkCardSuccessData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("linkCardSuccessData", linkCardSuccessData);
    }

    @SuppressWarnings("unchecked")
    public ActionAlertModalToLinkCardSuccessFragment setLinkCardSuccessData(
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
      // Builds a new Bundle on every call, so a caller can change it without affecting this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("linkCardSuccessData")) {
        LinkCardSuccessData linkCardSuccessData = (LinkCardSuccessData) arguments.get("linkCardSuccessData");
        // Parcelable is tried first, and a null value also goes this way because casting null
        // succeeds; Serializable is used only when the type is not Parcelable.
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
      // The id comes from k_2.k and is the same for every instance, so two actions differ only by
      // their argument.
      return k_2.k;
    }

    @SuppressWarnings("unchecked")
    public LinkCardSuccessData getLinkCardSuccessData() {
      return (LinkCardSuccessData) arguments.get("linkCardSuccessData");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlertModalToLinkCardSuccessFragment that = (ActionAlertModalToLinkCardSuccessFragment) object;
      // Key presence is compared before the values, so a missing entry and a null entry are told
      // apart.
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
      result = 31 * result + (getLinkCardSuccessData() != null ? getLinkCardSuccessData().hashCode() : 0);
      // The action id is mixed in after the value: with a value hash of 5 and an id of 7 the
      // result is (31 + 5) * 31 + 7 = 1123.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlertModalToLinkCardSuccessFragment(actionId=" + getActionId() + "){"
          + "linkCardSuccessData=" + getLinkCardSuccessData()
          + "}";
    }
  }
}
