/*
 * Returns the biaoti of every Zuowen in mzuowen, in list order, whatever currentPage and pageSize
 * hold. An empty input gives an empty list.
 */
package evtenia.zuowen002;

import java.util.ArrayList;
import java.util.List;

import evtenia.zuowen002.mdoel.Zuowen;

public class CreateData {

    public static List<String> createUpdateData(int currentPage, int pageSize, ArrayList<Zuowen> mzuowen) {


        List<String> list = new ArrayList<>();
        for (int i = 0; i < mzuowen.size(); i++) {

            list.add(mzuowen.get(i).getBiaoti());
        }
        return list;
    }


}
