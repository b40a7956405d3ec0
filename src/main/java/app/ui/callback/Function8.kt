/*
 * Declares no invoke and is not a fun interface, so no lambda converts to this eight-parameter
 * type.
 */
package app.ui.callback

interface Function8<P1: Any?, P2: Any?, P3: Any?, P4: Any?, P5: Any?, P6: Any?, P7: Any?, P8: Any?, R: Any?> : Function<R>
