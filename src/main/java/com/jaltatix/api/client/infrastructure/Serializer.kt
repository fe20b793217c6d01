/*
 * Holds a shared Moshi builder that registers Kotlin reflection, the benefit tile factory, and
 * null-safe adapters for Date, LocalDate and OffsetDateTime. The Moshi instance is built from that
 * builder on first use.
 */
package com.jaltatix.api.client.infrastructure

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

object Serializer {
    @JvmStatic
        val moshi: Moshi by lazy {
        builder.build()
    }

    @JvmStatic
    var builder: Moshi.Builder = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
        .add(BenefitTileJsonAdapterFactory)
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(LocalDate::class.java, TreetenBpLocalDateJsonAdapter().nullSafe())
        .add(OffsetDateTime::class.java, TreetenBpOffsetDateTimeJsonAdapter().nullSafe())
}
