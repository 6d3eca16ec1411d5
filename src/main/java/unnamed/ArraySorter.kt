package unnamed

object ArraySorter {

    /**
     * JvmStatic lets Java call ArraySorter.sortArray directly, without INSTANCE.
     */
    @JvmStatic
    fun <T> sortArray(a: Array<T>) {
        ArrayOperations.processRange(a, null, 0, 0, 6, null)
    }
}
