/*
 * Two named Symbol markers, exposed to Java as static fields.
 */
package unnamed

@JvmField
val NULL: Symbol = Symbol("NULL")

@JvmField
val DONE: Symbol = Symbol("DONE")
