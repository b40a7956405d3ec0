package cn.belnorex.logger

/**
 * Delegates to closeAndSuppress, so the same null and cause rules apply.
 */
fun closeFinally(closeable: AutoCloseable?, e: Throwable?): Throwable? = closeable.closeAndSuppress(e)

// Returns the exception thrown by close() only when there was no cause; otherwise it is added to the cause.
fun AutoCloseable?.closeAndSuppress(cause: Throwable?): Throwable? =
        when {
                // A null receiver yields null whether or not a cause was given.
                this == null -> null
                cause == null ->
                        try {
                                this.close()
                                null
                        } catch (e: Throwable) {
                                e
                        }

                else -> {
                        try {
                                this.close()
                        } catch (e: Throwable) {
                                // With a cause present, any failure is attached to it and null is
                                // returned, so the cause stays primary.
                                cause.addSuppressed(e)
                        }
                        null
                }
        }
