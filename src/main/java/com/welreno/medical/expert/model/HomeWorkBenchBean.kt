/*
 * Pairs an Int icon with a name; both are read-only and set once by the constructor.
 */
package com.welreno.medical.expert.model

class HomeWorkBenchBean {
    val icon: Int
    val name: String

    constructor(icon: Int, name: String) {
        this.icon=icon
        this.name=name
    }
}
