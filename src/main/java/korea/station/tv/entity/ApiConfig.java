/*
 * Constants: a server base address ending in a slash and two relative endpoint paths.
 */
package korea.station.tv.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";

    public static final String queryConfigByKey = "api/queryConfigByKey";//根据key获取参数

    public static final String getPolicyInfo = "api/getPolicyInfo";

}
