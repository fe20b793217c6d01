package com.solsaren.poweredby.ui;

import c4.a_2;
import c4.j_2;

import s7.k_2;

public class AccountActivityFragmentDirections {
  /**
   * Only a static factory is offered; the private constructor blocks instances.
   */
  private AccountActivityFragmentDirections() {
  }

  /**
   * Takes no arguments; each call builds a new a_2 from k_2.j.
   */
  public static j_2 actionAccountSummaryFragmentToFeedFragment() {
    return new a_2(k_2.j);
  }
}
