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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import s7.PoweredByDosh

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
    private val doshScope: CoroutineScope,
    private val dispatchers: DispatcherProvider
) : LyftDoshService() {
    /**
     * Both stay unset if initialization throws or returns early, and reading either one then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dosh: PoweredByDosh
    private lateinit var defaultShowDoshRewards: DefaultShowDoshRewards

    init {
        // Any Throwable is caught so that building the service never fails; the failure is
        // reported on serviceExceptionsFlow instead.
        try {
            initializePoweredByDosh()
        } catch (e: Throwable) {
            serviceExceptionsFlow.tryEmit(
                DoshServiceException.DoshInitializationException(
                    errorMessage = "Unspecified error",
                    exception = e
                )
            )
        }
    }

    private fun initializePoweredByDosh() {
        // A null ApplicationId ends setup here, so dosh and defaultShowDoshRewards are never
        // assigned.
        val applicationId = ApplicationId.create("DOSH_APPLICATION_ID") ?: run {
            serviceExceptionsFlow.tryEmit(
                DoshServiceException.DoshInitializationException(
                    errorMessage = "Failed to create ApplicationId"
                )
            )
            return
        }

        // Initialize the Dosh SDK, then fetch its instance
        PoweredByDosh.initialize(
            PartnerType.DOSH,
            applicationId,
            context
        )
        // A null instance also ends setup early, which leaves defaultShowDoshRewards unassigned.
        dosh = PoweredByDosh.getInstance() ?: run {
            serviceExceptionsFlow.tryEmit(
                DoshServiceException.DoshInitializationException(
                    errorMessage = "Dosh instance is null"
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

        dosh.setTheme(
            DefaultTheme().copy(
                fonts = DoshFonts(),
                palette = DoshPalette(),
                size = DoshSizes(),
                toolbarStyle = DoshToolbarStyle()
            )
        )

        // SDK errors are wrapped as DoshInternalException and emitted on the service flow rather
        // than thrown.
        dosh.setErrorListener(object : DoshErrorListener {
            override fun onErrorOccurred(exception: DoshException) {
                serviceExceptionsFlow.tryEmit(DoshInternalException(exception))
            }
        })
    }

    /**
     * Closes the Dosh operations by cancelling the coroutine scope.
     */
    override fun close() {
        // Any failure while cancelling the scope is swallowed, so close() never throws.
        runCatching { doshScope.cancel() }
    }

    /**
     * Displays the Dosh rewards, or re-emits an earlier initialization failure instead.
     */
    override fun showDoshRewards() {
            // If launching fails, the error is reported as DoshUnspecifiedException and is not
            // thrown to the caller.
            runCatching {
                doshScope.launch(dispatchers.io) {
                    // A recorded initialization failure is emitted again and rewards are skipped,
                    // because after such a failure defaultShowDoshRewards may be unset.
                    serviceExceptionsFlow.replayCache.filterIsInstance<DoshServiceException.DoshInitializationException>()
                        .firstOrNull()?.also {
                            serviceExceptionsFlow.emit(it)
                        } ?: run {
                        defaultShowDoshRewards.showDoshRewards()
                    }
                }
            }.getOrElse {
                serviceExceptionsFlow.tryEmit(DoshServiceException.DoshUnspecifiedException(it))
            }
    }

    override val rewardsProgram: String get() = doshRewardsProgramName
}
