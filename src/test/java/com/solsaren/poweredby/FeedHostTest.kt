package com.solsaren.poweredby

import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.ui.feed.FeedAdapter
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.jaltatix.lyft.services.dosh.DoshHostTest
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import s7.PoweredByDosh
import java.time.Duration

/** The SDK's feed screens as the host app's user reaches them: the feed activity that showDoshRewards starts. */
abstract class FeedHostTest : DoshHostTest() {

    /** The feed activity, as showDoshRewards starts it: its nav host shows the content feed; [beforeOpen] runs once the session has started. */
    protected fun openFeedScreens(beforeOpen: () -> Unit = {}): FragmentActivity {
        signIn()
        doshService().showDoshRewards()
        val intent = awaitValue("feed activity") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        awaitValue("offers session") { PoweredByDosh.getInstance()?.takeIf { it.component().store().state.sessionID != null } }
        beforeOpen()
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    /** The screen that a host activity opens at the SDK's [link] (`PoweredByDosh.openRoute`), once the session has started. */
    protected fun openAt(link: String): FragmentActivity {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        PoweredByDosh.getInstance()!!.openRoute(host, y7.DeepLinkRoute.fromUri(android.net.Uri.parse(link))!!, com.solsaren.poweredby.ui.PoweredByUiOptions("Rewards"))
        val intent = nextScreen(host)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
    }

    /** The row of the feed's first item that [wanted] picks, scrolled to as the user scrolls, while the pages it loads bring one. */
    protected inline fun <reified H : RecyclerView.ViewHolder> FragmentActivity.feedRow(what: String, noinline wanted: (FeedItemWrapper) -> Boolean): H {
        val list = awaitValue("feed list") { findViewById<RecyclerView>(R.id.feed_list)?.takeIf { it.adapter is FeedAdapter } }
        val adapter = list.adapter as FeedAdapter
        return awaitValue(what) {
            val at = adapter.items.indexOfFirst(wanted)
            list.scrollToPosition(if (at >= 0) at else adapter.itemCount - 1)
            list.findViewHolderForAdapterPosition(at) as? H
        }
    }

    /**
     * Runs [action], then the main looper for a second, counting the layout passes of the activity
     * and of the dialogs its fragments show: a layout that never settles lays out frame after frame,
     * which fails here instead of running out of memory.
     */
    protected fun FragmentActivity.settles(action: () -> Unit = {}) {
        var passes = 0
        val counter = ViewTreeObserver.OnGlobalLayoutListener { if (++passes > 100) throw AssertionError("layout never settles: $passes passes") }
        val windows = mutableListOf(window.decorView)
        val dialogs = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                (f as? DialogFragment)?.dialog?.window?.decorView?.let { windows += it; it.viewTreeObserver.addOnGlobalLayoutListener(counter) }
            }
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(dialogs, true)
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(counter)
        try {
            action()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        } finally {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(dialogs)
            windows.forEach { it.viewTreeObserver.removeOnGlobalLayoutListener(counter) }
        }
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
