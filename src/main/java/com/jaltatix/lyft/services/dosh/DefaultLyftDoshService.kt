package com.jaltatix.lyft.services.dosh

import android.content.Context
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.DoshServiceException
import com.jaltatix.core.services.LocationService
import com.jaltatix.lyft.widgets.DoshFonts
import com.jaltatix.lyft.widgets.DoshPalette
import com.jaltatix.lyft.widgets.DoshSizes
import com.jaltatix.lyft.widgets.DoshToolbarStyle
import dosh.core.ApplicationId
import dosh.core.PartnerType
import dosh.core.error.DoshErrorListener
import dosh.core.error.DoshException
import dosh.core.theme.DefaultTheme
import lg.h_2
import lg.l0_2
import lg.m0_2
import s7.e_2

/**
 * Implementation of [LyftDoshService] using the Dosh SDK.
 * Handles initialization, theme customization, and displaying Dosh rewards.
 *
 * @property context Context for Dosh SDK initialization
 * @property locationService Service for providing location data to Dosh
 * @property apiService Service passed on for Dosh authorization
 * @property doshRewardsProgramName Name of the Dosh rewards program
 * @property doshScope Coroutine scope for Dosh operations
 * @property dispatchers Provider for coroutine dispatchers
 */
class DefaultLyftDoshService(
    private val context: Context,
    private val locationService: LocationService,
    private val doshRewardsProgramName: String,
    private val apiService: ApiService,
    private val doshScope: l0_2,
    private val dispatchers: DispatcherProvider
) : LyftDoshService() {
    /**
     * Both stay unset if initialization throws or returns early, and reading either one then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dosh: e_2
    private lateinit var defaultShowDoshRewards: DefaultShowDoshRewards

    init {
        // Any Throwable is caught so that building the service never fails; the failure is
        // reported on serviceExceptionsFlow instead.
        try {
            initializePoweredByDosh()
        } catch (e: Throwable) {
            serviceExceptionsFlow.a(
                DoshServiceException.DoshInitializationException(
                    message = "Unspecified error",
                    cause = e
                )
            )
        }
    }

    private fun initializePoweredByDosh() {
        // A null ApplicationId ends setup here, so dosh and defaultShowDoshRewards are never
        // assigned.
        val applicationId = ApplicationId.create("DOSH_APPLICATION_ID") ?: run {
            serviceExceptionsFlow.a(
                DoshServiceException.DoshInitializationException(
                    message = "Failed to create ApplicationId"
                )
            )
            return
        }

        // Initialize the Dosh SDK, then fetch its instance
        e_2.h.b(
            PartnerType.DOSH,
            applicationId,
            context
        )
        // A null instance also ends setup early, which leaves defaultShowDoshRewards unassigned.
        dosh = e_2.h.a() ?: run {
            serviceExceptionsFlow.a(
                DoshServiceException.DoshInitializationException(
                    message = "Dosh instance is null"
                )
            )
            return
        }

        // This must come after dosh is assigned, because the rewards helper receives that
        // instance.
        defaultShowDoshRewards = DefaultShowDoshRewards(
            context = context,
            locationService = locationService,
            doshService = this@DefaultLyftDoshService,
            dosh = dosh,
            doshRewardsProgramName = doshRewardsProgramName,
            apiService = apiService,
            coroutineScope = doshScope,
            dispatchers = dispatchers
        )

        dosh.l(
            DefaultTheme().copy(
                fonts = DoshFonts(),
                palette = DoshPalette(),
                size = DoshSizes(),
                toolbarStyle = DoshToolbarStyle()
            )
        )

        // SDK errors are wrapped as DoshInternalException and emitted on the service flow rather
        // than thrown.
        dosh.j(object : DoshErrorListener {
            override fun onErrorOccurred(exception: DoshException) {
                serviceExceptionsFlow.a(DoshInternalException(exception))
            }
        })
    }

    /**
     * Closes the Dosh operations by cancelling the coroutine scope.
     */
    override fun close() {
        // Any failure while cancelling the scope is swallowed, so close() never throws.
        runCatching { m0_2.d(doshScope) }
    }

    /**
     * Displays the Dosh rewards, or re-emits an earlier initialization failure instead.
     */
    override fun showDoshRewards() {
            // If launching fails, the error is reported as DoshUnspecifiedException and is not
            // thrown to the caller.
            runCatching {
                h_2.d(doshScope, dispatchers.io) {
                    // A recorded initialization failure is emitted again and rewards are skipped,
                    // because after such a failure defaultShowDoshRewards may be unset.
                    serviceExceptionsFlow.d().filterIsInstance<DoshServiceException.DoshInitializationException>()
                        .firstOrNull()?.also {
                            serviceExceptionsFlow.emit(it)
                        } ?: run {
                        defaultShowDoshRewards.showDoshRewards()
                    }
                }
            }.getOrElse {
                serviceExceptionsFlow.a(DoshServiceException.DoshUnspecifiedException(it))
            }
    }

    override fun getRewardsProgram(): String = doshRewardsProgramName
}
