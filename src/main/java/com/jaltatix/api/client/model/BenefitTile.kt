package com.jaltatix.api.client.model

/**
 * A tile shown in the benefits lobby.
 */
interface BenefitTile
