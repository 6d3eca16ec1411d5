/*
 * One page of medicine results, with rows holding that page's MedicineBean entries beside the
 * paging counters.
 */
package com.welreno.medical.expert.model

data class MedicineListBean(var pageNum: Int,
                            var pageSize: Int,
                            var rows: List<MedicineBean>,
                            var totalCount: Int,
                            var totalPage: Int
)
