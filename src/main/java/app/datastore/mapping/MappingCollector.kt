/*
 * Unwraps wrapped values before they reach the downstream collector. Only a c_2 is passed on, as
 * its a field. An l_2 or j_2 rethrows its a field, a c0_2 raises IllegalStateException, and any
 * other type throws NoWhenBranchMatchedException.
 */
package app.datastore.mapping

import kotlinx.coroutines.flow.FlowCollector
import app.datastore.mapping.c0_2
import app.datastore.mapping.c_2
import app.datastore.mapping.j_2
import app.datastore.mapping.l_2

class MappingCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any> {
    /**
     * Every branch except c_2 throws, so such a value ends collection with that exception instead
     * of emitting.
     */
    override suspend fun emit(value: Any) {
        when (value) {
            is l_2<*> -> throw value.a
            is j_2<*> -> throw value.a
            is c_2<*> -> downstream.emit(value = value.a)
            is c0_2<*> -> {
                throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
