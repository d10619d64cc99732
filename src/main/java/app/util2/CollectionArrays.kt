/*
 * Copies a collection's elements into an array, treating the reported size only as a first guess:
 * the loops grow the array by about half when the iterator yields more and trim or null-terminate
 * when it yields fewer. toArray always builds its own array, while toArrayInto reuses the caller's
 * array when it is large enough and otherwise makes one of the same component type.
 */
package app.util2

object CollectionArrays  {
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = emptyArray()

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        var os: Array<Any?> = EMPTY_ARRAY // collection is empty
        if (size != 0) {
            var iterator = collection.iterator()
            if (iterator.hasNext()) {
                var i = 0
                os = arrayOfNulls<Any>(size)
                while (true) {
                    os[i++] = iterator.next()
                    if (i >= os.size) {
                        if (!iterator.hasNext()) break
                        // Grows by roughly 1.5 times: after filling 4 slots, (4*3+1)>>>1 gives 6.
                        var newCapacity = ((i * 3) + 1).ushr(1)
                        if (newCapacity <= i) {
                            // overflow
                            if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                            newCapacity = Int.MAX_VALUE - 2
                        }
                        os = os.copyOf(newCapacity)
                    } else if (!iterator.hasNext()) {
                        // The iterator gave fewer elements than size reported, so the array is
                        // trimmed to the count actually read.
                        os = os.copyOf(i)
                        break
                    }
                }
            }
        }
        return os
    }

    @JvmStatic
    fun toArrayInto(collection: Collection<*>, os: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (os.isNotEmpty()) {
                os[0] = null // null-terminate
            }
            return os // collection is empty
        }
        var iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (os.isNotEmpty()) {
                os[0] = null // null-terminate
            }
            return os // collection is empty
        }
        var result: Array<Any?> = os
        if (size > os.size) {
            // The caller's array is too small, so a fresh one of the same runtime component type
            // is made, keeping the result castable like the caller's.
            val arrayType =
                java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
            result = arrayType
        }
        var r = 0
        while (true) {
            result[r++] = iterator.next()
            if (r >= result.size) {
                if (!iterator.hasNext()) {
                    break // we have filled the result
                }
                var newCapacity = ((r * 3) + 1).ushr(1)
                if (newCapacity <= r) {
                    // overflow
                    if (r >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            } else if (!iterator.hasNext()) {
                if (result === os) {
                    // The caller's array was large enough; the null after the last element marks
                    // where the copied items end.
                    os[r] = null // null-terminate
                } else {
                    result = result.copyOf(r)
                }
                break
            }
        }
        return result
    }
}
