package cn.belnorex.middleware.component.mainlifecycle

/**
 * 触发的场景
 */
sealed class TriggerScene {
    //主页onCreate时
    object MainCreateScene : TriggerScene()

    //从后台切回到前台时
    object HotStartScene : TriggerScene()

    //主页切后台再切回主页时
    object BackToMainScene : TriggerScene()
}
