package evtenia.zuowen002.utils;

import evtenia.zuowen002.ApplicationCowetrgfxdd;

/**
 * String values kept in the app's preferences; a missing key reads as "".
 */
public class KeyValues {
    public static String getsharevalue(String key) {
        return ApplicationCowetrgfxdd.getPreferences().getString(key, "");
    }

    public static void putStrsharevalue(String key, String value) {
        ApplicationCowetrgfxdd.getPreferences().edit().putString(key, value).commit();
    }
}
