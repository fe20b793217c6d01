package com.jaltatix.core.viewmodel.card

import com.jaltatix.core.contentful.HelpTopic

/** A fetched help topic and whether it is shown for maintenance mode. */
data class HelpTopicLoadData(val helpTopic: HelpTopic?, val isForMaintenanceMode: Boolean)
