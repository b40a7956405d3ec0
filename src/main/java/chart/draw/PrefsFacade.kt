/*
 * Static wrappers, callable from Java, that forward preference reads and writes to PrefsHelper.
 */
package chart.draw

object PrefsFacade {

	@JvmStatic
	fun <T> get(key: String, default: T): T = PrefsHelper.get(key, default)

	@JvmStatic
	fun <T> put(key: String, value: T) {
		PrefsHelper.put(key, value)
	}
}
