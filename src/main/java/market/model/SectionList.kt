/*
 * Wraps a list of Section objects in one holder.
 */
package market.model

class SectionList(val list: List<Section>)
