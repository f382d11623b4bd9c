package evtenia.zuowen002.utils;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.serializable.tingsazdsasdfd;

/**
 * The list that PlayService plays.
 */
public class Musiasdfdfds {
    public static List<tingsazdsasdfd> sMusicList = new ArrayList<tingsazdsasdfd>();
}
