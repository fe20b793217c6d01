package com.jaltatix.lyft.ui.authentication;

import com.jaltatix.core.viewmodel.feature.FeatureGuideViewModel;

import hf.a_2;

/**
 * Sets viewModel on a FeatureGuidedTourActivity. The provider is queried on every injectMembers
 * call.
 */
public final class FeatureGuidedTourActivity_MembersInjector implements a_2 {
    private final jg.a_2 viewModelProvider;

    public FeatureGuidedTourActivity_MembersInjector(jg.a_2 viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static a_2 create(jg.a_2 viewModelProvider) {
        return new FeatureGuidedTourActivity_MembersInjector(viewModelProvider);
    }

    /**
     * Static, so a view model can be assigned without going through a provider.
     */
    public static void injectViewModel(FeatureGuidedTourActivity featureGuidedTourActivity, FeatureGuideViewModel featureGuideViewModel) {
        featureGuidedTourActivity.viewModel = featureGuideViewModel;
    }

    public void injectMembers(FeatureGuidedTourActivity featureGuidedTourActivity) {
        injectViewModel(featureGuidedTourActivity, (FeatureGuideViewModel) this.viewModelProvider.get());
    }

    /**
     * Untyped entry point. Anything other than a FeatureGuidedTourActivity throws
     * ClassCastException.
     */
    public void injectMembers(Object obj) {
        injectMembers((FeatureGuidedTourActivity) obj);
    }
}
