package dosh.core.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The cash back of an offer: either a fixed value (money or a rate) or a range between two fixed
 * values.
 */
data class CashBackRepresentableDetails(
    val cashBackFixedDetails: CashBackFixedDetails?,
    val cashBackRangeDetails: CashBackRangeDetails?
) : Parcelable {

    val label: String?
        get() = cashBackFixedDetails?.label ?: cashBackRangeDetails?.label

    /** The text of [getDisplay], for readers of the value. */
    @get:JvmName("displayText")
    val display: String? get() = getDisplay()

    /** The cash back as reported to analytics: a rate in percent, or an amount in the currency's units. */
    val analyticAmount: Float
        get() = when (val fixed = cashBackFixedDetails ?: cashBackRangeDetails?.max) {
            is CashBackFixedDetails.CashBackPercentageDetails -> fixed.visibleRate / 100f
            is CashBackFixedDetails.CashBackMoneyDetails -> fixed.amount / 100f
            null -> 0f
        }

    /** "PERCENTAGE" or "FIXED", the kind of [analyticAmount]. */
    val analyticType: String
        get() = if ((cashBackFixedDetails ?: cashBackRangeDetails?.max) is CashBackFixedDetails.CashBackMoneyDetails) "FIXED" else "PERCENTAGE"

    /** "5%", or "1% - 5%" for a range. */
    fun getDisplay(): String? =
        cashBackFixedDetails?.getDetailsDisplay()
            ?: cashBackRangeDetails?.display

    /** The rewards are paid in a currency that is no money (points): one that ISO 4217 does not know. */
    fun offersRewardsInNonFiatCurrency(): Boolean =
        (cashBackFixedDetails as? CashBackFixedDetails.CashBackMoneyDetails)?.let { money ->
            runCatching { java.util.Currency.getInstance(money.currency) }.isFailure
        } ?: false

    /** A money amount as a grouped number ("1,500"), as rewards in points show it; null for a rate or a range. */
    val formattedAmount: String?
        get() = (cashBackFixedDetails as? CashBackFixedDetails.CashBackMoneyDetails)?.let { java.text.NumberFormat.getIntegerInstance().format(it.amount) }

    sealed class CashBackFixedDetails : Parcelable {
        abstract val label: String?

        /** What boosts this cash back, if anything. */
        abstract val modifier: CashBackAmplifiedDetails?

        abstract fun getDetailsDisplay(): String

        /** The cash back before a running boost (null without one) and the cash back that applies now. */
        val cashBackDisplayBeforeAndActive: Pair<String?, String>
            get() = modifier?.cashBack?.let { getDetailsDisplay() to it.getDetailsDisplay() } ?: (null to getDetailsDisplay())

        /** The display with or without the boost of [modifier], where one boosts it. */
        fun getDetailsDisplay(withModifier: Boolean): String =
            if (withModifier) modifier?.cashBack?.getDetailsDisplay() ?: getDetailsDisplay() else getDetailsDisplay()

        /** A fixed amount in minor units (cents). */
        data class CashBackMoneyDetails(
            val amount: Long,
            val currency: String,
            val display: String,
            override val label: String?,
            override val modifier: CashBackAmplifiedDetails?
        ) : CashBackFixedDetails() {
            constructor(parcel: Parcel) : this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(CashBackAmplifiedDetails::class.java.classLoader)
            )

            override fun getDetailsDisplay(): String = display

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(amount)
                parcel.writeString(currency)
                parcel.writeString(display)
                parcel.writeString(label)
                parcel.writeParcelable(modifier, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<CashBackMoneyDetails> {
                override fun createFromParcel(parcel: Parcel) = CashBackMoneyDetails(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CashBackMoneyDetails>(size)
            }
        }

        /** A rate in basis points: 500 is 5%. */
        data class CashBackPercentageDetails(
            val visibleRate: Int,
            val display: String,
            override val label: String?,
            override val modifier: CashBackAmplifiedDetails?
        ) : CashBackFixedDetails() {
            constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readParcelable(CashBackAmplifiedDetails::class.java.classLoader)
            )

            override fun getDetailsDisplay(): String = display

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(visibleRate)
                parcel.writeString(display)
                parcel.writeString(label)
                parcel.writeParcelable(modifier, flags)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<CashBackPercentageDetails> {
                override fun createFromParcel(parcel: Parcel) = CashBackPercentageDetails(parcel)
                override fun newArray(size: Int) = arrayOfNulls<CashBackPercentageDetails>(size)
            }
        }
    }

    data class CashBackRangeDetails(
        val min: CashBackFixedDetails,
        val max: CashBackFixedDetails,
        val label: String?
    ) {
        /** The range as shown: "min - max". */
        val display: String get() = "${min.getDetailsDisplay()} - ${max.getDetailsDisplay()}"
    }

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(CashBackFixedDetails::class.java.classLoader),
        parcel.readParcelable<CashBackFixedDetails>(CashBackFixedDetails::class.java.classLoader)?.let { min ->
            CashBackRangeDetails(
                min,
                parcel.readParcelable(CashBackFixedDetails::class.java.classLoader)!!,
                parcel.readString()
            )
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(cashBackFixedDetails, flags)
        // A range is written as its two ends and label, behind a null when there is none.
        parcel.writeParcelable(cashBackRangeDetails?.min, flags)
        cashBackRangeDetails?.let {
            parcel.writeParcelable(it.max, flags)
            parcel.writeString(it.label)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CashBackRepresentableDetails> {
        override fun createFromParcel(parcel: Parcel) = CashBackRepresentableDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CashBackRepresentableDetails>(size)
    }
}
