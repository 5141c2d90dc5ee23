package com.norribex.cemhealth.ui.health

import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.bean.HealthHistoryItem
import com.norribex.core.data.http.ApiService
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** HH1: the health history through HealthHistoryViewModel and its repository on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HealthHistoryJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        api = StandIn.start(app)
        StandIn.signIn(app, StandIn.newPhone("134"))
    }

    private fun viewModel() = HealthHistoryViewModel(app).also {
        it.historyRepository = HealthHistoryRepository(HealthHistoryRemoteDataSource(api))
    }

    @Test
    fun searchSaveAndReload() {
        val vm = viewModel()
        vm.searchDiseases("hyper", "1")
        val found = waitFor { vm.searchResultsFlow.replayCache.lastOrNull()?.takeIf { it.isNotEmpty() } }
        assertTrue(found.toString(), found.toString().contains("Hypertension"))

        vm.onToggleChanged("smoking_situation", true)
        vm.saveHealthHistory()
        assertTrue(waitFor { vm.savingFlow.replayCache.lastOrNull() })

        val again = viewModel()
        again.loadHealthHistory()
        waitFor {
            again.healthItemsFlow.value.firstOrNull { it is HealthHistoryItem.Toggle && it.id == "smoking_situation" && it.isEnabled }
        }
    }
}
