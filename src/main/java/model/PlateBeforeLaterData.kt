package model

/** The pre-market and after-hours block of the stock page, posted to StockPlateBeforeLaterViewModel. */
class PlateBeforeLaterData
