/*
 * Gives the base time source its readings from System.nanoTime.
 */
package unnamed

object NanoTimeSource : TimeSourceBase() {
    override fun currentNanos(): Long = System.nanoTime()
}
