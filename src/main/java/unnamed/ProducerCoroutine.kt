/*
 * Runs a producer block over a broadcast channel and starts lazily. Opening a subscription starts
 * the coroutine, and startBlock launches the stored block only once.
 */
package unnamed

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.coroutines.CoroutineContext

class ProducerCoroutine<E>(
    parentContext: CoroutineContext,
    channel: BroadcastChannel<E>,
    block: suspend ProducerScope<E>.() -> Unit
) : ChannelCoroutine<E>(parentContext, channel, false) {
    private var block: (suspend ProducerScope<E>.() -> Unit)? = block

    public override final fun openSubscription(): ReceiveChannel<E> {
        // Subscribing before start lets this subscriber receive the elements the block sends as
        // soon as it runs.
        val subscription = this.getChannel().openSubscription()
        this.start()
        return subscription
    }

    override fun startBlock() {
        // The block is cleared when it is launched, so a second start throws.
        if(this.block == null) { throw IllegalStateException("Already started") } else {
            val startedBlock = block!!
            this.block = null
            startCoroutineCancellable(startedBlock, this, this)
        }
    }
}
