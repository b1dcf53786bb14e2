package com.tellerel.core.http.bean

/** A rebate tier: recharging fanli_name earns fanli_content. */
data class RebateContentBeanItem(
        var fanli_name: String,
        var fanli_content: String
)
