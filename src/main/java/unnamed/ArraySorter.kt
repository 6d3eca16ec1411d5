/*
 * Java-callable static entry point that passes the array to ArrayOperations.processRange with
 * fixed arguments.
 */
package unnamed

object ArraySorter {

    @JvmStatic
    fun <T> sortArray(array: Array<T>) {
        ArrayOperations.processRange(array, null, 0, 0, 6, null)
    }
}
