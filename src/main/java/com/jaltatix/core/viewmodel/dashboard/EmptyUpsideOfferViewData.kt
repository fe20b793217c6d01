package com.jaltatix.core.viewmodel.dashboard

/** The empty cash-back offers card; the dashboard state only holds or clears it. */
class EmptyUpsideOfferViewData
