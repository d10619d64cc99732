/*
 * Turns a weather icon code into an android.resource URI string for a drawable bundled with the
 * app. Each listed code from 1 to 44 has its own resource id, and the ids rise by one in the order
 * of the codes; the switch only chooses the number that follows a fixed prefix.
 */
package weather;

import ads.internal.Intrinsics;

public final class WeatherIconMapper {
    public static final String getIconUri(int accuWeatherIcon) {
        int resId;
        // Example: code 3 selects 2131230807, so the result is the prefix followed by 2131230807.
        switch (accuWeatherIcon) {
            case 1:
                resId = 2131230805;
                break;
            case 2:
                resId = 2131230806;
                break;
            case 3:
                resId = 2131230807;
                break;
            case 4:
                resId = 2131230808;
                break;
            case 5:
                resId = 2131230809;
                break;
            case 6:
                resId = 2131230810;
                break;
            case 7:
                resId = 2131230811;
                break;
            case 8:
                resId = 2131230812;
                break;
            // Codes 9 and 10 have no case, so the id sequence continues from 8 straight to 11 with
            // no id left unused.
            case 11:
                resId = 2131230813;
                break;
            case 12:
                resId = 2131230814;
                break;
            case 13:
                resId = 2131230815;
                break;
            case 14:
                resId = 2131230816;
                break;
            case 15:
                resId = 2131230817;
                break;
            case 16:
                resId = 2131230818;
                break;
            case 17:
                resId = 2131230819;
                break;
            case 18:
                resId = 2131230820;
                break;
            case 19:
                resId = 2131230821;
                break;
            case 20:
                resId = 2131230822;
                break;
            case 21:
                resId = 2131230823;
                break;
            case 22:
                resId = 2131230824;
                break;
            case 23:
                resId = 2131230825;
                break;
            case 24:
                resId = 2131230826;
                break;
            case 25:
                resId = 2131230827;
                break;
            case 26:
                resId = 2131230828;
                break;
            // Codes 27 and 28 are skipped the same way, and 29 takes the id right after the one
            // for 26.
            case 29:
                resId = 2131230829;
                break;
            case 30:
                resId = 2131230830;
                break;
            case 31:
                resId = 2131230831;
                break;
            case 32:
                resId = 2131230832;
                break;
            case 33:
                resId = 2131230833;
                break;
            case 34:
                resId = 2131230834;
                break;
            case 35:
                resId = 2131230835;
                break;
            case 36:
                resId = 2131230836;
                break;
            case 37:
                resId = 2131230837;
                break;
            case 38:
                resId = 2131230838;
                break;
            case 39:
                resId = 2131230839;
                break;
            case 40:
                resId = 2131230840;
                break;
            case 41:
                resId = 2131230841;
                break;
            case 42:
                resId = 2131230842;
                break;
            case 43:
                resId = 2131230843;
                break;
            case 44:
                resId = 2131230844;
                break;
            // Unlisted codes, including 9, 10, 27, 28, 0, negatives and anything above 44, get id
            // 0, so the URI is still built and ends in 0.
            default:
                resId = 0;
                break;
        }
        // The authority is a fixed package string, so the URI does not depend on any Context; the
        // chosen id is appended after the slash.
        return Intrinsics.concat("android.resource://com.valletec.galretor/", resId);
    }
}
