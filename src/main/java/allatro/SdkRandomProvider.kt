/*
 * Picks the default Random: an SdkRandom when the Android SDK level is at least 34 or cannot be
 * read, otherwise the base provider's Random.
 */
package allatro

import exceptions.BaseRandomProvider
import sdkrandom.SdkRandom
import kotlin.random.Random

/**
 * SDK 版本未知或不低于 34 时使用 [SdkRandom]，否则回退到父类实现。
 */
open class SdkRandomProvider : BaseRandomProvider() {

	override fun defaultRandom(): Random {
		if (isSdkAtLeast(34)) {
			return SdkRandom()
		}
		return super.defaultRandom()
	}

	fun isSdkAtLeast(version: Int): Boolean {
		val sdk = SdkVersion.sdkInt
		return if (sdk == null) true else sdk >= version
	}

	object SdkVersion {
		/**
		 * Reflection failure, a non-Int value or a level of zero or below gives null, which
		 * isSdkAtLeast treats as new enough.
		 */
		val sdkInt: Int? = runCatching {
			val buildClass = Class.forName("android.os.Build\$VERSION")
			val field = buildClass.getField("SDK_INT")
			field.get(null) as? Int
		}.getOrNull()?.takeIf { it > 0 }
	}
}
