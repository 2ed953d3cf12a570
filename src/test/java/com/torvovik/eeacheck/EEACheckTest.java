/*
 * Robolectric tests that fix how EEACheck answers its locale, time-zone and telephony checks,
 * where true means inside the EEA or unknown, and that check its country list and toast helper.
 * Helpers change JVM-wide defaults or the shadowed TelephonyManager and then call a check, so each
 * assertion depends on the state set just before it.
 */
package com.torvovik.eeacheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EEACheckTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets a freshly set-up
     * activity and its own telephony shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowTelephonyManager phone =
            shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));

    /**
     * The default time zone is JVM-wide and stays set after this returns.
     */
    private boolean inZone(String id) {
        TimeZone.setDefault(TimeZone.getTimeZone(id));
        return EEACheck.isRequestInEAAOrUnknownViaTimezoneCheck();
    }

    /**
     * All three values are written before each check, so every call replaces the previous phone
     * state.
     */
    private boolean onPhone(String sim, int type, String network) {
        phone.setSimCountryIso(sim);
        phone.setPhoneType(type);
        phone.setNetworkCountryIso(network);
        return EEACheck.isRequestInEAAOrUnknownViaTelephonyManagerCheck(activity);
    }

    @Test
    public void localeCheck() {
        Locale.setDefault(Locale.GERMANY);
        assertTrue(EEACheck.isRequestInEAAOrUnknownViaLocaleCheck());
        Locale.setDefault(Locale.US);
        assertFalse(EEACheck.isRequestInEAAOrUnknownViaLocaleCheck());
    }

    @Test
    public void timezoneCheck() {
        assertTrue("European zone", inZone("Europe/Berlin"));
        assertFalse("non-EEA European zone", inZone("Europe/Belgrade"));
        assertFalse("not European", inZone("America/New_York"));
        // A zone ID with no region, such as UTC, is expected to count as unknown.
        assertTrue("short ID is unknown", inZone("UTC"));
        Locale.setDefault(new Locale("tr", "TR"));
        assertFalse("non-EEA zone under Turkish locale", inZone("Europe/Istanbul"));
        Locale.setDefault(Locale.US);
    }

    @Test
    public void telephonyManagerCheck() {
        assertTrue("SIM listed", onPhone("fr", TelephonyManager.PHONE_TYPE_GSM, "us"));
        assertTrue("GSM network listed", onPhone("us", TelephonyManager.PHONE_TYPE_GSM, "it"));
        assertFalse("neither listed", onPhone("us", TelephonyManager.PHONE_TYPE_GSM, "us"));
        // For a CDMA phone the network country is expected to be ignored, leaving only the
        // unlisted SIM.
        assertFalse("CDMA network not read", onPhone("us", TelephonyManager.PHONE_TYPE_CDMA, "it"));
        assertTrue("failure is unknown", EEACheck.isRequestInEAAOrUnknownViaTelephonyManagerCheck(null));
    }

    @Test
    public void countryList() {
        assertTrue(EEACheck.EUCountry.contains("de"));
        assertFalse(EEACheck.EUCountry.contains(null));
    }

    @Test
    public void toastShowsMessageLong() {
        EEACheck.MyMakeToast(activity, "Inside the EEA");
        assertEquals("Inside the EEA", ShadowToast.getTextOfLatestToast());
        // ShadowToast records the last toast shown, so its text and duration can be read back.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
