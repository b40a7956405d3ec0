package account.check

/**
 * 单个检查步骤。
 *
 * 检查通过时返回 [CheckResult2.Passed]，继续执行链中下一个步骤；
 * 其余结果直接终止整条链路并透传给调用方。
 */
interface CheckStep {
    /**
     * Must return Passed for the chain to reach the next step.
     */
    fun check(): CheckResult2
}
