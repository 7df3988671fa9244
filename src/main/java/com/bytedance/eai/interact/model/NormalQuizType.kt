package com.bytedance.eai.interact.model

/**
 * @desc 普通题型类型，
 */
enum class NormalQuizType(val type: String) {
    CLICK("click"), //点选
    DRAG_FILL("drag_fill"), //拖拽
    DRAG_CLASSIFICATION("drag_classification"), //分类
    FREE_CLICK("free_click"), //自由点选
    CONNECTION("connection"),
    /**
     * Uses the same "un_know" string as OralQuizType.UNKNOW.
     */
    UNKNOW("un_know")
}
