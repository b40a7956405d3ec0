package crypto.detail

//本金+利息
class AmountRate constructor(
    //本金
     var amount: String?,
    //利息
     var rate: String?,
)
