/*
 * Injects two fields of a LoginActivity, a LoginViewModel and a FirebaseRemoteConfigService, each
 * drawn from its own Provider. injectMembers calls get() on both and writes them through the two
 * static setters, which can also be called on their own.
 */
package com.jaltatix.lyft.ui.authentication;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.viewmodel.login.LoginViewModel;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginViewModel> viewModelProvider;
    /**
     * Independent of viewModelProvider; the two Providers are never consulted against each other.
     */
    private final Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider;

    public LoginActivity_MembersInjector(Provider<LoginViewModel> viewModelProvider, Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.firebaseRemoteConfigServiceProvider = firebaseRemoteConfigServiceProvider;
    }

    /**
     * Argument order matches the constructor: the view model Provider first, then the config
     * service Provider.
     */
    public static MembersInjector<LoginActivity> create(Provider<LoginViewModel> viewModelProvider, Provider<FirebaseRemoteConfigService> firebaseRemoteConfigServiceProvider) {
        return new LoginActivity_MembersInjector(viewModelProvider, firebaseRemoteConfigServiceProvider);
    }

    public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectFirebaseRemoteConfigService(LoginActivity instance, FirebaseRemoteConfigService firebaseRemoteConfigService) {
        instance.firebaseRemoteConfigService = firebaseRemoteConfigService;
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // The view model is set first; if viewModelProvider.get() throws, the config service field
        // is left untouched.
        injectViewModel(instance, viewModelProvider.get());
        injectFirebaseRemoteConfigService(instance, firebaseRemoteConfigServiceProvider.get());
    }
}
