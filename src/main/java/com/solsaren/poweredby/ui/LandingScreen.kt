package com.solsaren.poweredby.ui

/** The screen the feed activity opens on when no deep link names one. */
enum class LandingScreen { REWARDS_FEED, ACCOUNT_SUMMARY }
