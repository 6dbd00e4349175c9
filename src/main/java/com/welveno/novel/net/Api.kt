package com.welveno.novel.net

/** The same service as [getApi], for the callers that read it as a property. */
val api: ApiService
    get() = getApi()
