package cn.belnorex.middleware.model

/**
 * 用戶基金持倉模型
 */
class UserFundHoldingModel
