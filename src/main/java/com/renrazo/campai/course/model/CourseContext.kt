package com.renrazo.campai.course.model

import com.renrazo.campai.model.nano.ContentPlugin
import com.renrazo.campai.model.nano.LessonStage

/**
 * One plugin of a stage as the player shows it: the plugin's message, its stage and the lesson
 * model the toolbar binds. The fragments read the plugin under several names (info, data,
 * contentPlugin, pluginContent): all are the same message.
 */
class CourseContext(
    val info: ContentPlugin,
    val stage: LessonStage,
    /** Index of the plugin in its stage. */
    val index: Int,
    val toolbarModel: PluginModel
) {
    val data: ContentPlugin? get() = info
    val contentPlugin: ContentPlugin? get() = info
    val pluginContent: ContentPlugin get() = info
    val content: ContentPlugin get() = info

    /** Videos (types 1, 2) and the oral game (5) fill the screen; the toolbar floats over them. */
    val fullscreen: Boolean
        get() = info.getPluginType() == 1 || info.getPluginType() == 2 || info.getPluginType() == 5

    /** The stage's study stage (its type), which the reports carry. */
    val studyStage: Int get() = stage.getStageType()

    /** Number of the stage's chest in the lesson (1-based), 0 when the stage has none. */
    val treasureNumber: Int
        get() {
            val chest = stage.treasureChest ?: return 0
            return (toolbarModel.treasureBoxes?.indexOf(chest) ?: -1) + 1
        }
}
