package app.coroutines.internal

import support.Symbol as TaskState
import app.job.Empty
import app.job.Finishing
import app.node.ChildNode

internal object CoroutineUtils {

    var pendingList: ArrayList<ChildNode>? = null

    // 表示空节点
    internal val EMPTY_FALSE: Empty =
        Empty(false)
    internal val EMPTY_TRUE: Empty =
        Empty(true)

    val COMPLETING_ALREADY = TaskState("COMPLETING_ALREADY", 1)
    val COMPLETING_WAITING_CHILDREN = TaskState("COMPLETING_WAITING_CHILDREN", 1)
    val COMPLETING_RETRY = TaskState("COMPLETING_RETRY", 1)
    val TOO_LATE_TO_CANCEL = TaskState("TOO_LATE_TO_CANCEL", 1)
    val SEALED = TaskState("SEALED", 1)

    /**
     * Walks depth-first, adding each node before its children. A node seen twice keeps its first
     * position. The children must not form a cycle, or this never returns.
     */
    fun collectChildren(list: List<ChildNode>, set: LinkedHashSet<ChildNode>) {
        list.forEach {
            set.add(it)
            collectChildren(it.children, set)
        }
    }

    /**
     * Copy the content of the given collection into an array.
     */
    fun toArrayCopy(collection: Collection<*>): Array<Any?> {
        // A size of zero and an exhausted iterator both return the shared empty array. The size is
        // only a starting length: the loop grows or trims if iteration yields more or fewer
        // elements.
        if (collection.size == 0) return EMPTY_ARRAY
        val iterator = collection.iterator()
        // Fast-path for no elements
        if (!iterator.hasNext()) return EMPTY_ARRAY
        // Current result
        var result = arrayOfNulls<Any?>(collection.size)
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            // Check for end of iterator
            if (!iterator.hasNext()) break
            // Check for end of array
            if (index < result.size) continue
            // Grow array when needed
            var actualSize = (index * 3 + 1) ushr 1
            // Growth is about 1.5x: index 4 gives 13 ushr 1 = 6. The ushr reads the product as
            // unsigned, so this stays correct until 3 * index + 1 passes 2^32. Beyond that the
            // result falls to index or below and is clamped to 2147483645.
            if (actualSize <= index) {
                actualSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            val newHead = arrayOfNulls<Any?>(actualSize)
            result.copyInto(newHead)
            result = newHead
        }
        // Special case when resulting array is bigger than needed
        if (index < result.size) result = result.copyOf(index)
        return result
    }


    /**
     * Copy the content of the given collection into [array], or into a new array
     * of the same component type when [array] is too small.
     */
    fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        // An empty collection still nulls slot 0 of a non-empty caller array, so a length-3 array
        // comes back with [0] = null.
        if (size == 0) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        val iterator = collection.iterator()
        // Fast-path for no elements
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        // Current result
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array else
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var index = 0
        while (true) {
            result[index++] = iterator.next()
            // Check for end of iterator
            if (!iterator.hasNext()) break
            // Check for end of array
            if (index < result.size) continue
            // Grow array when needed, keeping the component type
            var actualSize = (index * 3 + 1) ushr 1
            if (actualSize <= index) {
                actualSize = 2147483645
                if (index >= 2147483645) throw OutOfMemoryError()
            }
            // copyOf keeps the runtime component type, so a grown array still matches the caller's
            // type. Once grown, the caller's array is no longer the one returned.
            result = result.copyOf(actualSize)
        }
        // Special case when resulting array is bigger than needed
        if (index < result.size) {
            // The caller's array is kept and terminated with null
            if (result === array) {
                array[index] = null
                return array
            }
            result = result.copyOf(index)
        }
        return result
    }

    /**
     * This zero-length array is shared by every empty result; having no slots, it cannot be
     * changed by any caller.
     */
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    /**
     * Returns the list of a Finishing value. A non-Finishing value, or a Finishing whose list is
     * null, comes back unchanged.
     */
    fun unboxValue(value: Any?): Any? {
        val finishing = value as? Finishing
        return finishing?.list ?: value
    }

}
