/*
 * Holds one client entry of a user in mutable fields, with equality and hashing defined over every
 * constructor property, including the two selection flags. Because every field is a var, changing
 * one after the object has been put in a hash-based set or map changes its hash code, and the
 * collection may then fail to find it.
 */
package cn.belnorex.middleware.model

class UserClientModel(var clientId: Int,
                      var clientIdString: String,
                      var clientName: String,
                      var description: String,
                      var roleType: String,
                      var status: Int,
                      var type: Int,
                      var northAgree: Int,
                      var northAgreeTime: Long,
                      var tradePwdPrompt: Int,
                      var isCurrentSelector: Boolean = false,
                      var isDefaultPersonalClient: Boolean = false) {

    /**
     * Two instances are equal only when they have the same runtime class and all twelve properties
     * match, so a subclass instance never equals a base-class instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail here, because the class check above has already returned false for
        // null or any other class.
        other as UserClientModel

        if (clientId != other.clientId) return false
        if (clientIdString != other.clientIdString) return false
        if (clientName != other.clientName) return false
        if (description != other.description) return false
        if (roleType != other.roleType) return false
        if (status != other.status) return false
        if (type != other.type) return false
        if (northAgree != other.northAgree) return false
        if (northAgreeTime != other.northAgreeTime) return false
        if (tradePwdPrompt != other.tradePwdPrompt) return false
        if (isCurrentSelector != other.isCurrentSelector) return false
        return isDefaultPersonalClient == other.isDefaultPersonalClient
    }

    /**
     * Folds the same twelve properties in the same order as equals, using multiplier 31, so equal
     * objects get equal hashes. Int fields are added as they are, and overflow just wraps around.
     */
    override fun hashCode(): Int {
        var result = clientId
        result = 31 * result + clientIdString.hashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + roleType.hashCode()
        result = 31 * result + status
        result = 31 * result + type
        result = 31 * result + northAgree
        result = 31 * result + northAgreeTime.hashCode()
        result = 31 * result + tradePwdPrompt
        result = 31 * result + isCurrentSelector.hashCode()
        result = 31 * result + isDefaultPersonalClient.hashCode()
        return result
    }
}
