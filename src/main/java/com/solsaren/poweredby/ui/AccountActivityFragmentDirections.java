package com.solsaren.poweredby.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import s7.k_2;

public class AccountActivityFragmentDirections {
  /**
   * Only a static factory is offered; the private constructor blocks instances.
   */
  private AccountActivityFragmentDirections() {
  }

  /**
   * Takes no arguments; each call builds a new ActionOnlyNavDirections from k_2.j.
   */
  public static NavDirections actionAccountSummaryFragmentToFeedFragment() {
    return new ActionOnlyNavDirections(k_2.j);
  }
}
