/*
 * Declares the app-wide Dagger graph, built from the four listed modules and scoped @Singleton.
 * Each @Singleton binding in those modules therefore exists once per instance of this component.
 */
package com.jaltatix.lyft.di

import com.jaltatix.core.di.AppModule
import com.jaltatix.core.di.AppServiceModule
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.notifications.NotificationIdService
import com.jaltatix.lyft.notifications.NotificationMessagingService
import com.jaltatix.lyft.ui.CardManagementLoader
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback
import com.jaltatix.lyft.widgets.WalletWidget

import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * The application's object graph: the app-wide services, and the builder of the view model
 * component that screens inject themselves with.
 */
@Singleton
@Component(modules = [AndroidInjectionModule::class, AppModule::class, AppServiceModule::class, LyftModule::class])
interface AppComponent {
    fun inject(app: App)
    fun inject(service: NotificationMessagingService)
    fun inject(service: NotificationIdService)
    fun inject(loader: CardManagementLoader)
    fun inject(callback: ActivityLifeCycleCallback)
    fun inject(widget: WalletWidget)

    fun getSendMoneyAddOCTCardViewModel(): SendMoneyAddOCTCardViewModel

    /**
     * Returns a new builder for ViewModelComponent, a subcomponent that can use every binding of
     * this graph.
     */
    fun viewModelComponentBuilder(): ViewModelComponent.Builder
}
