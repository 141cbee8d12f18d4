/*
 * Serializes changes to the held data during initialization. updateData takes the lock and rejects
 * the call once the initializer flag is set. Otherwise it runs the transform on the current value
 * and writes and stores only a changed result. The finally block frees the lock even when the
 * transform or the write throws.
 */
package datastore

import holders.BooleanHolder
import holders.ObjectHolder
import sync.Lock
import sync.LockImpl

/**
 * Applies a transform to the current data while holding the lock; only allowed before
 * initialization is complete.
 */
class DataStoreHolder(
    @JvmField val store: Lock,
    @JvmField val initializer: BooleanHolder,
    @JvmField val initialData: ObjectHolder,
    @JvmField val migrationInitializer: FileStore,
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        (store as LockImpl).lock()
        try {
            if (initializer.value) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val curData = initialData.value
            val newData = transform(curData)
            // The comparison uses equals. The file write comes before the in-memory update, so a
            // failing write leaves the old value in place.
            if (newData != initialData.value) {
                migrationInitializer.writeData(newData)
                initialData.value = newData
            }
            return initialData.value
        } finally {
            (store as LockImpl).unlock(null)
        }
    }
}
