package evtenia.zuowen002.utils;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.serializable.Tingshu;

/**
 * The list that PlayService plays.
 */
public class MusicList {
    public static List<Tingshu> sMusicList = new ArrayList<Tingshu>();
}
