/*
 * Builds the NavDirections object for a navigation action that takes its id from k_2.r and carries
 * one optional boolean argument, linkAnotherCard. The static factory returns a fresh action.
 * setLinkAnotherCard can be chained onto it before it is handed to navigation. getArguments then
 * turns the stored choice, or its default, into the Bundle the destination receives.
 */
package com.solsaren.poweredby.ui.cardlinking;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import s7.k_2;

/**
 * Has only a private constructor, so it is never instantiated and serves only to hold the static
 * factory.
 */
public class LinkCardSuccessFragmentDirections {
    private LinkCardSuccessFragmentDirections() {
    }

    /**
     * Each call returns a new instance with no argument set, so settings on one action never carry
     * over to another.
     */
    public static ActionLinkCardSuccessToCardLinkFragment actionLinkCardSuccessToCardLinkFragment() {
        return new ActionLinkCardSuccessToCardLinkFragment();
    }

    public static class ActionLinkCardSuccessToCardLinkFragment implements NavDirections {
        /**
         * Holds linkAnotherCard only after setLinkAnotherCard has been called. An empty map means
         * the default in getArguments applies.
         */
        private final HashMap arguments;

        private ActionLinkCardSuccessToCardLinkFragment() {
            this.arguments = new HashMap();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionLinkCardSuccessToCardLinkFragment actionLinkCardSuccessToCardLinkFragment = (ActionLinkCardSuccessToCardLinkFragment) obj;
            // Two actions are equal only when both hold or both lack the key, their flag values
            // match and their action ids match.
            if (this.arguments.containsKey("linkAnotherCard") != actionLinkCardSuccessToCardLinkFragment.arguments.containsKey("linkAnotherCard") || getLinkAnotherCard() != actionLinkCardSuccessToCardLinkFragment.getLinkAnotherCard() || getActionId() != actionLinkCardSuccessToCardLinkFragment.getActionId()) {
                return false;
            }
            return true;
        }

        public int getActionId() {
            return k_2.r;
        }

        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // When the flag was never set, the Bundle gets true, so the destination sees
            // linkAnotherCard=true by default. Sending false needs an explicit
            // setLinkAnotherCard(false).
            if (this.arguments.containsKey("linkAnotherCard")) {
                bundle.putBoolean("linkAnotherCard", ((Boolean) this.arguments.get("linkAnotherCard")).booleanValue());
            } else {
                bundle.putBoolean("linkAnotherCard", true);
            }
            return bundle;
        }

        public boolean getLinkAnotherCard() {
            return ((Boolean) this.arguments.get("linkAnotherCard")).booleanValue();
        }

        public int hashCode() {
            // With the flag true this is (1 + 31) * 31 + id = 992 + id, and with it false it is
            // 961 + id.
            return (((getLinkAnotherCard() ? 1 : 0) + 31) * 31) + getActionId();
        }

        /**
         * Returns this so the call chains directly onto the factory result.
         */
        public ActionLinkCardSuccessToCardLinkFragment setLinkAnotherCard(boolean linkAnotherCard) {
            this.arguments.put("linkAnotherCard", Boolean.valueOf(linkAnotherCard));
            return this;
        }

        public String toString() {
            return "ActionLinkCardSuccessToCardLinkFragment(actionId=" + getActionId() + "){linkAnotherCard=" + getLinkAnotherCard() + "}";
        }
    }
}
