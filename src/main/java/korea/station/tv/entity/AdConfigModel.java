package korea.station.tv.entity;

import java.util.Map;

/**
 * The answer of api/queryConfigByKey: code 200 on success, the ad ids and switches in obj.
 */
public class AdConfigModel {
    private int code;
    private Map<String, String> obj;
    private int closeAd;
    private int vacation;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getVacation() {
        return vacation;
    }
}
