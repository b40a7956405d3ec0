/*
 * Stores typed values in the private "graph_graph_cache" SharedPreferences, which are opened
 * lazily from SdkHolder.context on first access. read and write dispatch on the runtime type of
 * the default or the value. Only Long, String, Int, Boolean and Float are handled; any other type,
 * including null, throws IllegalArgumentException.
 */
package chart.draw

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.chart.graph.SdkHolder

object PrefsHelper {

	/**
	 * Without the rename, the generated getter would be getPreferences and would clash with the
	 * public function of that name.
	 */
	@get:JvmName("openedPreferences")
	private val preferences: SharedPreferences by lazy {
		openPreferences()
	}

	@Suppress("UNCHECKED_CAST")
	fun <T> read(key: String, default: T): T {
		val sp = getPreferences()
		return when (default) {
			is Long -> sp.getLong(key, default) as T
			is String -> sp.getString(key, default) as T
			is Int -> sp.getInt(key, default) as T
			is Boolean -> sp.getBoolean(key, default) as T
			is Float -> sp.getFloat(key, default) as T
			else -> throw IllegalArgumentException("This type Preferennces didn't support")
		}
	}

	fun getPreferences(): SharedPreferences = preferences

	fun openPreferences(): SharedPreferences {
		val context = SdkHolder.context
		return context.getSharedPreferences("graph_graph_cache", Context.MODE_PRIVATE)
	}

	@SuppressLint("CommitPrefEdits")
	fun <T> write(key: String, value: T) {
		val editor = getPreferences().edit()
		when (value) {
			is Long -> {
				editor.putLong(key, value)
			}
			is String -> {
				editor.putString(key, value)
			}
			is Int -> {
				editor.putInt(key, value)
			}
			is Boolean -> {
				editor.putBoolean(key, value)
			}
			is Float -> {
				editor.putFloat(key, value)
			}
			else -> {
				throw IllegalArgumentException("This type can't be saved into Preferences")
			}
		}
		// apply updates memory at once and writes to disk in the background, so an immediate read
		// sees the new value.
		editor.apply()
	}

	fun <T> get(key: String, default: T): T = read(key, default)

	fun <T> put(key: String, value: T) {
		write(key, value)
	}
}
