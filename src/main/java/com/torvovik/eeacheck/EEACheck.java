/*
 * Guesses whether the device is in the EEA or a related country, answering true when a check
 * cannot decide. It offers three independent static checks: the default locale's country, the
 * default time zone id, and the SIM and network country codes from TelephonyManager. The locale
 * and telephony checks match codes case-insensitively against the EUCountry list. Each check
 * returns true if it throws. The constructor records itself in a static field, but the checks need
 * no instance.
 */
package com.torvovik.eeacheck;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.util.Locale;
import java.util.TimeZone;

public class EEACheck {

    /**
     * Each construction overwrites the shared static field, so it holds the most recently created
     * object.
     */
    public EEACheck() {
        instance = this;
    }

    public static EEACheck instance = null;

    public static void MyMakeToast(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    public static boolean isRequestInEAAOrUnknownViaLocaleCheck() {
        try {
            String country = Locale.getDefault().getCountry();
            if (EUCountry.contains(country)) {
                return (true);
            } else {
                return(false);
            }
        } catch (Exception localErr) {
            return(true);
        }
    }

    public static boolean isRequestInEAAOrUnknownViaTimezoneCheck() {
        try {
            String timeZoneId = TimeZone.getDefault().getID().toLowerCase(Locale.ROOT);
            // Ids such as "utc" or "gmt" are shorter than 10 characters and fall here;
            // "europe/paris" has 12 and goes on to the "euro" test.
            if (timeZoneId.length() < 10) {//considered to be bogus.
                return (true);
            }
            // "europe/berlin" returns true, while "europe/belgrade" contains "belgrade" and
            // returns false; "skop" matches the Skopje zone.
            if (timeZoneId.contains("euro")) {
                //European zones of countries outside the EEA are excluded.
                if (
                        (timeZoneId.contains("belgrade")) ||
                        (timeZoneId.contains("tirane")) ||
                        (timeZoneId.contains("sarajevo")) ||
                        (timeZoneId.contains("skop")) ||
                        (timeZoneId.contains("podgorica")) ||
                        (timeZoneId.contains("istanbul"))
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
        /**
         * Scans every constant and compares names case-insensitively; a null code never matches,
         * because equalsIgnoreCase returns false for null.
         */
        static public boolean contains(String countryCode) {
            for (EUCountry country : values()) {
                if (country.name().equalsIgnoreCase(countryCode)) {
                    return (true);
                }
            }
            return(false);
        }
    }

    public static boolean isRequestInEAAOrUnknownViaTelephonyManagerCheck(Activity activity) {
        //Stays true (unknown) if a check fails with an exception.
        boolean result = true;
        // Stays true if the SIM lookup throws, and becomes false only after a SIM code was read
        // without a match.
        boolean simResult = true;
        try {
            //Subscription related country of the SIM card.
            TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            String simCountry = telephonyManager.getSimCountryIso();
            // A lowercase code such as "de" is uppercased to "DE" and matches.
            if ( (simCountry != null) && (simCountry.length() == 2) && EUCountry.contains(simCountry.toUpperCase()) ) {
                return (true);
            }
            simResult = false;
        } catch (Exception localErr) {
        }
        try {
            //Country of the current network, not reliable on CDMA or without a radio.
            TelephonyManager telephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);
            if ( (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) && (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE) ) {
                String networkCountry = telephonyManager.getNetworkCountryIso();
                if ( (networkCountry != null) && (networkCountry.length() == 2) && EUCountry.contains(networkCountry.toUpperCase()) ) {
                    return (true);
                }
            }
            // No network match was found: the result is false if the SIM check finished without a
            // match, and true if it threw.
            result = simResult;
        } catch (Exception localErr) {
        }
        return(result);
    }
}
