package com.solsaren.poweredby.ui.widget

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * Retrieves an instance of a specified [ViewModel] with a specified [ViewModelProvider.Factory],
 * scoped to the activity given as [Context].
 **/
class OffersWidgetViewModelProvider(
    @PublishedApi internal val context: Context,
    @PublishedApi internal val factory: ViewModelProvider.Factory
) {
    /**
     * Instances are scoped to the activity, so widgets in the same activity share one view model
     * per type. Any other Context, such as an application context or a wrapper, throws
     * ClassCastException.
     */
    inline fun <reified T : ViewModel> provideViewModel(): T {
        return when (context) {
            is FragmentActivity -> ViewModelProviders.of(context, factory)[T::class.java]
            is AppCompatActivity -> ViewModelProviders.of(context, factory)[T::class.java]
            else -> throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
        }
    }
}

/** The activity a widget is shown in, whose lifecycle its observers follow. */
internal fun getLifecycleOwner(context: Context): androidx.lifecycle.LifecycleOwner = context as androidx.lifecycle.LifecycleOwner
