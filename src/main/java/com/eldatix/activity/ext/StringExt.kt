package com.eldatix.activity.ext

import com.google.gson.Gson

/**
 * 共享的 Gson 实例，首次使用时创建
 */
val gson: Gson by lazy { Gson() }
