package com.norribex.cemhealth.ui.family

import com.norribex.cemhealth.StandIn
import com.norribex.cemhealth.StandIn.signIn
import com.norribex.cemhealth.StandIn.waitFor
import com.norribex.cemhealth.ui.main.MainViewModel
import com.norribex.core.data.http.ApiService
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Family jobs F1-F6 through FamilyViewModel / MainViewModel and FamilyRepository(2) against the
 * backend stand-in, with two accounts: A follows B.
 */
@RunWith(RobolectricTestRunner::class)
class FamilyJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        api = StandIn.start(app)
    }

    private fun repository() = FamilyRepository(FamilyRepository2(api), FamilyLocalRepository())

    private fun familyViewModel() = FamilyViewModel(app).also { it.familyRepository = repository() }

    /** F2 and F6: A asks to follow B by phone; B sees the request and approves it. */
    private fun follow(a: String, b: String): Pair<String, String> {
        val bId = signIn(app, b)
        val aId = signIn(app, a)
        val asker = familyViewModel()
        asker.addFamilyByPhone(b)
        assertTrue(waitFor { asker.addFamilyResultFlow.replayCache.lastOrNull() })

        signIn(app, b)
        val member = familyViewModel()
        member.getFamilyMessageList()
        val request = waitFor { member.familyMessageFlow.replayCache.lastOrNull()?.firstOrNull { it.userId == aId } }
        assertEquals(0, request.state)
        member.handleFamilyRequest(aId, 1)
        assertTrue(waitFor { member.handleRequestResultFlow.replayCache.lastOrNull() })
        return aId to bId
    }

    @Test
    fun familyListRenameDetailReminderAndRemove() {
        val a = StandIn.newPhone("135")
        val b = StandIn.newPhone("136")
        val (_, bId) = follow(a, b)
        val deviceId = runBlocking { api.addDevice(mapOf("sn" to "SN$b", "pid" to "bp", "deviceName" to "BP")) }.data.deviceId
        val now = System.currentTimeMillis()
        val reading = """{"health_systolicbloodpressure_unit_mmHg":150,"health_diastolicbloodpressure_unit_mmHg":95,""" +
            """"health_heartrate_unit_BPM":70,"timestamp":$now}"""
        val base = System.getProperty("cem.api.base", "http://127.0.0.1:8090/")
        OkHttpClient().newCall(
            Request.Builder().url("${base}stub/records?type=bp&deviceId=$deviceId").post(reading.toRequestBody()).build()
        ).execute().close()

        signIn(app, a)
        val family = familyViewModel()
        // F4: the list holds B; a new name is kept
        family.getFamilyList()
        waitFor { family.familyListFlow.replayCache.lastOrNull()?.firstOrNull { it.userId == bId } }
        family.changeFamilyRemark(bId, "Dad")
        assertTrue(waitFor { family.changeRemarkResultFlow.replayCache.lastOrNull() })
        family.getFamilyList()
        waitFor { family.familyListFlow.replayCache.lastOrNull()?.firstOrNull { it.userId == bId && it.nickname == "Dad" } }
        // F5: B's readings in the detail
        family.getFamilyDetail(bId, now - 60_000, now + 60_000)
        val detail = waitFor { family.familyDetailFlow.replayCache.lastOrNull() }
        assertEquals(1, detail.bloodPressure.size)
        // F1: the family tab's reminders for the day
        val main = MainViewModel(app).also { it.familyRepository = repository() }
        main.getFamilyHealthReminder(now - 60_000, now + 60_000)
        val reminder = waitFor { main.familyHealthReminderFlow.replayCache.lastOrNull() }
        assertTrue(reminder.overviews.isNotEmpty())
        // F4: removed, the list is empty again
        family.deleteFamily(bId)
        assertTrue(waitFor { family.deleteFamilyResultFlow.replayCache.lastOrNull() })
        family.getFamilyList()
        waitFor { family.familyListFlow.replayCache.lastOrNull()?.takeIf { list -> list.none { it.userId == bId } } }
    }

    @Test
    fun followByScannedCode() {
        // F3: B's QR code carries B's user id; A scans it and B approves
        val bId = signIn(app, StandIn.newPhone("137"))
        val aId = signIn(app, StandIn.newPhone("138"))
        val asker = familyViewModel()
        asker.addFamilyByQrCode(bId)
        assertTrue(waitFor { asker.addFamilyResultFlow.replayCache.lastOrNull() })
        val requests = runBlocking { repository().getFamilyMessageList() }
        assertTrue(requests.toString(), requests.toString().contains(bId))
        assertFalse(aId == bId)
    }

    @Test
    fun unknownPhoneIsRefused() {
        // The harmless mistake: a number with no account is refused and told, nobody is asked
        signIn(app, StandIn.newPhone("139"))
        val asker = familyViewModel()
        asker.addFamilyByPhone("12345")
        assertEquals("用户不存在!", waitFor { asker.events.toastEvent.value })
        assertFalse(waitFor { asker.addFamilyResultFlow.replayCache.lastOrNull() })
        asker.getFamilyMessageList()
        assertTrue(waitFor { asker.familyMessageFlow.replayCache.lastOrNull() }.isEmpty())
    }
}
