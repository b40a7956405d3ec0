/*
 * Lets an implementer expose a mutable, nullable WrValue slot.
 */
package app.indicator.sar

interface WrapperHolder {
    var wr: WrValue?
}
