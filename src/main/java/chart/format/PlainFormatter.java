package chart.format;

import formatter.ValueFormatter;

/**
 * Adds nothing, so all formatting comes from ValueFormatter's own behaviour.
 */
public class PlainFormatter extends ValueFormatter {}
