package datastore

import scope.Scope

/**
 * Builds a block that runs [transform] on [data] within a [Scope].
 */
fun transformBlock(data: Any?, transform: suspend (Any?) -> Any?): suspend Scope.() -> Any? = {
    transform(data)
}
