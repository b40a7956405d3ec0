package cn.belnorex.data.network.zeropocket.response.stock

// Property names mirror the numeric keys of the response JSON
data class BrokersData(
    val `0`: List<X0>,
    val `460`: List<Any>
)
