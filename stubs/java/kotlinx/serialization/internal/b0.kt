// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.internal

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind

/** The shrunk descriptor of a serial class; k(name, optional) adds an element. */
open class b0(override val serialName: String, private val capacity: Int) : SerialDescriptor {
    private val names = ArrayList<String>(capacity)
    private val optional = ArrayList<Boolean>(capacity)

    override val kind: SerialKind get() = StructureKind.CLASS

    override val elementsCount: Int get() = names.size

    fun k(name: String, isOptional: Boolean) {
        names.add(name)
        optional.add(isOptional)
    }

    override fun getElementName(index: Int): String = names[index]

    /**
     * An unknown name gives -1 here; kotlinx.serialization answers UNKNOWN_NAME, which is -3.
     */
    override fun getElementIndex(name: String): Int = names.indexOf(name)

    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()

    override fun getElementDescriptor(index: Int): SerialDescriptor = this

    override fun isElementOptional(index: Int): Boolean = optional[index]
}
