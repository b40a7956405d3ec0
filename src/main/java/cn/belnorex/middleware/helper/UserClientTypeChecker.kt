/*
 * Classifies UserClientModel instances by their type and tradePwdPrompt codes, either for a given
 * model, for a client looked up by id, or for the current client from MiddlewareManager. A lookup
 * that finds no client answers false.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.UserClientModel

/**
 *
 * 用户客户端类型工具类
 *
 */
object UserClientTypeChecker {

    /**
     * 根据客户端ID判断该客户端是否为特殊帐户
     */
    fun isSpecialClientById(clientId: Int): Boolean {
        val client = MiddlewareManager.userClientProtocol.getClientById(clientId)
        if (client != null) {
            return isSpecialClient(client)
        }

        return false
    }

    /**
     * 检查目标帐户是否为特殊帐户（类型 2、8、9）。
     */
    fun isSpecialClient(model: UserClientModel): Boolean {
        // Types 2, 8 and 9 count as special, so a type-2 client satisfies both this and isTypeTwo.
        return (model.type == 2
                || model.type == 8
                || model.type == 9)
    }

    fun isCurrentSpecialClient(): Boolean {
        val client = MiddlewareManager.userClientProtocol.getCurrentClient()
        if (client != null) {
            return isSpecialClient(client)
        }
        return false
    }

    fun isCurrentTypeTwoClient(): Boolean {
        val client = MiddlewareManager.userClientProtocol.getCurrentClient()
        if (client != null) {
            return isTypeTwo(client)
        }
        return false
    }

    fun isTypeTwo(model: UserClientModel): Boolean {
        return model.type == 2
    }

    fun isTypeOne(model: UserClientModel): Boolean {
        return model.type == 1
    }

    fun isTradePwdPromptSet(model: UserClientModel): Boolean {
        // Only the value 1 counts as set.
        return model.tradePwdPrompt == 1
    }

}
