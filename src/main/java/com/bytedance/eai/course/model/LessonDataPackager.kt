/*
 * Turns lesson study response objects into the client's context objects and plugin data. The two
 * context builders copy nullable response fields, put in zero or false where a field is missing,
 * and log the result. createComponentRoute walks a route's next and predicted component lists in
 * order. It passes each component to createComponentPlugin, which switches on the numeric
 * component type to build one PluginData subclass and, for exercise-based types, gathers image and
 * video resources through ExerciseResMapper. fillPluginExtras is a separate pass that writes
 * component meta and h1 names into caller-owned maps keyed by component id.
 */
package com.bytedance.eai.course.model

import com.bytedance.api.ComponentRoute
import com.bytedance.edu.campai.model.nano.Exercise
import com.bytedance.edu.campai.model.nano.ComponentMeta
import com.bytedance.edu.campai.model.nano.LessonComponentInfo
import com.bytedance.edu.campai.model.nano.LessonComponentRoute
import com.bytedance.edu.campai.model.nano.LessonExtensions
import com.bytedance.edu.campai.model.nano.LessonMetaV2
import com.bytedance.edu.campai.model.nano.MiniGameMeta
import com.bytedance.edu.campai.model.nano.UserLessonStudyResponseContext
import com.bytedance.eai.api.CheckInPluginData
import com.bytedance.eai.api.ExerciseFeedBackVideo
import com.bytedance.eai.api.ExerciseGroupPluginData
import com.bytedance.eai.api.ExercisePluginData
import com.bytedance.eai.api.GamePluginData
import com.bytedance.eai.api.InteractPluginData
import com.bytedance.eai.api.PictureBookPluginData
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.api.PluginTextUtils
import com.bytedance.eai.api.SongPluginData
import com.bytedance.eai.api.VideoBasicInfo
import com.bytedance.eai.api.VideoPendantEntity
import com.bytedance.eai.api.VideoPluginData
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.plugin.UnknownPluginData
import com.bytedance.eai.course.model.ExerciseResMapper.plusAssign

/**
 * Each null input falls back to a default, so calling it with three nulls gives studyIndex 0,
 * showBuddyLayer false and subject 0. The built context is logged before it is returned.
 */
fun createLessonFirstContext(studyIndex: Int?, meta: LessonMetaV2?, extensions: LessonExtensions?) =
        LessonFirstContext(
                studyIndex = studyIndex ?: 0,
                showBuddyLayer = extensions?.showBuddy ?: false,
                subject = meta?.subject ?: 0
        ).also {
            Logger2.info("Lesson_Data_Init", "packageLessonFirstContext  :$it")
        }

/**
 * A missing field becomes 0 or false, except finishSchema, which stays null. A null context
 * therefore gives lessonId 0, studyId 0, studyFinish false and zero coins.
 */
fun createLessonCommonContext(context: UserLessonStudyResponseContext?) = LessonCommonContext(
        lessonId = context?.lessonId ?: 0,
        studyId = context?.studyId ?: 0,
        studyFinish = context?.studyFinish ?: false,
        finishSchema = context?.finishSchema,
        coinInLesson = context?.lessonCoins ?: 0,
        lessonMaxCoins = context?.lessonMaxCoins ?: 0
).also {
    Logger2.info("Lesson_Data_Init", "packageLessonCommonContext :$it")
}


/**
 * Both result lists are always non-null. They are empty when the route or either of its component
 * lists is null, and they keep the order of the input.
 */
