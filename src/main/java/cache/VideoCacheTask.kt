package cache

import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.entity.SimpleVideoBean
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 视频缓存 Runnable
 */
data class VideoCacheTask(
    var video: SimpleVideoBean, // 视频信息
    @field:Volatile var isUsed: Boolean = false
): Runnable {

    private var totalBytes: Long = 0

    // 当前进度
    private var downloadedBytes: Long = 0

    override fun run() {
        var urlConnection: HttpURLConnection? = null
        var outStream: FileOutputStream? = null
        try {
            VideoCacheManager.pendingVideos.add(video)
            val url = URL(video.url)
            // A non-HTTP connection returns early. The finally block and the pending-list removal
            // below are then skipped.
            urlConnection = url.openConnection() as? HttpURLConnection ?: return
            urlConnection.requestMethod = "GET"
            urlConnection.connectTimeout = 30000
            urlConnection.readTimeout = 30000
            urlConnection.connect()
            val cacheDir = File(VideoCacheManager.cacheDirPath)
            val cacheFile = File(cacheDir, VideoCacheManager.md5Of(video.url) + ".mp4")
            if (!cacheFile.exists()) {
                cacheFile.createNewFile()
            }
            outStream = FileOutputStream(cacheFile)
            val buffer = ByteArray(4096)
            var len: Int
            // contentLength is -1 when the server sends no length. The completion check below then
            // fails for any download.
            totalBytes = urlConnection.contentLength.toLong()
            val code = urlConnection.responseCode
            if (code == HttpURLConnection.HTTP_OK || code == HttpURLConnection.HTTP_PARTIAL) {
                do {
                    len = urlConnection.inputStream.read(buffer)
                    if (len != -1) {
                        outStream.write(buffer, 0, len)
                        downloadedBytes += len.toLong()
                    }
                } while (len != -1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                urlConnection?.inputStream?.close()
                urlConnection?.disconnect()
                outStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The cache is marked complete only when the bytes written equal the reported, non-zero
        // length. A read that fails part way, or before the length is known, leaves the key unset.
        if (downloadedBytes == totalBytes && totalBytes > 0) {
            CoreMMKV.mmkv.encode(VideoCacheManager.md5Of(video.url), true)
        }
        VideoCacheManager.pendingVideos.remove(video)

        // The counters and isUsed are reset because this Runnable object is run more than once.
        downloadedBytes = 0
        totalBytes = 0
        isUsed = false
    }

}
