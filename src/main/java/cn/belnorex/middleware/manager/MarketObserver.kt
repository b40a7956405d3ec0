/*
 * Has no members; MarketInfoManager holds implementations in its observer set.
 */
package cn.belnorex.middleware.manager

interface MarketObserver {

}
