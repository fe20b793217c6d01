package dosh.core.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import dosh.core.R
import dosh.core.extensions.hoursOfDayMinimal
import dosh.core.model.AmplifiedState.FINISHED
import dosh.core.model.AmplifiedState.STARTED
import dosh.core.model.AmplifiedState.UNDEFINED
import dosh.core.model.AmplifiedState.UPCOMING
import dosh.core.model.CashBackRepresentableDetails.CashBackFixedDetails
import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.base.AbstractInterval

/**
 * Describes the additional information to the fixed cash back information.
 * It is related to cash back has boosted by an amplifier like a promotional event or
 * date/time frame in which CashBack is only available. Either see [CashBackAmplifiedTimeRange] for the exact
 * information or [CashBackAmplified] when no additional information are given to know if or when the given CashBack
 * is available. Either see [CashBackAmplifiedPromotion] for the exact type of promotion.
 */
sealed class CashBackAmplifiedDetails(
    open val cashBack: CashBackFixedDetails?,
    state: AmplifiedState = UNDEFINED,
) : Parcelable {

    /**
     * Open so that subclasses can redeclare it as a constructor property, which makes it part of
     * their data class equals, hashCode and copy.
     */
    open var state: AmplifiedState = state

    /**
     * Recomputed from the current time on every read, so it can disagree with the stored state
     * until determinateState runs.
     */
    val isFinished: Boolean
        get() = calculateState() == FINISHED

    protected abstract fun calculateState(): AmplifiedState

    abstract val interval: Interval

    /**
     * Call this function to re-determine the state of the given object.
     */
    fun determinateState() {
        // Stores the result because getDescription and the parcel writers read the stored state,
        // not a fresh calculation.
        state = calculateState()
    }

    /**
     * Amplification that is only available within the time frame from [start] to [end].
     */
    data class CashBackAmplifiedTimeRange(
            override val cashBack: CashBackFixedDetails?,
            var start: DateTime,
            var end: DateTime,
            override var state: AmplifiedState = UNDEFINED,
    ) : CashBackAmplifiedDetails(cashBack, state) {
        // Required for [Parcelable] implementation
        constructor(src: Parcel) : this(
                cashBack = src.readParcelable(CashBackAmplifiedTimeRange::class.java.classLoader),
                start = src.readSerializable() as DateTime,
                end = src.readSerializable() as DateTime,
                state = AmplifiedState.valueOf(src.readString()!!)
        )

        override fun calculateState(): AmplifiedState {
            // The interval getter builds a new value on each access, so it is read once here.
            val interval: AbstractInterval = interval
            return when {
                // Checked before the UPCOMING case, so FINISHED wins if both conditions hold.
                interval.isBefore(DateTimeProvider.currentDateTime) -> FINISHED
                interval.isAfter(DateTimeProvider.currentDateTime) -> UPCOMING
                else -> STARTED
            }
        }

        /**
         * @param applicationContext the required application context to read the localized [String] from your app
         * @param showValue when true it will place the `cashBack`'s result at the begin, otherwise not.
         * @param isShortFormat if set the [String] will be more compact.
         *
         * @return a formatted [String] depending on the value of [state] in combination
         * with [start] and [end]. Will return an empty text for any other state.
         */
        fun getDescription(applicationContext: Context, showValue: Boolean = false, isShortFormat: Boolean = false): CharSequence {
            // When showValue is true but cashBack is null, this is null rather than empty.
            val cashBackStr = if (showValue) cashBack?.getDetailsDisplay() else ""
            // Uses the stored state, so call determinateState first to reflect the current time.
            // FINISHED and UNDEFINED give an empty text.
            return when {
                state == UPCOMING && isShortFormat -> {
                    applicationContext.getString(R.string.count_down_upcoming_short, cashBackStr, start.hoursOfDayMinimal(), end.hoursOfDayMinimal())
                }
                state == UPCOMING && !isShortFormat -> {
                    applicationContext.getString(R.string.count_down_upcoming, cashBackStr, start.hoursOfDayMinimal(), end.hoursOfDayMinimal())
                }
                // Only the end time is shown once started; start is no longer relevant.
                state == STARTED -> {
                    applicationContext.getString(R.string.count_down_started, cashBackStr, end.hoursOfDayMinimal())
                }
                else -> ""
            }
        }

        /**
         * No file descriptors are written, so no special content flags are needed.
         */
        override fun describeContents() = 0

        /**
         * Field order must match the Parcel constructor exactly: cashBack, start, end, then state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cashBack, flags)
            dest.writeSerializable(start)
            dest.writeSerializable(end)
            // Written by enum name and read back with valueOf, so renaming a constant breaks
            // reading parcels written before the rename.
            dest.writeString(state.name)
        }

        override val interval
            get() = Interval(start.millis, end.millis)

        companion object {
            // Android finds CREATOR by reflection, so it looks unused; JvmField exposes it as the
            // static field Android requires.
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CashBackAmplifiedTimeRange> = object : Parcelable.Creator<CashBackAmplifiedTimeRange> {
                override fun createFromParcel(source: Parcel) = CashBackAmplifiedTimeRange(source)
                override fun newArray(size: Int) = arrayOfNulls<CashBackAmplifiedTimeRange>(size)
            }
        }
    }

    /**
     * Holds a count down that runs until [end].
     */
    data class CashBackAmplifiedCountDown(
            override val cashBack: CashBackFixedDetails?,
            val end: DateTime,
            override var state: AmplifiedState = UNDEFINED,
    ) : CashBackAmplifiedDetails(cashBack) {
        // Required for [Parcelable] implementation
        constructor(src: Parcel) : this(
                cashBack = src.readParcelable(CashBackAmplifiedCountDown::class.java.classLoader),
                end = src.readSerializable() as DateTime,
                state = AmplifiedState.valueOf(src.readString()!!)
        )

        override fun calculateState() =
                when {
                    interval.isBefore(DateTimeProvider.currentDateTime) -> FINISHED
                    else -> STARTED
                }

        override fun describeContents() = 0

        /**
         * Order must match the Parcel constructor: cashBack, end, state.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cashBack, flags)
            dest.writeSerializable(end)
            dest.writeString(state.name)
        }

        /**
         * Only end contributes; the lower bound is fixed at 0.
         */
        override val interval: Interval
            get() = Interval(0, end.millis)

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CashBackAmplifiedCountDown> = object : Parcelable.Creator<CashBackAmplifiedCountDown> {
                override fun createFromParcel(source: Parcel) = CashBackAmplifiedCountDown(source)
                override fun newArray(size: Int) = arrayOfNulls<CashBackAmplifiedCountDown>(size)
            }
        }

    }

    /**
     * Generic amplification which is always considered started.
     */
    data class CashBackAmplified(override val cashBack: CashBackFixedDetails?) : CashBackAmplifiedDetails(cashBack) {
        // Required for [Parcelable] implementation
        constructor(src: Parcel) : this(cashBack = src.readParcelable(CashBackAmplified::class.java.classLoader))

        override fun describeContents() = 0

        /**
         * State is not parcelled, so a restored instance starts as UNDEFINED until
         * determinateState runs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cashBack, flags)
        }

        /**
         * Constant value; state never depends on it because calculateState always returns STARTED.
         */
        override val interval: Interval
            get() = Interval(0, 0)

        override fun calculateState(): AmplifiedState {
            return STARTED
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CashBackAmplified> = object : Parcelable.Creator<CashBackAmplified> {
                override fun createFromParcel(source: Parcel) = CashBackAmplified(source)
                override fun newArray(size: Int) = arrayOfNulls<CashBackAmplified>(size)
            }
        }
    }

    /**
     * Similar to [CashBackAmplified] but is more detailed, because [promoType] will specialize the information of the
     * [PromoType].
     */
    data class CashBackAmplifiedPromotion(
            override val cashBack: CashBackFixedDetails?,
            val promoType: PromoType,
    ) : CashBackAmplifiedDetails(cashBack) {
        // Required for [Parcelable] implementation
        constructor(src: Parcel) : this(
                cashBack = src.readParcelable(CashBackAmplifiedPromotion::class.java.classLoader),
                promoType = PromoType.valueOf(src.readString()!!)
        )

        override fun describeContents() = 0

        /**
         * Order must match the Parcel constructor: cashBack, then promoType by name.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(cashBack, flags)
            dest.writeString(promoType.name)
        }

        override val interval: Interval
            get() = Interval(0, 0)

        override fun calculateState(): AmplifiedState {
            return STARTED
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<CashBackAmplifiedPromotion> = object : Parcelable.Creator<CashBackAmplifiedPromotion> {
                override fun createFromParcel(source: Parcel) = CashBackAmplifiedPromotion(source)
                override fun newArray(size: Int) = arrayOfNulls<CashBackAmplifiedPromotion>(size)
            }
        }
    }

    /**
     * The when is exhaustive over the sealed class, so adding a subclass fails compilation here
     * until a branch is added. Data class copy is shallow: cashBack is shared with the original.
     * CashBackAmplified and CashBackAmplifiedPromotion copies start with state UNDEFINED, because
     * state is not one of their constructor parameters.
     */
    companion object {

        /**
         * Returns a copy of the given [CashBackAmplifiedDetails] or null if it is null.
         */
        fun copy(cashBackAmplifiedDetails: CashBackAmplifiedDetails?) =
                when (cashBackAmplifiedDetails) {
                    null -> null
                    is CashBackAmplifiedTimeRange -> cashBackAmplifiedDetails.copy()
                    is CashBackAmplifiedCountDown -> cashBackAmplifiedDetails.copy()
                    is CashBackAmplified -> cashBackAmplifiedDetails.copy()
                    is CashBackAmplifiedPromotion -> cashBackAmplifiedDetails.copy()
                }
    }
}
