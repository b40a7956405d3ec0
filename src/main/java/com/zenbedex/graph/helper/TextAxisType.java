/*
 * Nine text anchor positions, each pairing left, right or center with top, center or bottom.
 */
package com.zenbedex.graph.helper;

public enum TextAxisType {
  LEFT_TOP,
  LEFT_CENTER,
  LEFT_BOTTOM,

  RIGHT_TOP,
  RIGHT_CENTER,
  RIGHT_BOTTOM,

  CENTER_TOP,
  CENTER_BOTTOM,
  CENTER,
}
