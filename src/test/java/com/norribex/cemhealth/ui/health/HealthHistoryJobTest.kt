package com.norribex.cemhealth.ui.health

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.norribex.cemhealth.R
import com.norribex.core.R as CoreR
import com.norribex.cemhealth.Screens
import com.norribex.cemhealth.Screens.row
import com.norribex.cemhealth.Screens.tap
import com.norribex.cemhealth.Screens.view
import com.norribex.cemhealth.Screens.waitFor
import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.bean.HealthHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date

/** The health history screen, opened by its route (the "me" tab's card), on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HealthHistoryJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.start(app)
        StandIn.signIn(app, StandIn.newPhone("134"))
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, app)
    }

    private fun open(): Activity {
        ARouter.getInstance().build("/app/health_history").navigation()
        val intent = waitFor { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(HealthHistoryActivity::class.java, intent).setup().get()
    }

    @Test
    fun pastIllnessPickedBySearchIsSavedAndShownAgain() {
        val screen = open()
        tap(row(screen, app.getString(R.string.past_illnesses)).findViewById<View>(R.id.rb_disease_yes)!!)
        tap(row(screen, "· " + app.getString(R.string.past_illnesses_order, 1)).findViewById<View>(R.id.tv_disease_name)!!)
        // The search dialog sends the typed name to the stand-in's disease search
        view<TextView>(screen, R.id.et_search_disease).text = "hyper"
        tap(row(screen, "Hypertension"))
        val disease = row(screen, "Hypertension")
        tap(disease.findViewById<View>(R.id.tv_date_of_onset)!!)
        tap(view(screen, CoreR.id.tv_ok))
        tap(screen.findViewById<View>(R.id.bt_to_save)!!)
        waitFor { if (ShadowToast.showedToast(app.getString(R.string.health_history_save_success))) true else null }
        assertTrue(screen.isFinishing)

        // Saved on the stand-in: the history opened again holds the illness with its date
        val again = open()
        val day = SimpleDateFormat("yyyy-MM-dd").format(Date())
        waitFor { again.findViewById<TextView>(R.id.tv_date_of_onset)?.takeIf { it.isShown && it.text.toString() == day } }
        assertEquals("Hypertension", again.findViewById<TextView>(R.id.tv_disease_name)!!.text.toString())

        // loaded once more, as the screen does when it is re-created: the illness is listed once
        val model = (again as HealthHistoryActivity).viewModel
        val loaded = model.healthItemsFlow.value
        model.loadHealthHistory()
        val items = waitFor { model.healthItemsFlow.value.takeIf { it !== loaded } }
        assertEquals(1, items.count { it is HealthHistoryItem.DiseaseInput })
    }

    /** The search dialog closed and opened again finds the name typed before, typed again. */
    @Test
    fun searchOpenedAgainSearchesTheSameNameAgain() {
        val screen = open()
        tap(row(screen, app.getString(R.string.past_illnesses)).findViewById<View>(R.id.rb_disease_yes)!!)
        val name = row(screen, "· " + app.getString(R.string.past_illnesses_order, 1)).findViewById<View>(R.id.tv_disease_name)!!
        // each time the common list first, then only the names the search finds
        repeat(2) {
            tap(name)
            Screens.shown(screen, "Diabetes")
            view<TextView>(screen, R.id.et_search_disease).text = "hyper"
            Screens.gone(screen, "Diabetes")
            Screens.shown(screen, "Hyperlipidemia")
            tap(view(screen, R.id.tv_close))
        }
    }
}
