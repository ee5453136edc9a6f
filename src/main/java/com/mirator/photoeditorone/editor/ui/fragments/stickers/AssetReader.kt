package com.mirator.photoeditorone.editor.ui.fragments.stickers

import android.app.Activity
import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * Reads the editor's catalogue files from the app's assets, and locates downloaded fonts.
 * The catalogue names come from CipherKeys; the text is returned as it is stored.
 */
object AssetReader {

    private const val TAG = "AssetReader"

    /** The asset's text, or null when it cannot be read. */
    @JvmStatic
    fun readAsset(context: Context, name: String): String? = try {
        // use closes the stream even when readText throws. Only IOException becomes null; any
        // other exception reaches the caller.
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: IOException) {
        Log.d(TAG, "readAsset $name: $e")
        null
    }

    /**
     * Reads exactly as readAsset, for callers that hold an Activity.
     */
    @JvmStatic
    fun loadJSONFromAsset(activity: Activity, name: String): String? = readAsset(activity, name)

    /** Folder the font files are downloaded and unpacked into. */
    @JvmStatic
    fun fontDirectory(context: Context): File = File(context.filesDir, "fonts")

    /** Path of the downloaded font file of that name (without ".ttf"); the file may not exist. */
    @JvmStatic
    fun findFontFile(context: Context, fontName: String): String =
        File(fontDirectory(context), "$fontName.ttf").absolutePath
}
