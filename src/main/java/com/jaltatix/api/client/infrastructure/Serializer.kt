package com.jaltatix.api.client.infrastructure

import jsonadapters.DateJsonAdapter
import jsonfactories.ValueAdapterFactory
import com.squareup.moshi.Moshi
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
                .add(ValueAdapterFactory())
        .add(Date::class.java, DateJsonAdapter().nullSafe())
        .add(LocalDate::class.java, TreetenBpLocalDateJsonAdapter().nullSafe())
        .add(OffsetDateTime::class.java, TreetenBpOffsetDateTimeJsonAdapter().nullSafe())
}
