/*
 * The kinds of rich-text cell. BlankRichView makes eight of them tappable and draws marks on
 * BLANK_ANSWER and BLANK_SELECTED; the other five are never tappable there.
 */
package com.bytedance.eai.exercise.common.view.richtext

import com.meituan.robust.ChangeQuickRedirect

enum class CellType {
    TEXT_NORMAL,
    BLANK_EMPTY,    //答案空格
    BLANK_FILL,     //答案空格
    BLANK_SELECTED,
    BLANK_FILL_RIGHT,//填写正确
    BLANK_FILL_WRONG,//填写错误
    BLANK_OPTION,       //选项
    BLANK_OPTION_SELECTED,
    BLANK_ANSWER,
    BLANK_READ_OPTION,  //阅读选项
    BLANK_READ_OPTION_SELECTED, //阅读选项点击态
    BLANK_CHOICE_EMPTY, //选择空格
    BLANK_CHOICE_FILL;  //选择空格

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
