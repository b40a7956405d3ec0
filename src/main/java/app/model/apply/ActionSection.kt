/*
 * Groups a title, subtitle and key-value rows with a callback to run.
 */
package app.model.apply

class ActionSection(
    val title: String,
    val subTitle: String,
    val list: List<KeyValue>,
    val action: () -> Unit
) {

}
