/*
 * Robolectric run of a cold start from the launcher intent that captures each screen it reaches.
 * It starts SplashActivity with that intent, advances the clock, taps agree on the consent dialog,
 * then builds the MainActivity the splash started and waits until the home page shows price-like
 * text. show draws a laid-out view into a bitmap and writes it as a PNG next to a text file of its
 * visible texts, which texts gathers depth-first.
 */
package com.bridavan.baoyumy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bridavan.baoyumy.activity.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as its users do (README: "Start the app"): the backend stand-in, then the launcher
 * activity from the manifest; the splash runs, the consent dialog is agreed to, and the home page
 * loads. Each screen is left in target/app-screens as a PNG with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @get:Rule
    val app = AppRule()

    /**
     * Relative to the working directory; mkdirs creates it on first use and does nothing if it
     * exists.
     */
    private val out = File("target/app-screens").apply { mkdirs() }

    @Test
    fun start() {
        println("Backend stand-in: ${AppRule.backend.baseUrl()} (stubs/backend)")
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Moves the main looper's clock on so the splash's posted work falls due before the dialog
        // is looked up.
        app.advance(500)

        // single fails unless exactly one fragment, the consent dialog, is attached.
        val consent = splash.supportFragmentManager.fragments.single() as DialogFragment
        show("1-consent", consent.dialog!!.window!!.decorView)
        consent.requireView().findViewById<View>(R.id.tv_agree)!!.performClick()

        val main = app.launchNext<MainActivity>()
        // Loaded goods show prices, so a text starting with ¥ or holding a dot is taken as the
        // sign that home data arrived.
        app.waitFor { texts(main.window.decorView).any { it.startsWith("¥") || it.contains(".") } }
        app.advance(100)
        show("2-home", main.window.decorView)
    }

    private fun show(name: String, view: View) {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = texts(view)
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        println("== $name (${out.path}/$name.png)\n" + texts.joinToString("\n"))
    }

    private fun texts(view: View): List<String> = when {
        // Hidden or fully clipped views, and everything under them, contribute no text.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
