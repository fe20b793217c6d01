/*
 * Dagger member injector that puts a FeatureGuideViewModel into the viewModel field of a
 * FeatureGuidedTourActivity. The Provider is held at construction and asked for a fresh value on
 * each injectMembers call, so scoping of the view model is decided by whoever supplies the
 * Provider.
 */
package com.jaltatix.lyft.ui.authentication;

import com.jaltatix.core.viewmodel.feature.FeatureGuideViewModel;

import dagger.MembersInjector;

public final class FeatureGuidedTourActivity_MembersInjector implements MembersInjector {
    private final javax.inject.Provider viewModelProvider;

    public FeatureGuidedTourActivity_MembersInjector(javax.inject.Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector create(javax.inject.Provider viewModelProvider) {
        return new FeatureGuidedTourActivity_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(FeatureGuidedTourActivity featureGuidedTourActivity, FeatureGuideViewModel featureGuideViewModel) {
        featureGuidedTourActivity.viewModel = featureGuideViewModel;
    }

    public void injectMembers(FeatureGuidedTourActivity featureGuidedTourActivity) {
        // The raw Provider returns Object, so the cast fails with ClassCastException if the
        // Provider yields another type.
        injectViewModel(featureGuidedTourActivity, (FeatureGuideViewModel) this.viewModelProvider.get());
    }

    public void injectMembers(Object obj) {
        // Untyped entry point from the MembersInjector interface; passing anything other than a
        // FeatureGuidedTourActivity throws on the cast.
        injectMembers((FeatureGuidedTourActivity) obj);
    }
}
