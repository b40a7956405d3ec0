/*
 * Loads bitmaps from URLs, serving them from an in-memory LRU cache keyed by the hash code of the
 * URL string and downloading to a new local file on a miss. Bitmaps leaving the cache are kept as
 * soft references in bitmapRefs. When decoding the next file, createDecodeOptions gives
 * BitmapFactory one of them as inBitmap if canReuseBitmap finds its allocation large enough.
 * loadBitmapFromUrl checks the cache when it is called and returns at once on a hit. The decode,
 * optional thumbnail crop and cache insert run in a map over the download's result.
 */
package cn.belnorex.middleware.helper

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.util.LruCache
import android.widget.RemoteViews
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.download.DownloadWrapper
import app.files.FileUtils
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.LinkedList

class ImageLoader(ctx: Context) {

    /**
     * Used for the activity service and application info when sizing the cache.
     */
    private val context: Context

    /**
     * Used to create the download target files.
     */
    private val applicationContext: Context

    init {
        this.context = ctx
        applicationContext = ctx.applicationContext
    }

    /**
     * The property initialisers and init run in declaration order, so context is already set when
     * calculateCacheSize runs here; bitmapRefs is only touched from the entryRemoved callback
     * after construction.
     */
    private val memoryCache = object : LruCache<String, CacheEntry>(calculateCacheSize()) {
        // LruCache calls this for eviction, for replacement by a put on the same key, and for
        // evictAll, so each outgoing bitmap joins the reuse pool.
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: CacheEntry,
            newValue: CacheEntry?,
        ) {
            // Keep the removed bitmaps so that later decodes can reuse their memory.
            bitmapRefs.add(SoftReference(oldValue.bitmap))
        }

