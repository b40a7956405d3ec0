/*
 * Serial descriptor for inline classes that holds exactly one element and reports isInline. equals
 * compares the serial name, the inline flag, the type parameter descriptors, the element count,
 * and each element's serial name and kind. hashCode is the parent's hash times 31.
 */
package serialization

internal class InlineClassDescriptor(name: String, generatedSerializer: GeneratedSerializer<*>) :
    PluginGeneratedSerialDescriptor(name, generatedSerializer, 1) {
    override val isInline: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InlineClassDescriptor) return false
        return if (serialName != other.serialName) {
            false
        } else if (other.isInline && typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            if (elementsCount != other.elementsCount) return false
            for (i in 0 until elementsCount) {
                if (getElementDescriptor(i).serialName != other.getElementDescriptor(i).serialName) return false
                if (getElementDescriptor(i).kind != other.getElementDescriptor(i).kind) return false
            }
            true
        } else false
    }

    override fun hashCode(): Int = super.hashCode() * 31
}
