package com.torvovik.eeacheck;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;

public class EEACheck {

    public EEACheck() {
        // Each construction replaces the shared instance, so the last one built wins.
        instance = this;
    }

    public static EEACheck instance = null;

    public static void MyMakeToast(Activity tmp, String msg) {
        Toast.makeText(tmp, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isRequestInEAAOrUnknownViaLocaleCheck() {
        try {
            String C = Locale.getDefault().getCountry();
            // An empty country code matches no constant, so it yields false rather than unknown.
            if (EUCountry.contains(C)) {
                return (true);
            } else {
                return(false);
            }
        } catch (Exception localErr) {
            // A failure is treated as unknown, which counts as inside the area.
            return(true);
        }
    }

    public static boolean isRequestInEAAOrUnknownViaTimezoneCheck() {
        try {
            String myTZ = TimeZone.getDefault().getID().toLowerCase(Locale.ROOT);
            // Zone IDs shorter than ten characters, such as "UTC" (3), are treated as unknown and
            // count as inside the area.
            if (myTZ.length() < 10) {//considered to be bogus.
                return (true);
            }
            if (myTZ.contains("euro")) {
                //European zones of countries outside the EEA are excluded.
                if (
                        (myTZ.contains("belgrade")) ||
                        (myTZ.contains("tirane")) ||
                        (myTZ.contains("sarajevo")) ||
                        (myTZ.contains("skop")) ||
                        (myTZ.contains("podgorica")) ||
                        (myTZ.contains("istanbul"))
                )
                {
                    return(false);
                }
                return(true);
            } else {
                return(false);
            }
        } catch (Exception localErr) {
            return(true);
        }
    }

    public enum EUCountry {
        AT, BE, BG, HR, CY, CZ, DK, EE, FI, FR, DE, GR, HU, IE, IT, LV, LT, LU, MT, NL, PL, PT, RO, SK, SI, ES, SE,  //EU
        GB,         // United Kingdom
        GF, PF, TF, //French overseas territories
        EL,         //alternative for GR
        UK,         // United Kingdom
        IS,LI,NO,CH,     //Related Countries
        ;
        static public boolean contains(String tmpTest) {
            for (EUCountry tmp : values()) {
                // Case-insensitive match on the constant name; null input matches nothing.
                if (tmp.name().equalsIgnoreCase(tmpTest)) {
                    return (true);
                }
            }
            return(false);
        }
    }

    public static boolean isRequestInEAAOrUnknownViaTelephonyManagerCheck(Activity tmp) {
        //Stays true (unknown) if a check fails with an exception.
        boolean result = true;
        boolean simResult = true;
        try {
            //Subscription related country of the SIM card.
            TelephonyManager telMgr0 = (TelephonyManager)tmp.getSystemService(Context.TELEPHONY_SERVICE);
            String tmp0 = telMgr0.getSimCountryIso();
            if ( (tmp0 != null) && (tmp0.length() == 2) && EUCountry.contains(tmp0.toUpperCase()) ) {
                return (true);
            }
            // Reached only when the SIM country was read but not listed; an exception skips this
            // line and keeps simResult true.
            simResult = false;
        } catch (Exception localErr) {
        }
        try {
            //Country of the current network, not reliable on CDMA or without a radio.
            TelephonyManager telMgr1 = (TelephonyManager)tmp.getSystemService(Context.TELEPHONY_SERVICE);
            if ( (telMgr1.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) && (telMgr1.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) ) {
                String tmp1 = telMgr1.getNetworkCountryIso();
                if ( (tmp1 != null) && (tmp1.length() == 2) && EUCountry.contains(tmp1.toUpperCase()) ) {
                    return (true);
                }
            }
            // The network lookup found no match, so fall back to the SIM outcome: this stays true
            // only when the SIM lookup threw, and is false when the SIM country was read and not
            // listed.
            result = simResult;
        } catch (Exception localErr) {
        }
        return(result);
    }
}
