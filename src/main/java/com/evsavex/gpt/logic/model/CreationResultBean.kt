/*
 * Stores a creation result's texts and a Long time alongside its CreationComponentBean.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class CreationResultBean (
    var id:Int = 0,
    var name:String = "",
    var content:String = "",
    var title:String = "",
    var time:Long = 0,
    var component:CreationComponentBean,
):Serializable
