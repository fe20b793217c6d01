package com.solsaren.poweredby

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jaltatix.lyft.services.dosh.DoshHostTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.e_2

/** The SDK's feed screens as the host app's user reaches them: the feed activity that showDoshRewards starts. */
abstract class FeedHostTest : DoshHostTest() {

    /** The feed activity, as showDoshRewards starts it: its nav host shows the content feed; [beforeOpen] runs once the session has started. */
    protected fun openFeedScreens(beforeOpen: () -> Unit = {}): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        val intent = awaitValue("feed activity") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        awaitValue("offers session") { e_2.h.a()?.takeIf { it.f().p().state.sessionID != null } }
        beforeOpen()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    protected fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.isShown }
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }
}
