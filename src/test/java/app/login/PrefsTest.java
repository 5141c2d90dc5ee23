package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {
    @Test
    public void consentAndAccountSurviveInTheAttendanceFile() {
        Context context = RuntimeEnvironment.getApplication();
        Prefs.init(context);
        assertFalse(Prefs.isAuthorized());
        assertEquals("", Prefs.getAccount());
        Prefs.setAuthorized(true);
        Prefs.setAccount("13800000000");
        Prefs.init(context);
        assertTrue(Prefs.isAuthorized());
        assertEquals("13800000000", context.getSharedPreferences("aiAttendance", Context.MODE_PRIVATE)
                .getString(Prefs.KEY_USER_ACCOUNT, null));
    }
}
