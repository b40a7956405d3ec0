package cn.belnorex.data.network.provider

/**
 * Retrofit provider of the share-content calls; none is made yet.
 */
interface IShareContentProvider
