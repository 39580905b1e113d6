/*
 * Singleton object declaring five methods, all with empty bodies, so calls have no effect.
 */
package com.th.common.cache

object CurtainLightCacheUtil {

    fun rhythm(){
    }

    fun modeClass(){
    }

    fun modePage(modeClassId:Int){
    }

    fun imgPage(){

    }

    fun imgClass(){

    }
}
