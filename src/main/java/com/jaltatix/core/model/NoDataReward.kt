package com.jaltatix.core.model

/**
 * List item shown in place of reward rows when there are none.
 */
class NoDataReward
