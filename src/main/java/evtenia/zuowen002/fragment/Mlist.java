/*
 * A holder of one entry's fields, filled through setters. Only the category, download URL, image
 * and name can be read back; MusicItem.frommlist copies the name into both title and artist and
 * the download URL into the audio URL.
 */
package evtenia.zuowen002.fragment;

/**
 * One entry of an asset list file (see ReadJson.getMlist).
 */
public class Mlist {
    private int indexid;
    private int fenlei;
    private int wcategory;
    private String downurl;
    private String images;
    private String name;
    private int cateid;

    public void setIndexid(int indexid) {
        this.indexid = indexid;
    }

    public void setFenlei(int fenlei) {
        this.fenlei = fenlei;
    }

    public int getWcategory() {
        return wcategory;
    }

    public void setWcategory(int wcategory) {
        this.wcategory = wcategory;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCateid(int cateid) {
        this.cateid = cateid;
    }
}
