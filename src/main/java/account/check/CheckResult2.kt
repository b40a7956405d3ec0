package account.check

/**
 * 账户检查链的执行结果。
 *
 * [CheckStep] 返回非 [Passed] 的结论后，[AccountCheckChain.evaluate] 会把结果直接透传给调用方，
 * 由调用方决定执行成功分支还是失败分支。
 */
sealed class CheckResult2 {

    /** 已展示提示弹窗并拦截当前操作。 */
    object Blocked : CheckResult2()

    /**
     * 已执行页面跳转。
     *
     * 例如跳转到开户引导页，调用方一般不再继续执行当前业务动作。
     */
    object Redirected : CheckResult2()

    /**
     * 当前检查被打断。
     *
     * 例如需要先完成登录，从而暂停当前检查链执行。
     */
    object Interrupted : CheckResult2()

    /**
     * 检查通过。
     *
     * 链中的所有检查步骤都返回 Passed 时，整条校验链最终才会返回该结果。
     */
    object Passed : CheckResult2()

    /**
     * 已弹出单按钮通知弹窗。
     *
     * 该结果表示流程已告知用户，当前操作不再继续。
     */
    object Notified : CheckResult2()

    /**
     * 已展示对应的处理弹窗。
     *
     * 当前链路已经完成本轮拦截职责。
     */
    object Handled : CheckResult2()
}
