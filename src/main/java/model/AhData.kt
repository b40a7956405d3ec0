package model

/** The A+H share block of the stock page, posted to StockAhViewModel. */
class AhData
