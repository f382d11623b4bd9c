package evtenia.zuowen002;

/**
 * The same music list; a tap plays through substartMusicActivity.
 */
public class subdhlistdqfggfde extends sublistddfsdfse {
    @Override
    protected void play(int position) {
        UIHelper.substartMusicActivity(this, position, lists);
    }
}
