package com.jaltatix.core.viewmodel.dashboard

/** A dashboard banner: an in-app notification or a virtual card tile. */
interface BannerView
