/*
 * Holds one page of rows together with its paging counters.
 */
package com.welreno.medical.expert.model

data class DiseaseListBean(
    var pageNum: Int,
    var pageSize: Int,
    var rows: List<Rows>,
    var totalCount: Int,
    var totalPage: Int
)
