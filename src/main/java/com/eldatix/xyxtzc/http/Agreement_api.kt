package com.eldatix.xyxtzc.http

import com.eldatix.xyxtzc.app.BaseApp

//kotlin的创建单利的方式
val agreementApi: AgreementApi by lazy {
    // lazy builds the client once, on first read of agreementApi.
    AgreementApi.create(BaseApp.appContext)
}
