// Replacement for the properties that kotlin-android-extensions would generate for the ids of
// activity_picker_video (its compiler plugin can't run under Maven here): each a findViewById.
package kotlinx.android.synthetic.main.activity_picker_video

import android.app.Activity
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUIEmptyView
import korea.station.tv.R

val Activity.recycler_picker_video: RecyclerView get() = findViewById(R.id.recycler_picker_video)
val Activity.empty_view: QMUIEmptyView get() = findViewById(R.id.empty_view)
val Activity.iv_empty: ImageView get() = findViewById(R.id.iv_empty)
