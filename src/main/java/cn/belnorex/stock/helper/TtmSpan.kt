package cn.belnorex.stock.helper

import android.text.style.RelativeSizeSpan

/** The "TTM" mark after a trailing-twelve-months value: drawn at two thirds of the text size. */
class TtmSpan : RelativeSizeSpan(2f / 3f)
