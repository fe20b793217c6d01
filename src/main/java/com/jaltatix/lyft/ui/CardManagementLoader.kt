package com.jaltatix.lyft.ui

import com.jaltatix.api.client.model.CardManagement
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.lyft.App
import javax.inject.Inject

class CardManagementLoader {
    @Inject
    lateinit var preferenceService: PreferenceService

    init {
        App.instance().applicationComponent.inject(this)
    }

    /**
     * Read once and cached. A null maintenance or an empty featuresEnabled list gives null.
     */
    val cardManagement: CardManagement? by lazy {
        preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()?.cardManagement
    }
}
