package com.solsaren.poweredby.ui.common.modals;

import c4.j_2;

import s7.b_2;

public class ErrorModalFragmentDirections {
    private ErrorModalFragmentDirections() {
    }

    /**
     * Returns b_2.a() as is; this class sets no argument on it.
     */
    public static j_2 actionToErrorModalFragment() {
        return b_2.a();
    }
}
