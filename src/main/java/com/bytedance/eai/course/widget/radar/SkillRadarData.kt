package com.bytedance.eai.course.widget.radar

import com.bytedance.edu.campai.model.nano.UserSkillLevel

/**
 * What the radar draws: one axis per skill in the server's order (name to level, 0..9 from the server's level code), the level
 * name shown under each axis label, and the overall level that decides which rings sit under the data.
 */
class SkillRadarData {
    val userSkillProgressInfo = LinkedHashMap<String, Int>()
    val descriptions = HashMap<String, String>()
    var level = 0

    /** Fills the axes from the report's skill list; the overall level is the highest skill level. */
    fun withSkillLevels(skills: List<UserSkillLevel>): SkillRadarData {
        skills.forEach {
            userSkillProgressInfo[it.skillTypeName] = progressOf(it.skillLevel)
            descriptions[it.skillTypeName] = it.skillLevelName
        }
        level = userSkillProgressInfo.values.maxOrNull() ?: 0
        return this
    }

    /**
     * The server's level code: level N is N * 1000000 (1..20); the stage codes 100000..300300 count as
     * levels 1..3. An unknown code (0) is the centre.
     */
    private fun progressOf(code: Int): Int = if (code >= 1_000_000) code / 1_000_000 else code / 100_000
}
