/*
 * Favorite and reward counts; clear resets both to zero, not null.
 */
package cn.belnorex.data.network.entity.mine

data class PersonalNumModel(
    var favorNum: Int?,
    var rewardNum: Int?
){
    fun clear(){
        favorNum = 0
        rewardNum = 0
    }
}
