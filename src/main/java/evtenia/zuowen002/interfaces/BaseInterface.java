/*
 * Two setup hooks an implementer supplies, one for views and one for data.
 */
package evtenia.zuowen002.interfaces;

public interface BaseInterface {
    void initView();

    void initData();
}
