package com.solsaren.poweredby.ui.common.modals;

import androidx.navigation.NavDirections;

import s7.PoweredByNavGraphDirections;

public class ErrorModalFragmentDirections {
    private ErrorModalFragmentDirections() {
    }

    /**
     * Returns PoweredByNavGraphDirections.actionToErrorModalFragment() as is; this class sets no argument on it.
     */
    public static NavDirections actionToErrorModalFragment() {
        return PoweredByNavGraphDirections.actionToErrorModalFragment();
    }
}
