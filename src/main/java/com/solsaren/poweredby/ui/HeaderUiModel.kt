package com.solsaren.poweredby.ui

/** The account activity's header: the user, their picture and a line about their earnings. */
data class HeaderUiModel(val userName: String, val userProfileImage: String, val headerDetail: String?)
