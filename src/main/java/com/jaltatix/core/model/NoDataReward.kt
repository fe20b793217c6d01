package com.jaltatix.core.model

import com.jaltatix.core.R

/**
 * List item shown in place of reward rows when there are none; message is a string resource id.
 */
class NoDataReward(val message: Int = R.string.no_data_available)
