/*
 * Creates a TypefaceSpan that applies a given Typeface object to a range of text.
 */
package cn.belnorex.stock.fragment;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
  public static TypefaceSpan createTypefaceSpan(Typeface typeface){
    return new TypefaceSpan(typeface);
  }
}
