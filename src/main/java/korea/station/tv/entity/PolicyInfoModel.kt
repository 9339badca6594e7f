/*
 * Holds a response with a code, a message and one PolicyInfoObjModel payload.
 */
package korea.station.tv.entity

class PolicyInfoModel{
    var code: Int = 0
    var msg: String = ""
    var obj: PolicyInfoObjModel = PolicyInfoObjModel()
    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}