fun createComponentRoute(componentRoute: LessonComponentRoute?,
                         isFirstSelectPlugin: Boolean): ComponentRoute{
    val nextCompResources = mutableListOf<PluginData>()
    val predictCompResources = mutableListOf<PluginData>()
    // The first-select flag is worked out separately for each list. With isFirstSelectPlugin true,
    // three next and two predicted components get the flags true, false, false and true, false. If
    // isFirstSelectPlugin is false, every flag is false.
    componentRoute?.nextComponents?.forEachIndexed { index, component ->
        val plugin = createComponentPlugin(
                component,
                index == 0 && isFirstSelectPlugin
        )
        Logger2.info("Lesson_Data_Init"," 确定执行组件:  index:$index , ${PluginTextUtils.getPluginInfo(plugin)}")
        nextCompResources.add(plugin)
    }
    // Predicted components go through the same conversion as next components, but into their own
    // list. Their first entry can carry the flag as well.
    componentRoute?.predictComponents?.forEachIndexed { index, component ->
        val plugin = createComponentPlugin(
                component,
                index == 0 && isFirstSelectPlugin
        )
        Logger2.info("Lesson_Data_Init"," 预测执行组件:  index:$index ,${PluginTextUtils.getPluginInfo(plugin)}")
        predictCompResources.add(plugin)
    }

    return ComponentRoute(
            nextComponents = nextCompResources,
            predictConpoments = predictCompResources
    )
}

/**
 * Only nextComponents are recorded; predicted components never reach these maps. A repeated
 * component id overwrites the earlier entry, so the last one wins. A null map skips its writes,
 * and a null route leaves both maps unchanged but still logs.
 */
fun fillPluginExtras(
        componentRoute: LessonComponentRoute?,
        metaMap: MutableMap<Long, ComponentMeta>?,
        h1NameMap: MutableMap<Long, String>?){
    componentRoute?.nextComponents?.forEach {componentInfo ->
        metaMap?.put(componentInfo.componentMeta.componentId,componentInfo.componentMeta)
        h1NameMap?.put(componentInfo.componentMeta.componentId,componentInfo.h1Name)
    }
    // The logged sizes count every entry in the maps, including entries the caller put there
    // before this call.
    Logger2.info("Lesson_Data_Init", "packageLessonPluginExtra  metaMap.size:${metaMap?.size}" +
            "   h1NameMap.size:${h1NameMap?.size}")
}

/**
 * Each branch reads only the sub-component that matches its type number. Type 0 and any number
 * without its own branch give an UnknownPluginData that holds just the id, the type and the
 * first-select flag.
 */
