package dosh.core.model.features

import dosh.core.model.Feature

/** The "join" card experiment of onboarding. */
data class ProjectJoinFeature(val feature: Feature) {

    /** Told which variant of the experiment a screen shows. */
    interface ExperimentHandler

    /** The screens the experiment applies to. */
    enum class Screens { ONBOARDING }
}
