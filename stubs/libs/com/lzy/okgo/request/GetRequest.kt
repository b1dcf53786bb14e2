// Part of the OkGo stand-in (see com.lzy.okgo.OkGo): a GET request to hand to OkDownload.
package com.lzy.okgo.request

class GetRequest<T>(val url: String)
