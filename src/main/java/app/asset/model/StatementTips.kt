package app.asset.model

//报表的提示信息
class StatementTips(
    val statementDetailsTips: String
)
