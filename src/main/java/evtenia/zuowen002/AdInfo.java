/*
 * A plain holder of eight string fields describing one advertised app: its adPos and adType, icon,
 * intro, name and URL, and a start and end time kept as text. Each getter returns its field and
 * each setter overwrites it with no checks, so fields never set stay null.
 */
package evtenia.zuowen002;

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

  public void setAdPos(String adPos) {
    this.adPos = adPos;
  }

  public void setAdType(String adType) {
    this.adType = adType;
  }

  public void setAppIcon(String appIcon) {
    this.appIcon = appIcon;
  }

  public void setAppIntro(String appIntro) {
    this.appIntro = appIntro;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppURL(String appURL) {
    this.appURL = appURL;
  }

  public void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  /**
   * The fields are package-private, so code in evtenia.zuowen002 can also read or write them
   * directly without going through the setters.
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
