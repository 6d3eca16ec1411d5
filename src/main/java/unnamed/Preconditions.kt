package unnamed

/** Does nothing with its argument. */
private inline fun requireTrue(value: Boolean) {
}

/** Does nothing with its arguments; the message is never evaluated. */
private inline fun requireTrueWithMessage(value: Boolean, lazyMessage: () -> Any) {
}
