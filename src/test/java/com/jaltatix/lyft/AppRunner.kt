package com.jaltatix.lyft

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start in its host (README: `./run-app`), not a test (surefire runs it only by name):
 * Robolectric creates App from the manifest, the stand-ins run on this machine and the launcher screen
 * starts; with `-Drun.afterSignIn=<screen>` (an activity under com.jaltatix.lyft.ui, e.g. MenuActivity)
 * the seed user signs in and that screen opens. What the screen shows, its view tree with each shown
 * text, goes to standard output and target/app-run/screen.txt, and a picture of it to screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {

    @Test
    fun run() {
        Journey.start()
        try {
            val screen = System.getProperty("run.afterSignIn").orEmpty()
            val activity: Activity = when {
                screen.isBlank() -> Robolectric.buildActivity(WelcomeScreenActivity::class.java).setup().get()
                else -> Journey.signIn().let { home ->
                    val name = "com.jaltatix.lyft.ui.$screen"
                    if (name == home.javaClass.name) home else Journey.open<Activity>(Intent(home, Class.forName(name)))
                }
            }
            Journey.idle(2_000)
            val root = activity.window.decorView
            val tree = StringBuilder(activity.javaClass.name).append('\n')
            describe(root, "  ", tree)
            print(tree)
            val out = File("target/app-run").apply { mkdirs() }
            File(out, "screen.txt").writeText(tree.toString())
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            File(out, "screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Written: ${File(out, "screen.txt").absolutePath}, screen.png")
        } finally {
            Journey.stop()
        }
    }

    /** One line a shown view: its class, its id's name and the text it shows. */
    private fun describe(view: View, indent: String, out: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        out.append(indent).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.let { out.append(" #").append(it) }
        if (view is TextView && !view.text.isNullOrEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), "$indent  ", out)
    }
}
