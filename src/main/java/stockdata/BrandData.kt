package stockdata

/** The brand block of the stock page: the company's [brandName] and the brands it operates. */
class BrandData(
    val brandName: String,
    val operationBrands: List<String>
)