fun createComponentPlugin(
        component: LessonComponentInfo,
        isFirstSelectPlugin: Boolean
): PluginData {
    val componentMeta = component.componentMeta //组件 的 Meata信息，用来区别不同插件
    val componentType = componentMeta.componentType
    val componentId = componentMeta.componentId

    when (componentType) {
        // Type 1 reads clockInComponent and widens its integer timeout to a Long for
        // CheckInPluginData.
        1 -> {
            val interactVideoComponent = component.clockInComponent

            return CheckInPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    timeOut = interactVideoComponent.timeout.toLong())
        }
        // Type 2 reads the mini game meta and its grading standard. A null game id becomes an
        // empty string, while the full meta object is still passed on unchanged.
        2 -> {
            val miniGameMeta: MiniGameMeta = component.miniGameComponent.miniGameMeta
            val gradeStd = component.miniGameComponent.gradeStd
            return GamePluginData(pluginId = componentId,
                                  pluginType = componentType,
                                  isFirstSelectPlugin = isFirstSelectPlugin,
                                  gameId = miniGameMeta.miniGameId ?: "",
                                  gameType = miniGameMeta.miniGameType,
                                  rightGrade = gradeStd.oralRightGrade,
                                  excellentGrade = gradeStd.oralExcellentGrade,
                                  miniGameMeta = miniGameMeta)
        }
        // Type 3 maps each video event to a VideoPendantEntity, in list order. An empty event list
        // gives an empty pendant list.
        3 -> {
            val pendantEntities = mutableListOf<VideoPendantEntity>()
            val eventList = component.videoComponent.eventList
            if (eventList.isNotEmpty()) {

                eventList.forEach {
                    // current 使用默认值
                    val pendantEntity = VideoPendantEntity(
                            pendantId = it.id,
                            eventType = it.pendantType,
                            beginTime = it.beginTimeMs,
                            endTime = it.endTimeMs,
                            interactivePendant = it.interactivePendantInfo,
                            terminateNotification = it.terminateNotification
                    )
                    pendantEntities.add(pendantEntity)
                }
            }

            val primaryVideo = component.videoComponent.video
            // A missing primary video still yields a VideoBasicInfo, with empty strings, an empty
            // first-frame URL and a duration of 0.
            val videoBasicInfo = VideoBasicInfo(
                    videoModel = primaryVideo?.videoModel ?: "",
                    videoUrl = primaryVideo?.videoUrl ?: "",
                    vid = primaryVideo?.vid ?: "",
                    videoDurationMs = (primaryVideo?.durationMs ?: 0).toLong(),
                    firstFrameUrl = primaryVideo?.firstFrame?.imageUrl ?: "")
            val isShowSlide = component.videoComponent.slideBase
            return VideoPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    videoInfo = videoBasicInfo,
                    slideBase = isShowSlide,
                    eventList = pendantEntities)
        }
        // Type 4 attaches a feedback video only when the explanation video has both a non-empty
        // vid and a non-empty videoModel. For example, vid "a" with an empty videoModel leaves
        // exercisePluginAssociateVideo null.
        4 -> {
            var exercisePluginAssociateVideo: ExerciseFeedBackVideo? = null
            val exercise = component.exerciseComponent.exercise

            /**
             * 1，先处理讲解视频
             */
            val videoVid = component.exerciseComponent.exercise
                    ?.explanation
                    ?.videoExplanation
                    ?.vid
            if (!videoVid.isNullOrEmpty()) {
                val videoModel = component.exerciseComponent.exercise
                        ?.explanation
                        ?.videoExplanation
                        ?.videoModel
                if (!videoModel.isNullOrEmpty()) {
                    // 有视频讲解
                    exercisePluginAssociateVideo = ExerciseFeedBackVideo(
                            playExpVideo = component.exerciseComponent.playExpVideo,
                            exerciseId = component.exerciseComponent.exercise?.exerciseMeta?.exerciseId
                                    ?: 0,
                            videoModel = component.exerciseComponent.exercise?.explanation?.videoExplanation?.videoModel
                                    ?: "",
                            vid = component.exerciseComponent.exercise?.explanation?.videoExplanation?.vid
                                    ?: "",
                            durationMs = component.exerciseComponent.exercise?.explanation?.videoExplanation?.durationMs
                                    ?: 0,
                            firstFrame = component.exerciseComponent.exercise?.explanation?.videoExplanation?.firstFrame?.imageUrl
                                    ?: ""
                    )
                }
            }

            /**
             * 2，再处理背景图
             */
            var exerciseBgImg = ""
            // The background image URL stays an empty string unless the explanation's backImg
            // holds a non-empty URL.
            val backgroundImg = component.exerciseComponent.exercise?.explanation?.backImg?.imageUrl
            if (!backgroundImg.isNullOrEmpty()) {
                exerciseBgImg = component.exerciseComponent.exercise?.explanation?.backImg?.imageUrl
                        ?: ""
            }

            /**
             * 3，填充资源的下载
             */
            val exerciseData = exercise ?: Exercise()
            // A null exercise is swapped for a new Exercise(). Because of this, ExercisePluginData
            // never receives null and the resource mapper always has an object to read.
            val exerciseNestedImgVideoUrl = ExerciseRes()
            ExerciseResMapper.fromExercise(exerciseData).let {
                // The imported plusAssign operator merges the mapper's result into the
                // accumulator. Its lists then become the plugin's videoModels and imgUrls.
                exerciseNestedImgVideoUrl += it
            }

            return ExercisePluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    exercise = exerciseData,
                    exerciseFeedBackVideo = exercisePluginAssociateVideo,
                    videoExplainImageUrl = exerciseBgImg,
                    videoModels = exerciseNestedImgVideoUrl.videoModel,
                    imgUrls = exerciseNestedImgVideoUrl.imgUrls)

        }
        // Type 5 copies the group's exercises in order and combines their resources into one
        // ExerciseRes. A null exercise list gives an empty group with empty resource lists.
        5 -> {
            val arrayList = ArrayList<Exercise>()
            val aggregatedRes = ExerciseRes()

            component.exerciseGroupComponent.exercises?.forEach {
                arrayList.add(it)
                // 汇聚资源
                ExerciseResMapper.fromExercise(it).let {
                    aggregatedRes += it
                }
                Logger2.info("Lesson_Data_Init"," ExerciseGroupPluginEntity -> exerciseId:${it.exerciseMeta?.exerciseId}" +
                        "  exerciseType:${it.exerciseMeta?.exerciseType}")
            }

            return ExerciseGroupPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    exerciseList = arrayList,
                    imgUrls = aggregatedRes.imgUrls,
                    videoModels = aggregatedRes.videoModel)
        }
        7 -> {
            val pictureBookComponent = component.pictureBookComponent

            val exerciseNestedImgVideoUrl = ExerciseRes()
            //点读
            val choice3From6Data = pictureBookComponent.choice3From6Data
            //绘本
            val commonData = pictureBookComponent.commonData
            //学科
            val subject = pictureBookComponent.subject
            // The subject decides which data supplies resources. Subject 1 uses the commonData
            // exercises plus the cover exercise. Subject 2 uses the choice3From6Data exercises
            // plus the cover and finish page images. Any other subject collects no resources, but
            // both data objects are still passed through.
            when (subject) {
                1 -> {
                    commonData?.exerciseList?.forEach {
                        ExerciseResMapper.fromExercise(it).let {
                            exerciseNestedImgVideoUrl += it
                        }
                    }
                    commonData?.coverExercise?.let {
                        ExerciseResMapper.fromExercise(it).let {
                            exerciseNestedImgVideoUrl += it
                        }
                    }
                }
                2 -> {
                    choice3From6Data?.exerciseList?.forEach {
                        ExerciseResMapper.fromExercise(it).let {
                            exerciseNestedImgVideoUrl += it
                        }
                    }
                    val coverImg = choice3From6Data?.coverPageInfo?.coverImg
                    // The cover and finish image URLs may be null here. How a null URL is treated
                    // depends on ExerciseRes.addImgUrl.
                    exerciseNestedImgVideoUrl.addImgUrl(coverImg?.imageUrl)
                    val endImg = choice3From6Data?.finishPageInfo?.coverImg
                    exerciseNestedImgVideoUrl.addImgUrl(endImg?.imageUrl)
                }
            }

            return PictureBookPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    pictureBookId = pictureBookComponent.bookId,
                    answerMode = pictureBookComponent.answerMode,
                    subject = subject,
                    choice3From6Data = choice3From6Data,
                    commonData = commonData,
                    canRepeatDrawn = pictureBookComponent.canRepeatDraw,
                    lastFinDrawIndex = pictureBookComponent.lastFinDrawIndex,
                    imgUrls = exerciseNestedImgVideoUrl.imgUrls,
                    videoModels = exerciseNestedImgVideoUrl.videoModel)
        }
        // Type 8 passes the interactive info through unchanged, and reads its page index from the
        // slide page.
        8 -> {
            val interactiveInfo = component.interactiveComponent.interactiveInfo
            val isShowSlide = component.interactiveComponent.slideBase
            val slidePage = component.interactiveComponent.interactiveInfo.slidePage.pageIndex
            return InteractPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    interactiveInfo = interactiveInfo,
                    slideBase = isShowSlide,
                    pageIndex = slidePage)
        }
        // Type 6 tolerates a null song component or video and uses empty strings for the URL and
        // vid.
        6 -> {
            val kSongComponent = component.kSongComponent
            val primaryVideoUrl = kSongComponent?.video?.videoUrl ?: ""
            val vid = kSongComponent?.video?.vid ?: ""

            return SongPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin,
                    videoUrl = primaryVideoUrl,
                    videoVid = vid)
        }
        //0 表示未知组件
        0 -> {
            return UnknownPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin
            )
        }
        else -> {
            // Any component type other than 0 through 8 falls through to here. It produces the
            // same bare UnknownPluginData as type 0.
            return UnknownPluginData(
                    pluginId = componentId,
                    pluginType = componentType,
                    isFirstSelectPlugin = isFirstSelectPlugin
            )
        }
    }
}
