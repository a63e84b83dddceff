/*
 * Shows an update dialog for a CheckAppBean passed in the fragment arguments, downloads the APK
 * with OkHttp into the app's external pictures directory, and then launches the system installer.
 * newInstance stores the bean, initView reads it back and wires the clicks, and onDownloadClick
 * switches to the progress layout before starting the download. DownloadCallback runs off the main
 * thread and posts progress and installation back to it.
 */
package app.avatar

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import app.databinding.CheckAppItemBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ViewUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseDialogFragment
import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class UpdateDialogFragment : BaseDialogFragment<CheckAppItemBinding>() {

    companion object {
        fun newInstance(checkApp: CheckAppBean): UpdateDialogFragment {
            val args = Bundle()
            // The key "app_update" must match the one initView reads, and initView casts the
            // result without a null check, so the fragment has to be created through this method.
            args.putSerializable("app_update", checkApp)
            val fragment = UpdateDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var checkApp: CheckAppBean
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    /**
     * Main-thread handler that DownloadCallback uses to post progress, because OkHttp delivers
     * onResponse on a background thread.
     */
    private val handler = Handler(Looper.getMainLooper())


    private fun downloadApk(path: String, apkPath: String, name: String) {
        // A one-element array lets the callback overwrite the last reported percentage; it starts
        // at 0, so a 0% reading is never posted.
        var lastProgress = arrayOf(0)
        val client = OkHttpClient()
        // Derives a client with 30-second connect and read timeouts; the read timeout limits each
        // socket read, not the whole download.
        val clientMaxTime = client.newBuilder()
            .connectTimeout(30000, TimeUnit.MILLISECONDS)
            .readTimeout(30000, TimeUnit.MILLISECONDS).build()
        // create request
        val request = Request.Builder()
            .url(path)
            .addHeader("Connection", "close")
            .build()
        // new call
        clientMaxTime.newCall(request)
            .enqueue(DownloadCallback(apkPath, name, lastProgress, this))
    }

    /**
     * Writes the response body to apkPath/apkName in 2048-byte chunks, tracking the last posted
     * percentage in progress.
     */
    class DownloadCallback(private val apkPath: String, private val apkName: String,private val progress:Array<Int>, private val fragment: UpdateDialogFragment) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            e.printStackTrace()
            LogUtils.i("download failed")
        }

        override fun onResponse(call: Call, response: Response) {
            val buffer = ByteArray(2048)
            var len: Int?
            var input: InputStream? = null
            var output: FileOutputStream? = null
            // Makes sure the target directory, such as the .../Download/ folder built in
            // onDownloadClick, exists before the file is opened.
            FileUtils.createOrExistsDir(apkPath)
            try {
                input = response.body?.byteStream()
                val contentLength = response.body?.contentLength()
                val file = File(apkPath, apkName)
                output = FileOutputStream(file)
                var sum = 0
                // len is assigned inside the condition, so the write and the sum below use the
                // byte count of the read that just happened.
                while (input?.read(buffer).also { len = it } != -1) {
                    output.write(buffer, 0, len?:0)
                    sum += len ?: 0
                    // Whole percentage received, e.g. 512000 of 1024000 bytes gives 50; the float
                    // math keeps the fraction until toInt truncates it.
                    val progress = (sum * 1.0f / contentLength!! * 100).toInt()
                    // Only a change in the whole percent posts to the main thread, so the views
                    // get about one update per percent rather than one per chunk.
                    if (progress != this.progress[0]) {
                        fragment.handler.post {
                           // A dialog closed during the download has no views to update.
                           if (fragment.isAdded) updateProgress(fragment, progress)
                        }
                        this.progress[0] = progress
                    }
                }
                output.flush()
                // Installation starts only after the whole body is written and flushed; an
                // exception jumps to the catch and skips it.
                ViewUtils.runOnUiThread {
                    installAfterDownload(fragment, apkPath, apkName)
                }
                LogUtils.e("download success")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e("download failed : " + e.message)
            } finally {
                // Each close has its own try, so a failure closing the input still lets the output
                // be closed.
                try {
                    input?.close()
                } catch (ignored: IOException) {
                }
                try {
                    output?.close()
                } catch (ignored: IOException) {
                }
            }
        }

        private fun updateProgress(fragment: UpdateDialogFragment, progress: Int) {
            fragment.binding.progressText.setText(fragment.getString(R.string.lab_download_update, "$progress%"))
            fragment.binding.progressBar.setProgress(progress)
        }

        private fun installAfterDownload(fragment: UpdateDialogFragment, apkPath: String, apkName: String) {
            fragment.installApk(APP.context, apkPath, apkName)
        }
    }

    private fun onDownloadClick(view: View) {
        // An empty url stops here with a toast and leaves the dialog in its first layout.
        if (ObjectUtils.isEmpty(checkApp.url)) {
            ToastUtils.showLong(activity?.getString(R.string.tv_update_app_download_url_empty))
            return
        }
        // For a forced update (status_force "1"), the close icon stays hidden during the download,
        // so the dialog can't be dismissed.
        binding.closeIcon.visibility = if (checkApp.status_force == "1") View.GONE else View.VISIBLE
        binding.updateView.visibility = View.GONE
        binding.progressGroup.visibility = View.VISIBLE
        // installApk later rebuilds the same File from this directory and the app_name-based file
        // name.
        downloadApk(checkApp.url,
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/Download/",
            getString(R.string.app_name)+".apk")
    }

    private fun installApk(context: Context, apkPath:String, apkName:String){

        val apkFile = File(apkPath, apkName)
        val intent = Intent(Intent.ACTION_VIEW)
        // Needed for startActivity when the context is not an Activity; DownloadCallback passes
        // APP.context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(
                context,
                "com.evsavex.gpt.fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
        }
        context.startActivity(intent)
    }

    override fun initView() {
        // Throws if the arguments lack the bean, because the cast target is non-null.
        checkApp = arguments?.getSerializable("app_update") as CheckAppBean
        binding.checkApp = checkApp
        binding.closeIcon.visibility = if (checkApp.status_force == "1") View.GONE else View.VISIBLE
        binding.updateView.setOnClickListener { view -> onDownloadClick(view) }
        binding.closeIcon.setOnClickListener { view -> onCloseClick(view) }
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_update
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
