package cn.belnorex.supery

import cn.belnorex.base.component.BaseFragment

/**
 * 空 fragment 不需要做任何事情
 */
class EmptyFragment: BaseFragment() {
}
