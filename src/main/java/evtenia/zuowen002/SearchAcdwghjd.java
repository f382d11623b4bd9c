package evtenia.zuowen002;

import evtenia.zuowen002.utils.TingshuRequest;

/**
 * The same page for a first-level category ("data").
 */
public class SearchAcdwghjd extends threeliwredfgsd {
    @Override
    protected void fetch(TingshuRequest mtingshudata, String data) {
        mtingshudata.getResult(data, "", "", "1", "0");
    }
}
