package unnamed

/**
 * Marker wrapping a removed node.
 */
class Removed(
    @JvmField val ref: Node
) {
    /**
     * The printed form shows the wrapped node, as in Removed[node text].
     */
    override fun toString(): String = "Removed[$ref]"
}
