/*
 * Holds population types, three tip strings and a threshold kept as text rather than a number.
 */
package cn.belnorex.middleware.model

class NewStockConfigModel(val populationType: List<String>,
                          val cnTips: String,
                          val hkTips: String,
                          val enTips: String,
                          val threshold: String
                          )
