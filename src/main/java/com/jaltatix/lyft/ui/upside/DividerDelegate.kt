package com.jaltatix.lyft.ui.upside

import com.jaltatix.lyft.ui.more.MoreDividerDelegate

/**
 * Adapter delegate for the divider rows (DividerItem) between list sections: the same delegate
 * as the more screen's, under the name the upside screens use.
 */
typealias DividerDelegate = MoreDividerDelegate
