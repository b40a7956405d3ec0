/*
 * Holds three flow values, labelled tall, middle and small bar.
 */
package app.flowchart

class BarFlowTriple(val tallBarFlow: Double, val middleBarFlow: Double, val smallBarFlow: Double)
