/*
 * Holds an integer id, a tag string and an integer imgUrl.
 */
package com.evsavex.gpt.logic.model

data class TagBean(var id:Int,var tag:String,var imgUrl:Int)
