/*
 * Turns the app's channel string resource into a numeric channel id through a fixed table;
 * getValue() returns null when the resource names a channel that is not in the table.
 */
package korea.station.tv.entity

import korea.station.tv.App
import korea.station.tv.R

object ChannelIdConfig {
    private val values =
        hashMapOf<String, Int>(
             "huawei" to 8, //华为
             "vivo" to 9, //vivo
             "xiaomi" to 11,//小米
             "oppo" to 12,//oppo
             "tecent" to 13,//应用宝
             "wandoujia" to 14,//豌豆荚
             "three" to 15,//小三商城
             "baidu" to 16,//百度助手
             "meizu" to 17,    //魅族
        )

    @JvmStatic
    fun getValue(): Int? {
        return values[App.getContext().getString(R.string.channel)]
    }
}
