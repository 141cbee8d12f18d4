/*
 * Keeps a fixed-capacity stack of reusable objects. release pushes onto the top and acquire pops
 * the most recently released one. size counts the filled slots from index 0.
 */
package pool

import androidx.core.util.Pools.Pool

open class ObjectPool(maxPoolSize: Int) : Pool<Any> {
    @JvmField
    var size: Int

    @JvmField
    val items: Array<Any?>

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        size = 0
        items = arrayOfNulls(maxPoolSize)
    }

    /**
     * The duplicate check compares references and costs O(size). A full pool returns false and
     * keeps nothing.
     */
    override fun release(instance: Any): Boolean {
        var i = 0
        while (i < size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
            i++
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        return if (size > 0) {
            val index = size - 1
            val instance = items[index] as Any
            items[index] = null
            size--
            instance
        } else null
    }
}
