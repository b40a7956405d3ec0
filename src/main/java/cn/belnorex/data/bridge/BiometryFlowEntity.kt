package cn.belnorex.data.bridge

/**
 * 处理 rn 的 biometry 接口相关实体
 */
internal object BiometryFlowEntity {
    /**
     * Requests carry only the on/off flag; Response reports back an Int result.
     */
    class Req(
        val isOpen: Boolean
    )

    class Response(
        val result: Int,
    )
}
