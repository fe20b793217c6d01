package com.jaltatix.lyft.ui.sendmoney.oct

import y0.t_2
import y0.u_2
import y0.w_2

// Tags the expiry date field for UI tests and exposes the tag as a resource id.
private val ExpiryDateFieldSemantics: w_2.() -> Unit = {
    t_2.Y(this, "expiryDateField")
    u_2.a(this, true)
}
