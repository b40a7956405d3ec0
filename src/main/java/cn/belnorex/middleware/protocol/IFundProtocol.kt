package cn.belnorex.middleware.protocol

import com.alibaba.android.arouter.facade.template.IProvider
import app.messenger.RouteProvider

// 基金模块协议
interface IFundProtocol : RouteProvider, IProvider
