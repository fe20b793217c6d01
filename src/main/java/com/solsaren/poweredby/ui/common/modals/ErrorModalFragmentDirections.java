package com.solsaren.poweredby.ui.common.modals;

import androidx.navigation.NavDirections;

import s7.b_2;

public class ErrorModalFragmentDirections {
    private ErrorModalFragmentDirections() {
    }

    /**
     * Returns b_2.a() as is; this class sets no argument on it.
     */
    public static NavDirections actionToErrorModalFragment() {
        return b_2.a();
    }
}
