/*
 * Lets the user pick one video from the device's media library and passes its path on to another
 * screen. start() puts the flag, title and audio values into the intent, and init() reads them
 * back and sets up the list. Videos load only if a storage permission is granted; otherwise a
 * notice appears whose button opens the permission settings. The adapter reports the chosen item
 * through updateCheck(). The top bar's next button checks that item before turnFun() hands its
 * path and the audio value to ShiPinActivity.
 */
package korea.station.tv.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import korea.station.tv.R
import korea.station.tv.ad.AdActivity
import korea.station.tv.adapter.PickerVideoAdapter
import korea.station.tv.entity.MediaModel
import korea.station.tv.util.MediaUtils
import kotlinx.android.synthetic.main.activity_picker_video.*
import org.jetbrains.anko.startActivity

class PickerVideoActivity : AdActivity(),PickerVideoAdapter.Listener {

    companion object{
        private const val paramFlag = "flag"
        private const val paramTitle = "title"
        /**
         * With a null context nothing starts; the "yinping" key must match the one read back in
         * init().
         */
        fun start(context: Context?, flag:Int, title:String, yinping:String?){
            context?.startActivity<PickerVideoActivity>(paramFlag to flag, paramTitle to title, "yinping" to yinping)
        }
    }
    /**
     * Stays -1 when the intent carries no flag, and turnFun() then starts nothing.
     */
    private var flag=-1
    /**
     * Last item the adapter reported; null until one is chosen, or whenever the adapter reports
     * null.
     */
    private var checkModel: MediaModel? = null

    override fun getContentViewId(): Int = R.layout.activity_picker_video

    private lateinit var adapter:PickerVideoAdapter
    private var yinpin:String?=""

    override fun init() {
        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("所有视频")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        // The next button moves on only once a video has been chosen; otherwise it shows a toast.
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightImageButton(R.mipmap.ic_picker_video_next1, R.id.topbar_right_btn).setOnClickListener {
            if (checkModel!=null){
                turnFun(flag,title as String?)
            }else showToast("未选择视频")
        }
        flag=intent.getIntExtra(paramFlag, flag)
        intent.getStringExtra(paramTitle)
        yinpin=intent.getStringExtra("yinping")

        adapter=PickerVideoAdapter(arrayListOf()).setListener(this)
        recycler_picker_video.layoutManager=LinearLayoutManager(this@PickerVideoActivity)
        recycler_picker_video.adapter=adapter
        (recycler_picker_video.itemAnimator as SimpleItemAnimator).supportsChangeAnimations=false
        // Either permission is enough to load the list.
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE) ||
            XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE)){
            loadVideos()
        }
        else{
            noPermission()
        }
    }

    override fun updateCheck(item: MediaModel?) {
        checkModel=item
    }

    private fun noPermission(){
        //更新未授予权限
        empty_view.show(false,"未授予权限，无法访问媒体库！",null,"打开权限"){
            XXPermissions.startPermissionActivity(this@PickerVideoActivity,Permission.MANAGE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Rechecks the same two permissions; if neither is granted, the permission notice stays on
     * screen.
     */
    override fun turnSystemPermissionBack() {
        super.turnSystemPermissionBack()
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE) ||
            XXPermissions.isGranted(this,Permission.WRITE_EXTERNAL_STORAGE)){
            loadVideos()
        }
    }

    private fun loadVideos(){
        empty_view.hide()
        MediaUtils.loadVideos(this, object : MediaUtils.LoadMediaCallback {
            override fun callback(list: ArrayList<MediaModel>) {
                empty_view.hide()
                adapter.setNewInstance(list)
                // The empty image shows when the loaded list has no items, for example on a device
                // with no videos.
                iv_empty.visibility = if (adapter.itemCount>0) View.GONE else View.VISIBLE
            }
        })
    }

    private fun turnFun(flag:Int,title:String?){
        when(flag){
            // Only flag 13 is handled; any other flag leaves this screen open and starts nothing.
            13 ->{
                val intent = Intent(activity, ShiPinActivity::class.java)
                // checkModel is non-null here because the next button checks it first.
                intent.putExtra("path", checkModel!!.path)
                intent.putExtra("yinping", yinpin)
                startActivity(intent)
                // Finishing removes the picker from the back stack, so going back from the next
                // screen does not return here.
                finish()
            }
        }
    }
}
