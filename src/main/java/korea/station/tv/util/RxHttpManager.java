/*
 * Sets up RxHttp once, with 10-second connect and read timeouts and a base URL.
 */
package korea.station.tv.util;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import korea.station.tv.entity.ApiConfig;

import okhttp3.OkHttpClient;

import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {
    /**
     * The setting that names another config server than ApiConfig.baseUrl, e.g.
     * -Dtv.server=http://127.0.0.1:8089/m/
     */
    public static final String SERVER_SETTING = "tv.server";

    public static void init(Application context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
        // The setting is read only here, so it must be set before init runs; StartApp sets it for
        // its local server.
        RxHttp.init(client, System.getProperty(SERVER_SETTING, ApiConfig.baseUrl));
    }
}
