/*
 * Loads four news lists from bundled JSON assets into shared fields on a background thread, then
 * signals completion through loaded. Callers should observe loaded rather than read the fields at
 * once, because each field stays null until its file has been parsed. loaded turns true even when
 * reading fails partway.
 */
package app.news

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.mivono.data_core.helper.GsonHelper
import com.quaroza.jnhy.entity.MarketList
import com.quaroza.jnhy.entity.SimpleVideoBean
import app.helper.Logger
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HistoryStore {
    var njjNews: MarketList? = null
    var njNews: MarketList? = null
    var flNews: MarketList? = null
    var nyNews: MarketList? = null
    var video: SimpleVideoBean? = null

    /** true once loadAll has read the lists; the news tabs fill themselves on it. */
    val loaded = MutableLiveData(false)

    /**
     * Returns at once, because the reads run on the IO dispatcher in a coroutine launched on
     * GlobalScope, so no caller's scope can cancel them.
     */
    fun loadAll(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val start = System.currentTimeMillis()
            Logger.log("start read:${start}")
            try {
                // The files are read in order inside one try. An IOException on one file leaves
                // that list and every later list null, while earlier lists keep their values.
                context.applicationContext.assets.open("njj_news.json").use {
                    njjNews = GsonHelper.toEntity(
                        String(it.readBytes(), Charsets.UTF_8),
                        MarketList::class.java
                    )
                }
                context.applicationContext.assets.open("nj_news.json").use {
                    njNews = GsonHelper.toEntity(
                        String(it.readBytes(), Charsets.UTF_8),
                        MarketList::class.java
                    )
                }
                context.applicationContext.assets.open("fl_news.json").use {
                    flNews = GsonHelper.toEntity(
                        String(it.readBytes(), Charsets.UTF_8),
                        MarketList::class.java
                    )
                }
                context.applicationContext.assets.open("ny_news.json").use {
                    nyNews = GsonHelper.toEntity(
                        String(it.readBytes(), Charsets.UTF_8),
                        MarketList::class.java
                    )
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                val end = System.currentTimeMillis()
                Logger.log("read end:${end}")
                Logger.log("read with:${end - start}")
                // This is posted from finally, so observers are released both on success and on
                // IOException. postValue is used because this runs off the main thread.
                loaded.postValue(true)
            }
        }
    }
}
