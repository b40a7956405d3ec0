package cn.belnorex.data.network.provider

/**
 * Retrofit provider of the risk assessment (questionnaire) calls; none is made yet.
 */
interface IRiskAssessProvider
