package com.bytedance.eai.plugin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.eai.account.LoginSteps
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.exercise.choice.ImageChoiceItemView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.plugin.page.ExerciseGroupPager
import com.renrazo.campai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The exercise-group scene as the lesson builds it (ExerciseGroupPluginApi from the service table): a first visit
 * opens on the start page, whose clip plays to its end before the exercises show; its pages are turned with the
 * arrow, the answers left on the device are submitted through the answer dialog, and the result page shows the coins
 * the backend stand-in paid, which reach the lesson's toolbar; "next" ends the scene. The first exercise, a picture
 * choice, shows each option's own picture.
 */
class ExerciseGroupPluginTest : LessonPluginTest() {
    private fun field(owner: Any, type: Class<*>, name: String) =
        type.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    @Test
    fun theStartPageClipPlaysToItsEndThenTheExercisesShow() {
        val scene = reachScene(5)
        val fragment = openGroup(LessonExerciseGroupController(scene.lessonModel, scene.pluginData as ExerciseGroupPluginData), driver)
        assertTrue(fragment.requireView().findViewById<View>(R.id.a2u).isShown)
        assertNull(field(fragment, ExerciseGroupPluginFragment::class.java, "currentPage"))
        for (i in 0 until 3) driver.settle()
        assertNull(fragment.requireView().findViewById<View>(R.id.a2u))
        assertTrue(field(fragment, ExerciseGroupPluginFragment::class.java, "currentPage") is ExerciseGroupPager)
        assertEquals(0, fragment.getCurrentIndex())
        // no loading or error view lies over the exercises
        assertFalse(fragment.requireView().findViewById<View>(R.id.re).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePictureChoiceShowsEachOptionsPicture() {
        val scene = reachScene(5)
        val fragment = openGroup(LessonExerciseGroupController(scene.lessonModel, scene.pluginData as ExerciseGroupPluginData), driver)
        // exercise 1 (1002): its option cards (dog, cat) fetch their pictures from the server
        fun cards(v: View): List<ImageChoiceItemView> = if (v is ImageChoiceItemView) listOf(v)
            else if (v is ViewGroup) (0 until v.childCount).flatMap { cards(v.getChildAt(it)) } else emptyList()
        assertTrue(LoginSteps.waitFor(driver) { cards(fragment.requireView()).size >= 2 })
        val images = cards(fragment.requireView()).take(2).map { it.getCachedView(R.id.a3e) as EZImageView }
        val placeholder = (app.getDrawable(R.drawable.it) as GradientDrawable).color!!.defaultColor
        fun middles() = images.map { view ->
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
                .getPixel(view.width / 2, view.height / 2)
        }
        // a picture arrives on the pipeline's threads, then fades in from its first draw
        LoginSteps.waitFor(driver) { placeholder !in middles() }
        val (dog, cat) = middles()
        assertFalse(placeholder == dog || placeholder == cat)
        assertNotEquals(dog, cat)
    }

    @Test
    fun pagesAreTurnedSubmittedAndPaid() {
        val scene = reachScene(5)
        val controller = LessonExerciseGroupController(scene.lessonModel, scene.pluginData as ExerciseGroupPluginData)
        answeredEarlier(controller)
        val fragment = openGroup(controller, driver)
        val activity = fragment.requireActivity()
        val page = field(fragment, ExerciseGroupPluginFragment::class.java, "currentPage") as ExerciseGroupPager
        assertEquals(0, fragment.getCurrentIndex())
        driver.screenshot(File("/tmp/explugin-group-page1.png"))

        (field(page, ExerciseGroupPager::class.java, "nextArrowView") as View).performClick()
        driver.settle()
        assertEquals(1, fragment.getCurrentIndex())

        page.submitView.performClick()
        driver.settle()
        driver.shownDialogs().last().findViewById<TextView>(R.id.aih).performClick()
        // the answers travel to the backend stand-in on a real thread: wait for the result page
        LoginSteps.waitFor(driver) { activity.findViewById<View>(R.id.tvCoin) != null }
        // the encouragement plays, then waits for the child's "accept" before the coins reach the lesson
        LoginSteps.waitFor(driver) { activity.findViewById<View>(R.id.fg)?.isShown == true }
        activity.findViewById<View>(R.id.fg).performClick()
        driver.settle()
        val coins = activity.findViewById<TextView>(R.id.tvCoin).text.toString()
        driver.screenshot(File("/tmp/explugin-group-result.png"))
        assertTrue(coins.startsWith("+"))
        assertEquals(coins.substring(1).toInt(), controller.coins)

        activity.findViewById<View>(R.id.ivNext).performClick()
        driver.settle()
        assertTrue(controller.closed)
    }
}