        // The cache limit and sizes are therefore in bytes.
        override fun sizeOf(key: String, value: CacheEntry) = value.byteCount

    }

    /**
     * The byte count is captured once so sizeOf reports the same value for as long as the entry
     * stays in the cache, as LruCache requires.
     */
    class CacheEntry(val bitmap: Bitmap) {
        val byteCount = bitmap.allocationByteCount
    }

    /**
     * A synchronizedList only locks single calls; iterating it still needs the explicit lock taken
     * in createDecodeOptions.
     */
    private val bitmapRefs: MutableList<SoftReference<Bitmap>> =
        Collections.synchronizedList(LinkedList<SoftReference<Bitmap>>())


    /**
     * For example, a memoryClass of 256 gives 268435456 / 7 = 38347922 bytes.
     */
    private fun calculateCacheSize(): Int {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val largeHeap = context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP != 0
        val memoryClass = if (largeHeap)
            am.largeMemoryClass
        else am.memoryClass
        // Use 1/7th of the available memory for this memory cache.
        val cacheSize = 1024 * 1024 * memoryClass / 7
        return cacheSize
    }

    /**
     * Reads only the image bounds. It compares the bytes a full-size decode would need, in the
     * candidate's config, with the candidate's allocation. A 1000x800 image checked against an
     * ARGB_8888 bitmap needs 3200000 bytes. Any failure returns false, so the candidate is just
     * skipped.
     */
    private fun canReuseBitmap(imageFile: File, bitmapInHeap: Bitmap): Boolean {
        val options = try {
            FileInputStream(imageFile)
        } catch (exception: Exception) {
            Logs.error("error when getting sample", exception)
            return false
        }
        return try {
            options.use { imageStream ->
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                    BitmapFactory.decodeStream(imageStream, null, this)
                }.let {
                    val requiredSize = it.outWidth * it.outHeight * bytesPerPixel(bitmapInHeap.config!!)
                    val allocatedSize = bitmapInHeap.allocationByteCount
                    requiredSize <= allocatedSize
                }
            }
        } catch (e: Exception) {
            Logs.error("error when getting sample", e)
            false
        }
    }

    /**
     * Configs not listed, and ALPHA_8, count as 1 byte per pixel.
     */
    fun bytesPerPixel(config: Bitmap.Config): Int {
        return when (config) {
            Bitmap.Config.ARGB_8888 -> 4
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.ALPHA_8 -> 1
            else -> 1
        }
    }

    /**
     * evictAll fires entryRemoved, which refills bitmapRefs, so the pool must be cleared after the
     * cache, not before.
     */
    fun clearCache() {
        memoryCache.evictAll()
        bitmapRefs.clear()
    }

    /**
     * Uses the defaults: no crop, since width and height are 0.
     */
    fun loadBitmap(url: String?): Observable<Bitmap> {
        return loadBitmapFromUrl(url)
    }

    fun loadBitmapFromUrl(
        url: String?,
        md5: String = "",
        width: Int = 0,
        height: Int = 0,
    ): Observable<Bitmap> {
        // Failures are reported through the Observable, not thrown to the caller.
        if (url.isNullOrEmpty()) {
            return Observable.error(RemoteViews.ActionException("download url is empty"))
        }
        val hashMd5 = hashUrl(url)
        val entry = memoryCache[hashMd5]
        val bitmap = entry?.bitmap
        if (bitmap != null) {
            // 本地如果含有该图，则直接从缓存中拿。
            if (!bitmap.isRecycled) {
                Logs.wtf(" just return cache bitmap ")
                return Observable.just(bitmap)
            } else {
                Logs.warn("cache bitmap is already recycled, start to get new one")
            }
        }

        // A negative width or height fails; 0 for both means keep the full bitmap.
        return if (width >= 0 && height >= 0) {
            // 构造本地存储地址。
            val downGeneratePath: File = FileUtils.newImageFile(applicationContext)
            val downloadToPath = DownloadWrapper.downloadToPath(url, downGeneratePath.absolutePath)
            downloadToPath.map { file ->
                val bitmapWantToSave: Bitmap? = loadBitmapFromFile(file)
                if (bitmapWantToSave != null) {
                    // 如有截取bitmap的需求 则需要调整宽高，注意，此时的bitmap为传入bitmap的截取。
                    val saveBitmap: Bitmap =
                        if (width * height > 0) ThumbnailUtils.extractThumbnail(
                            bitmapWantToSave,
                            width,
                            height,
                            ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                        ) else bitmapWantToSave
                    // add to cache
                    memoryCache.put(hashMd5, CacheEntry(saveBitmap))
                    saveBitmap
                } else {
                    // An exception thrown inside map reaches subscribers as onError.
                    throw RuntimeException("cannot load bitmap")
                }
            }
                .toObservable()
        } else {
            Observable.error(java.lang.RuntimeException("width and height must be positive, current width=" + width + " ,height=" + height))
        }
    }

    /**
     * url hash
     */
    private fun hashUrl(url: String): String {
        return url.hashCode().toString()
    }

    /**
     * Returns null if the file cannot be opened or decoded.
     */
    private fun loadBitmapFromFile(file: File): Bitmap? {
        val input: InputStream = try {
            FileInputStream(file)
        } catch (e: Exception) {
            Logs.warn("fail to load bitmap, file=" + file + ",error=" + e)
            return null
        }

        return try {
            input.use {
                BitmapFactory.decodeStream(
                    input,
                    null,
                    createDecodeOptions(file)
                )
            }
        } catch (e: Exception) {
            Logs.warn("fail to load bitmap, file=" + file + ",error=" + e)
            null
        }
    }

    /**
     * inMutable keeps decoded bitmaps eligible for the pool, which drops immutable entries. The
     * first candidate that fits is taken and removed so it is not handed out twice. Cleared or
     * immutable references are pruned along the way.
     */
    private fun createDecodeOptions(imageFile: File): BitmapFactory.Options {
        val options: BitmapFactory.Options = BitmapFactory.Options()
        options.inMutable = true
        if (bitmapRefs.isNotEmpty()) {
            synchronized(bitmapRefs) {
                val iterator = bitmapRefs.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    val bitmap = item.get()
                    if (bitmap == null || !bitmap.isMutable) {
                        iterator.remove()
                        continue
                    }

                    if (canReuseBitmap(imageFile, bitmap)) {
                        options.inBitmap = bitmap
                        iterator.remove()
                        break
                    }
                }
            }
        }
        return options
    }

}
