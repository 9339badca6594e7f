/*
 * Data holder for a policy record whose defaults are zero and empty strings; toString() shows only
 * pageUrl.
 */
package korea.station.tv.entity

class PolicyInfoObjModel{
    var id: Int = 0
    var privUid: String = ""
    var privContent: String = ""
    var channelId: String = ""
    var channelName: String = ""
    var channelType: String = ""
    var pageUrl: String = ""
    var createDate: String = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
