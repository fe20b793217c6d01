package w7

import androidx.fragment.app.FragmentManager

/**
 * Fragment lifecycle callbacks the SDK's navigation host registers on its screens, when the host
 * app gives it some.
 */
class FragmentLifecycleCallbacksProvider {
    companion object {
        @Volatile
        var callbacks: FragmentManager.FragmentLifecycleCallbacks? = null
    }
}
