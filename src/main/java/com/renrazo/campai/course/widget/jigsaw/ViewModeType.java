/*
 * Lists sixteen states of a jigsaw piece: eight for text pieces and eight for image pieces, with
 * matching suffixes. The jigsaw views switch over these states to choose shape, fill and color.
 */
package com.renrazo.campai.course.widget.jigsaw;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 拼图的状态
 */

public enum ViewModeType {
    /**
     * 句子
     */
    Text_Default,
    Text_Unusable,
    Text_Select,
    Text_Proposed,
    Text_Process_Wrong,
    Text_Process_Right,
    Text_Result_Wrong,
    Text_Result_Right,
    /**
     * 图片
     */
    Image_Default,
    Image_Unusable,
    Image_Select,
    Image_Proposed,
    Image_Process_Wrong,
    Image_Process_Right,
    Image_Result_Wrong,
    Image_Result_Right;

    public static ChangeQuickRedirect changeQuickRedirect;
}
