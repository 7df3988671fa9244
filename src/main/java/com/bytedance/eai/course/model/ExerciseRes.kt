/*
 * Collects an exercise's image and video URLs in two sets, so repeated URLs are kept once. Each
 * add method ignores null input and, before adding, swaps an empty set for a new mutable one.
 */
package com.bytedance.eai.course.model

data class ExerciseRes(
    var imgUrls: Set<String> = setOf(),
    var videoModel: Set<String> = setOf()
) {

    fun addImgUrl(urlModel: String?){
        if (urlModel!= null){
            // Any empty set, including the read-only default, is replaced by a `mutableSetOf`; a
            // non-empty set that is not mutable is left as is and the add is skipped.
            if (imgUrls == setOf<String>()){
                imgUrls = mutableSetOf()
            }
            if (imgUrls is MutableSet<String>){
                (imgUrls as MutableSet<String>).add(urlModel)
            }
        }
    }

    /**
     * Works like `addImgUrl` for a whole collection; an empty collection still swaps in a mutable
     * set.
     */
    fun addImgUrls(urlModels : Collection<String> ?){
        if (urlModels!= null){
            if (imgUrls == setOf<String>()){
                imgUrls = mutableSetOf()
            }
            if (imgUrls is MutableSet<String>){
                (imgUrls as MutableSet<String>).addAll(urlModels)
            }
        }
    }

    /**
     * Adds one URL to the video set, with the same null and empty-set handling as `addImgUrl`.
     */
    fun addVideoUrl(urlModel: String?){
        if (urlModel!= null){
            if (videoModel == setOf<String>()){
                videoModel = mutableSetOf()
            }
            if (videoModel is MutableSet<String>){
                (videoModel as MutableSet<String>).add(urlModel)
            }
        }
    }

    /**
     * Adds a collection to the video set, handled the same way as `addImgUrls`.
     */
    fun addVideoUrls(urlModels : Collection<String> ?){
        if (urlModels!= null){
            if (videoModel == setOf<String>()){
                videoModel = mutableSetOf()
            }
            if (videoModel is MutableSet<String>){
                (videoModel as MutableSet<String>).addAll(urlModels)
            }
        }
    }

}
