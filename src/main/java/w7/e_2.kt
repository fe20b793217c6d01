package w7

import androidx.fragment.app.FragmentManager

/**
 * Fragment lifecycle callbacks the SDK's navigation host registers on its screens, when the host
 * app gives it some.
 */
class e_2 {
    companion object a {
        @Volatile
        var callbacks: FragmentManager.FragmentLifecycleCallbacks? = null

        fun a(): FragmentManager.FragmentLifecycleCallbacks? = callbacks
    }
}
