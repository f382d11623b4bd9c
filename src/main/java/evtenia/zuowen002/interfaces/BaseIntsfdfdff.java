package evtenia.zuowen002.interfaces;

public interface BaseIntsfdfdff {
    void initView();

    void initData();
}
