package model

/** The options block of the stock page, posted to StockOptionViewModel. */
class OptionData
