package evtenia.zuowen002.bean;

import java.io.Serializable;

import evtenia.zuowen002.fragment.Mlist;

/**
 * One playable item of the audio player: its image, its title (shown as content and artist) and
 * its audio URL.
 */
public class MusicItem implements Serializable {
    private String image;
    private String arter;
    private String content;
    private String url;

    public static MusicItem frommlist(Mlist mlist) {
        MusicItem item = new MusicItem();
        item.image = mlist.getImages();
        item.content = mlist.getName();
        item.arter = mlist.getName();
        item.url = mlist.getDownurl();
        return item;
    }

    public String getImage() {
        return image;
    }

    public String getArter() {
        return arter;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
