/*
 * Uses ValueFormatter's inherited formatting, with nothing overridden.
 */
package chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PlainFormatter extends ValueFormatter {}
