package model

/** One quote of the grey-market switch of the stock page. */
class GreyMarketQuote
