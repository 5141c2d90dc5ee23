package com.norribex.dblibrary

import com.norribex.dblibrary.bean.BloodPressureRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The database Room generates at build time, opened the way the app opens it, on the blood-pressure records' path. */
@RunWith(RobolectricTestRunner::class)
class HealthRoomDatabaseTest {
    @Test
    fun bloodPressureRecordIsStoredAndReadBack() = runBlocking(Dispatchers.IO) {
        val context = RuntimeEnvironment.getApplication()
        val db = HealthRoomDatabase.getDatabase(context)
        assertSame(db, HealthRoomDatabase.getDatabase(context))
        val dao = db.bloodPressureRecordDao()
        val record = BloodPressureRecordBean(0, "u1", "d1", timestamp = 1_700_000_000_000, highPressure = 128, lowPressure = 82, heartRate = 70)
        val id = dao.insertRecord(record)!!
        assertEquals(-1L, dao.insertRecord(record.copy(highPressure = 140)))
        val list = dao.getRecordList("u1", "d1")!!
        assertEquals(1, list.size)
        assertEquals(id, list[0].id)
        assertEquals(128, list[0].highPressure)
        dao.updateRecordUpload("u1", "d1", 1_700_000_000_000)
        assertEquals(true, dao.getRecordByUser("u1", "d1", 1_700_000_000_000)!!.upload)
        db.close()
    }
}
