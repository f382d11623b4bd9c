package evtenia.zuowen002;

/**
 * Plain holder for one ad entry's strings; no field is checked or converted, so unset fields stay
 * null and times are kept as text.
 */
public class AdInfo {

  public String getAdPos() {
    return this.adPos;
  }

  public String getAdType() {
    return this.adType;
  }

  public String getAppIcon() {
    return this.appIcon;
  }

  public String getAppIntro() {
    return this.appIntro;
  }

  public String getAppName() {
    return this.appName;
  }

  public String getAppURL() {
    return this.appURL;
  }

  public String getEndTime() {
    return this.endTime;
  }

  public String getStartTime() {
    return this.startTime;
  }

  public void setAdPos(String paramString) {
    this.adPos = paramString;
  }

  public void setAdType(String paramString) {
    this.adType = paramString;
  }

  public void setAppIcon(String paramString) {
    this.appIcon = paramString;
  }

  public void setAppIntro(String paramString) {
    this.appIntro = paramString;
  }

  public void setAppName(String paramString) {
    this.appName = paramString;
  }

  public void setAppURL(String paramString) {
    this.appURL = paramString;
  }

  public void setEndTime(String paramString) {
    this.endTime = paramString;
  }

  public void setStartTime(String paramString) {
    this.startTime = paramString;
  }

  /**
   * Fields are package-private, so code in this package may set them without going through the
   * setters.
   */
  String adPos;
  String adType;
  String appIcon;
  String appIntro;
  String appName;
  String appURL;
  String endTime;
  String startTime;
}
