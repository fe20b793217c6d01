package w7

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/** The fragment navigator of the SDK's navigation host: its screens are fragments of the host's container. */
@Navigator.Name("fragment")
class PoweredByFragmentNavigator(context: Context, fragmentManager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, fragmentManager, containerId)
