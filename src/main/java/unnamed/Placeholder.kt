/*
 * Subclass of BasePlaceholder that cannot be built from outside the class.
 */
package unnamed

class Placeholder private constructor() : BasePlaceholder() {
}
