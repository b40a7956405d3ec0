package model

/** The quoted-company block of the stock page, posted to StockQuotedViewModel. */
class QuotedData
