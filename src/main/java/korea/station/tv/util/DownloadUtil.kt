/*
 * Downloads one audio file over HTTP to a given path, or reuses the file if it is already there.
 * downloadAudio() first makes sure the app's audio directory exists. It then either reports
 * success at once or queues an OkHttp request whose callbacks run off the main thread. Every
 * outcome reaches the listener through runOnUiThread, so listener code can touch views, and a
 * failure also shows a toast.
 */
package korea.station.tv.util

import android.app.Activity
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import korea.station.tv.App
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class DownloadUtil {
    //下载音频工具
    companion object{
        /**
         * destAddr serves both as the existing-file check and as the write target; audioDir is
         * only created here and is never joined with destAddr.
         */
        fun downloadAudio(activity: Activity, sourceUrl:String, destAddr:String, listener: DownloadListener){
            val audioDir = File(App.getContext().audioPath)
            if (!audioDir.exists()){
                audioDir.mkdirs()
            }
            val file = File(destAddr)
            // An existing file counts as already downloaded, so no request is made.
            if (file.exists()){
                activity.runOnUiThread { listener.success(destAddr) }
            }else{
                val okHttpClient = OkHttpClient()
                val request:Request = Request.Builder()
                    .url(sourceUrl)
                    .build()
                val call = okHttpClient.newCall(request)

                // enqueue returns at once; the download itself runs on an OkHttp worker thread.
                call.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        activity.runOnUiThread {
                            listener.fail()
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
                        }
                    }
                    override fun onResponse(call: Call, response: Response) {
                        var inputStream: InputStream? = null
                        // The body is copied in 2048-byte chunks until read returns -1, so a
                        // 5000-byte body is written as 2048, 2048 and 904 bytes.
                        val buf = ByteArray(2048)
                        var len = 0
                        var fos: FileOutputStream? = null
                        // Same path as destAddr, so the catch below can delete whatever was partly
                        // written.
                        val file = File(destAddr)
                        try {
                            // An error status is a failure, so its page is not saved as the audio.
                            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                            inputStream=response.body?.byteStream()
                            fos=FileOutputStream(file)
                            while (inputStream?.read(buf).also { len = it?:0 } != -1) {
                                fos.write(buf, 0, len)
                            }
                            fos.flush()
                            activity.runOnUiThread {
                                listener.success(destAddr)
                            }
                        }catch (e: Exception){
                            // Any read or write failure reports fail and shows the same toast as a
                            // network failure. The partial file is deleted, so a later call does not
                            // take it for a finished download.
                            e.printStackTrace()
                            file.delete()
                            activity.runOnUiThread {
                                listener.fail()
                                Toast.makeText(activity, "下载失败", Toast.LENGTH_LONG).show()
                            }

                        }finally {
                            // Each stream is closed in its own try, so a failing close on one does
                            // not skip closing the other.
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                fos?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }

                })
            }
        }
    }

}
