/*
 * Holds a fixed array of flows and a transform; collectFlows hands them to combineInternal with a
 * factory for a null-filled array sized to the flow count.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowCombineCoroutine(
    private val flowArray: Array<Flow<Any?>>,
    private val transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
) {

    // Combines the values of all flows and hands each combined array to transform.
    suspend fun collectFlows(collector: FlowCollector<Any?>) {
        combineInternal(collector, flowArray, { arrayOfNulls<Any?>(flowArray.size) }, { transform(it) })
    }
}
